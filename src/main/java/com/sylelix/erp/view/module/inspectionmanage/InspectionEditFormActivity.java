/*
 * Edits one existing campus-inspection ledger record passed in through the Intent, then posts the
 * changed record to the server. initData fills the form from the extras and decides edit rights
 * from a permission check chosen by checkType. The result is stored only as btnSave's visibility,
 * and the click handlers later read that visibility as the "may edit" flag. The picture reaches
 * `file` by one of two paths: a background download of the stored URL, or a new pick in
 * onActivityResult, which also sets imgPath. On save, a non-empty imgPath means the file is
 * uploaded to OSS first and the update request is sent only after the upload succeeds. Saving also
 * needs mLocation, which comes from the location request started in initView.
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
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.RowsModel;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 *   校园巡检-修改台账表单页面
 */
public class InspectionEditFormActivity extends MySwipeBackActivity {
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * The record being edited. The category and save handlers call its getters directly, so they
     * depend on the "data" extra having been supplied.
     */
    StatusListModel.DataBean detailBean;//台账表单详情数据
    /**
     * Either the downloaded copy of the stored picture or the newly picked one. When it is null,
     * tapping the picture opens the picker instead of the picture view.
     */
    private File file;//图片文件
    /**
     * Non-empty only after a picture is picked in onActivityResult. Save uses it to choose between
     * upload and reusing the stored URL, and the download callback uses it so a fresh pick is not
     * overwritten.
     */
    private String imgPath;//拍照/选择照片的绝对路径
    public OssSettingUtils ossSettingUtils;
    /**
     * Overwritten in initData by the "reportVersion" extra, which is null when that extra is
     * absent. "2" hides the picture section, and only "3" sends a picture URL on save.
     */
    String reportVersion = "3";
    String checkType = "";//查询的台账表单类型
    /**
     * Seeded from the record, replaced by the category dialog's callback, and sent only when the
     * result is abnormal.
     */
    String statisticsTypeCode = "";//问题类别代码

    @Override
    protected int getLayout() {
        return R.layout.activity_inspection_edit_form;
    }

    /**
     * The location request starts here so that mLocation is more likely to be ready when save is
     * tapped. Save checks it and asks again if it is missing.
     */
    @Override
    protected void initView() {
        tvTitle.setText("编辑表单");
        ossSettingUtils = new OssSettingUtils(this);
        baiduPosition();//初始化百度地图地理位置
    }

