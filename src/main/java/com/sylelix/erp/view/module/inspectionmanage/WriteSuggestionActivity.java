/*
 * Steps through the check records of one inspection position, one record at a time, and lets a
 * permitted user edit and save each one. For each record it shows the normal or abnormal result, a
 * category, a description, advice and a photo. initView reads the position, report version and
 * check type from the intent and sets save visibility from a permission. initData then loads the
 * records, and from then on btnSave's visibility serves as the edit flag for the whole screen. A
 * save first checks the location and fields, uploads a newly picked photo if there is one, posts
 * the update, and reloads the list, returning to the same index when the record count is
 * unchanged. A record's existing photo is downloaded on a worker thread and is applied only if
 * that record is still on screen and no photo has been picked meanwhile.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.model.CountListModel;
import com.sylelix.erp.model.StatisticsTypeApplistModel;
import com.sylelix.erp.model.StatusListModel;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.GlideUtils;
import com.sylelix.erp.utils.HtmlFormatUtil;
import com.sylelix.erp.utils.OssSettingUtils;
import com.sylelix.erp.utils.PicturesUtils;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.StringUtils;
import com.sylelix.erp.utils.ThreadUtil;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * ButterKnife binds the annotated view fields in onCreate, and findViews looks up by id any field
 * that is still null before a save is sent.
 */
