/*
 * Shows, one at a time, the inspection records fetched for a single check position of a patrol
 * sub-report, with the index and the total in the title bar. initView reads the position record
 * and the report version from the intent, and initData then posts the request. The success
 * callback stores the list, resets currentIndex and shows the first record through setTextByIndex.
 * The previous and next buttons move currentIndex and show that record again. A record's picture
 * is displayed straight away, and a copy is also downloaded on a background thread into file,
 * which the picture tap opens full screen. dataBeanList, currentIndex and file are shared between
 * the network callback, the click handler and the download threads, which post their result back
 * to the UI thread.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.sylelix.erp.R;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.CountListModel;
import com.sylelix.erp.model.StatusListModel;
import com.sylelix.erp.utils.GlideUtils;
import com.sylelix.erp.utils.PicturesUtils;
import com.sylelix.erp.utils.ThreadUtil;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ReportedDetailActivity extends MySwipeBackActivity {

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
    @BindView(R.id.tv_problem_level3)
    TextView tvProblemLevel3;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_position_below)
    View rlPositionBelow;
    @BindView(R.id.rl_result)
    RelativeLayout rlResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.rl_result_below)
    View rlResultBelow;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.ll_service_pic)
    LinearLayout llServicePic;
    @BindView(R.id.btn_previous)
    Button btnPrevious;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_suggest_title)
    LinearLayout llSuggestTitle;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    @BindView(R.id.ll_pic_title)
    LinearLayout llPicTitle;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;

    /**
     * Read from the intent extra "data"; loadDataList dereferences it, so the screen needs that
     * extra before initData runs.
     */
    CountListModel.DataBean positionBean;
    /**
     * Defaults to "3" but is overwritten by the intent extra, which becomes null when the extra is
     * absent; only the value "2" changes anything, hiding the picture section of abnormal records.
     */
    String reportVersion="3";
    /**
     * Zero-based index into dataBeanList of the record on screen; the title shows it plus one, so
     * index 1 of 3 records reads "2/3".
     */
    int currentIndex = 0;
    List<StatusListModel.DataBean> dataBeanList;
    StatusListModel mStatusListModel;
    /**
     * Downloaded image of the record on screen, or null while no download for it has finished,
     * when it failed, or when the record has no picture.
     */
    private File file;

    @Override
    protected void initView() {
        setTitle();
        if (getIntent() != null) {
            positionBean = (CountListModel.DataBean) getIntent().getSerializableExtra("data");
            // getStringExtra returns null when the key is missing; a null version is simply not
            // "2", so pictures stay visible.
            reportVersion=getIntent().getStringExtra("reportVersion");
        }
    }

    private void setTitle() {
        tvTitle.setText("详情");
        tvRight.setVisibility(View.VISIBLE);
        // Initial counter text; it is replaced by the real index and total once a list arrives.
        tvRight.setText("1/4");
    }

    @Override
    protected void initData() {
        // An empty status means no status filter is sent.
        loadDataList("");
    }

    /**
     * 获取列表
     */
    private void loadDataList(String status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("subReportNumber", positionBean.getPatrolReportNumber());
        map.put("checkPosition", positionBean.getPosition());
        map.put("secondItemCode2",positionBean.getSecondItemCode2());
        // The status key is added only for a non-empty filter, so the server sees no status field
        // otherwise.
        if (!TextUtils.isEmpty(status))
            map.put("status", status);
        // The response is parsed into StatusListModel; the last argument is a log tag built from
        // the current stack trace.
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolPatrolReportApp_getSubReportDetail, map, StatusListModel.class, new HttpAbstractSub<StatusListModel>() {
            @Override
            public void onSuccess(StatusListModel model) {
                mStatusListModel = model;
                //数据回显
                {
                    // A null model or null data leaves the screen and the previous list unchanged.
                    if (model != null && model.getData() != null) {
                        dataBeanList = model.getData();
                        if (dataBeanList != null && dataBeanList.size() > 0) {
                            // Reset so a reload always starts at the first record.
                            currentIndex = 0;
                            setTextByIndex(dataBeanList, currentIndex);
                        }else {
                            // With an empty list the counter reads "0/0" and all texts are
                            // cleared; dataBeanList is now empty, so the navigation buttons do
                            // nothing.
                            tvRight.setText("0/0");
                            tvProblemLevel3.setText("无记录");
                            tvPosition.setText("");
                            tvType.setText("");
                            tvSuggest.setText("");
                            tvContent.setText("");
                            ToastUtils.showShortToast("没有符合条件的记录");
                        }
                    }
                }
            }
        },UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * 根据position设置Item的值
     *
     * @param dataBeanList
     * @param position
     */
    public void setTextByIndex(final List<StatusListModel.DataBean> dataBeanList, int position) {
        // A position past the end of the list is ignored. Callers pass currentIndex, and the
        // counter at the end is built from currentIndex rather than position.
        if (dataBeanList != null && dataBeanList.size() > position) {
            //第几条见面
            final StatusListModel.DataBean dataBean = dataBeanList.get(position);
            tvProblemLevel3.setText(dataBean.getSecondItemName3());//二级标题
            // Clearing the old file and image first means a tap during the new download opens
            // nothing, rather than the previous record's picture.
            file = null;
            ivPicture.setImageDrawable(null);
            // For a normal record the type row, content, suggestion and picture title are hidden;
            // INVISIBLE keeps the space of the content, suggestion and picture area, while GONE
            // removes the rows. A status other than NORMAL or ABNORMAL changes only the title,
            // position and counter, so the other texts keep the previous record's values.
            if ("NORMAL".equals(dataBean.getStatus())) {
                tvResult.setText("正常");
                tvType.setText(dataBean.getStatisticsTypeNode());
                tvContent.setText(dataBean.getDescription());
                tvSuggest.setText(dataBean.getAdvise());
                rlResultBelow.setVisibility(View.GONE);
                rlType.setVisibility(View.GONE);
                tvContent.setVisibility(View.INVISIBLE);
                llPicTitle.setVisibility(View.GONE);
                llServicePic.setVisibility(View.INVISIBLE);
                llSuggestTitle.setVisibility(View.GONE);
                tvSuggest.setVisibility(View.INVISIBLE);

                // A URL starting with "http" is used as is; any other value is appended to
                // DOMAIN_URL, so "/a.jpg" is loaded as DOMAIN_URL + "/a.jpg".
                if (!TextUtils.isEmpty(dataBean.getCatchPictureUrl())) {
                    try {
                        ivPicture.setVisibility(View.VISIBLE);
                        if (dataBean.getCatchPictureUrl().startsWith("http")) {
                            // Only displays the image; the separate download below produces the
                            // File that the full-screen viewer needs.
                            GlideUtils.load(dataBean.getCatchPictureUrl(), ivPicture);
                        } else {
                            GlideUtils.load(DOMAIN_URL + dataBean.getCatchPictureUrl(), ivPicture);
                        }
                        // The download runs off the UI thread because get() blocks until Glide
                        // finishes.
                        ThreadUtil.runOnSubThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final File loaded;
                                    if (dataBean.getCatchPictureUrl().startsWith("http")) {
                                        // Both caches are bypassed and the image is fetched at its
                                        // original size, so the file is a fresh, full-size copy.
                                        loaded = Glide.with(mContext).load(dataBean.getCatchPictureUrl()).apply(new RequestOptions()
                                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                                    } else {
                                        loaded = Glide.with(mContext).load(DOMAIN_URL + dataBean.getCatchPictureUrl()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                                    }
                                    // The result is applied on the UI thread, where currentIndex
                                    // and file are also changed by the click handler.
                                    ThreadUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A download for a record no longer on screen is dropped.
                                            if (dataBeanList.get(currentIndex) == dataBean) {
                                                file = loaded;
                                            }
                                        }
                                    });
                                } catch (ExecutionException e) {
                                    e.printStackTrace();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                } else {
                    // No URL: the picture view is removed, and file stays null from the reset
                    // above.
                    ivPicture.setVisibility(View.GONE);
                }
            } else if ("ABNORMAL".equals(dataBean.getStatus())) {
                tvResult.setText("异常");
                tvType.setText(dataBean.getStatisticsTypeNode());
                tvContent.setText(dataBean.getDescription());
                tvSuggest.setText(dataBean.getAdvise());
                // An abnormal record shows the type, content and suggestion that a normal record
                // hides.
                rlResultBelow.setVisibility(View.VISIBLE);
                rlType.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.VISIBLE);
                llSuggestTitle.setVisibility(View.VISIBLE);
                tvSuggest.setVisibility(View.VISIBLE);

                // Report version "2" hides both the picture title and the picture area; any other
                // version, including null, shows them.
                if("2".equals(reportVersion)){
                    llPicTitle.setVisibility(View.GONE);
                    llServicePic.setVisibility(View.GONE);
                }else {
                    llPicTitle.setVisibility(View.VISIBLE);
                    llServicePic.setVisibility(View.VISIBLE);
                }

                // Same display-and-download steps as for a normal record, including the check that
                // drops a result for a record no longer on screen.
                if (!TextUtils.isEmpty(dataBean.getCatchPictureUrl())) {
                    try {
                        ivPicture.setVisibility(View.VISIBLE);
                        if (dataBean.getCatchPictureUrl().startsWith("http")) {
                        GlideUtils.load(dataBean.getCatchPictureUrl(), ivPicture);
                        } else {
                            GlideUtils.load(DOMAIN_URL + dataBean.getCatchPictureUrl(), ivPicture);
                        }
                        ThreadUtil.runOnSubThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final File loaded;
                                    if (dataBean.getCatchPictureUrl().startsWith("http")) {
                                        loaded = Glide.with(mContext).load(dataBean.getCatchPictureUrl()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                                    } else {
                                        loaded = Glide.with(mContext).load(DOMAIN_URL + dataBean.getCatchPictureUrl()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                                    }
                                    ThreadUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A download for a record no longer on screen is dropped.
                                            if (dataBeanList.get(currentIndex) == dataBean) {
                                                file = loaded;
                                            }
                                        }
                                    });
                                } catch (ExecutionException e) {
                                    e.printStackTrace();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                } else {
                    // No URL: the picture view is removed, and file stays null.
                    ivPicture.setVisibility(View.GONE);
                }
            }
            // Position and counter are set for every status, including any status other than
            // NORMAL or ABNORMAL.
            tvPosition.setText(dataBean.getCheckPosition());
            tvRight.setText((currentIndex + 1) + "/" + dataBeanList.size());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with @BindView stay null until this call completes.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_previous, R.id.btn_next,R.id.iv_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_picture:
                // The viewer opens only when XClickUtil.isFastDoubleClick returns false for this
                // id with a 1000 ms window.
                if (!XClickUtil.isFastDoubleClick(R.id.iv_picture, 1000)) {
                    // Null while the download is pending, failed, or when there was no picture;
                    // the tap is then ignored.
                    if(file!=null) {
                        PicturesUtils.showPictureDetailWithFile(mContext, file);
                    }
                }
                break;
            case R.id.btn_previous:
                //上一条
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    // Already at index 0: show a toast and leave the index and buttons unchanged.
                    if (currentIndex <= 0) {
                        ToastUtils.showShortToast("已是第一条");
                        return;
                    }
                    currentIndex--;

                    setTextByIndex(dataBeanList, currentIndex);
                    // The button that has reached an end of the list gets shape_previous and any
                    // other button gets shape_next. Example with three records: going from index 1
                    // to 0 gives btnPrevious shape_previous and btnNext shape_next.
                    if (dataBeanList.size() - 1 == currentIndex) {
                        btnPrevious.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_next));
                        btnNext.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_previous));
                    } else if (currentIndex == 0) {
                        btnPrevious.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_previous));
                        btnNext.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_next));
                    } else {
                        btnPrevious.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_next));
                        btnNext.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_next));
                    }
                }
                break;
            case R.id.btn_next:
                //下一条
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    // Already at the last index (size minus one): show a toast and stay there.
                    if (currentIndex >= dataBeanList.size() - 1) {
                        ToastUtils.showShortToast("已是最后一条");
                        return;
                    }
                    currentIndex++;

                    setTextByIndex(dataBeanList, currentIndex);

                    // Same background rule as for the previous button. With three records, going
                    // from index 1 to 2 gives btnNext shape_previous and btnPrevious shape_next.
                    if (dataBeanList.size() - 1 == currentIndex) {
                        btnPrevious.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_next));
                        btnNext.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_previous));
                    } else if (currentIndex == 0) {
                        btnPrevious.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_previous));
                        btnNext.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_next));
                    } else {
                        btnPrevious.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_next));
                        btnNext.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_next));
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reported_detail;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }
}
