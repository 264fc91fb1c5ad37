/*
 * Shows one fill-card record passed in through the Intent as a read-only detail screen, and lets a
 * permitted user revoke it while it is still pending. initView reads the serialized RowsBean under
 * key "data", and reViewByEntity copies its fields into the bound views, formats the dates, picks
 * the status label and decides whether the revoke button is shown. The attached picture is
 * downloaded on a worker thread into the file field, which the picture click handler later reads
 * for the preview. onViewClicked handles back, the picture preview and the revoke POST, which
 * closes the screen when the reply's data value is at least 1.
 */
package com.sylelix.erp.view.module.approval.buka;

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
import com.sylelix.erp.utils.ThreadUtil;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

public class BuKaDetailActivity extends MySwipeBackActivity {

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
    @BindView(R.id.btn_revoke_buka)
    Button btnRevokeBuka;
    @BindView(R.id.tv_creatorname)
    TextView tvCreatorname;

    /**
     * Record shown on this screen, set once in initView from the Intent and read both when
     * rendering and when sending the revoke request. It stays null if the extra is missing, and
     * the views then keep their layout defaults.
     */
    BuKaRecordActivity.ListFillCardModel.RowsBean rowsBean;
    /**
     * Local copy of the attached picture. The worker thread in reViewByEntity writes it, and the
     * UI thread reads it for display and for the full-screen preview. It stays null until the
     * download returns, so taps on the picture before then do nothing.
     */
    private File file;

    @Override
    protected int getLayout() {
        return R.layout.activity_buka_detail;
    }

