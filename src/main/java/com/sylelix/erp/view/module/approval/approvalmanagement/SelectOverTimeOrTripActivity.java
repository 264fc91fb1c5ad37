/*
 * Builds an approval menu whose tiles come from a per-user permission array, and shows a
 * pending-count badge on each tile the user may review. initView inflates one tile for each
 * nonzero array entry and labels it by its index. It wires each tile's click to open the matching
 * review screen after a permission check, and places tiles two per row in two rows. The badge
 * views of the index 0, 1 and 2 tiles are kept in fields. onResume posts one request per kept
 * badge, and each success callback writes the pending count into that stored view.
 */
package com.sylelix.erp.view.module.approval.approvalmanagement;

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
import com.sylelix.erp.view.module.approval.buka.BuKaRecordActivity;
import com.sylelix.erp.view.module.approval.business_trip.BusinessTripRecordActivity;
import com.sylelix.erp.view.module.approval.overtime.OverTimeRecordActivity;
import com.sylelix.erp.view.widget.PressableTextView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.HashMap;

/**
 * 选择加班或外出
 */

public class SelectOverTimeOrTripActivity extends MySwipeBackActivity {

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
     * Badge views for the index 0, 1 and 2 tiles, in that order. Each is set in initView only when
     * the user holds that tile's review-list permission and stays null otherwise, so onResume and
     * the request callbacks read null as no badge to refresh.
     */
    TextView targetTextView1;
    TextView targetTextView2;
    TextView targetTextView3;

