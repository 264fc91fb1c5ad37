/*
 * Shows the after-sale home screen as tiles chosen by permission. initView takes an int array from
 * MyApplication.getPostSaleMainPermissions and inflates one tile for each non-zero entry. It
 * places up to two tiles in llLine1, then up to two in llLine2, and sizes them from the screen
 * width. Entry 0 becomes the report tile and entry 1 the centre tile; the centre tile's badge is
 * kept in targetTextView when the red-dot permission is held. On each resume getRedDotNumber fills
 * that badge from the red-dot API, ButterKnife binds the views in onCreate, and the back icon
 * finishes the activity.
 */
package com.sylelix.erp.view.module.postsale;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.HashMap;

/**
 * 售后首页：售后工单(上报)和售后中心两个入口，由 getPostSaleMainPermissions 决定显示哪些。
 */
public class PostSaleMainActivity extends MySwipeBackActivity {

    /**
     * Title-bar and row views are filled by ButterKnife.bind in onCreate and set back to null by
     * the binding's unbind.
     */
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
    /**
     * llLine1 and llLine2 are the two tile rows that initView empties and refills.
     */
    @BindView(R.id.ll_line1)
    LinearLayout llLine1;
    @BindView(R.id.ll_line2)
    LinearLayout llLine2;

    /**
     * Stays null unless the centre tile was built with the red-dot permission; onResume requests a
     * count only when it is set.
     */
    TextView targetTextView;//售后中心的待办数量