    /**
     * Left empty; the record arrives through the Intent in initView and nothing is loaded here.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("详情");
        Intent intent = getIntent();
        if (intent != null) {
            // The record must be Serializable and stored under the key "data". A missing Intent or
            // extra skips rendering entirely.
            rowsBean = (BuKaRecordActivity.ListFillCardModel.RowsBean) intent.getSerializableExtra("data");
            if (rowsBean != null) {
                reViewByEntity();
            }
        }
    }

    /**
     * Fills every view from rowsBean. Its own null check shows an error toast, though initView
     * only calls it with a non-null record.
     */
    private void reViewByEntity() {
        if (rowsBean == null) {
            ToastUtils.showShortToast("数据异常");
            return;
        }
        tvBukaNumber.setText(rowsBean.getFillNumber());
        tvCreatorname.setText(rowsBean.getCreatorName());
        tvCreateDate.setText(DateUtils.getYMDHMByPattern(rowsBean.getCreateDate(), "yyyy-MM-dd HH:mm"));
        tvCreateDeptName.setText(rowsBean.getCreateDeptName());
        tvType.setText("补卡");
        // Date part comes from signDate, time part from signTime
        String signDate = rowsBean.getSignDate();
        String signTime = rowsBean.getSignTime();
        String startTime = null;
        // Both strings must contain a space; otherwise the field is blanked instead of indexing a
        // split that has no second part. For a signDate of "A B" and a signTime of "C D", the
        // joined value is "A D", which is then reformatted with the slash pattern.
        if (signDate != null && signDate.contains(" ") && signTime != null && signTime.contains(" ")) {
            startTime = signDate.split(" ")[0] + " " + signTime.split(" ")[1];
            tvBukaStartTime.setText(DateUtils.getYMDHMByPattern(startTime, "yyyy/MM/dd HH:mm"));
        } else {
            tvBukaStartTime.setText("");
        }

        tvBukaReason.setText(rowsBean.getReason());
        tvLeaderName.setText(rowsBean.getLeaderName());

        // A null or empty fill path hides the picture view. Otherwise the view is shown at once
        // and filled when the download ends.
        if (!TextUtils.isEmpty(rowsBean.getFillPath())) {
            ivPicture.setVisibility(View.VISIBLE);
            // Glide's get() blocks until the file is ready, so the download runs off the UI
            // thread.
            ThreadUtil.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Paths starting with "http" are loaded as given, and any other path is
                        // prefixed with BaseActivity.DOMAIN_URL. Both requests skip the disk and
                        // memory caches and fetch the image at its original size as a file.
                        if (rowsBean.getFillPath().startsWith("http")) {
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
                        // Waits for file to be set, checking about 200 times at 50 ms intervals
                        // (roughly 10 seconds). Once it is set, the file is handed to the UI
                        // thread a single time. If it never appears, the loop gives up without a
                        // message.
                        int count = 0;
                        while (true) {
                            count++;
                            if (file != null) {
                                ThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The bound field may be null by the time this runs, so
                                        // the view is looked up again by id before loading. If
                                        // that lookup also fails, the image is skipped.
                                        if (ivPicture != null) {
                                            GlideUtils.loadFile(file, ivPicture);
                                        } else {
                                            ivPicture = findViewById(R.id.iv_picture);
                                            if (ivPicture != null) {
                                                GlideUtils.loadFile(file, ivPicture);
                                            }
                                        }
                                    }
                                });
                                break;
                            } else if (count > 200) {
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

        // The revoke button is hidden and the hint cleared first, so only the PENDING branch can
        // show the button. An unrecognised status leaves the status label with its layout text.
        String status = rowsBean.getStatus();
        btnRevokeBuka.setVisibility(View.GONE);
        editShengpiOpinion.setHint("");
        // Pending records hide the opinion title and field. They show revoke only when the user
        // holds signRecordApp_revokeFillCard in MyApplication.mPermissions.
        if ("PENDING".equals(status)) {
            tvStatus.setText("审核中");
            tvStatus.setTextColor(Color.parseColor("#EDB305"));
            tvShengpiOpinionTitle.setVisibility(View.GONE);
            editShengpiOpinion.setVisibility(View.GONE);
            if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_revokeFillCard, MyApplication.mPermissions)) {
                btnRevokeBuka.setVisibility(View.VISIBLE);
            } else {
                btnRevokeBuka.setVisibility(View.GONE);
            }
        } else if ("SOLVED".equals(status)) {
            tvStatus.setText("已通过");
            tvStatus.setTextColor(Color.parseColor("#2BBF1F"));
        } else if ("REVOKE".equals(status)) {
            tvStatus.setText("已撤销");
        } else if ("REFUSE".equals(status)) {
            tvStatus.setText("已拒绝");
            tvStatus.setTextColor(Color.parseColor("#F71717"));
        }
        // The leader remark is written for every status, even when the field is hidden in the
        // pending case.
        editShengpiOpinion.setText(rowsBean.getLeaderRemark());
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes clicks on the four ids listed in @OnClick to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves every bound click. The picture and its surrounding row both open the
     * downloaded file in a preview, and both do nothing until file is set.
     */
    @OnClick({R.id.iv_back, R.id.iv_picture, R.id.ll_buka_pic, R.id.btn_revoke_buka})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_picture:
            case R.id.ll_buka_pic:
                if (file != null) {
                    PicturesUtils.showPictureDetailWithFile(mContext, file);
                }
                break;
            case R.id.btn_revoke_buka:
                // Uses return rather than break here, which ends the handler the same way because
                // nothing follows the switch.
                if (rowsBean == null) {
                    ToastUtils.showShortToast("数据异常");
                    return;
                }
                // When the helper reports a repeat tap on this id within the 1000 interval passed
                // to it, no request is sent.
                if (XClickUtil.isFastDoubleClick(R.id.btn_revoke_buka, 1000)) {
                    break;
                }
                // The body carries only the record id and the target status REVOKE. It is posted
                // as JSON to Api.signRecordApp_revokeFillCard, with a log tag built from this
                // method's stack trace as the last argument.
                HashMap<String, String> mParams = new HashMap<>();
                mParams.put("id", rowsBean.getId());
                mParams.put("status", "REVOKE");
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.signRecordApp_revokeFillCard,
                        mParams, RowsModel.class, new HttpAbstractSub<RowsModel>() {
                            @Override
                            public void onSuccess(RowsModel rowsModel) {
                                // A data value of 1 or more counts as success and closes the
                                // screen. Anything lower shows a failure toast and keeps the
                                // screen open.
                                if (rowsModel.getData().intValue() >= 1) {
                                    ToastUtils.showShortToast("已撤销");
                                    BuKaDetailActivity.this.finish();
                                } else {
                                    ToastUtils.showShortToast("撤销失败");
                                }
                            }
                        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including leaving through back or after a successful revoke, and
        // sets the application-wide reload flag to true. Nothing here clears it.
        MyApplication.getInstance().setPreActivityReLoadData(true);
    }
}