    @Override
    protected void initData() {
        // The picture rows start hidden, so they stay hidden when no Intent is available.
        llPicTitle.setVisibility(View.GONE);
        llServicePic.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent!=null){
            detailBean = (StatusListModel.DataBean) intent.getSerializableExtra("data");
            reportVersion = getIntent().getStringExtra("reportVersion");
            checkType = intent.getStringExtra("checkType");
            // Each of the three check types has its own permission. For any other checkType,
            // btnSave keeps whatever visibility the layout gives it.
            if ("QD".equals(checkType)){
                if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.schoolPatrolReportApp_updateRecord_QD, MyApplication.mPermissions)){
                    btnSave.setVisibility(View.VISIBLE);
                }else {
                    btnSave.setVisibility(View.GONE);
                }
            }else if ("RD".equals(checkType)){
                if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.schoolPatrolReportApp_updateRecord_RD, MyApplication.mPermissions)){
                    btnSave.setVisibility(View.VISIBLE);
                }else {
                    btnSave.setVisibility(View.GONE);
                }
            }else if ("XF".equals(checkType)){
                if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.schoolPatrolReportApp_updateRecord_XF, MyApplication.mPermissions)){
                    btnSave.setVisibility(View.VISIBLE);
                }else {
                    btnSave.setVisibility(View.GONE);
                }
            }

            // Any value other than "2", including null, shows the picture rows. The status block
            // below can hide them again.
            if ("2".equals(reportVersion))
            {
                llPicTitle.setVisibility(View.GONE);
                llServicePic.setVisibility(View.GONE);
            }else
            {
                llPicTitle.setVisibility(View.VISIBLE);
                llServicePic.setVisibility(View.VISIBLE);
            }

            // rgResult.check runs here, before the change listener is attached further down, so
            // the listener does not fire for the loaded state. That is why visibility is set by
            // hand in each branch. A status other than NORMAL or ABNORMAL leaves both radios
            // unchecked.
            if (detailBean!=null){
                tvProblemLevel3.setText(detailBean.getSecondItemName3());
                String status = detailBean.getStatus();
                if ("NORMAL".equals(status)){
                    rgResult.check(R.id.rb_normal);
                    rlResultBelow.setVisibility(View.GONE);
                    rlType.setVisibility(View.GONE);
                    editContent.setVisibility(View.GONE);
                    llPicTitle.setVisibility(View.GONE);
                    llServicePic.setVisibility(View.GONE);
                }else if ("ABNORMAL".equals(status)){
                    rgResult.check(R.id.rb_innormal);
                    rlResultBelow.setVisibility(View.VISIBLE);
                    rlType.setVisibility(View.VISIBLE);
                    editContent.setVisibility(View.VISIBLE);
                    if ("2".equals(reportVersion))
                    {
                        llPicTitle.setVisibility(View.GONE);
                        llServicePic.setVisibility(View.GONE);
                    }else
                    {
                        llPicTitle.setVisibility(View.VISIBLE);
                        llServicePic.setVisibility(View.VISIBLE);
                    }
                }
                tvType.setText(detailBean.getStatisticsTypeNode());
                editContent.setText(detailBean.getDescription());
                etPosition.setText(detailBean.getCheckPosition());
                // Puts the cursor after the loaded position text.
                etPosition.setSelection(etPosition.getText().toString().length());

                /*回显图片*/
                file = null;
                ivPicture.setImageDrawable(UIUtils.getDrawable(R.mipmap.icon_photograph));
                if (!TextUtils.isEmpty(detailBean.getCatchPictureUrl())){
                    // Glide's get() blocks, so the download runs on a worker thread. Both caches
                    // are bypassed so the current server copy is fetched.
                    ThreadUtil.runOnSubThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                final File downloaded;
                                // Absolute URLs are loaded as they are. Any other value is
                                // appended to DOMAIN_URL, so "/img/a.jpg" loads DOMAIN_URL +
                                // "/img/a.jpg".
                                if (detailBean.getCatchPictureUrl().startsWith("http")){
                                    downloaded = Glide.with(mContext)
                                            .load(detailBean.getCatchPictureUrl())
                                            .apply(new RequestOptions()
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                    .skipMemoryCache(true)
                                            )
                                            .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                                }else {
                                    downloaded = Glide.with(mContext)
                                            .load(DOMAIN_URL+detailBean.getCatchPictureUrl())
                                            .apply(new RequestOptions()
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                    .skipMemoryCache(true))
                                            .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                                }
                                // At most 201 checks with a 50 ms sleep between them and none
                                // after the last, so the wait is 200 × 50 ms = 10 s at most. If
                                // downloaded is still null after that, nothing is posted and the
                                // placeholder stays.
                                for (int i=0;i<=200;i++){
                                    if (downloaded!=null){
                                        // View updates must happen on the UI thread, so the result
                                        // is posted there.
                                        ThreadUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // A picture picked in the meantime is kept.
                                                if (!TextUtils.isEmpty(imgPath)){
                                                    return;
                                                }
                                                file = downloaded;
                                                if (ivPicture!=null){
                                                    GlideUtils.loadFile(file,ivPicture);
                                                }else {
                                                    // The bound reference may be null here, so the view
                                                    // is looked up again before loading.
                                                    ivPicture = findViewById(R.id.iv_picture);
                                                    if (ivPicture!=null){
                                                        GlideUtils.loadFile(file,ivPicture);
                                                    }
                                                }
                                            }
                                        });
                                        break;
                                    }else if (i < 200) {
                                        Thread.sleep(50);
                                    }
                                }
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                // Keeps the current category code so the dialog can mark it and an unchanged
                // abnormal save sends the original code.
                statisticsTypeCode = detailBean.getStatisticsTypeCode();
            }
        }

        // Handles later user changes only, using the same visibility rules as the loaded-state
        // block. Abnormal again depends on reportVersion for the picture rows.
        rgResult.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_normal) {//无异常
                    rlResultBelow.setVisibility(View.GONE);
                    rlType.setVisibility(View.GONE);
                    editContent.setVisibility(View.GONE);
                    llPicTitle.setVisibility(View.GONE);
                    llServicePic.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_innormal) {///有异常
                    rlResultBelow.setVisibility(View.VISIBLE);
                    rlType.setVisibility(View.VISIBLE);
                    editContent.setVisibility(View.VISIBLE);
                    if ("2".equals(reportVersion))
                    {
                        llPicTitle.setVisibility(View.GONE);
                        llServicePic.setVisibility(View.GONE);
                    }else
                    {
                        llPicTitle.setVisibility(View.VISIBLE);
                        llServicePic.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // The hint ends with a red asterisk. colorBegin opens the font tag and the literal
        // "</font>" closes it.
        String colorBegin = HtmlFormatUtil.getColorBegin("#FF1111");
        String str = "请填写内容描述~" + colorBegin + "*</font>";
        editContent.setHint(Html.fromHtml(str));

        // With no edit permission, the listener is removed and the inputs are disabled, so the
        // loaded result and its fields stay as shown. The category row and the picture stay
        // clickable, but their handlers check btnSave's visibility themselves.
        if (btnSave.getVisibility() != View.VISIBLE){
            etPosition.setEnabled(false);
            rgResult.setOnCheckedChangeListener(null);
            rbInnormal.setEnabled(false);
            rbNormal.setEnabled(false);
            editContent.setEnabled(false);
        }else {
            rbInnormal.setEnabled(true);
            rbNormal.setEnabled(true);
            etPosition.setEnabled(true);
            editContent.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    /**
     * A single handler for the back icon, the category row, the two picture views and save, chosen
     * by view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_type, R.id.iv_picture,R.id.ll_service_pic, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Rejects editing when save is hidden, then ignores repeat taps within 1000 ms before
            // querying categories.
            case R.id.rl_type://选择问题类别
                if (btnSave.getVisibility() != View.VISIBLE){
                    ToastUtils.showShortToast("抱歉,您没有编辑权限!");
                    return;
                }
                if (!XClickUtil.isFastDoubleClick(rlType,1000)){
                    HashMap<String, String> map = new HashMap<>();
                    // The category list is filtered by the record's first item code. Only the
                    // three known codes are sent, and any other code posts an empty map.
                    if ("QD".equals(detailBean.getFirstItemCode())){
                        map.put("parentItemId", "QD");//问题类别父类代码
                    }else if ("RD".equals(detailBean.getFirstItemCode())){
                        map.put("parentItemId", "RD");//问题类别父类代码
                    }else if ("XF".equals(detailBean.getFirstItemCode())){
                        map.put("parentItemId", "XF");//问题类别父类代码
                    }
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.statisticsTypeApp_list, map, StatisticsTypeApplistModel.class, new HttpAbstractSub<StatisticsTypeApplistModel>() {
                        @Override
                        public void onSuccess(StatisticsTypeApplistModel model) {
                            // The server list is copied into an ArrayList for the dialog. The
                            // dialog writes the chosen name into tvType and returns its code
                            // through onEnd.
                            if (model!=null&&model.getData()!=null){
                                ArrayList<StatisticsTypeApplistModel.DataBean> list = new ArrayList<>();
                                for (int i = 0; i < model.getData().size(); i++) {
                                    list.add(model.getData().get(i));
                                }
                                DialogUtil.showStatisticsTypeAppListDialog(statisticsTypeCode, "类别列表", false,mContext, tvType, list, new DialogUtil.OnEndListener() {
                                    @Override
                                    public void onEnd(String statisticsTypeCode) {
                                        InspectionEditFormActivity.this.statisticsTypeCode = statisticsTypeCode;
                                    }
                                });
                            }else {
                                ToastUtils.showShortToast("无数据");
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
            // Same behaviour as the picture view below. In edit mode, an existing picture opens
            // the view-or-replace choice and a missing one opens the picker. In read-only mode,
            // only an existing picture can be viewed, and nothing happens without one.
            case R.id.ll_service_pic:
                if (!XClickUtil.isFastDoubleClick(R.id.ll_service_pic, 1000)){
                    if (btnSave.getVisibility() == View.VISIBLE){
                        if (file!=null)
                            PicturesUtils.showPictureDetailOrTakePhotoOrOpenGallery(mContext, file);
                        else
                            PicturesUtils.showPictures(mContext);
                    }else {
                        if (file!=null)
                            PicturesUtils.showPictureDetailWithFile(mContext,file);
                    }
                }
                break;
            case R.id.iv_picture:
                if (!XClickUtil.isFastDoubleClick(R.id.iv_picture, 1000)){
                    if (btnSave.getVisibility() == View.VISIBLE){
                        if (file!=null)
                            PicturesUtils.showPictureDetailOrTakePhotoOrOpenGallery(mContext, file);
                        else
                            PicturesUtils.showPictures(mContext);
                    }else {
                        if (file!=null)
                            PicturesUtils.showPictureDetailWithFile(mContext,file);
                    }
                }
                break;
            // Validation runs in a fixed order: location, then position text, then result and its
            // fields. Each failure shows a toast and returns before anything is sent. Location
            // failures also ask for the location again.
            case R.id.btn_save://保存
                HashMap<String, String> map = new HashMap<>();
                if (mLocation ==null){
                    ToastUtils.showShortToast("定位失败,请打开手机GPS后重试");
                    baiduPosition();
                    return;
                }else if (BaseActivity.isEmpty(mLocation.getAddrStr())||BaseActivity.isEmpty(mLocation.getLocationDescribe()))//当前位置
                {
                    ToastUtils.showShortToast("获取当前位置信息失败,请打开手机GPS后重试");
                    baiduPosition();
                    return;
                } else if (0.0==(mLocation.getLatitude()) || 0.0==(mLocation.getLongitude()))//当前经纬度
                {
                    ToastUtils.showShortToast("获取当前位置经纬度失败,请重试!");
                    baiduPosition();
                    return;
                }

                if (BaseActivity.isBlank(etPosition.getText().toString().trim())){
                    ToastUtils.showShortToast("位置不能为空");
                    return;
                }
                // isOk stays false when neither radio is checked, which happens when a record
                // loaded with an unknown status and the user did not choose one.
                boolean isOk = false;
                if (rbNormal.isChecked()){//无异常
                    isOk = true;
                    map.put("status", "NORMAL");//无异常

                    // A normal result sends the category and description as empty strings, which
                    // clears them on the record.
                    map.put("statisticsTypeCode", "");
                    map.put("statisticsTypeNode", "");//问题类别
                    map.put("description", "");//问题描述


                }else if (rbInnormal.isChecked()){//有异常
                    // For an abnormal result, the description and the category name are both
                    // required before the request is built.
                    isOk = true;
                    map.put("status", "ABNORMAL");//有异常
                    if (BaseActivity.isBlank(editContent.getText().toString().trim())){
                        ToastUtils.showShortToast("内容描述不能为空");
                        return;
                    }
                    if (BaseActivity.isBlank(tvType.getText().toString().trim())){
                        ToastUtils.showShortToast("请选择类别");
                        return;
                    }
                    map.put("statisticsTypeCode", statisticsTypeCode);
                    map.put("statisticsTypeNode", tvType.getText().toString().trim());//问题类别
                    map.put("description", editContent.getText().toString().trim());//问题描述
                }

              if (!isOk){
                  ToastUtils.showShortToast("请选择排查结果");
                  return;
              }
                // Only the network step is debounced, with a 2000 ms window, so the validation
                // toasts still appear on every tap.
                if (!XClickUtil.isFastDoubleClick(R.id.btn_save, 2000)){
                    String catchPictureUrl = detailBean.getCatchPictureUrl();
                    //上传图片到OSS服务器，图片路径入库 (异步线程)
                    if (!TextUtils.isEmpty(imgPath)){
                        String currentDateYMDHMS = "";
                        String mPictureName = "";
                        if (!TextUtils.isEmpty(catchPictureUrl)){
                            if (catchPictureUrl.contains("https://media-store.example")&&catchPictureUrl.contains(OssSettingUtils.PrefixStr)&&catchPictureUrl.contains(".jpg")){
                                currentDateYMDHMS = System.currentTimeMillis()+"";
                            }else {
                                currentDateYMDHMS = System.currentTimeMillis()+"";
                            }
                        }else {
                            currentDateYMDHMS = System.currentTimeMillis()+"";
                        }

                        // Every branch above names the file after the current time in
                        // milliseconds. For example, a clock reading of 1234 gives the name "1234"
                        // and a URL ending in PrefixStr + "1234.jpg".
                        mPictureName = currentDateYMDHMS;
                        ArrayList<String> list = new ArrayList<>();//设置上传文件路径
                        ArrayList<String> listName = new ArrayList<>();//设置压缩后上传OSS图片的名称
                        ArrayList<String> listUrlHttp = new ArrayList<>();//设置上传后OSS图片的URL
                        list.add(imgPath);
                        listName.add(mPictureName);
                        // The URL saved with the record is built here from the OSS domain, the
                        // prefix and the same name given to the upload.
                        listUrlHttp.add(OssSettingUtils.domainurl + "/" + OssSettingUtils.PrefixStr + mPictureName + ".jpg");
                        ossSettingUtils.uploadFile(R.id.btn_save,0,list, listName, new OssSettingUtils.OnUpCallbackListener() {
                            @Override
                            public void onUpSuccessListener(int action, ArrayList<String> upUrlHttp) {
                                // The update is sent only after the upload succeeds. A failed
                                // upload shows a toast and saves nothing.
                                doSchoolPatrolReportApp_updateRecord(map,listUrlHttp.get(0));
                            }

                            @Override
                            public void onUpFailedListener(int action, ArrayList<String> upLoadFileNames) {
                                ToastUtils.showShortToast("图片上传失败,请稍后重试");
                            }
                        },new ArrayList<String>());
                    }else {
                        // Without a new picture, the URL the record already had is passed on.
                        doSchoolPatrolReportApp_updateRecord(map, detailBean.getCatchPictureUrl());//入库,不改变原来的图片
                    }
                }
                break;

        }
    }

    /*编辑校园巡检台账表单 */
    private void doSchoolPatrolReportApp_updateRecord(HashMap<String, String> map, String catchPictureUrl)
    {
        // Re-resolves any view reference that is null before this method and its success callback
        // use the views.
        findViews();
        // The coordinate is written longitude first, so longitude 120.5 and latitude 30.25 become
        // "120.5,30.25".
        map.put("submitCoordinate", mLocation.getLongitude()+","+mLocation.getLatitude());//提交坐标(经度,纬度)
        map.put("submitTime", DateUtils.getCurrentYMDHMS());//提交时间
        //省市区
        map.put("submitterAddress", StringUtils.filternull(mLocation.getAddrStr())+StringUtils.filternull(mLocation.getLocationDescribe()));
        // The submitter's identity, name and mobile come from stored preferences, with "" when a
        // key is absent.
        map.put("submitterId", (String) SpUtils.get(mContext, "empIdentityId", ""));//提交人身份证ID
        map.put("submitterName",(String) SpUtils.get(mContext, "empName", ""));//提交人姓名
        map.put("submitterMobile", (String) SpUtils.get(mContext, "mobile", ""));//提交人手机号
        map.put("checkPosition", etPosition.getText().toString().trim());//所在位置
        map.put("id", detailBean.getId());//台账表单明细ID

        // A picture URL is sent only for version "3". Every other value, including null, sends an
        // empty string.
        if ("3".equals(reportVersion)){
            map.put("catchPictureUrl", catchPictureUrl);//图片URL
        }else {
            map.put("catchPictureUrl", "");//图片URL
        }

        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolPatrolReportApp_updateRecord, map, RowsModel.class, new HttpAbstractSub<RowsModel>() {
            @Override
            public void onSuccess(RowsModel model) {
                // The form state is reset before finish, so nothing from this record lingers in
                // the fields.
                ToastUtils.showShortToast(model.getMsg());
                statisticsTypeCode = "";
                tvType.setText("");//问题类别
                editContent.setText("");//内容描述
                imgPath = "";
                file = null;
                ivPicture.setImageDrawable(UIUtils.getDrawable(R.mipmap.icon_photograph));
                finish();
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Each field is looked up only when it is null, so references already bound are kept.
     */
    private void findViews() {
        if (ivBack == null) ivBack = (ImageView) findViewById(R.id.iv_back);
        if (leftBack == null) leftBack = (ImageView) findViewById(R.id.left_back);
        if (tvTitle == null) tvTitle = (TextView) findViewById(R.id.tv_title);
        if (tvRight == null) tvRight = (PressableTextView) findViewById(R.id.tv_right);
        if (ivRight == null) ivRight = (ImageView) findViewById(R.id.iv_right);
        if (rlTitle == null) rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        if (tvProblemLevel3 == null) tvProblemLevel3 = (TextView) findViewById(R.id.tv_problem_level3);
        if (llMsg == null) llMsg = (LinearLayout) findViewById(R.id.ll_msg);
        if (rlPosition == null) rlPosition = (RelativeLayout) findViewById(R.id.rl_position);
        if (etPosition == null) etPosition = (EditText) findViewById(R.id.et_position);
        if (rlPositionBelow == null) rlPositionBelow = findViewById(R.id.rl_position_below);
        if (rlResult == null) rlResult = (RelativeLayout) findViewById(R.id.rl_result);
        if (rgResult == null) rgResult = (RadioGroup) findViewById(R.id.rg_result);
        if (rbNormal == null) rbNormal = (RadioButton) findViewById(R.id.rb_normal);
        if (rbInnormal == null) rbInnormal = (RadioButton) findViewById(R.id.rb_innormal);
        if (rlResultBelow == null) rlResultBelow = findViewById(R.id.rl_result_below);
        if (rlType == null) rlType = (RelativeLayout) findViewById(R.id.rl_type);
        if (tvType == null) tvType = (TextView) findViewById(R.id.tv_type);
        if (editContent == null) editContent = (EditText) findViewById(R.id.edit_content);
        if (llPicTitle == null) llPicTitle = (LinearLayout) findViewById(R.id.ll_pic_title);
        if (llServicePic == null) llServicePic = (LinearLayout) findViewById(R.id.ll_service_pic);
        if (ivPicture == null) ivPicture = (ImageView) findViewById(R.id.iv_picture);
        if (btnSave == null) btnSave = (Button) findViewById(R.id.btn_save);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 100 is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Only the first selected item is used, so one picture is kept per record.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList!=null){
                        LocalMedia localMedia = selectList.get(0);
                        String realPath = null;
                        // 如果压缩了，以取压缩路径为准
                        if (localMedia.isCompressed()) {
                            realPath = localMedia.getCompressPath();
                        } else{
                            // 未压缩时，裁剪过则取裁剪后的路径，否则取原路径
                            if (!localMedia.isCut()) {
                                realPath = localMedia.getPath();
                            } else {
                                // 裁剪过的
                                realPath = localMedia.getCutPath();
                            }
                        }

                        // Setting imgPath marks the picture as new for save, and also blocks a
                        // late background download from replacing it.
                        imgPath = realPath;
                        file = new File(imgPath);
                        // Errors from showing the preview are ignored, and imgPath and `file` stay
                        // set.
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

    /*离开页面时记录位置*/
    @Override
    protected void onPause() {
        // Runs each time the screen leaves the foreground, including the finish after a successful
        // save. It stores the trimmed position text and sets the application's status-list flag
        // before the base pause.
        MyApplication.getInstance().setUpdateRecordPosition(etPosition.getText().toString().trim());//记录位置
        MyApplication.getInstance().setStatusList(true);
        super.onPause();
    }
}
