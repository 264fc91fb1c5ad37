/*
 * Builds the market-management home screen: a title bar plus two rows of tiles, with one tile for
 * each non-zero entry of a permission-derived array from MyApplication. initData clears both rows,
 * then inflates a tile for each enabled index and labels it by that index. It places the first two
 * tiles in row one and the rest in row two, then sizes each tile from the screen width. A tapped
 * tile is first throttled with XClickUtil, then checked against add and list permissions in
 * MyApplication.mPermissions to pick the screen to open. If none of those permissions is present,
 * a toast is shown. The back icon closes the activity.
 */
package com.sylelix.erp.view.module.marketmanagement;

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
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.module.marketmanagement.customerinformation.CustomerInformationActivity;
import com.sylelix.erp.view.module.marketmanagement.customerinformation.MyCustomerListActivity;
import com.sylelix.erp.view.module.marketmanagement.kaipiao.KaiPiaoListActivity;
import com.sylelix.erp.view.module.marketmanagement.kaipiao.SaveKaiPiaoActivity;
import com.sylelix.erp.view.module.marketmanagement.lixiang.MyXiangMuListActivity;
import com.sylelix.erp.view.module.marketmanagement.lixiang.SaveXiangMuActivity;
import com.sylelix.erp.view.module.marketmanagement.xiangmuguanli.XiangMuGuanLiListActivity;
import com.sylelix.erp.view.widget.PressableTextView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 市场管理主页
 */
public class MarketManagementMainActivity extends MySwipeBackActivity {

