/*
 * Shows one record passed in the launching Intent under "data" and lets its approver accept or
 * refuse it. initView reads the record and hands it to reViewByEntity. That method fills the text
 * views and downloads the attached picture on a worker thread into the shared file field. It also
 * uses the status, the stored empIdentityId and two permission checks to choose which buttons show
 * and whether the remark box is editable. onViewClicked opens the picture or goes back, or it
 * posts the id, a REFUSE or SOLVED status and any non-blank remark to the matching endpoint,
 * closing the screen when the response data is at least 1.
 */
package com.sylelix.erp.view.module.approval.approvalmanagement.fragment.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.GlideUtils;
import com.sylelix.erp.utils.PicturesUtils;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ThreadUtil;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.module.approval.buka.BuKaRecordActivity;
import com.sylelix.erp.view.widget.PressableTextView;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

public class BuKaDealDetailActivity extends MySwipeBackActivity {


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
    @BindView(R.id.tv_bukaNumber)
    TextView tvBukaNumber;
    @BindView(R.id.tv_createDate)
    TextView tvCreateDate;
    @BindView(R.id.tv_createDeptName)
    TextView tvCreateDeptName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_bukaStartTime)
    TextView tvBukaStartTime;
    @BindView(R.id.tv_buka_reason)
    TextView tvBukaReason;
    @BindView(R.id.ll_pic_title)
    LinearLayout llPicTitle;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.ll_buka_pic)
    LinearLayout llBukaPic;
    @BindView(R.id.tv_leaderName)
    TextView tvLeaderName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_shengpi_opinion_title)
    TextView tvShengpiOpinionTitle;
    @BindView(R.id.edit_shengpi_opinion)
    EditText editShengpiOpinion;
    @BindView(R.id.tv_creatorname)
    TextView tvCreatorname;
    @BindView(R.id.btn_refuse_buka)
    Button btnRefuseBuka;
    @BindView(R.id.btn_agree_buka)
    Button btnAgreeBuka;

    /**
     * The record being shown. When the Intent lacks it, no field is filled in, and both action
     * buttons answer a tap with the data-error toast.
     */
    BuKaRecordActivity.ListFillCardModel.RowsBean rowsBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_buka_deal_detail;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvTitle.setText("详情");

        Intent intent = getIntent();
        if (intent != null) {
            // The extra must be a serialized RowsBean; an object of another type would make this
            // cast throw ClassCastException.
            rowsBean = (BuKaRecordActivity.ListFillCardModel.RowsBean) intent.getSerializableExtra("data");
            if (rowsBean != null) {
                reViewByEntity();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns every @BindView field and click handler through
        // BuKaDealDetailActivity_ViewBinding, using the window's decor view as the root.
        ButterKnife.bind(this);
    }

    private void reViewByEntity() {
        // initView only calls this with a non-null record, so this branch matters only for other
        // callers.
        if (rowsBean == null) {
            ToastUtils.showShortToast("数据异常");
            return;
        }
        tvBukaNumber.setText(rowsBean.getFillNumber());//补卡编号
        tvCreatorname.setText(rowsBean.getCreatorName());
        tvCreateDate.setText(DateUtils.getYMDHMByPattern(rowsBean.getCreateDate(), "yyyy-MM-dd HH:mm"));
        tvCreateDeptName.setText(rowsBean.getCreateDeptName());
        tvType.setText("补卡");
        //日期时间拼接
        //考勤日期
        String signDate = rowsBean.getSignDate();
        String signTime = rowsBean.getSignTime();
        // Both values must contain a space, otherwise split(" ")[1] would have no second element;
        // when either is null or lacks one, the time label is cleared instead.
        if (signDate != null && signDate.contains(" ") && signTime != null && signTime.contains(" ")) {
            // Joins the first space-separated token of signDate with the second token of signTime;
            // for signDate "A B" and signTime "C D" this yields "A D".
            String filCardTime = signDate.split(" ")[0] + " " + signTime.split(" ")[1];
            tvBukaStartTime.setText(DateUtils.getYMDHMByPattern(filCardTime, "yyyy/MM/dd HH:mm"));
        } else {
            tvBukaStartTime.setText("");
        }
        tvBukaReason.setText(rowsBean.getReason());
        tvLeaderName.setText(rowsBean.getLeaderName());
        // Any non-empty fillPath shows the picture view and starts a background download; a null
        // or empty path hides the view.
        if (!TextUtils.isEmpty(rowsBean.getFillPath())) {
            ivPicture.setVisibility(View.VISIBLE);
            ThreadUtil.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        //获取文件
                        if (rowsBean.getFillPath().startsWith("http")) {
                            // get() blocks this worker thread until Glide has written the
                            // original-size image to a File, with disk and memory caching turned
                            // off in the request options.
                            file = Glide.with(mContext)
                                    .load(rowsBean.getFillPath())
                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                    .get();
                        } else {
                            file = Glide.with(mContext)
                                    .load(BaseActivity.DOMAIN_URL + rowsBean.getFillPath())
                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                    .get();
                        }
                        // Checks the file field every 50 ms; x counts checks, so after 201 checks
                        // (200 sleeps, about 10 s) it stops without showing anything.
                        int x = 0;
                        while (true) {
                            x++;
                            if (file != null) {
                                // Glide has to display into the ImageView on the main thread, so
                                // the load is posted there.
                                ThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //需要判断当前 页面是否被 销毁了
                                        if (ivPicture != null) {
                                            GlideUtils.loadFile(file, ivPicture);
                                        } else {
                                            // The binding's unbind sets ivPicture to null, so in
                                            // that case the view is looked up again, and if that
                                            // lookup also returns null nothing is loaded.
                                            ivPicture = (ImageView) findViewById(R.id.iv_picture);
                                            if (ivPicture != null)
                                                GlideUtils.loadFile(file, ivPicture);
                                        }
                                    }
                                });
                                break;
                            }
                            if (x > 200) {
                                break;
                            }
                            Thread.sleep(50);
                        }
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            ivPicture.setVisibility(View.GONE);
        }
        String status = rowsBean.getStatus();
        // Both buttons start hidden and the remark box read-only; only the PENDING branch can turn
        // them back on.
        btnAgreeBuka.setVisibility(View.GONE);
        btnRefuseBuka.setVisibility(View.GONE);
        editShengpiOpinion.setEnabled(false);
        if ("PENDING".equals(status)) {
            tvStatus.setText("待处理");
            tvStatus.setTextColor(Color.parseColor("#F22C2C"));
            //待处理时提示填写审批意见
            editShengpiOpinion.setHint("审批意见");
            //判断当前登录用户是否为审批人
            String empIdentityId = (String) SpUtils.get(mContext, "empIdentityId", "");
            // Only the user whose stored empIdentityId equals the record's leaderIdentityId may
            // act; anyone else sees the record read-only.
            if (empIdentityId.equals(rowsBean.getLeaderIdentityId())) {
                // Each button depends on its own permission. Agree only, refuse only, or both
                // leave the remark box editable, while neither leaves it read-only.
                if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_solvedFillCard, MyApplication.mPermissions)) {
                    btnAgreeBuka.setVisibility(View.VISIBLE);
                    editShengpiOpinion.setEnabled(true);
                } else {
                    btnAgreeBuka.setVisibility(View.GONE);
                    editShengpiOpinion.setEnabled(false);
                }
                // This check runs after the agree check. With agree permission but no refuse
                // permission, the box stays enabled for the approval remark.
                if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_refuseFillCard, MyApplication.mPermissions)) {
                    btnRefuseBuka.setVisibility(View.VISIBLE);
                    editShengpiOpinion.setEnabled(true);
                } else {
                    btnRefuseBuka.setVisibility(View.GONE);
                    editShengpiOpinion.setEnabled(btnAgreeBuka.getVisibility() == View.VISIBLE);
                }
            } else {
                btnAgreeBuka.setVisibility(View.GONE);
                btnRefuseBuka.setVisibility(View.GONE);
                editShengpiOpinion.setEnabled(false);
            }
        } else if ("SOLVED".equals(status)) {
            editShengpiOpinion.setHint("");
            tvStatus.setText("已通过");
            tvStatus.setTextColor(Color.parseColor("#2BBF1F"));
        } else if ("REVOKE".equals(status)) {
            editShengpiOpinion.setHint("");
            tvStatus.setText("已撤销");
        } else if ("REFUSE".equals(status)) {
            tvStatus.setText("已拒绝");
            tvStatus.setTextColor(Color.parseColor("#F71717"));
            editShengpiOpinion.setHint("");
        }
        // The leader's stored remark is shown in every status, filling the box over any hint set
        // above.
        editShengpiOpinion.setText(rowsBean.getLeaderRemark());
    }


    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    /**
     * Clicks on all five views arrive here through the binding's listeners and are told apart by
     * view id.
     */
    @OnClick({R.id.iv_picture, R.id.ll_buka_pic, R.id.iv_back, R.id.btn_agree_buka, R.id.btn_refuse_buka})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_picture:
            case R.id.ll_buka_pic: {
                // file stays null until the background download finishes, so a tap before then
                // does nothing.
                if (file != null)
                    PicturesUtils.showPictureDetailWithFile(mContext, file);
                break;
            }
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_refuse_buka: {
                if (rowsBean == null) {
                    ToastUtils.showShortToast("数据异常");
                    return;
                }
                // Returns without posting when XClickUtil.isFastDoubleClick returns true for this
                // button id and 1000, so one burst of taps sends at most one request.
                if (XClickUtil.isFastDoubleClick(R.id.btn_refuse_buka, 1000))
                    return;
                //拒绝接口 signRecordApp_refuseFillCard
                //参数 id、status、leaderRemark(备注)
                HashMap<String, String> params = new HashMap<>();
                params.put("id", rowsBean.getId());
                params.put("status", "REFUSE");
                // The remark is trimmed and sent only when isNotBlank accepts it; otherwise the
                // leaderRemark key is left out.
                if (BaseActivity.isNotBlank(editShengpiOpinion.getText().toString().trim())) {
                    params.put("leaderRemark", editShengpiOpinion.getText().toString().trim());
                }
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.signRecordApp_refuseFillCard, params, RowsModel.class, new HttpAbstractSub<RowsModel>() {

                    @Override
                    public void onSuccess(RowsModel invertOrderModel) {
                        // A data value of 1 or more counts as refused and closes the screen; a
                        // lower value shows the failure toast and keeps the screen open for
                        // another try.
                        if (invertOrderModel.getData().intValue() >= 1) {
                            ToastUtils.showShortToast("已拒绝");
                            BuKaDealDetailActivity.this.finish();
                        } else {
                            ToastUtils.showShortToast("拒绝失败");
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

                break;
            }
            case R.id.btn_agree_buka: {
                if (rowsBean == null) {
                    ToastUtils.showShortToast("数据异常");
                    return;
                }
                if (XClickUtil.isFastDoubleClick(R.id.btn_agree_buka, 1000))
                    return;
                //审批通过接口 signRecordApp_solvedFillCard
                //参数 id、status、leaderRemark(备注)
                HashMap<String, String> params = new HashMap<>();
                // Same request shape as the refuse branch, differing only in the SOLVED status and
                // the endpoint.
                params.put("id", rowsBean.getId());
                params.put("status", "SOLVED");
                if (BaseActivity.isNotBlank(editShengpiOpinion.getText().toString().trim())) {
                    params.put("leaderRemark", editShengpiOpinion.getText().toString().trim());
                }
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.signRecordApp_solvedFillCard, params, RowsModel.class, new HttpAbstractSub<RowsModel>() {

                    @Override
                    public void onSuccess(RowsModel invertOrderModel) {
                        // A data value of 1 or more counts as approved and closes the screen; a
                        // lower value keeps it open.
                        if (invertOrderModel.getData().intValue() >= 1) {
                            ToastUtils.showShortToast("已同意");
                            BuKaDealDetailActivity.this.finish();
                        } else {
                            ToastUtils.showShortToast("同意失败");
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

                break;
            }
            default:
                break;
        }
    }

    /**
     * Written by the download thread, then read on the main thread by the posted loader and by the
     * picture click; null until a download succeeds.
     */
    private File file;

    @Override
    protected void onPause() {
        // Runs whenever the screen leaves the foreground, including after finish on success, so
        // the previous screen reloads its data when shown again.
        super.onPause();
        //需要将上一页的数据刷新了
        MyApplication.getInstance().setPreActivityReLoadData(true);
    }
}
