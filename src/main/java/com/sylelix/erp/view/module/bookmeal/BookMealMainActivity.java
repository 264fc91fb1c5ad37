/*
 * Builds the meal booking home screen as a grid of up to four tiles, one for each nonzero entry in
 * the permission array from MyApplication. Tiles fill llLine1 two per row, then llLine2. Tiles at
 * indexes 0, 1 and 2 get a label and icon and open the booking, weekly menu and statistics
 * screens; tiles at other indexes get neither. Each tile is sized from the screen width so both
 * tiles in a row match.
 */
package com.sylelix.erp.view.module.bookmeal;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 预约用餐
 */
public class BookMealMainActivity extends MySwipeBackActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_line1)
    LinearLayout llLine1;
    @BindView(R.id.ll_line2)
    LinearLayout llLine2;

    TextView targetTextView1;
    TextView targetTextView2;
    TextView targetTextView3;

    @Override
    protected int getLayout() {
        return R.layout.activity_select_over_time_or_trip;
    }

    @Override
    protected void initView() {
        tvTitle.setText("预约用餐");

        // Each tile's position in this array decides what it is, and a zero entry means no tile
        // for that position.
        int[] bookMealMainPermissions = MyApplication.getInstance().getBookMealMainPermissions(mContext, MyApplication.mPermissions);

        // Clears old tiles so that running initView again does not add duplicates.
        llLine1.removeAllViews();
        llLine2.removeAllViews();
        for (int i = 0; i < bookMealMainPermissions.length; i++) {
            if (bookMealMainPermissions[i] != 0) {
                final View itemChild = View.inflate(mContext, R.layout.item_post_sale_main, null);
                TextView tv_msg = (TextView) itemChild.findViewById(R.id.tv_msg);
                TextView tv_postsale_num = (TextView) itemChild.findViewById(R.id.tv_postsale_num);
                // INVISIBLE hides the count badge of the shared tile layout but keeps its space,
                // so the label stays in place.
                tv_postsale_num.setVisibility(View.INVISIBLE);

                if (i == 0) {
                    tv_msg.setText("我要预约");

                    Drawable drawable= getResources().getDrawable(R.mipmap.icon_jitui);
                    // setCompoundDrawables uses the drawable's bounds exactly as set. Without
                    // setting them here, the icon would have zero size and would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_msg.setCompoundDrawables(drawable, null, null, null);
                } else if (i == 1) {
                    tv_msg.setText("每周菜谱");

                    Drawable drawable= getResources().getDrawable(R.mipmap.icon_bookmenu);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_msg.setCompoundDrawables(drawable, null, null, null);
                } else if (i == 2) {
                    tv_msg.setText("用餐统计");

                    Drawable drawable= getResources().getDrawable(R.mipmap.icon_booktongji);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_msg.setCompoundDrawables(drawable, null, null, null);
                }

                // A final copy of the index, so each listener keeps the index of its own
                // iteration.
                final int finalI = i;
                itemChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores the tap when XClickUtil reports a fast double click on this tile
                        // within a 1000 ms window.
                        if (XClickUtil.isFastDoubleClick(itemChild, 1000)){
                            return;
                        }

                        // Indexes other than 0, 1 and 2 match no branch, so their tiles open
                        // nothing.
                        if (finalI == 0) {
                            openActivity(BookMealActivity.class);
                        } else if (finalI == 1) {
                            openActivity(BookMenuActivity.class);
                        } else if (finalI == 2) {
                            openActivity(BookTongJiActivity.class);
                        }
                    }
                });

                //判断ll_line1是否加满了2个
                if (llLine1.getChildCount() < 2) {
                    // Fills the first row up to two tiles, then the second row. A tile beyond the
                    // fourth is added to neither row.
                    llLine1.addView(itemChild);
                } else {
                    if (llLine2.getChildCount() < 2) {
                        llLine2.addView(itemChild);
                    }
                }

                //让格子显示图一样大小
                MyApplication.screenWidth = UIUtils.getScreenWidth(mContext);
                MyApplication.screenHeight = UIUtils.getScreenHeight(mContext);
                // The global screen size is refreshed for every tile. For example, a 1080 px wide
                // screen at 3x density makes 40 dp equal 120 px. The width is then (1080 − 120) /
                // 2 = 480, and the height is 480 × 80 / 168 = 228 after integer division.
                int width = (MyApplication.screenWidth - DensityUtil.dp2px(40)) / 2;
                // Reads the layout params that addView gave the tile, which is why sizing must
                // follow the add above.
                ViewGroup.LayoutParams layoutParams = itemChild.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = width * 80 / 168;
                itemChild.setLayoutParams(layoutParams);
                //同时，也要让第二个格子显示成第一个格子一样宽
                if (llLine1.getChildCount() == 2) {
                    View childAt = llLine1.getChildAt(1);
                    LinearLayout.LayoutParams childAtLayoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                    childAtLayoutParams.width = width;
                    childAtLayoutParams.setMargins(UIUtils.dp2px(10), 0, 0, 0);
                    childAt.setLayoutParams(childAtLayoutParams);
                }
                if (llLine2.getChildCount() == 2) {
                    View childAt = llLine2.getChildAt(1);
                    LinearLayout.LayoutParams childAtLayoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                    childAtLayoutParams.width = width;
                    childAtLayoutParams.setMargins(UIUtils.dp2px(10), 0, 0, 0);
                    childAt.setLayoutParams(childAtLayoutParams);
                }

            }

        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    /**
     * Only the back arrow is bound here, since the tiles get their click listeners in initView.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}