    /**
     * The layout the base activity uses; it must contain every id bound by
     * PostSaleMainActivity_ViewBinding, or binding throws.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_post_sale_main;
    }

    /**
     * Nothing is loaded ahead of time; the only network call in this class is the badge count made
     * from onResume.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvTitle.setText("售后");

        // Index 0 is the ticket report, index 1 the after-sale centre.
        final int[] isSelectItem = MyApplication.getInstance().getPostSaleMainPermissions(mContext, MyApplication.mPermissions);//0表示没此权限，1表示有此权限

        //首先移除之前添加的所有图标
        llLine1.removeAllViews();
        // Both rows are cleared so a repeated initView neither stacks duplicate tiles nor starts
        // the two-per-row counts above zero.
        llLine2.removeAllViews();

        // Only entries 0 and 1 set text, icon and a destination; a non-zero entry at a higher
        // index still yields a tile, with the layout's default text and a click that opens
        // nothing.
        for (int i = 0; i < isSelectItem.length; i++) {
            if (isSelectItem[i] != 0) {//有权限

                //动态添加项目
                final View itemChild = View.inflate(mContext, R.layout.item_post_sale_main, null);
                TextView tvMsg = (TextView) itemChild.findViewById(R.id.tv_msg);
                final TextView tvPostsaleNum = (TextView) itemChild.findViewById(R.id.tv_postsale_num);
                // Every badge starts invisible and only getRedDotNumber can show it, so the report
                // tile and a centre tile without the red-dot permission never show a number.
                tvPostsaleNum.setVisibility(View.INVISIBLE);

                if (i == 0) {//售后工单
                    tvMsg.setText("售后工单");
                    Drawable drawable = getResources().getDrawable(R.mipmap.postsalerecords);
                    // setCompoundDrawables draws with the drawable's own bounds, so the icon is
                    // given its minimum width and height here.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小
                    tvMsg.setCompoundDrawables(drawable, null, null, null);
                } else if (i == 1) {//售后中心
                    tvMsg.setText("售后中心");
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_after_sale);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小
                    tvMsg.setCompoundDrawables(drawable, null, null, null);
                    // The badge is kept only with the red-dot permission, as on the home tile.
                    if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.aftermarketTicketApp_getRedDotNumber, MyApplication.mPermissions)) {
                        targetTextView = tvPostsaleNum;
                    } else {
                        // Clearing it means a rebuilt centre tile without the permission also
                        // stops the badge requests in onResume.
                        targetTextView = null;
                    }
                }

                // The anonymous listener needs a value fixed per tile, while the loop variable i
                // keeps changing, so its value is copied.
                final int finalI = i;
                itemChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap that XClickUtil reports as a fast repeat on this tile, with 1000
                        // as the window argument, opens nothing.
                        if (!XClickUtil.isFastDoubleClick(itemChild, 1000)) {
                            if (finalI == 0) {//售后工单
                                openActivity(ReportPostSaleFormActivity.class);
                            } else if (finalI == 1) {//售后中心
                                // Users who may see every ticket get the centre with all tickets;
                                // everyone else gets the tickets assigned to them.
                                if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.aftermarketTicketApp_allList, MyApplication.mPermissions)) {
                                    openActivity(PostSaleCenterActivity.class);
                                } else {
                                    openActivity(PostSalePersonCenterActivity.class);
                                }
                            }
                        }
                    }
                });

                //主页面 每行最多添加2个项目
                if (llLine1.getChildCount() < 2) {
                    // With entries [1, 1] both tiles go into llLine1 and llLine2 stays empty; only
                    // a third non-zero entry starts llLine2.
                    llLine1.addView(itemChild);
                } else if (llLine2.getChildCount() < 2) {
                    llLine2.addView(itemChild);
                }

                //设置每个选项图标 大小
                MyApplication.screenWidth = UIUtils.getScreenWidth(mContext);
                MyApplication.screenHeight = UIUtils.getScreenHeight(mContext);
                // Two tiles share the width left after 40 dp. On a 1080 px screen at density 3
                // that is (1080 - 120) / 2 = 480 px wide, and the height is 480 * 80 / 168 = 228
                // px after integer division, keeping a 168:80 shape.
                int targetWidth = (MyApplication.screenWidth - DensityUtil.dp2px(40)) / 2;
                // The layout params exist only after addView, so the sizing stays below it.
                ViewGroup.LayoutParams layoutParams = itemChild.getLayoutParams();
                layoutParams.width = targetWidth;
                layoutParams.height = targetWidth * 80 / 168;
                itemChild.setLayoutParams(layoutParams);//设置宽高

                //第一行里面 第二个图标，只设置宽度、左边距
                if (llLine1.getChildCount() == 2) {
                    View viewLine1 = llLine1.getChildAt(1);
                    // The cast holds because addView into a LinearLayout gives the child
                    // LinearLayout.LayoutParams.
                    LinearLayout.LayoutParams layoutParamsLine1 = (LinearLayout.LayoutParams) viewLine1.getLayoutParams();
                    layoutParamsLine1.width = targetWidth;
                    layoutParamsLine1.setMargins(UIUtils.dp2px(10), 0, 0, 0);//left、top、right、bottom
                    viewLine1.setLayoutParams(layoutParamsLine1);
                }
            }
        }
    }

    /**
     * Binding follows super.onCreate because it searches the window's decor view, which holds
     * these ids only once the layout has been set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The binding sends iv_back taps here through a debouncing listener, and finish closes this
     * screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    /**
     * The centre's badge is refreshed on every resume, so it follows tickets handled meanwhile.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // With no badge view, no request is sent.
        if (targetTextView != null) {
            getRedDotNumber(targetTextView);
        }
    }

    /**
     * Posts the count request and updates the given badge in onSuccess; only onSuccess is
     * overridden, so failures get whatever HttpAbstractSub does.
     */
    private void getRedDotNumber(final TextView textView) {
        HashMap<String, String> map = new HashMap<>();
        // Without the all-list permission only tickets assigned to the user are counted.
        if (!MyApplication.getInstance().isExistPermission(mContext, MyApplication.aftermarketTicketApp_allList, MyApplication.mPermissions)) {
            // servicerId is the empIdentityId stored through SpUtils, or "" when nothing is
            // stored; users with the all-list permission send an empty map.
            map.put("servicerId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        }
        // The response is parsed as RowsModel, and the stack trace of a new Throwable lets UIUtils
        // name this method in the log tag.
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.aftermarketTicketApp_getRedDotNumber, map, RowsModel.class, new HttpAbstractSub<RowsModel>() {
            @Override
            public void onSuccess(RowsModel rowsModel) {
                // 0 hides the badge, 1 to 99 show as is, 100 or more as "99+".
                if (rowsModel != null && rowsModel.getData() != null) {
                    if (rowsModel.getData() < 100) {
                        if (rowsModel.getData() == 0) {
                            textView.setVisibility(View.INVISIBLE);
                            // The text is still set to "0" while hidden, so an earlier count does
                            // not stay in the view.
                            textView.setText(String.valueOf(rowsModel.getData()));
                        } else {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(String.valueOf(rowsModel.getData()));
                        }
                    } else {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText("99+");
                    }
                } else {
                    // A null model or null data hides the badge but leaves its previous text in
                    // place.
                    textView.setVisibility(View.INVISIBLE);
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }
}