    /**
     * Layout for this screen. It must contain every id bound below, since each binding is
     * required.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_market_management_main;
    }

    /**
     * Filled by ButterKnife.bind in onCreate. llLine1 and llLine2 are the two tile rows that
     * initData fills.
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
    @BindView(R.id.ll_line1)
    LinearLayout llLine1;
    @BindView(R.id.ll_line2)
    LinearLayout llLine2;

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void initView() {
        setTitle();
    }

    private void setTitle() {
        tvTitle.setText("市场管理");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Index 0 to 3 selects a tile's label, icon and click target, and a zero entry skips that
        // position. Indices are not compacted, so a zero at index 1 still leaves index 2 as the
        // project-management tile.
        int[] information = MyApplication.getInstance().getMarketManagementMainActivityPermissions(mContext, MyApplication.mPermissions);

        // Both rows are emptied first, so a repeated initData rebuilds the tiles instead of
        // appending duplicates.
        llLine1.removeAllViews();
        llLine2.removeAllViews();

        for (int i = 0; i < information.length; i++) {
            if (information[i] != 0) {
                // Inflated without a parent, so the tile has no layout params until addView below
                // supplies them.
                View estateLayout = View.inflate(mContext, R.layout.item_post_sale_main, null);
                RelativeLayout rlGroup = (RelativeLayout) estateLayout.findViewById(R.id.rl_group);
                TextView tvMsg = (TextView) estateLayout.findViewById(R.id.tv_msg);
                TextView tvNum = (TextView) estateLayout.findViewById(R.id.tv_postsale_num);
                // The count label from the shared tile layout is hidden but still takes up space,
                // because it is INVISIBLE rather than GONE.
                tvNum.setVisibility(View.INVISIBLE);

                if (i == 0) {
                    tvMsg.setText("客户信息");
                    Drawable img = getResources().getDrawable(R.mipmap.postsalerecords);
                    // setCompoundDrawables draws nothing for a drawable without bounds, so the
                    // bounds are set from the drawable's minimum size.
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    tvMsg.setCompoundDrawables(img, null, null, null);
                } else if (i == 1) {
                    tvMsg.setText("立项      ");
                    Drawable img = getResources().getDrawable(R.mipmap.icon_lixiang);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    tvMsg.setCompoundDrawables(img, null, null, null);
                } else if (i == 2) {
                    tvMsg.setText("项目管理");
                    Drawable img = getResources().getDrawable(R.mipmap.icon_xiangmuguanli);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    tvMsg.setCompoundDrawables(img, null, null, null);
                } else if (i == 3) {
                    tvMsg.setText("开票信息");
                    Drawable img = getResources().getDrawable(R.mipmap.icon_kaipiao);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    tvMsg.setCompoundDrawables(img, null, null, null);
                }

                // Copied to a final local so each anonymous listener captures its own tile's index
                // rather than the loop variable.
                final int itemIndex = i;
                estateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A repeat tap reported by XClickUtil is ignored, so one tile does not
                        // open two screens.
                        if (XClickUtil.isFastDoubleClick(2000, 1000)) {
                            return;
                        }
                        // Indices 0, 1 and 3 open the add screen when the user may add. Otherwise
                        // either list permission, own or all, opens the list screen, and with
                        // neither a toast explains the refusal. Index 2 has no add path and only
                        // checks two list permissions.
                        if(itemIndex == 0){
                            if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerApp_add, MyApplication.mPermissions)) {//是否有添加客户权限
                                openActivity(CustomerInformationActivity.class);
                            }else{
                                boolean isExsistLookSelfCustomer = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerApp_list, MyApplication.mPermissions);
                                boolean isExsistLookOtherCustomer = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerApp_viewAllCustomer, MyApplication.mPermissions);
                                if(isExsistLookSelfCustomer || isExsistLookOtherCustomer){
                                    openActivity(MyCustomerListActivity.class);
                                }else{
                                    ToastUtils.showShortToast("您没有客户模块的操作权限");
                                }
                            }
                        }else if(itemIndex == 1){
                            if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_addSaleProjectInfo, MyApplication.mPermissions)) {//是否有添加立项权限
                                openActivity(SaveXiangMuActivity.class);
                            }else{
                                boolean isExsistLookSelfXiangMu = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_listMySaleProjectInfo, MyApplication.mPermissions);
                                boolean isExsistLookOtherXiangMu = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_viewAllSaleProjectInfo, MyApplication.mPermissions);
                                if(isExsistLookSelfXiangMu || isExsistLookOtherXiangMu){
                                    openActivity(MyXiangMuListActivity.class);
                                }else{
                                    ToastUtils.showShortToast("您没有立项模块的操作权限");
                                }
                            }
                        }else if(itemIndex == 2){
                            boolean isExsistLookSelfXiangMu = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_listSaleProjectInfo, MyApplication.mPermissions);
                            boolean isExsistLookOtherXiangMu = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_viewAllSaleProjectInfo, MyApplication.mPermissions);
                            if(isExsistLookSelfXiangMu || isExsistLookOtherXiangMu){
                                openActivity(XiangMuGuanLiListActivity.class);
                            }else {
                                ToastUtils.showShortToast("您没有项目管理列表权限");
                            }
                        }else if(itemIndex == 3){
                            if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerBillBaseInfoApp_addSaleCustomerBillBaseInfo, MyApplication.mPermissions)) {//是否有添加开票权限
                                openActivity(SaveKaiPiaoActivity.class);
                            }else{
                                boolean isExsistLookSelfKaiPiao = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerBillBaseInfoApp_listSaleCustomerBillBaseInfo, MyApplication.mPermissions);
                                boolean isExsistLookOtherKaiPiao = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleCustomerBillBaseInfoApp_viewAllSaleCustomerBillBaseInfo, MyApplication.mPermissions);
                                if(isExsistLookSelfKaiPiao || isExsistLookOtherKaiPiao){
                                    openActivity(KaiPiaoListActivity.class);
                                }else{
                                    ToastUtils.showShortToast("您没有开票模块的操作权限");
                                }
                            }
                        }
                    }
                });

                // The row is chosen by child count, not by index, so skipped indices leave no
                // gaps. With four enabled entries the tiles form a 2 by 2 grid.
                if(llLine1.getChildCount() < 2){
                    llLine1.addView(estateLayout);
                }else{
                    llLine2.addView(estateLayout);
                }
                //控制条目的大小
                MyApplication.screenWidth = UIUtils.getScreenWidth(mContext);
                // Writes the current screen size into MyApplication's shared static fields on
                // every pass, and then derives the tile size from the width.
                MyApplication.screenHeight = UIUtils.getScreenHeight(mContext);
                // Two tiles share the screen width minus 40dp. The height keeps a fixed ratio:
                // 240*28/40 is 168 in integer math, so height = width*80/168. Example: a 1080px
                // screen at density 3 gives width = (1080-120)/2 = 480 and height = 38400/168 =
                // 228 after truncation.
                int width = (MyApplication.screenWidth - DensityUtil.dp2px(40)) / 2;
                // Safe only after addView. The parent row has assigned these params, so they are
                // non-null here, whereas before addView they would be null.
                ViewGroup.LayoutParams linearParams = (ViewGroup.LayoutParams) estateLayout.getLayoutParams();
                linearParams.width = width;
                linearParams.height = width * 80 / (240*28/40);
                estateLayout.setLayoutParams(linearParams);

                // Once row one holds two tiles, the second gets a 10dp left margin as the gap
                // between them. The cast holds because the LinearLayout row generated these
                // params. This block runs again on every later pass and reapplies the same values.
                if(llLine1.getChildCount() == 2){
                    View view2 = llLine1.getChildAt(1);//第1行第2个
                    LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) view2.getLayoutParams();
                    lp2.width = (width);
                    lp2.setMargins(UIUtils.dp2px(10),0,0,0);
                    view2.setLayoutParams(lp2);
                }

                //第2行第2个
                if(llLine2.getChildCount() == 2){
                    View view2_1 = llLine2.getChildAt(1);
                    LinearLayout.LayoutParams lp2_1 = (LinearLayout.LayoutParams) view2_1.getLayoutParams();
                    lp2_1.width = (width);
                    lp2_1.setMargins(UIUtils.dp2px(10),0,0,0);
                    view2_1.setLayoutParams(lp2_1);
                }

            }
        }
    }

    /**
     * Bound to both the back icon and the title, but only the back icon has a case, and it closes
     * the screen. A title tap matches no case and has no effect.
     */
    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