public class WriteSuggestionActivity extends MySwipeBackActivity {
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
    @BindView(R.id.rl_target_type)
    RelativeLayout rlTargetType;
    @BindView(R.id.tv_target_type)
    TextView tvTargetType;
    @BindView(R.id.tv_problem_level3)
    TextView tvProblemLevel3;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.rl_position_below)
    View rlPositionBelow;
    @BindView(R.id.rl_result)
    RelativeLayout rlResult;
    @BindView(R.id.rg_result)
    RadioGroup rgResult;
    @BindView(R.id.rb_normal)
    RadioButton rbNormal;
    @BindView(R.id.rb_innormal)
    RadioButton rbInnormal;
    @BindView(R.id.rl_result_below)
    View rlResultBelow;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.ll_pic_title)
    LinearLayout llPicTitle;
    @BindView(R.id.ll_service_pic)
    LinearLayout llServicePic;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.ll_suggest_title)
    LinearLayout llSuggestTitle;
    @BindView(R.id.edit_suggest)
    EditText editSuggest;
    @BindView(R.id.btn_previous)
    Button btnPrevious;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Holds the records from the last successful load and is replaced on each one; it is null
     * before the first load, and currentIndex always indexes into it.
     */
    List<StatusListModel.DataBean> dataBeanList;
    /**
     * Comes from the "data" extra; its report number, position and item code make up every load
     * query, and a successful save overwrites its position with the edited one.
     */
    CountListModel.DataBean positionBean;
    /**
     * Stores the last load response as received, even when its data is null.
     */
    StatusListModel mStatusListModel;
    /**
     * Holds the photo for the current record, either the downloaded existing picture or the picked
     * one. When non-null, tapping the picture shows it instead of opening the picker, and it meets
     * the version "3" photo requirement.
     */
    private File file;
    /**
     * Local path of a photo picked in onActivityResult. When non-empty, save uploads it before
     * posting the update, and pending downloads leave the picture alone.
     */
    private String imgPath;
    /**
     * Overwritten from the intent in initView; if that extra is missing it becomes null and
     * matches neither "2" nor "3", so the photo rows show, a photo is not required, and
     * catchPictureUrl is sent empty.
     */
    String reportVersion = "3";//报告版本 （"2":无图片 "3":图片必拍）
    /**
     * "QD", "RD" or "XF" each select their own permission for the save button; any other value
     * leaves btnSave at its layout visibility.
     */
    String checkType = "";

    /**
     * -1 means no save has happened yet; it is honoured only when a reload returns exactly
     * lastSize records.
     */
    int lastIndex = -1;//点击保存后的最后一个位置
    /**
     * Index of the record on screen; the counter text, the previous/next handlers and save all
     * read it.
     */
    int currentIndex = 0;
    /**
     * Size of the list as it was when the last save succeeded; loadDataList compares it with the
     * reloaded size to decide whether lastIndex still points to the same place.
     */
    int lastSize = 0;
    /**
     * A new instance is created in every initView.
     */
    public OssSettingUtils ossSettingUtils;
    /**
     * Taken from the displayed record and replaced by a choice in the category dialog; it is sent
     * only with an abnormal result.
     */
    String statisticsTypeCode = "";//类别编码
    @Override
    protected int getLayout() {
        return R.layout.activity_write_suggestion;
    }

    @Override
    protected void initView() {
        // The title and counter are set before the intent is read; the counter keeps this text
        // until the first load finishes.
        setTitle();
        if (getIntent() != null) {
            // loadDataList reads this bean without a null check, so the "data" extra must hold a
            // CountListModel.DataBean.
            positionBean = ((CountListModel.DataBean) getIntent().getSerializableExtra("data"));
            reportVersion = getIntent().getStringExtra("reportVersion");
            checkType = getIntent().getStringExtra("checkType");
        }
        // Builds an HTML hint that ends in a red asterisk to mark the description as required,
        // using HtmlFormatUtil's colour tag closed by "</font>".
        String hint = "请填写内容描述~" + HtmlFormatUtil.getColorBegin("#FF1111") + "*</font>";
        editContent.setHint(Html.fromHtml(hint));

        // Save uses this helper both to upload a picked photo and to supply PrefixStr for the
        // uploaded file's URL.
        ossSettingUtils = new OssSettingUtils(WriteSuggestionActivity.this);

        // Each check type has its own permission constant. Save is shown only if that permission
        // appears in MyApplication.mPermissions. initData, the category row and the picture
        // handler all read this visibility later to decide whether editing is allowed.
        if ("QD".equals(checkType)) {
            if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.deleteByCheckPosition_QD, MyApplication.mPermissions)) {
                btnSave.setVisibility(View.VISIBLE);
            } else {
                btnSave.setVisibility(View.GONE);
            }
        } else if ("RD".equals(checkType)) {
            if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.deleteByCheckPosition_RD, MyApplication.mPermissions)) {
                btnSave.setVisibility(View.VISIBLE);
            } else {
                btnSave.setVisibility(View.GONE);
            }
        } else if ("XF".equals(checkType)) {
            if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.deleteByCheckPosition_XF, MyApplication.mPermissions)) {
                btnSave.setVisibility(View.VISIBLE);
            } else {
                btnSave.setVisibility(View.GONE);
            }
        }
        // Save refuses to continue without mLocation, so a location lookup is requested as soon as
        // the screen opens.
        baiduPosition();//重新定位
    }

    private void setTitle() {
        tvTitle.setText("填写建议");//填写建议
        tvRight.setVisibility(View.VISIBLE);
        // Replaced by "index/count" when a record is shown, or by "0/0" when a load returns no
        // records.
        tvRight.setText("1/4");
    }

    @Override
    protected void initData() {

        // An empty condition leaves out the status parameter, so the first load covers every
        // status.
        loadDataList("");
        // This listener applies the same show/hide rules that setTextByIndex applies, so switching
        // the radio buttons by hand reveals or hides the abnormal-only fields. INVISIBLE keeps the
        // hidden views' space in the layout, while GONE removes it.
        rgResult.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_normal) {//选中正常
                    rlResultBelow.setVisibility(View.GONE);
                    rlType.setVisibility(View.GONE);
                    editContent.setVisibility(View.INVISIBLE);
                    llPicTitle.setVisibility(View.GONE);
                    llServicePic.setVisibility(View.INVISIBLE);
                    llSuggestTitle.setVisibility(View.GONE);
                    editSuggest.setVisibility(View.INVISIBLE);
                } else if (i == R.id.rb_innormal) {//选中异常
                    rlResultBelow.setVisibility(View.VISIBLE);
                    rlType.setVisibility(View.VISIBLE);
                    editContent.setVisibility(View.VISIBLE);
                    llSuggestTitle.setVisibility(View.VISIBLE);
                    editSuggest.setVisibility(View.VISIBLE);
                    // Version "2" reports carry no photo, so both picture rows are removed when
                    // the result is abnormal.
                    if ("2".equals(reportVersion)) {
                        llPicTitle.setVisibility(View.GONE);
                        llServicePic.setVisibility(View.GONE);
                    } else {
                        llPicTitle.setVisibility(View.VISIBLE);
                        llServicePic.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // This must run after initView has set btnSave's visibility. On a read-only screen the
        // listener is removed and the inputs are disabled. The visibility changes inside
        // setTextByIndex still apply, so each record's fields are shown correctly.
        if (btnSave.getVisibility() != View.VISIBLE) {
            etPosition.setEnabled(false);
            rgResult.setOnCheckedChangeListener(null);
            rbInnormal.setEnabled(false);
            rbNormal.setEnabled(false);
            editContent.setEnabled(false);
            editSuggest.setEnabled(false);
        } else {
            rbInnormal.setEnabled(true);
            rbNormal.setEnabled(true);
            etPosition.setEnabled(true);
            editContent.setEnabled(true);
            editSuggest.setEnabled(true);
        }

    }

    /**
     * 加载数据
     */
    private void loadDataList(String searchCondition) {
        // The query takes all of its keys from positionBean. The status key is added only for a
        // non-empty condition, so "" returns records of every status.
        HashMap<String, String> map = new HashMap<>();
        map.put("subReportNumber", positionBean.getPatrolReportNumber());
        map.put("checkPosition", positionBean.getPosition());
        map.put("secondItemCode2", positionBean.getSecondItemCode2());
        if (!TextUtils.isEmpty(searchCondition)) {
            map.put("status", searchCondition);
        }
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolPatrolReportApp_getSubReportDetail, map, StatusListModel.class,
                new HttpAbstractSub<StatusListModel>() {
                    @Override
                    public void onSuccess(StatusListModel statusListModel) {
                        // Kept before the null check, so a response with no data still replaces
                        // the previous model. dataBeanList and the fields on screen are left
                        // unchanged in that case.
                        mStatusListModel = statusListModel;
                        if (statusListModel == null || statusListModel.getData() == null) {
                            return;
                        }
                        dataBeanList = mStatusListModel.getData();
                        if (dataBeanList != null && dataBeanList.size() > 0) {
                            // Restores the position after a save. Example: a save on record 3 of 5
                            // stores lastSize 5 and lastIndex 2. If the reload returns 5 records,
                            // index 2 is shown again. If saving as normal under the abnormal-only
                            // filter drops that record, the list shrinks to 4 and the index
                            // returns to 0.
                            if (lastSize == dataBeanList.size()) {
                                if (lastIndex != -1 && lastIndex >= 0) {//有上一次的标记
                                    currentIndex = lastIndex;
                                } else {//没有上次的标记
                                    currentIndex = 0;
                                }
                            } else {
                                currentIndex = 0;
                            }

                            // Both loads and the navigation buttons pass currentIndex here, which
                            // keeps the counter text in line with the index.
                            setTextByIndex(dataBeanList, currentIndex);
                        } else {
                            // An empty list is kept as dataBeanList, so next, previous and save
                            // report that there is nothing to act on instead of using stale
                            // records.
                            tvRight.setText("0/0");
                            tvProblemLevel3.setText("无记录");
                            etPosition.setText("");
                            tvType.setText("");
                            editSuggest.setText("");
                            editContent.setText("");
                            ivPicture.setVisibility(View.VISIBLE);
                            ToastUtils.showShortToast("没有符合条件的记录");
                        }

                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * 根据下标设置数据
     */
    public void setTextByIndex(List<StatusListModel.DataBean> data, int index) {
        // An index at or beyond the list size does nothing and leaves the previous record's fields
        // on screen.
        if (data != null && data.size() > index) {
            final StatusListModel.DataBean dataBean = data.get(index);
            tvProblemLevel3.setText(dataBean.getSecondItemName3());
            // The new record starts with no photo until its own download finishes or one is
            // picked. Until then, an abnormal version-"3" save asks for a photo.
            file = null;
            // A photo picked for the previous record is dropped too; kept, it was uploaded again as
            // this record's photo on its save.
            imgPath = "";
            // Shows the camera placeholder until a download or a pick replaces it.
            ivPicture.setImageDrawable(UIUtils.getDrawable(R.mipmap.icon_photograph));
            // A status other than NORMAL or ABNORMAL updates only the position and the counter.
            // The radio choice, the texts and the visibility from the previous record stay as they
            // were.
            String status = dataBean.getStatus();//NORMAL ABNORMAL
            if ("NORMAL".equals(status)) {//正常
                // On an editable screen, check() also fires the listener with the same toggles.
                // The explicit toggles below cover the read-only screen, where the listener has
                // been removed.
                rgResult.check(R.id.rb_normal);
                // The abnormal fields are filled even though they are hidden, so switching to
                // abnormal by hand shows the stored values.
                tvType.setText(dataBean.getStatisticsTypeNode());
                statisticsTypeCode = dataBean.getStatisticsTypeCode();
                editContent.setText(dataBean.getDescription());
                editSuggest.setText(dataBean.getAdvise());
                rlResultBelow.setVisibility(View.GONE);
                rlType.setVisibility(View.GONE);
                editContent.setVisibility(View.INVISIBLE);
                llPicTitle.setVisibility(View.INVISIBLE);
                llServicePic.setVisibility(View.INVISIBLE);
                llSuggestTitle.setVisibility(View.GONE);
                editSuggest.setVisibility(View.INVISIBLE);
                // With no stored URL the placeholder stays visible and file stays null.
                if (!TextUtils.isEmpty(dataBean.getCatchPictureUrl())) {
                    ivPicture.setVisibility(View.VISIBLE);
                    // Glide's get() blocks, so it runs on a worker thread. downloadOnly at
                    // SIZE_ORIGINAL, with both caches off, fetches the full-size file fresh each
                    // time.
                    ThreadUtil.runOnSubThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                final File loaded;
                                // An absolute URL is used as it is; a relative path is prefixed
                                // with DOMAIN_URL.
                                if (dataBean.getCatchPictureUrl().startsWith("http")) {
                                    loaded = Glide.with(mContext)
                                            .load(dataBean.getCatchPictureUrl())
                                            .apply(new RequestOptions()
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                    .skipMemoryCache(true))
                                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                                } else {
                                    loaded = Glide.with(mContext)
                                            .load(DOMAIN_URL + dataBean.getCatchPictureUrl())
                                            .apply(new RequestOptions()
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                    .skipMemoryCache(true))
                                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                                }
                                int forNum = 0;
                                while (true) {
                                    forNum++;
                                    if (loaded != null) {
                                        break;
                                    }
                                    if (forNum > 200) {
                                        break;
                                    }
                                    Thread.sleep(50);
                                }
                                // Only the UI thread may touch the views and the shared fields, so
                                // the result is posted there.
                                if (loaded != null) {
                                    ThreadUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A result for a record no longer on screen is dropped,
                                            // and a photo picked in the meantime is kept.
                                            if (getCurrentModel(dataBeanList, currentIndex) != dataBean || !TextUtils.isEmpty(imgPath)) {
                                                return;
                                            }
                                            // With file set, tapping the picture shows this image,
                                            // and a version-"3" save passes without a new pick.
                                            // The old catchPictureUrl is then sent unchanged.
                                            file = loaded;
                                            // If the bound view is null, it is looked up by id
                                            // again before the image is loaded.
                                            if (ivPicture != null) {
                                                GlideUtils.loadFile(file, ivPicture);
                                            } else {
                                                ivPicture = ((ImageView) WriteSuggestionActivity.this.findViewById(R.id.iv_picture));
                                                if (ivPicture != null) {
                                                    GlideUtils.loadFile(file, ivPicture);
                                                }
                                            }
                                        }
                                    });
                                }
                            } catch (ExecutionException e) {
                                // A failed download is only logged; the placeholder stays and file
                                // stays null.
                                e.printStackTrace();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } else {
                    ivPicture.setVisibility(View.VISIBLE);
                }
            } else if ("ABNORMAL".equals(status)) {//异常
                // Shows every abnormal field. Version "2" hides the photo rows again at the end of
                // this branch.
                rgResult.check(R.id.rb_innormal);
                tvType.setText(dataBean.getStatisticsTypeNode());
                statisticsTypeCode = dataBean.getStatisticsTypeCode();
                editContent.setText(dataBean.getDescription());
                editSuggest.setText(dataBean.getAdvise());
                rlResultBelow.setVisibility(View.VISIBLE);
                rlType.setVisibility(View.VISIBLE);
                editContent.setVisibility(View.VISIBLE);
                llPicTitle.setVisibility(View.VISIBLE);
                llServicePic.setVisibility(View.VISIBLE);
                llSuggestTitle.setVisibility(View.VISIBLE);
                editSuggest.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(dataBean.getCatchPictureUrl())) {
                    ivPicture.setVisibility(View.VISIBLE);
                    // Same download, record check and UI posting as in the NORMAL branch.
                    ThreadUtil.runOnSubThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                final File loaded;
                                if (dataBean.getCatchPictureUrl().startsWith("http")) {
                                    loaded = Glide.with(mContext)
                                            .load(dataBean.getCatchPictureUrl())
                                            .apply(new RequestOptions()
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                    .skipMemoryCache(true))
                                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                                } else {
                                    loaded = Glide.with(mContext)
                                            .load(DOMAIN_URL + dataBean.getCatchPictureUrl())
                                            .apply(new RequestOptions()
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                    .skipMemoryCache(true))
                                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                                }
                                int forNum = 0;
                                while (true) {
                                    forNum++;
                                    if (loaded != null) {
                                        break;
                                    }
                                    if (forNum > 200) {
                                        break;
                                    }
                                    Thread.sleep(50);
                                }
                                if (loaded != null) {
                                    ThreadUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The result is dropped if the user has moved to
                                            // another record or picked a photo while the download
                                            // ran.
                                            if (getCurrentModel(dataBeanList, currentIndex) != dataBean || !TextUtils.isEmpty(imgPath)) {
                                                return;
                                            }
                                            file = loaded;
                                            if (ivPicture != null) {
                                                GlideUtils.loadFile(file, ivPicture);
                                            } else {
                                                ivPicture = ((ImageView) WriteSuggestionActivity.this.findViewById(R.id.iv_picture));
                                                if (ivPicture != null) {
                                                    GlideUtils.loadFile(file, ivPicture);
                                                }
                                            }
                                        }
                                    });
                                }
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    ivPicture.setVisibility(View.VISIBLE);
                }
                // Done after the rows were made visible above, so version "2" never shows a photo
                // area for abnormal records.
                if ("2".equals(reportVersion)) {
                    llPicTitle.setVisibility(View.GONE);
                    llServicePic.setVisibility(View.GONE);
                }
            }
            // The cursor is moved to the end of the position text so editing continues after the
            // existing text.
            etPosition.setText(dataBean.getCheckPosition());
            etPosition.setSelection(etPosition.getText().toString().length());

            // Example: index 2 in a list of 5 shows "3/5".
            tvRight.setText((currentIndex + 1) + "/" + data.size());
            // Only the first position resets the button backgrounds here. The previous and next
            // handlers set the backgrounds for every other position right after calling this
            // method.
            if (currentIndex == 0) {
                btnPrevious.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_previous));
                btnNext.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_next));
            }
        }
    }

    /**
     * 获取当前数据
     *
     * @param dataBeanList
     * @param currentIndex
     */
    public StatusListModel.DataBean getCurrentModel(List<StatusListModel.DataBean> dataBeanList, int currentIndex) {
        // Returns null when the list is null or the index is past its end. Callers compare the
        // result by identity with a captured record to tell whether the record on screen has
        // changed.
        if (dataBeanList != null && dataBeanList.size() > currentIndex) {
            return dataBeanList.get(currentIndex);
        }
        return null;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        // Asks the base activity for dark status bar text.
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all eight clickable ids; the case that reads the view id branches again
     * for the two photo targets.
     */
    @OnClick({R.id.btn_previous, R.id.btn_next, R.id.btn_save, R.id.iv_back, R.id.iv_picture, R.id.rl_type, R.id.ll_service_pic, R.id.rl_target_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_type:
                // A read-only screen cannot change the category, and taps within two seconds of
                // the last one are ignored.
                if (btnSave.getVisibility() != View.VISIBLE) {
                    return;
                }
                if (XClickUtil.isFastDoubleClick(rlType, 2000)) {
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                if (dataBeanList == null || dataBeanList.isEmpty()) {
                    ToastUtils.showShortToast("没有可操作的记录!");
                    return;
                }
                // Only the first record's firstItemCode is used. A code other than QD, RD or XF
                // sends the request with no parentItemId.
                if ("QD".equals(dataBeanList.get(0).getFirstItemCode())) {
                    map.put("parentItemId", "QD");
                } else if ("RD".equals(dataBeanList.get(0).getFirstItemCode())) {
                    map.put("parentItemId", "RD");
                } else if ("XF".equals(dataBeanList.get(0).getFirstItemCode())) {
                    map.put("parentItemId", "XF");
                }
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.statisticsTypeApp_list, map, StatisticsTypeApplistModel.class,
                        new HttpAbstractSub<StatisticsTypeApplistModel>() {
                            @Override
                            public void onSuccess(StatisticsTypeApplistModel statisticsTypeApplistModel) {
                                if (statisticsTypeApplistModel == null || statisticsTypeApplistModel.getData() == null) {
                                    ToastUtils.showShortToast("无数据");
                                    return;
                                }
                                // Copies the response list into an ArrayList because the dialog
                                // helper takes that type.
                                ArrayList<StatisticsTypeApplistModel.DataBean> dataBeans = new ArrayList<>();
                                for (int i = 0; i < statisticsTypeApplistModel.getData().size(); i++) {
                                    dataBeans.add(statisticsTypeApplistModel.getData().get(i));
                                }
                                // The dialog receives the current code and tvType. The code it
                                // reports in onEnd replaces the field, and save later sends that
                                // code together with tvType's text.
                                DialogUtil.showStatisticsTypeAppListDialog(statisticsTypeCode,"类别列表",false,mContext, tvType, dataBeans, new DialogUtil.OnEndListener() {
                                    @Override
                                    public void onEnd(String statisticsTypeCode) {
                                        WriteSuggestionActivity.this.statisticsTypeCode = statisticsTypeCode;//给选中的类别编码赋值
                                    }
                                });
                            }
                        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            case R.id.rl_target_type:
                // The three choices set the filter label and reload with the matching status.
                // doSchoolPatrolReportApp_updateSubReportDetail later reads that label to pick
                // searchStatus and the reload filter, so each label must stay paired with its
                // status.
                NiceDialog.init().setLayoutId(R.layout.dialog_select_version).setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_choose_title, "选择类型");
                        holder.setText(R.id.tv_version2, "全部");
                        holder.setText(R.id.tv_version3, "只看异常");
                        holder.setText(R.id.tv_version4, "只看正常");
                        ((TextView) holder.getView(R.id.tv_version4)).setVisibility(View.VISIBLE);
                        holder.setOnClickListener(R.id.tv_version2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvTargetType.setText("全部");
                                loadDataList("");
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_version3, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvTargetType.setText("只看异常");
                                loadDataList("ABNORMAL");
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_version4, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvTargetType.setText("只看正常");
                                loadDataList("NORMAL");
                                dialog.dismiss();
                            }
                        });
                    }
                }).setDimAmount(0.4f).setMargin(1).setHeight(342)
                        .setAnimStyle(R.style.EnterExitAnimation)
                        .setShowBottom(true).setOutCancel(true).show(mContext.getSupportFragmentManager());
                break;
            case R.id.iv_back:
                // Leaves without saving; unsaved edits to the current record are lost.
                finish();
                break;
            // The button backgrounds mark the last, first or middle position. The last-record test
            // comes first, so a one-record list would match it, but with one record neither button
            // ever moves.
            case R.id.btn_previous:
                if (currentIndex > 0) {
                    currentIndex--;
                    setTextByIndex(dataBeanList, currentIndex);
                    if ((dataBeanList.size() - 1) == currentIndex) {//最后一条
                        btnPrevious.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_next));
                        btnNext.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_previous));
                    } else if (currentIndex == 0) {//第一条
                        btnPrevious.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_previous));
                        btnNext.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_next));
                    } else {//中间条
                        btnPrevious.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_next));
                        btnNext.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_next));
                    }
                } else {
                    ToastUtils.showShortToast("已是第一条");
                }
                break;
            case R.id.btn_next:
                // Also guards against a null list, since next can be tapped before the first load
                // returns.
                if (dataBeanList != null && currentIndex < (dataBeanList.size() - 1)) {
                    currentIndex++;
                    setTextByIndex(dataBeanList, currentIndex);
                    if ((dataBeanList.size() - 1) == currentIndex) {//最后一条
                        btnPrevious.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_next));
                        btnNext.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_previous));
                    } else if (currentIndex == 0) {//第一条
                        btnPrevious.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_previous));
                        btnNext.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_next));
                    } else {//中间条
                        btnPrevious.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_next));
                        btnNext.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.shape_next));
                    }
                } else {
                    ToastUtils.showShortToast("已是最后一条");
                }
                break;
            case R.id.btn_save:
                // The checks run in this order: a record exists, a location fix exists with an
                // address and a description, latitude and longitude are non-zero, and the position
                // is non-blank. For an abnormal result the category, the description and, in
                // version "3", a photo are also required.
                if (dataBeanList == null || dataBeanList.size() <= currentIndex) {
                    ToastUtils.showShortToast("没有可操作的记录!");
                    return;
                }
                // The map starts empty here; doSchoolPatrolReportApp_updateSubReportDetail fills
                // in every field.
                final HashMap<String, String> map1 = new HashMap<>();
                if (mLocation == null) {
                    ToastUtils.showShortToast("定位失败,请打开手机GPS后重试");
                    // Each location failure asks for a new fix and stops, so the user taps save
                    // again once a fix is available.
                    baiduPosition();//重新定位
                    return;
                }
                if (isEmpty(mLocation.getAddrStr()) || isEmpty(mLocation.getLocationDescribe())) {
                    ToastUtils.showShortToast("获取当前位置信息失败,请打开手机GPS后重试");
                    baiduPosition();//重新定位
                    return;
                }
                // A coordinate of exactly 0.0 is treated as having no fix.
                if (0.0 == mLocation.getLatitude() || 0.0 == mLocation.getLongitude()) {
                    ToastUtils.showShortToast("获取当前位置经纬度失败,请重试!");
                    baiduPosition();//重新定位
                    return;
                }
                if (isBlank(etPosition.getText().toString().trim())) {
                    ToastUtils.showShortToast("位置不能为空");
                    return;
                }
                // A normal result needs only the position; its other fields are cleared when the
                // update is sent.
                if (rbInnormal.isChecked()) {
                    if (TextUtils.isEmpty(tvType.getText().toString().trim())) {
                        ToastUtils.showShortToast("请选择类别");
                        return;
                    }
                    if (isBlank(editContent.getText().toString().trim())) {
                        ToastUtils.showShortToast("内容描述不能为空");
                        return;
                    }
                    if ("3".equals(reportVersion)) {
                        // Either a newly picked photo or the downloaded existing photo meets the
                        // requirement.
                        if (TextUtils.isEmpty(imgPath) && file == null) {
                            ToastUtils.showShortToast("请选择问题位置照片");
                            return;
                        }
                    }
                }
                // Captured before the upload starts, so the upload callback can tell whether the
                // user has moved to another record.
                final StatusListModel.DataBean saveModel = getCurrentModel(dataBeanList, currentIndex);
                final String catchPictureUrl = getCurrentModel(dataBeanList, currentIndex).getCatchPictureUrl();//旧的图片路径
                // The debounce is checked only after validation passes, so taps rejected by a
                // check never reach it.
                if (XClickUtil.isFastDoubleClick(R.id.btn_save, 1000)) {
                    return;
                }
                // A picked photo is uploaded first and the update is sent with its new URL.
                // Without a pick, the record's existing URL is passed through.
                if (imgPath != null && !TextUtils.isEmpty(imgPath)) {
                    String key = "";
                    if (!TextUtils.isEmpty(catchPictureUrl)) {
                        if (catchPictureUrl.contains("https://storage.example")
                                && catchPictureUrl.contains(ossSettingUtils.PrefixStr) && catchPictureUrl.contains(".jpg")) {
                            key = System.currentTimeMillis() + "";
                        } else {
                            key = System.currentTimeMillis() + "";
                        }
                    } else {//不存在原图
                        key = (System.currentTimeMillis() + "");
                    }
                    ArrayList<String> filePath = new ArrayList<>();
                    ArrayList<String> key_list = new ArrayList<>();
                    final ArrayList<String> urlHttp = new ArrayList<>();
                    filePath.add(imgPath);
                    key_list.add(key);
                    // The URL is built here from the key rather than taken from the callback's
                    // urlList. A key K gives domainurl + "/" + PrefixStr + K + ".jpg".
                    urlHttp.add(OssSettingUtils.domainurl + "/" + ossSettingUtils.PrefixStr + key + ".jpg");
                    ossSettingUtils.uploadFile(R.id.btn_save, 0, filePath, key_list, new OssSettingUtils.OnUpCallbackListener() {
                        @Override
                        public void onUpSuccessListener(int requestCode, ArrayList<String> urlList) {
                            // If the record changed during the upload, the update is not sent and
                            // the user is asked to save again.
                            if (getCurrentModel(dataBeanList, currentIndex) != saveModel) {
                                ToastUtils.showShortToast("记录已切换,请重新保存");
                                return;
                            }
                            doSchoolPatrolReportApp_updateSubReportDetail(map1, urlHttp.get(0));
                        }

                        @Override
                        public void onUpFailedListener(int requestCode, ArrayList<String> filePath) {
                            // Nothing is posted after a failed upload, so the record keeps its old
                            // data.
                            ToastUtils.showShortToast("图片上传失败,请稍后重试");
                        }
                    }, new ArrayList());//上传图片
                } else {
                    doSchoolPatrolReportApp_updateSubReportDetail(map1, catchPictureUrl);
                }
                break;
            case R.id.iv_picture:
            case R.id.ll_service_pic:
                // Each of the two targets is debounced under its own id for one second.
                if (view.getId() == R.id.iv_picture) {//图片
                    if (XClickUtil.isFastDoubleClick(R.id.iv_picture, 1000)) {
                        return;
                    }
                } else {//图片栏
                    if (XClickUtil.isFastDoubleClick(R.id.ll_service_pic, 1000)) {
                        return;
                    }
                }
                // When editable, an existing photo can be viewed, retaken or replaced from the
                // gallery, and with no photo the picker opens. When read-only, a photo can only be
                // viewed, and a tap with no photo does nothing.
                if (btnSave.getVisibility() == View.VISIBLE) {
                    if (file != null) {
                        PicturesUtils.showPictureDetailOrTakePhotoOrOpenGallery(mContext, file);
                    } else {
                        PicturesUtils.showPictures(mContext);
                    }
                } else {
                    if (file != null) {
                        PicturesUtils.showPictureDetailWithFile(mContext, file);
                    }
                }
                break;
        }
    }

    /**
     * 更新子项检查详情
     */
    public void doSchoolPatrolReportApp_updateSubReportDetail(HashMap<String, String> map1, String oldFileUrl) {
        // Looks up any view field still null before the method reads the inputs, since this method
        // can be entered from the upload callback.
        findViews();
        // Version "3" keeps the given URL and other versions send it empty. A normal result
        // overwrites it with "" below in every case.
        if ("3".equals(reportVersion)) {
            map1.put("catchPictureUrl", oldFileUrl);
        } else {
            map1.put("catchPictureUrl", "");
        }
        // The "all" label sends no searchStatus. The other two labels send the status their filter
        // uses, and any other label text also sends none.
        String searchCondition = tvTargetType.getText().toString().trim();
        if (!"全部".equals(searchCondition)) {
            if ("只看异常".equals(searchCondition)) {
                map1.put("searchStatus", "ABNORMAL");
            } else if ("只看正常".equals(searchCondition)) {
                map1.put("searchStatus", "NORMAL");
            }
        }
        // Checked again because the upload callback calls this method after the user may have kept
        // editing.
        if (isBlank(etPosition.getText().toString().trim())) {
            ToastUtils.showShortToast("位置不能为空");
            return;
        }
        // isKey stays false only if neither radio button is checked, for example when a record's
        // status was neither NORMAL nor ABNORMAL and no choice was ever made.
        boolean isKey = false;
        if (rbNormal.isChecked()) {//正常
            isKey = true;
            map1.put("status", "NORMAL");
            map1.put("statisticsTypeCode", "");
            map1.put("statisticsTypeNode", "");
            map1.put("description", "");
            map1.put("advise", "");
            // A normal result clears the category, description, advice and photo URL, so any
            // stored abnormal details are removed on the server.
            map1.put("catchPictureUrl", "");
        } else if (rbInnormal.isChecked()) {//异常
            isKey = true;
            map1.put("status", "ABNORMAL");
            if (isBlank(editContent.getText().toString().trim())) {
                ToastUtils.showShortToast("内容描述不能为空");
                return;
            }
            map1.put("statisticsTypeCode", statisticsTypeCode);
            map1.put("statisticsTypeNode", tvType.getText().toString().trim());
            map1.put("description", editContent.getText().toString().trim());
            // Advice is optional; a blank entry is sent as an empty string.
            if (!isBlank(editSuggest.getText().toString().trim())) {
                map1.put("advise", editSuggest.getText().toString().trim());
            } else {
                map1.put("advise", "");
            }
        }
        if (!isKey) {
            ToastUtils.showShortToast("请选择排查结果");
            return;
        }
        // Longitude comes first. Example: longitude 120.1 and latitude 30.2 are sent as
        // "120.1,30.2".
        map1.put("submitCoordinate", mLocation.getLongitude() + "," + mLocation.getLatitude());//提交坐标
        map1.put("submitTime", DateUtils.getCurrentYMDHMS());//提交时间
        map1.put("submitterAddress", StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe()));//提交人地址
        // The submitter's id, name and mobile come from SpUtils preferences, with "" as the
        // default when a key is absent.
        map1.put("submitterId", (String) SpUtils.get(mContext, "empIdentityId", ""));//提交人id
        map1.put("submitterName", (String) SpUtils.get(mContext, "empName", ""));//提交人姓名
        map1.put("submitterMobile", (String) SpUtils.get(mContext, "mobile", ""));//提交人电话
        map1.put("checkPosition", etPosition.getText().toString().trim());
        // The id and report number are read from the record on screen when the request is sent.
        // After an upload, the identity check in the callback ensures this is still the saved
        // record.
        map1.put("id", getCurrentModel(dataBeanList, currentIndex).getId());
        map1.put("subReportNumber", getCurrentModel(dataBeanList, currentIndex).getPatrolReportNumber());
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolPatrolReportApp_updateSubReportDetail, map1, BaseModel.class,
                new HttpAbstractSub<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel o) {
                        ToastUtils.showShortToast(o.getMsg());
                        String text = tvTargetType.getText().toString().trim();
                        // The next load queries checkPosition with this new value, so the reload
                        // lists the records under the edited position.
                        positionBean.setPosition(etPosition.getText().toString().trim());//设置新的位置
                        if ("全部".equals(text)) {
                            // lastSize and lastIndex are stored before the reload so loadDataList
                            // can return to this record. A label that matches none of the three
                            // filters skips the reload entirely.
                            lastSize = dataBeanList.size();
                            lastIndex = currentIndex;
                            loadDataList("");
                        } else if ("只看异常".equals(text)) {
                            lastSize = dataBeanList.size();
                            lastIndex = currentIndex;
                            loadDataList("ABNORMAL");
                        } else if ("只看正常".equals(text)) {
                            lastSize = dataBeanList.size();
                            lastIndex = currentIndex;
                            loadDataList("NORMAL");
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    @Override
    protected void onPause() {
        // Sets the count-list flag on MyApplication every time this screen pauses, not only when
        // it finishes.
        MyApplication.getInstance().setCountList(true);
        super.onPause();
    }

    /**
     * Each field is looked up by id only while it is still null; fields that are already bound are
     * left alone.
     */
    private void findViews() {
        if (ivBack == null) {
            ivBack = ((ImageView) findViewById(R.id.iv_back));
        }
        if (leftBack == null) {
            leftBack = ((ImageView) findViewById(R.id.left_back));
        }
        if (tvTitle == null) {
            tvTitle = ((TextView) findViewById(R.id.tv_title));
        }
        if (tvRight == null) {
            tvRight = ((PressableTextView) findViewById(R.id.tv_right));
        }
        if (ivRight == null) {
            ivRight = ((ImageView) findViewById(R.id.iv_right));
        }
        if (rlTitle == null) {
            rlTitle = ((RelativeLayout) findViewById(R.id.rl_title));
        }
        if (rlTargetType == null) {
            rlTargetType = ((RelativeLayout) findViewById(R.id.rl_target_type));
        }
        if (tvTargetType == null) {
            tvTargetType = ((TextView) findViewById(R.id.tv_target_type));
        }
        if (tvProblemLevel3 == null) {
            tvProblemLevel3 = ((TextView) findViewById(R.id.tv_problem_level3));
        }
        if (llMsg == null) {
            llMsg = ((LinearLayout) findViewById(R.id.ll_msg));
        }
        if (rlPosition == null) {
            rlPosition = ((RelativeLayout) findViewById(R.id.rl_position));
        }
        if (etPosition == null) {
            etPosition = ((EditText) findViewById(R.id.et_position));
        }
        if (rlPositionBelow == null) {
            rlPositionBelow = findViewById(R.id.rl_position_below);
        }
        if (rlResult == null) {
            rlResult = ((RelativeLayout) findViewById(R.id.rl_result));
        }
        if (rgResult == null) {
            rgResult = ((RadioGroup) findViewById(R.id.rg_result));
        }
        if (rbNormal == null) {
            rbNormal = ((RadioButton) findViewById(R.id.rb_normal));
        }
        if (rbInnormal == null) {
            rbInnormal = ((RadioButton) findViewById(R.id.rb_innormal));
        }
        if (rlResultBelow == null) {
            rlResultBelow = findViewById(R.id.rl_result_below);
        }
        if (rlType == null) {
            rlType = ((RelativeLayout) findViewById(R.id.rl_type));
        }
        if (tvType == null) {
            tvType = ((TextView) findViewById(R.id.tv_type));
        }
        if (editContent == null) {
            editContent = ((EditText) findViewById(R.id.edit_content));
        }
        if (llPicTitle == null) {
            llPicTitle = ((LinearLayout) findViewById(R.id.ll_pic_title));
        }
        if (llServicePic == null) {
            llServicePic = ((LinearLayout) findViewById(R.id.ll_service_pic));
        }
        if (ivPicture == null) {
            ivPicture = ((ImageView) findViewById(R.id.iv_picture));
        }
        if (llSuggestTitle == null) {
            llSuggestTitle = ((LinearLayout) findViewById(R.id.ll_suggest_title));
        }
        if (editSuggest == null) {
            editSuggest = ((EditText) findViewById(R.id.edit_suggest));
        }
        if (btnPrevious == null) {
            btnPrevious = ((Button) findViewById(R.id.btn_previous));
        }
        if (btnNext == null) {
            btnNext = ((Button) findViewById(R.id.btn_next));
        }
        if (btnSave == null) {
            btnSave = ((Button) findViewById(R.id.btn_save));
        }
    }

    /**
     * @param requestCode 请求code
     * @param resultCode  返回code
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Passed to the parent first, and only successful results are handled.
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {//成功
            switch (requestCode) {
                // Request code 100 is the only one handled, and it is read as a picture selection.
                case 100:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(intent);
                    if (images != null) {
                        // Only the first selected item is used. The compressed path is preferred,
                        // then the cropped path, then the original path.
                        LocalMedia image = images.get(0);
                        if (image.isCompressed()) {
                            imgPath = image.getCompressPath();
                        } else if (image.isCut()) {
                            imgPath = image.getCutPath();
                        } else {
                            imgPath = image.getPath();
                        }
                        // Setting both file and imgPath makes the pick count for save. The
                        // non-empty imgPath also stops a late download from replacing the picked
                        // image.
                        file = new File(imgPath);
                        try {
                            ivPicture.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(file).into(ivPicture);
                        } catch (Exception e) {
                        }
                    }
                    break;
            }
        }
    }
}