    @Override
    protected int getLayout() {
        return R.layout.activity_select_over_time_or_trip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window and hooks iv_back to
        // onViewClicked.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        //设置标题
        tvTitle.setText("审批");
        // Entry i of this array decides whether tile i is shown, and a zero entry skips it.
        // Indexes 0 to 3 get a label and icon below, while any other nonzero index gets a tile
        // that keeps the layout's default text.
        final int[] overTimeTripBuKaShenHePermissions = MyApplication.getInstance().getOverTimeTripBuKaShenHePermissions(mContext, MyApplication.mPermissions);
        // Both rows are emptied first so that a repeated call does not stack duplicate tiles.
        llLine1.removeAllViews();
        llLine2.removeAllViews();
        for (int i = 0; i < overTimeTripBuKaShenHePermissions.length; i++) {
            if (overTimeTripBuKaShenHePermissions[i] == 0){
                continue;
            }
            final View itemChild = View.inflate(mContext, R.layout.item_post_sale_main, null);
            TextView tvMsg= (TextView) itemChild.findViewById(R.id.tv_msg);
            TextView tvNum= (TextView) itemChild.findViewById(R.id.tv_postsale_num);
            // The count badge starts hidden, and the requests made in onResume reveal it when
            // records are pending.
            tvNum.setVisibility(View.INVISIBLE);
            if (i == 0){
                tvMsg.setText("加班审核");
                Drawable drawable= getResources().getDrawable(R.mipmap.overtime);
                //这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMsg.setCompoundDrawables(drawable,null,null,null);
                // Only a user with the review-list permission gets a live badge; otherwise the
                // field is cleared so that a view from an earlier call is not reused.
                if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.overtimeRecordApp_reviewList, MyApplication.mPermissions)){
                    targetTextView1 = tvNum;
                }else {
                    targetTextView1 = null;
                }
            }else if (i==1){
                tvMsg.setText("外出审核");
                Drawable drawable= getResources().getDrawable(R.mipmap.business_trip);
                //这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMsg.setCompoundDrawables(drawable,null,null,null);
                if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_reviewList, MyApplication.mPermissions)){
                    targetTextView2 = tvNum;
                }else {
                    targetTextView2 = null;
                }
            }else if (i==2){
                tvMsg.setText("补卡审核");
                Drawable drawable= getResources().getDrawable(R.mipmap.buka);
                //这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMsg.setCompoundDrawables(drawable,null,null,null);
                if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_listAuditFillCard, MyApplication.mPermissions)){
                    targetTextView3 = tvNum;
                }else {
                    targetTextView3 = null;
                }
            }else if (i == 3){
                tvMsg.setText("审批管理");
                Drawable drawable= getResources().getDrawable(R.mipmap.approval_manage);
                //这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMsg.setCompoundDrawables(drawable,null,null,null);
            }
            // Copies the loop index into a final local because the listener runs later and cannot
            // read the changing loop variable.
            final int finalI = i;
            itemChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores a second tap on the same tile within 1000 ms so the review screen is
                    // not opened twice.
                    if (XClickUtil.isFastDoubleClick(itemChild, 1000)){
                        return;
                    }
                    // The permission is checked again at tap time, and without it a short toast is
                    // shown instead of opening the screen.
                    if (finalI == 0){
                        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.overtimeRecordApp_reviewList, MyApplication.mPermissions)) {
                            openActivity(OverTimeTabFragmentActivity.class);
                        } else {
                            ToastUtils.showShortToast("您没有加班审核权限");
                        }
                    }else if(finalI == 1){
                        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_reviewList, MyApplication.mPermissions)){
                            openActivity(BusinessTripTabFragmentActivity.class);
                        }else {
                            ToastUtils.showShortToast("您没有外出审核权限");
                        }
                    }else if (finalI == 2){
                        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_listAuditFillCard, MyApplication.mPermissions)){
                            openActivity(BuKaTabFragmentActivity.class);
                        }else {
                            ToastUtils.showShortToast("您没有补卡审核权限");
                        }
                    }
                }
            });

            // Tiles fill the first row up to two, then the second row up to two, so with more than
            // four nonzero entries the later tiles are not added.
            if(llLine1.getChildCount()<2){
                llLine1.addView(itemChild);
            }else if(llLine2.getChildCount()<2){
                llLine2.addView(itemChild);
            }

            // Screen size is stored on the shared application class; only the width is used below.
            MyApplication.screenWidth = UIUtils.getScreenWidth(mContext);
            MyApplication.screenHeight = UIUtils.getScreenHeight(mContext);

            int visibleCount1 = 2;
            // Two tiles share the screen width less 20 dp on each side. For example, a 1080 px
            // screen at 3x density gives (1080 - 120) / 2 = 480 px per tile.
            int width = (MyApplication.screenWidth - DensityUtil.dp2px(20 * 2)) / visibleCount1;
            // Read after addView, because a view inflated with a null parent has no layout params
            // until its parent assigns default ones.
            ViewGroup.LayoutParams layoutParams = itemChild.getLayoutParams();
            layoutParams.width = width;
            // Keeps the 168:80 image ratio with integer math, so a 480 px width gives 80 * 480 /
            // 168 = 228 px height.
            layoutParams.height = 80 * width / 168;//图片宽高比:168 * 80
            itemChild.setLayoutParams(layoutParams);
            // Once a row holds two tiles, the second one gets a 10 dp left margin as the gap; the
            // cast holds because each row is a LinearLayout.
            if (llLine1.getChildCount()==2){
                View linearLayoutChild = llLine1.getChildAt(1);
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) linearLayoutChild.getLayoutParams();
                layoutParams1.width = width;
                layoutParams1.setMargins(UIUtils.dp2px(10),0,0,0);
                linearLayoutChild.setLayoutParams(layoutParams1);
            }
            if (llLine2.getChildCount()==2){
                View linearLayoutChild = llLine2.getChildAt(1);
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) linearLayoutChild.getLayoutParams();
                layoutParams1.width = width;
                layoutParams1.setMargins(UIUtils.dp2px(10),0,0,0);
                linearLayoutChild.setLayoutParams(layoutParams1);
            }
        }
    }

    /**
     * Closes this screen when the back arrow is tapped; the click is routed here by the view
     * binding.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Badges refresh on every resume, so counts are updated after the user returns from a
        // review screen. Each request needs both the permission and a badge view kept by initView.
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.overtimeRecordApp_reviewList, MyApplication.mPermissions)
        && targetTextView1 != null){
            getTargetTextView1();
        }
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_reviewList, MyApplication.mPermissions)
                && targetTextView2 != null){
            getTargetTextView2();
        }
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_listAuditFillCard, MyApplication.mPermissions)
                && targetTextView3 != null){
            getTargetTextView3();
        }

    }

    /**
     * 获取 加班审核 未处理条数
     */
    private void getTargetTextView1(){
        // Asks for page 1 of pending records with 10 rows, filtered by the leader identity saved
        // in preferences (an empty string if none). Only the reply's total record count is used.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", 1+"");
        params.put("rows", 10+"");
        params.put("sidx", "");
        params.put("sord", "");
        params.put("status", "PENDING");
        String url = Api.overtimeRecordApp_reviewList;
        // Holders of the show-all permission query the show-all endpoint instead of the review
        // list, so their badge counts from that list.
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.overtimeRecordApp_showAll, MyApplication.mPermissions)){
            url = Api.overtimeRecordApp_showAll;
        }
        params.put("leaderIdentityId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, params, OverTimeRecordActivity.OverTimeRecordModel.class, new HttpAbstractSub<OverTimeRecordActivity.OverTimeRecordModel>() {
            @Override
           public void onSuccess(OverTimeRecordActivity.OverTimeRecordModel model) {
                // The badge is checked again in case the field was cleared before the reply came
                // back.
                if (model != null && targetTextView1 != null){
                    // A count of 0 hides the badge, counts 1 to 99 are shown as numbers, and 100
                    // or more shows 99+, so 150 becomes 99+.
                    if(model.getRecords()<100){
                        if (model.getRecords() == 0){
                            targetTextView1.setVisibility(View.INVISIBLE);
                            targetTextView1.setText(String.valueOf(model.getRecords()));
                        }else{
                            targetTextView1.setVisibility(View.VISIBLE);
                            targetTextView1.setText(String.valueOf(model.getRecords()));
                        }
                    }else{
                        targetTextView1.setVisibility(View.VISIBLE);
                        targetTextView1.setText("99+");
                    }
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * 获取 外出审核 未处理条数
     */
    private void getTargetTextView2(){
        // Uses the same request and badge rules as getTargetTextView1, against the index 1 review
        // list or its show-all endpoint, and writes into targetTextView2.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", 1+"");
        params.put("rows", 10+"");
        params.put("sidx", "");
        params.put("sord", "");
        params.put("status", "PENDING");
        String url = Api.businessTripReportApp_reviewList;
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.businessTripReportApp_showAll, MyApplication.mPermissions)){
            url = Api.businessTripReportApp_showAll;
        }
        params.put("leaderIdentityId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, params, BusinessTripRecordActivity.BusinessTripRecordModel.class, new HttpAbstractSub<BusinessTripRecordActivity.BusinessTripRecordModel>() {
            @Override
            public void onSuccess(BusinessTripRecordActivity.BusinessTripRecordModel model) {
                if (model != null && targetTextView2 != null){
                    if(model.getRecords()<100){
                        if (model.getRecords() == 0){
                            targetTextView2.setVisibility(View.INVISIBLE);
                            targetTextView2.setText(String.valueOf(model.getRecords()));
                        }else{
                            targetTextView2.setVisibility(View.VISIBLE);
                            targetTextView2.setText(String.valueOf(model.getRecords()));
                        }
                    }else{
                        targetTextView2.setVisibility(View.VISIBLE);
                        targetTextView2.setText("99+");
                    }
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * 获取 补卡审核 未处理条数
     */
    private void getTargetTextView3(){
        HashMap<String, String> params = new HashMap<>();
        // Differs from the other two requests only in the page: it sends the static
        // BuKaTabFragmentActivity.unDealPage instead of 1.
        params.put("page", "" + BuKaTabFragmentActivity.unDealPage);//补卡未处理列表
        params.put("rows", 10+"");
        params.put("sidx", "");
        params.put("sord", "");
        params.put("status", "PENDING");
        String url = Api.signRecordApp_listAuditFillCard;
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_showAllFillCard, MyApplication.mPermissions)){
            url = Api.signRecordApp_showAllFillCard;
        }
        params.put("leaderIdentityId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, url, params, BuKaRecordActivity.ListFillCardModel.class, new HttpAbstractSub<BuKaRecordActivity.ListFillCardModel>() {
            @Override
            public void onSuccess(BuKaRecordActivity.ListFillCardModel model) {
                // Applies the same badge rules as the other two callbacks.
                if (model != null && targetTextView3 != null){
                    if(model.getRecords()<100){
                        if (model.getRecords() == 0){
                            targetTextView3.setVisibility(View.INVISIBLE);
                            targetTextView3.setText(String.valueOf(model.getRecords()));
                        }else{
                            targetTextView3.setVisibility(View.VISIBLE);
                            targetTextView3.setText(String.valueOf(model.getRecords()));
                        }
                    }else{
                        targetTextView3.setVisibility(View.VISIBLE);
                        targetTextView3.setText("99+");
                    }
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        // Tells the base class to use dark status bar text on this screen.
        return true;
    }
}
