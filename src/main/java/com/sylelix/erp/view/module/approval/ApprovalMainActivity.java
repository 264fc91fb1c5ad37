/*
 * Builds the approval home screen as a grid of tiles and a pending-approval badge. initView reads
 * a permission array and inflates one tile for each granted entry. Each tile's click opens an
 * apply screen or a record screen, depending on finer permissions, and tiles are placed two per
 * row across llLine1 and llLine2. The approval-manage tile's badge is kept in targetTextViewTotal.
 * On each onResume, up to three POST requests (overtime, business trip, fill-card) run one after
 * another, each callback passing a running pending count to the next permitted module. The last
 * step of the chain writes the total through showTotalTextView.
 */
package com.sylelix.erp.view.module.approval;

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
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.module.approval.approvalmanagement.BuKaTabFragmentActivity;
import com.sylelix.erp.view.module.approval.approvalmanagement.SelectOverTimeOrTripActivity;
import com.sylelix.erp.view.module.approval.buka.BuKaRecordActivity;
import com.sylelix.erp.view.module.approval.buka.SaveBuKaActivity;
import com.sylelix.erp.view.module.approval.business_trip.ApplyBusinessTripActivity;
import com.sylelix.erp.view.module.approval.business_trip.BusinessTripRecordActivity;
import com.sylelix.erp.view.module.approval.overtime.ApplyOvertimeActivity;
import com.sylelix.erp.view.module.approval.overtime.OverTimeRecordActivity;
import com.sylelix.erp.view.widget.PressableTextView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.HashMap;

/**
 * 审批首页
 */
public class ApprovalMainActivity extends MySwipeBackActivity {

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

    /**
     * Set in initView only when the index-3 tile is added; while it is null, onResume skips every
     * count request and showTotalTextView is never reached.
     */
    TextView targetTextViewTotal;//审批管理的待审批数量

