/*
 * Shows the same image gallery as ImageDetailActivity and adds a right-hand button that saves the
 * image in view to the device gallery. The button is made visible only when the "from" extra
 * equals "UpdateServiceActivity". position starts from the "position" extra and follows the page
 * listener, so onViewClicked1 saves images.get(position), the page on screen. Before saving it
 * checks the storage permission group with XXPermissions. If the group is missing it asks for it,
 * saves only when all of it is granted, and otherwise shows a toast. onCreate binds views with
 * ButterKnife after the base class setup.
 */
package com.sylelix.erp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.sylelix.erp.R;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.utils.GlideUtils;
import com.sylelix.erp.utils.PicturesUtils;
import com.sylelix.erp.view.widget.PressableTextView;
import com.sylelix.erp.view.widget.SlideViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImageDetailWithFileActivity extends MySwipeBackActivity {
    @BindView(R.id.id_img_detail_vp)
    SlideViewPager viewPager;
    private ArrayList<String> images;
    /**
     * Index of the page in view: it starts from the "position" extra, is updated by onPageSelected
     * and decides which path gets saved.
     */
    private int position;

    @Override
    protected void initView() {

        String from = getIntent().getStringExtra("from");
        // Only callers passing this exact value get the save action; any other or missing value
        // leaves the button as the layout defines it.
        if (!TextUtils.isEmpty(from) && "UpdateServiceActivity".equals(from)) {
            ptvRight.setVisibility(View.VISIBLE);
        }

        String title = getIntent().getStringExtra("title");
        mTitleTv.setText(title == null ? "照片详情" : title);
        images = getIntent().getStringArrayListExtra("images");
        position = getIntent().getIntExtra("position", 0);
        viewPager.setAdapter(new VpAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // keep the shown page so saving picks the visible image
                position = i;
                mIndexTv.setText((i + 1) + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setCurrentItem(position);
        // Counter is one-based: starting at position 0 with 4 images it reads "1/4".
        mIndexTv.setText((position + 1) + "/" + images.size());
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
            // Page count is the number of paths; the pager shows nothing when the list is empty.
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(ImageDetailWithFileActivity.this);

            // Each page loads its own path, given by the pager's position argument and not by the
            // activity's position field.
            GlideUtils.load(images.get(position), photoView);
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

    @OnClick(R.id.ptv_right)
    public void onViewClicked1() {
        if (XXPermissions.isHasPermission(mContext, Permission.Group.STORAGE)) {
            // Permission is already held, so it saves straight away, passing the current time in
            // milliseconds as text for the name.
            PicturesUtils.saveBmp2Gallery(mContext, images.get(position), System.currentTimeMillis() + "");
        } else {
            XXPermissions.with(mContext)
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // isAll is true only when every requested permission was granted, so a
                            // partial grant saves nothing.
                            if (isAll) {
                                // position is read when the callback runs, so a swipe while the
                                // permission prompt is open saves the newer page.
                                PicturesUtils.saveBmp2Gallery(mContext, images.get(position), System.currentTimeMillis() + "");
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // Any denial, including a quick one, only shows a short toast and
                            // saves nothing.
                            Toast.makeText(mContext, "授权失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @BindView(R.id.back_colse_view)
    LinearLayout backColseView;
    @BindView(R.id.id_img_detail_title)
    TextView mTitleTv;
    @BindView(R.id.id_img_detail_topview)
    RelativeLayout idImgDetailTopview;
    @BindView(R.id.id_img_detail_count)
    TextView mIndexTv;
    @BindView(R.id.ptv_right)
    PressableTextView ptvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against this activity's view tree once the base onCreate has
        // run.
        ButterKnife.bind(this);
    }
}
