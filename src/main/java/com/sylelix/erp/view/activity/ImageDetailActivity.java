/*
 * Shows a swipeable, zoomable gallery of image paths passed in the launching intent, opened at a
 * chosen index, with a title and an "n/total" counter. initView reads the "title", "images" and
 * "position" extras and installs VpAdapter, which builds one PhotoView per page and loads its path
 * through GlideUtils. It then jumps to the start index. A page-change listener keeps the counter
 * in step with the page in view, and a click on the back view ends the activity.
 */
package com.sylelix.erp.view.activity;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylelix.erp.R;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.utils.GlideUtils;
import com.sylelix.erp.view.widget.SlideViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ImageDetailActivity extends MySwipeBackActivity {
    @BindView(R.id.id_img_detail_vp)
    SlideViewPager viewPager;
    /**
     * Image paths from the "images" extra, read by both the adapter and the counter, so it must be
     * set before the adapter is attached.
     */
    private ArrayList<String> images;
    /**
     * Start index from the "position" extra, 0 when absent; here it is only used at startup and is
     * not updated on swipes.
     */
    private int position;
    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        // A missing "title" extra falls back to a fixed default title.
        mTitleTv.setText(title == null ? "照片详情" : title);
        images = getIntent().getStringArrayListExtra("images");
        position = getIntent().getIntExtra("position",0);
        viewPager.setAdapter(new VpAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mIndexTv.setText((i+1)+"/"+images.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Moving the pager to the start index need not trigger onPageSelected when that index is
        // already current (for example 0), so the next line sets the counter directly.
        viewPager.setCurrentItem(position);
        // Counter is one-based: with position 2 and 5 images it reads "3/5".
        mIndexTv.setText((position+1)+"/"+images.size());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_image_detail;

    }

    class VpAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page key is the view itself, because instantiateItem returns the PhotoView it
            // added.
            return view==object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
           // Removes the page view when the pager drops it, matching the addView in
           // instantiateItem.
           container.removeView((View)object);
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A fresh PhotoView per page gives each image its own pinch-zoom state.
            PhotoView photoView = new PhotoView(ImageDetailActivity.this);

            GlideUtils.load(images.get(position),photoView);
            container.addView(photoView);
            return photoView;
        }
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @OnClick(R.id.back_colse_view)
    public void onViewClicked() {
        finish();
    }
    @BindView(R.id.back_colse_view)
    LinearLayout backColseView;
    @BindView(R.id.id_img_detail_title)
    TextView mTitleTv;
    @BindView(R.id.id_img_detail_topview)
    RelativeLayout idImgDetailTopview;
    @BindView(R.id.id_img_detail_count)
    TextView mIndexTv;

}
