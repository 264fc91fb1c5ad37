/*
 * Collects one abnormal patrol finding for a third-level check item and saves it to the server.
 * initView reads the report numbers, the item data and the region and unit from the launching
 * intent, restores the last used position and requests a location fix. Tapping save checks the
 * location and the required fields, uploads an optional photo to OSS, and then posts the form
 * through doSchoolPatrolReportApp_save. After a successful save, the type, the description and the
 * photo are cleared, but the position is kept for the next entry. The version "2" report hides the
 * photo row and sends subReportNumber2 in the save request and on the record page.
 */
package com.sylelix.erp.view.module.inspectionmanage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.model.PatrolSubReportAppAddModel;
import com.sylelix.erp.model.StatisticsTypeApplistModel;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.HtmlFormatUtil;
import com.sylelix.erp.utils.OssSettingUtils;
import com.sylelix.erp.utils.PicturesUtils;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.StringUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableImageView;
import com.sylelix.erp.view.widget.PressableTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 巡检-填写表单
 */
public class InspectionWriteFormActivity extends MySwipeBackActivity {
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
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.piv_del_position)
    PressableImageView pivDelPosition;
    @BindView(R.id.rl_position_below)
    View rlPositionBelow;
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
    @BindView(R.id.tv_other_normal)
    TextView tvOtherNormal;
    @BindView(R.id.cb_other_normal)
    CheckBox cbOtherNormal;
    @BindView(R.id.btn_save_and_continue)
    Button btnSaveAndContinue;

    /**
     * Local path of the chosen photo, set in onActivityResult. A null or empty value means the
     * save request is sent with no picture upload. It is reset to "" after a successful save.
     */
    private String imgPath;
    /**
     * File for imgPath. When it is non-null, a photo tap opens
     * PicturesUtils.showPictureDetailOrTakePhotoOrOpenGallery instead of the plain picker. It is
     * set back to null after a successful save.
     */
    private File file;
    String schoolReportNumber = "";
    String subReportNumber = "";
    String subReportNumber2 = "";
    /**
     * Defaults to "3", but initView overwrites it with the "reportVersion" intent extra. Only the
     * values "2" and "3" get special handling in the save request.
     */
    String reportVersion = "3";


    /**
     * Second-level item from the "parentData" extra. Only its title is used, as secondItemName2 in
     * the save request.
     */
    PatrolSubReportAppAddModel.DataBean.CheckItemBean parentData;
    /**
     * Third-level item from the "data" extra. It supplies the header text, secondItemCode3,
     * secondItemName3 and, through getParentItemId, secondItemCode2.
     */
    PatrolSubReportAppAddModel.DataBean.CheckItemBean.ListBean listBean;


    @Override
    protected int getLayout() {
        return R.layout.activity_inspection_write_form;
    }

    @Override
    protected void initData() {

    }

    /**
     * Region and unit values copied unchanged from the intent into the save request.
     */
    String county = "";
    String countyNote = "";
    String unitId = "";
    String unitName = "";

    /**
     * One of "QD", "RD" or "XF". It selects the parentItemId for the category list and the
     * firstItemName on save. Any other value leaves both of them out.
     */
    String checkType = "";
    /**
     * Code of the category picked in the dialog, set by its onEnd callback. It is cleared after
     * each successful save.
     */
    String statisticsTypeCode = "";
    String itemCode = "";

    /**
     * Reads every intent extra before the views depend on them. With no intent, the string fields
     * keep their "" defaults and both photo rows stay hidden, as set just above.
     */
    @Override
    protected void initView() {

        tvTitle.setText("填写表单");
        tvRight.setText("记录");
        tvRight.setTextColor(Color.parseColor("#FF6B00"));
        tvRight.setVisibility(View.VISIBLE);
        llPicTitle.setVisibility(View.GONE);
        llServicePic.setVisibility(View.GONE);

        ossSettingUtils = new OssSettingUtils(this);

        Intent intent = getIntent();
        if (intent != null) {
            parentData = (PatrolSubReportAppAddModel.DataBean.CheckItemBean) intent.getSerializableExtra("parentData");
            listBean = (PatrolSubReportAppAddModel.DataBean.CheckItemBean.ListBean) intent.getSerializableExtra("data");
            tvProblemLevel3.setText(listBean.getItemName());
            subReportNumber = intent.getStringExtra("subReportNumber");
            subReportNumber2 = intent.getStringExtra("subReportNumber2");
            schoolReportNumber = intent.getStringExtra("schoolReportNumber");
            checkType = intent.getStringExtra("checkType");
            itemCode = intent.getStringExtra("itemCode");
            reportVersion = intent.getStringExtra("reportVersion");
            // Only the version "2" report hides the photo title and the photo picker. Any other
            // value, including a missing extra (null), shows them.
            if ("2".equals(reportVersion)) {
                llPicTitle.setVisibility(View.GONE);
                llServicePic.setVisibility(View.GONE);
            } else {
                llPicTitle.setVisibility(View.VISIBLE);
                llServicePic.setVisibility(View.VISIBLE);
            }
            county = intent.getStringExtra("county");
            countyNote = intent.getStringExtra("countyNote");
            unitId = intent.getStringExtra("unitId");
            unitName = intent.getStringExtra("unitName");
        }

        String hintAccessory = "请填写内容描述~" + HtmlFormatUtil.getColorBegin("#FF1111") + "*</font>";
        editContent.setHint(Html.fromHtml(hintAccessory));

        // Prefills the position with the application-wide value that the save step stores. Several
        // findings recorded at the same place therefore need no retyping.
        etPosition.setText(MyApplication.getInstance().getCheckPosition());
        // Moves the cursor to the end of the restored text so the user can keep typing after it.
        etPosition.setSelection(etPosition.getText().toString().length());
        // The clear button is shown only when the trimmed position is non-empty. The watcher below
        // keeps this rule as the user types.
        if (TextUtils.isEmpty(etPosition.getText().toString().trim())) {
            pivDelPosition.setVisibility(View.GONE);
        } else {
            pivDelPosition.setVisibility(View.VISIBLE);
        }

        etPosition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etPosition.getText().toString().trim())) {
                    pivDelPosition.setVisibility(View.GONE);
                } else {
                    pivDelPosition.setVisibility(View.VISIBLE);
                }
            }
        });

        // Starts a location request early. The save step reads mLocation and calls baiduPosition
        // again whenever the fix is missing or incomplete.
        baiduPosition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate. findViews later looks up again any of
        // them that are still null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_picture, R.id.rl_type, R.id.piv_del_position, R.id.tv_other_normal, R.id.tv_right, R.id.ll_service_pic, R.id.btn_save_and_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.piv_del_position:
                etPosition.setText("");
                break;
            case R.id.rl_type:
                // Ignores repeat taps on the type row within 1000 ms, so only one category request
                // and dialog is started.
                if (!XClickUtil.isFastDoubleClick(rlType, 1000)) {
                    HashMap<String, String> map = new HashMap<>();
                    // The category list is filtered by the check type. For an unknown checkType
                    // the request goes out with an empty map.
                    if ("QD".equals(checkType)) {
                        map.put("parentItemId", "QD");
                    } else if ("RD".equals(checkType)) {
                        map.put("parentItemId", "RD");
                    } else if ("XF".equals(checkType)) {
                        map.put("parentItemId", "XF");
                    }
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.statisticsTypeApp_list, map, StatisticsTypeApplistModel.class, new HttpAbstractSub<StatisticsTypeApplistModel>() {
                        @Override
                        public void onSuccess(StatisticsTypeApplistModel model) {
                            // Copies the response into an ArrayList for the dialog. The dialog
                            // writes the chosen name into tvType and returns the code through
                            // onEnd. The current statisticsTypeCode is passed in as well.
                            if (model != null && model.getData() != null) {
                                ArrayList<StatisticsTypeApplistModel.DataBean> data = new ArrayList<StatisticsTypeApplistModel.DataBean>();
                                for (int i = 0; i < model.getData().size(); i++) {
                                    data.add(model.getData().get(i));
                                }
                                DialogUtil.showStatisticsTypeAppListDialog(statisticsTypeCode, "类别列表", false, mContext, tvType, data, new DialogUtil.OnEndListener() {
                                    @Override
                                    public void onEnd(String key) {
                                        statisticsTypeCode = key;
                                    }
                                });
                            } else {
                                ToastUtils.showShortToast("无数据");
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
            case R.id.tv_other_normal:
                // The label toggles the checkbox so the whole text acts as its tap target.
                cbOtherNormal.setChecked(!cbOtherNormal.isChecked());
                break;
            case R.id.iv_picture:
                // With no photo yet, this opens the picker. With a photo, it offers the detail,
                // retake or gallery options. The photo row below behaves the same way.
                if (!XClickUtil.isFastDoubleClick(R.id.iv_picture, 1000)) {
                    if (null != file) {
                        PicturesUtils.showPictureDetailOrTakePhotoOrOpenGallery(mContext, file);
                    } else {
                        PicturesUtils.showPictures(mContext);
                    }
                }
                break;
            case R.id.ll_service_pic:
                if (!XClickUtil.isFastDoubleClick(R.id.ll_service_pic, 1000)) {
                    if (null != file) {
                        PicturesUtils.showPictureDetailOrTakePhotoOrOpenGallery(mContext, file);
                    } else {
                        PicturesUtils.showPictures(mContext);
                    }
                }
                break;
            //查看记录
            case R.id.tv_right:
                // Opens the record list for this item. Version "2" queries by subReportNumber2 and
                // every other version by subReportNumber, together with the item code and the item
                // objects.
                if (!XClickUtil.isFastDoubleClick(R.id.tv_right, 1000)) {
                    //需要将表单对应的数值传递过去进行查询
                    Bundle bundle = new Bundle();
                    if ("2".equals(reportVersion)) {
                        bundle.putString("subReportNumber", subReportNumber2);
                    } else {
                        bundle.putString("subReportNumber", subReportNumber);
                    }
                    bundle.putString("reportVersion", reportVersion);
                    bundle.putString("checkType", checkType);
                    bundle.putSerializable("parentData", parentData);
                    bundle.putSerializable("data", listBean);

                    bundle.putString("secondItemCode3", listBean.getItemCode());

                    openActivity(InspectionPositionListActivity.class, bundle);
                }
                break;

            //保存并继续
            case R.id.btn_save_and_continue:
                // Save checks run in this order: a location exists, its address and description
                // are non-empty, its latitude and longitude are non-zero, and then position, type
                // and description are filled. Only after all of these pass does the 2000 ms
                // debounce apply.
                if (null != mLocation) {
                    if (BaseActivity.isEmpty(mLocation.getAddrStr()) || BaseActivity.isEmpty(mLocation.getLocationDescribe())) {
                        ToastUtils.showShortToast("获取当前位置信息失败,请打开手机GPS后重试!");
                        baiduPosition();
                    } else {
                        // A zero coordinate counts as a failed fix. For example, latitude 39.1
                        // with longitude 0 is rejected, and a new fix is requested.
                        if (0 == mLocation.getLatitude() || 0 == mLocation.getLongitude()) {
                            ToastUtils.showShortToast("获取当前位置经纬度失败,请重试!");
                            baiduPosition();
                        } else {
                            // Starts empty and is filled entirely in doSchoolPatrolReportApp_save,
                            // after any upload has finished.
                            HashMap<String, String> map = new HashMap<>();

                            if (BaseActivity.isBlank(etPosition.getText().toString().trim())) {
                                ToastUtils.showShortToast("位置不能为空");
                                return;
                            }
                            if (BaseActivity.isEmpty(tvType.getText().toString().trim())) {
                                ToastUtils.showShortToast("请选择类型");
                                return;
                            }
                            if (BaseActivity.isBlank(editContent.getText().toString().trim())) {
                                ToastUtils.showShortToast("内容描述不能为空");
                                return;
                            }

                            //点击事件防抖
                            if (!XClickUtil.isFastDoubleClick(R.id.btn_save_and_continue, 2000)) {

                                // With a photo, the upload runs first and the save happens only in
                                // the success callback. Without a photo, the save is sent at once
                                // with an empty URL.
                                if (null != imgPath && !TextUtils.isEmpty(imgPath)) {
                                    ArrayList<String> arraySelectFile = new ArrayList<>();
                                    ArrayList<String> lsfinPath = new ArrayList<>();//路径不带  slash
                                    ArrayList<String> urlHttp = new ArrayList<>();//下载地址
                                    arraySelectFile.add(imgPath);

                                    // The object name is the current time in milliseconds. For
                                    // example, 123456 gives the URL domainurl + "/" + PrefixStr +
                                    // "123456.jpg".
                                    String nameuuid = System.currentTimeMillis() + "";
                                    lsfinPath.add(nameuuid);
                                    // The download URL is built before the upload starts. The
                                    // success callback saves with this URL rather than reading
                                    // anything from the callback's list.
                                    String picurl = OssSettingUtils.domainurl + "/" + OssSettingUtils.PrefixStr + nameuuid + ".jpg";
                                    urlHttp.add(picurl);
                                    ossSettingUtils.uploadFile(R.id.btn_save_and_continue, 0, arraySelectFile, lsfinPath, new OssSettingUtils.OnUpCallbackListener() {
                                        @Override
                                        public void onUpSuccessListener(int judge, ArrayList<String> lsfinPath) {
                                            doSchoolPatrolReportApp_save(map, urlHttp.get(0));
                                        }

                                        @Override
                                        public void onUpFailedListener(int judge, ArrayList<String> errorList) {
                                            ToastUtils.showShortToast("图片上传失败,请稍后重试");
                                        }
                                    }, new ArrayList<String>());
                                } else {
                                    doSchoolPatrolReportApp_save(map, "");
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.showShortToast("定位失败,请打开手机GPS后重试");
                    baiduPosition();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Fills the request map with fixed region values, the item hierarchy, the location, the
     * submitter and the form fields, then posts it. It needs mLocation to be non-null, which the
     * save click has already checked.
     */
    public void doSchoolPatrolReportApp_save(HashMap<String, String> map, String urlHttp) {
        map.put("city", "TJS");//市
        map.put("cityNote", "天津市");//市名称
        map.put("county", county);//区
        map.put("countyNote", countyNote);//区名称
        map.put("firstItemCode", checkType);//问题分类1
        // firstItemName follows checkType. For a type other than QD, RD or XF, only firstItemCode
        // is sent.
        if ("QD".equals(checkType)) {
            map.put("firstItemName", "强电");//问题分类1
        } else if ("RD".equals(checkType)) {
            map.put("firstItemName", "弱电");//问题分类1
        } else if ("XF".equals(checkType)) {
            map.put("firstItemName", "消防");//问题分类1
        }
        map.put("province", "TJ");//省
        map.put("provinceNote", "天津");//省名称
        map.put("reportVersion", reportVersion);//报告版本
        map.put("secondItemCode2", listBean.getParentItemId());
        map.put("secondItemName2", parentData.getTitle());//问题分类2
        map.put("secondItemCode3", listBean.getItemCode());
        map.put("secondItemName3", listBean.getItemName());//问题分类3
        map.put("statisticsTypeCode", statisticsTypeCode);//类别
        // Restores any null view fields before tvType, cbOtherNormal, etPosition and editContent
        // are read below.
        findViews();
        map.put("statisticsTypeNode", tvType.getText().toString().trim());//类别名称
        map.put("status", "ABNORMAL");//问题状态
        // Coordinates are sent longitude first. For example, longitude 117.2 and latitude 39.1
        // become "117.2,39.1".
        map.put("submitCoordinate", mLocation.getLongitude() + "," + mLocation.getLatitude());//提交位置经纬度
        map.put("submitTime", DateUtils.getCurrentYMDHMS());//提交时间
        // filternull is applied to each part, so the address is the street address followed
        // directly by the location description.
        map.put("submitterAddress", StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe()));//提交位置
        // Submitter details come from the values stored in SpUtils, each defaulting to "" when it
        // is absent.
        map.put("submitterId", (String) SpUtils.get(mContext, "empIdentityId", ""));//提交人id
        map.put("submitterMobile", (String) SpUtils.get(mContext, "mobile", ""));//提交人电话
        map.put("submitterName", (String) SpUtils.get(mContext, "empName", ""));//提交人名称
        map.put("unitId", unitId);//单位id
        map.put("unitName", unitName);//单位名称
        // The checkbox is sent as the string "true" or "false", not as a boolean.
        if (cbOtherNormal.isChecked()) {
            map.put("addRemaining", "true");//是否添加未巡视设备
        } else {
            map.put("addRemaining", "false");//是否添加未巡视设备
        }
        map.put("advise", "");//整改意见
        map.put("checkPosition", etPosition.getText().toString().trim());//位置
        // Stores the trimmed position before the request, so it is kept even if the save fails.
        // initView restores it next time.
        MyApplication.getInstance().setCheckPosition(etPosition.getText().toString().trim());//位置
        map.put("description", editContent.getText().toString().trim());//内容
        // patrolSubReportNumber and subReportNumber both carry subReportNumber, whatever the
        // version.
        map.put("patrolSubReportNumber", subReportNumber);
        map.put("schoolReportNumber", schoolReportNumber);
        map.put("subReportNumber", subReportNumber);
        // Version "3" adds the picture URL only when one was uploaded. Version "2" always sends an
        // empty URL plus subReportNumber2. Other versions send neither key.
        if ("3".equals(reportVersion)) {
            if (!TextUtils.isEmpty(urlHttp)) {
                map.put("catchPictureUrl", urlHttp);//图片地址
            }
        } else if ("2".equals(reportVersion)) {
            map.put("catchPictureUrl", "");//图片地址
            map.put("subReportNumber2", subReportNumber2);
        }
        mContext.showDialog("保存中", true);
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolPatrolReportApp_save, map, BaseModel.class, new HttpAbstractSub<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                ToastUtils.showShortToast("保存成功");
                statisticsTypeCode = "";
                tvType.setText("");
                editContent.setText("");
                imgPath = "";
                file = null;
                ivPicture.setImageDrawable(UIUtils.getDrawable(R.mipmap.icon_photograph));
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    //找回所有控件
    private void findViews() {
        // Each field is looked up only while it is null, so fields that are already bound are left
        // as they are.
        if (ivBack == null) {
            ivBack = (ImageView) findViewById(R.id.iv_back);
        }
        if (leftBack == null) {
            leftBack = (ImageView) findViewById(R.id.left_back);
        }
        if (tvTitle == null) {
            tvTitle = (TextView) findViewById(R.id.tv_title);
        }
        if (tvRight == null) {
            tvRight = (PressableTextView) findViewById(R.id.tv_right);
        }
        if (ivRight == null) {
            ivRight = (ImageView) findViewById(R.id.iv_right);
        }
        if (rlTitle == null) {
            rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        }
        if (tvProblemLevel3 == null) {
            tvProblemLevel3 = (TextView) findViewById(R.id.tv_problem_level3);
        }
        if (llMsg == null) {
            llMsg = (LinearLayout) findViewById(R.id.ll_msg);
        }
        if (rlPosition == null) {
            rlPosition = (RelativeLayout) findViewById(R.id.rl_position);
        }
        if (etPosition == null) {
            etPosition = (EditText) findViewById(R.id.et_position);
        }
        if (pivDelPosition == null) {
            pivDelPosition = (PressableImageView) findViewById(R.id.piv_del_position);
        }
        if (rlPositionBelow == null) {
            rlPositionBelow = (View) findViewById(R.id.rl_position_below);
        }
        if (rlType == null) {
            rlType = (RelativeLayout) findViewById(R.id.rl_type);
        }
        if (tvType == null) {
            tvType = (TextView) findViewById(R.id.tv_type);
        }
        if (editContent == null) {
            editContent = (EditText) findViewById(R.id.edit_content);
        }
        if (llPicTitle == null) {
            llPicTitle = (LinearLayout) findViewById(R.id.ll_pic_title);
        }
        if (llServicePic == null) {
            llServicePic = (LinearLayout) findViewById(R.id.ll_service_pic);
        }
        if (ivPicture == null) {
            ivPicture = (ImageView) findViewById(R.id.iv_picture);
        }
        if (tvOtherNormal == null) {
            tvOtherNormal = (TextView) findViewById(R.id.tv_other_normal);
        }
        if (cbOtherNormal == null) {
            cbOtherNormal = (CheckBox) findViewById(R.id.cb_other_normal);
        }
        if (btnSaveAndContinue == null) {
            btnSaveAndContinue = (Button) findViewById(R.id.btn_save_and_continue);
        }
    }

    /**
     * Replaced each time initView runs.
     */
    public OssSettingUtils ossSettingUtils;

    /**
     * Handles only a successful result for request code 100, the photo selection. All other
     * results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    //图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准
                    if (null != selectList) {
                        // Only the first selected item is used. A compressed path takes priority
                        // over a cropped path, which takes priority over the original path.
                        LocalMedia media = selectList.get(0);
                        if (media.isCompressed()) {
                            imgPath = media.getCompressPath();
                        } else if (media.isCut()) {
                            imgPath = media.getCutPath();
                        } else {
                            imgPath = media.getPath();
                        }
                        // Setting file switches later photo taps to the detail, retake or gallery
                        // options.
                        file = new File(imgPath);
                        // A failed Glide load is ignored. imgPath and file stay set, so the photo
                        // is still uploaded on save.
                        try {
                            ivPicture.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(file).into(ivPicture);
                        } catch (Exception e) {

                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        //自动更新页面数据
        MyApplication.getInstance().setPreActivityReLoadData(true);
        super.onPause();
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        // Returns true, so the base class is asked for black status bar text.
        return true;
    }

}