    @Override
    protected int getLayout() {
        return R.layout.activity_approval_main;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvTitle.setText("审批");

        // Index positions match the branches below: 0 overtime, 1 business trip, 2 fill-card, 3
        // approval management; any nonzero value adds the tile.
        final int[] isSelectItem = MyApplication.getInstance().getApprovalMainPermissions(mContext, MyApplication.mPermissions);//0表示没此权限，1表示有此权限

        //首先移除之前添加的所有图标
        llLine1.removeAllViews();
        // Clearing both rows first keeps a repeated initView call from stacking duplicate tiles
        // after the old ones.
        llLine2.removeAllViews();

        for (int i = 0; i < isSelectItem.length; i++) {
            if (isSelectItem[i] != 0) {//有权限

                //动态添加项目
                final View itemChild = View.inflate(mContext, R.layout.item_post_sale_main, null);
                TextView tvMsg = (TextView) itemChild.findViewById(R.id.tv_msg);
                final TextView tvPostsaleNum = (TextView) itemChild.findViewById(R.id.tv_postsale_num);
                // Every badge starts hidden; only the approval-manage badge is later changed, by
                // showTotalTextView.
                tvPostsaleNum.setVisibility(View.INVISIBLE);

                if (i == 0) {//加班
                    tvMsg.setText("加班      ");
                    Drawable drawable = getResources().getDrawable(R.mipmap.overtime);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小
                    tvMsg.setCompoundDrawables(drawable, null, null, null);
                } else if (i == 1) {//外出
                    tvMsg.setText("外出      ");
                    Drawable drawable = getResources().getDrawable(R.mipmap.business_trip);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小
                    tvMsg.setCompoundDrawables(drawable, null, null, null);
                } else if (i == 2) {//补卡
                    tvMsg.setText("补卡      ");
                    Drawable drawable = getResources().getDrawable(R.mipmap.buka);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小
                    tvMsg.setCompoundDrawables(drawable, null, null, null);
                } else if (i == 3) {//审批管理
                    tvMsg.setText("审批管理");
                    Drawable drawable = getResources().getDrawable(R.mipmap.approval_manage);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小
                    tvMsg.setCompoundDrawables(drawable, null, null, null);

                    //存储 审批管理TextView ，此view最后处理数据
                    targetTextViewTotal = tvPostsaleNum;
                }

                // The anonymous listener can only capture an effectively final local, so the loop
                // index is copied here.
                final int finalI = i;
                itemChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps that XClickUtil counts as a fast repeat on this tile within the
                        // 1000 ms window are ignored, so one tap does not open the screen twice.
                        if (!XClickUtil.isFastDoubleClick(itemChild, 1000)) {
                            if (finalI == 0) {//加班
                                // The add permission is checked first, so a user holding both add
                                // and list permission lands on the apply screen. List permission
                                // alone opens the record list, and neither shows a toast.
                                if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.overtimeRecordApp_add, MyApplication.mPermissions)) {//存在增加权限
                                    openActivity(ApplyOvertimeActivity.class);
                                } else if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.overtimeRecordApp_list, MyApplication.mPermissions)) {//存在列表权限
                                    openActivity(OverTimeRecordActivity.class);
                                } else {
                                    ToastUtils.showShortToast("您无权限进入加班模块");
                                }
                            } else if (finalI == 1) {//外出
                                if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_add, MyApplication.mPermissions)) {//存在增加权限
                                    openActivity(ApplyBusinessTripActivity.class);//申请
                                } else if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_list, MyApplication.mPermissions)) {//存在列表权限
                                    openActivity(BusinessTripRecordActivity.class);//列表
                                } else {
                                    ToastUtils.showShortToast("您无权限进入外出模块");
                                }
                            } else if (finalI == 2) {//补卡
                                if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_addFillCard, MyApplication.mPermissions)) {//存在增加权限
                                    openActivity(SaveBuKaActivity.class);//申请
                                } else if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_listFillCard, MyApplication.mPermissions)) {//存在列表权限
                                    openActivity(BuKaRecordActivity.class);//列表
                                } else {
                                    ToastUtils.showShortToast("您无权限进入补卡模块");
                                }
                            } else if (finalI == 3) {//审批管理
                                // No further permission check here: the tile only exists when
                                // isSelectItem[3] was nonzero.
                                openActivity(SelectOverTimeOrTripActivity.class);
                            }
                        }
                    }
                });

                //主页面 每行最多添加2个项目
                if (llLine1.getChildCount() < 2) {
                    // Tiles fill row 1 first and row 2 next, in index order, so the first two
                    // granted tiles share the top row.
                    llLine1.addView(itemChild);
                } else if (llLine2.getChildCount() < 2) {
                    llLine2.addView(itemChild);
                }

                //设置每个选项图标 大小
                MyApplication.screenWidth = UIUtils.getScreenWidth(mContext);
                // Screen size is re-read on every iteration and stored in the static MyApplication
                // fields, which other code can read.
                MyApplication.screenHeight = UIUtils.getScreenHeight(mContext);
                // Worked example: a 1080 px wide screen at density 3 gives 40dp = 120 px, so the
                // width is (1080 - 120) / 2 = 480. The height is 480 * 80 / 168 = 228 after
                // integer division.
                int targetWidth = (MyApplication.screenWidth - DensityUtil.dp2px(40)) / 2;
                // The params are non-null here because addView gave the tile its parent's default
                // LinearLayout params; View.inflate with a null parent leaves none.
                ViewGroup.LayoutParams layoutParams = itemChild.getLayoutParams();
                layoutParams.width = targetWidth;
                layoutParams.height = targetWidth * 80 / 168;
                itemChild.setLayoutParams(layoutParams);//设置宽高

                //第一行里面 第二个图标，只设置宽度、左边距
                if (llLine1.getChildCount() == 2) {
                    // Only the second child gets the 10dp left margin, so the two tiles in a row
                    // are separated while the first stays flush.
                    View viewLine1 = llLine1.getChildAt(1);
                    LinearLayout.LayoutParams layoutParamsLine1 = (LinearLayout.LayoutParams) viewLine1.getLayoutParams();
                    layoutParamsLine1.width = targetWidth;
                    layoutParamsLine1.setMargins(UIUtils.dp2px(10), 0, 0, 0);//left、top、right、bottom
                    viewLine1.setLayoutParams(layoutParamsLine1);
                }

                //第二行里面 第二个图标，只设置宽度、左边距
                if (llLine2.getChildCount() == 2) {
                    View viewLine1 = llLine2.getChildAt(1);
                    LinearLayout.LayoutParams layoutParamsLine1 = (LinearLayout.LayoutParams) viewLine1.getLayoutParams();
                    layoutParamsLine1.width = targetWidth;
                    layoutParamsLine1.setMargins(UIUtils.dp2px(10), 0, 0, 0);//left、top、right、bottom
                    viewLine1.setLayoutParams(layoutParamsLine1);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches iv_back's click to onViewClicked through the
        // generated ApprovalMainActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back icon closes this screen.
        finish();
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        // Tells the base class to use dark status-bar text.
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The count is refetched on every resume, so the badge reflects approvals handled in
        // screens opened from here. Example: overtime 3, trip 5 and no fill-card permission gives
        // 3 + 5 = 8 on the badge.
        if (targetTextViewTotal != null) {
            //三个模块依次从上到下判断，哪个模块有权限，则请求哪个模块数据，数据返回后，如果后面模块有权限，则在下一个模块执行时 数字累加，否则直接显示；都没权限则显示0。
            if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.overtimeRecordApp_reviewList, MyApplication.mPermissions)) {//加班模块有权限
                getTargetTextView1();
            } else {
                if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_reviewList, MyApplication.mPermissions)) {//外出模块有权限
                    getTargetTextView2(0);
                } else {
                    if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_listAuditFillCard, MyApplication.mPermissions)) {//补卡模块有权限
                        getTargetTextView3(0);
                    } else {//没任何一个模块有权限，也要显示0
                        showTotalTextView(0);
                    }
                }
            }
        }
    }

    //审批管理：加班模块：数字显示
    private void getTargetTextView1() {
        // Always asks for the first page of PENDING records; the badge uses
        // resultBean.getRecords() rather than the number of rows returned.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("rows", "10");
        params.put("sidx", "");
        params.put("sord", "");
        params.put("status", "PENDING");

        // The show-all permission only switches the endpoint; the same params, including
        // leaderIdentityId, are sent either way.
        boolean showAll = MyApplication.getInstance().isExistPermission(mContext, MyApplication.overtimeRecordApp_showAll, MyApplication.mPermissions);//存在“查看所有权限”
        String url = Api.overtimeRecordApp_reviewList;//加班审批列表
        if (showAll) {//存在“查看所有权限”
            url = Api.overtimeRecordApp_showAll;//加班业务所有审批列表
        }

        // The identity id comes from SpUtils under "empIdentityId", with "" as the default when
        // nothing was stored.
        params.put("leaderIdentityId", (String) SpUtils.get(mContext, "empIdentityId", ""));//领导身份id
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, params, OverTimeRecordActivity.OverTimeRecordModel.class, new HttpAbstractSub<OverTimeRecordActivity.OverTimeRecordModel>() {
            @Override
            public void onSuccess(OverTimeRecordActivity.OverTimeRecordModel resultBean) {
                // A null result does not stop the chain: the next permitted module still runs with
                // a count of 0, so the badge is still updated.
                if (resultBean != null) {

                    if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_reviewList, MyApplication.mPermissions)) {//外出模块有权限
                        getTargetTextView2(resultBean.getRecords());
                    } else {
                        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_listAuditFillCard, MyApplication.mPermissions)) {//补卡模块有权限
                            getTargetTextView3(resultBean.getRecords());
                        } else {//后面模块都没权限，则显示加班数量
                            showTotalTextView(resultBean.getRecords());
                        }
                    }

                } else {

                    if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_reviewList, MyApplication.mPermissions)) {//外出模块有权限
                        getTargetTextView2(0);
                    } else {
                        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_listAuditFillCard, MyApplication.mPermissions)) {//补卡模块有权限
                            getTargetTextView3(0);
                        } else {//后面模块都没权限，显示0
                            showTotalTextView(0);
                        }
                    }
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    //审批管理：外出模块：数字显示
    private void getTargetTextView2(final int lastNum) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("rows", "10");
        params.put("sidx", "");
        params.put("sord", "");
        params.put("status", "PENDING");

        boolean showAll = MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_showAll, MyApplication.mPermissions);//存在“查看所有权限”
        String url = Api.businessTripReportApp_reviewList;//外出审批列表
        if (showAll) {//存在“查看所有权限”
            url = Api.businessTripReportApp_showAll;//外出业务所有审批列表
        }

        params.put("leaderIdentityId", (String) SpUtils.get(mContext, "empIdentityId", ""));//领导身份id
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, params, BusinessTripRecordActivity.BusinessTripRecordModel.class, new HttpAbstractSub<BusinessTripRecordActivity.BusinessTripRecordModel>() {
            @Override
            public void onSuccess(BusinessTripRecordActivity.BusinessTripRecordModel resultBean) {
                // This module's count is added to lastNum before being handed to fill-card or
                // shown directly.
                if (resultBean != null) {
                    if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_listAuditFillCard, MyApplication.mPermissions)) {//补卡模块有权限
                        getTargetTextView3(lastNum + resultBean.getRecords());//累加上一个模块的数量
                    } else {//补卡模块没权限，则显示累加数量
                        showTotalTextView(lastNum + resultBean.getRecords());
                    }
                } else {
                    if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_listAuditFillCard, MyApplication.mPermissions)) {//补卡模块有权限
                        getTargetTextView3(lastNum);//当前模块无数据，只传上一个模块的数量
                    } else {//补卡模块没权限，则显示上一个模块数量，lastNum可能是0
                        showTotalTextView(lastNum);
                    }
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    //审批管理：补卡模块：数字显示
    private void getTargetTextView3(final int lastNum) {
        HashMap<String, String> params = new HashMap<>();
        // The page number comes from the static BuKaTabFragmentActivity.unDealPage rather than the
        // fixed "1" used by the other two modules.
        params.put("page", BuKaTabFragmentActivity.unDealPage + "");
        params.put("rows", "10");
        params.put("sidx", "");
        params.put("sord", "");
        params.put("status", "PENDING");

        String url = Api.signRecordApp_listAuditFillCard;//补卡审批
        // Holding the show-all fill-card permission swaps the endpoint for the all-records list.
        boolean hasAll = MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_showAllFillCard, MyApplication.mPermissions);//存在“查看所有补卡”，就用此接口
        if (hasAll) {
            url = Api.signRecordApp_showAllFillCard;
        }
        params.put("leaderIdentityId", ((String) SpUtils.get(mContext, "empIdentityId", "")));//领导身份id
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, params, BuKaRecordActivity.ListFillCardModel.class, new HttpAbstractSub<BuKaRecordActivity.ListFillCardModel>() {
            @Override
            public void onSuccess(BuKaRecordActivity.ListFillCardModel resultBean) {
                if (resultBean != null) {
                    // The badge field is checked again because this callback runs after the
                    // request returns.
                    if (targetTextViewTotal != null) {
                        showTotalTextView(lastNum + resultBean.getRecords());//累加前面模块的数量
                    }
                } else {
                    if (targetTextViewTotal != null) {
                        showTotalTextView(lastNum);//当前模块无数据，只显示前面模块的数量
                    }
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

    }

    //显示总数
    private void showTotalTextView(int targetNum) {
        // Display rules: 0 hides the badge (its text is still set to "0"), 1 to 99 show the
        // number, and 100 or more show "99+". For example, 120 is shown as "99+".
        if (targetNum < 100) {
            if (targetNum == 0) {
                targetTextViewTotal.setVisibility(View.INVISIBLE);
                targetTextViewTotal.setText(String.valueOf(targetNum));//0
            } else {
                targetTextViewTotal.setVisibility(View.VISIBLE);
                targetTextViewTotal.setText(String.valueOf(targetNum));
            }
        } else {
            targetTextViewTotal.setVisibility(View.VISIBLE);
            targetTextViewTotal.setText("99+");
        }
    }
}
