/*
 * Lets a user fill in and submit a service ticket: pick a district, then a unit in that district,
 * type the service content, attach one photo, and send it with the current location. District and
 * unit choices come from two server lists shown in dialogs, and the chosen codes are kept in
 * countyCode, schoolId and deptType. Submitting checks the form and location, uploads the photo
 * through OssSettingUtils, and only after that upload succeeds posts the ticket in
 * doServiceTicketApp_add. The photo arrives in onActivityResult and is held in imgPath and file
 * until a successful submit clears the form.
 */
package com.sylelix.erp.view.module.service;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.model.CityInfoModel;
import com.sylelix.erp.model.SchoolDataModel;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.OssSettingUtils;
import com.sylelix.erp.utils.PicturesUtils;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.StringUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Depends on inherited state it does not declare here: mContext, mLocation, baiduPosition(),
 * isNotBlank, isEmpty and openActivity come from the base classes.
 */
public class ApplyServiceActivity extends MySwipeBackActivity {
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
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.rl_district)
    RelativeLayout rlDistrict;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.rl_district_below)
    View rlDistrictBelow;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.rl_school_below)
    View rlSchoolBelow;
    @BindView(R.id.rl_service_content)
    RelativeLayout rlServiceContent;
    @BindView(R.id.edit_service)
    EditText editService;
    @BindView(R.id.ll_service_pic)
    LinearLayout llServicePic;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_addpicture)
    TextView tvAddpicture;
    @BindView(R.id.btn_apply_service)
    Button btnApplyService;
    /**
     * Local path of the picked photo; submit refuses to run while it is empty, and a successful
     * submit sets it back to "".
     */
    private String imgPath;
    /**
     * Same photo as imgPath; when non-null, tapping the picture or the add label opens the
     * detail-or-retake choice instead of a fresh capture.
     */
    private File file;
    public OssSettingUtils ossSettingUtils;
    /**
     * County code returned by the district dialog; it is sent as the school-list filter and as the
     * ticket's county, and passed on to the record screen.
     */
    String countyCode = "";
    /**
     * Id of the unit chosen in the school dialog; a non-empty value is also what tells the
     * district handler that a unit must be reset.
     */
    String schoolId = "";
    String deptType = "";//"1":教育局，"2":学校，"1_1":教育中心

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_service;
    }

    @Override
    protected void initView() {
        setTitle();
        ossSettingUtils = new OssSettingUtils(this);
        //动态设置照片大小
        MyApplication.screenWidth = UIUtils.getScreenWidth(mContext);
        MyApplication.screenHeight = UIUtils.getScreenHeight(mContext);
        // Leaves a 15 dp margin on each side of the screen. On a device where dp2px(30) gives 90
        // and the screen is 1080 px wide, picWidth is 990.
        int picWidth = MyApplication.screenWidth - DensityUtil.dp2px(15 + 15);
        // Keeps a 345:239 width-to-height ratio; multiplying before dividing keeps integer
        // precision, so 990 * 239 / 345 gives 685 after truncation.
        int picHeight = picWidth * 239 / 345;
        ViewGroup.LayoutParams layoutParams = llServicePic.getLayoutParams();
        layoutParams.height = picHeight;
        llServicePic.setLayoutParams(layoutParams);
        // Asks for a location as soon as the screen is built, so mLocation has a chance to be set
        // before the submit checks read it.
        baiduPosition();

    }

    @Override
    protected void initData() {

    }

    public void setTitle() {
        tvTitle.setText("填写服务单");
        tvRight.setText("记录");
        tvRight.setTextColor(Color.parseColor("#FF6B00"));
        // The record button needs either the list permission or the all-list permission; having
        // one of them is enough.
        boolean hasListPermission = MyApplication.getInstance().isExistPermission(mContext, MyApplication.serviceTicketApp_list, MyApplication.mPermissions);
        boolean hasAllListPermission = MyApplication.getInstance().isExistPermission(mContext, MyApplication.serviceTicketApp_allList, MyApplication.mPermissions);
        if (hasListPermission || hasAllListPermission) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the title bar layout the same whether or not the
            // button shows.
            tvRight.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; until this runs the view fields are
        // null, which is why findViews can fill them by id.
        ButterKnife.bind(this);
    }


    /**
     * 点击事件
     *
     * @param view
     */

    @OnClick({R.id.iv_back,
            R.id.iv_picture, R.id.rl_district, R.id.rl_school, R.id.tv_addpicture,
            R.id.btn_apply_service, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_picture:
                // Each click target is throttled for 1000 ms under its own key, so a double tap
                // does not open two pickers.
                if (!XClickUtil.isFastDoubleClick(R.id.iv_picture, 1000)) {
                    if (file != null) {
                        PicturesUtils.showPictureDetailOrTakePhoto(mContext, file);
                    } else {
                        PicturesUtils.showTakePhoto(mContext);
                    }

                }
                break;
            case R.id.tv_addpicture:
                if (!XClickUtil.isFastDoubleClick(R.id.tv_addpicture, 1000)) {
                    if (file != null) {
                        PicturesUtils.showPictureDetailOrTakePhoto(mContext, file);
                    } else {
                        PicturesUtils.showTakePhoto(mContext);
                    }
                }
                break;

            case R.id.rl_district:
                // Throttled on the row view itself; a second tap within 1000 ms is ignored
                // silently, unlike the school row.
                if (!XClickUtil.isFastDoubleClick(rlDistrict, 1000)) {
                    HashMap<String, String> params = new HashMap<>();
                    // Asks for the children of the city code; the server list can mix levels, so
                    // the loop below filters it.
                    params.put("parentCode", "TJS");
                    //过滤数据，只显示区县
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoList, params, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                        @Override
                        public void onSuccess(CityInfoModel cityInfoModel) {
                            if (cityInfoModel != null && cityInfoModel.getData() != null) {
                                ArrayList<CityInfoModel.DataBean> datas = new ArrayList<>();
                                for (int i = 0; i < cityInfoModel.getData().size(); i++) {
                                    CityInfoModel.DataBean dataBean = cityInfoModel.getData().get(i);
                                    // Only entries with unit level 3 are kept, matching the
                                    // comment above about showing districts only; other levels
                                    // never reach the dialog.
                                    if (dataBean.getUnitLevel() == 3) {
                                        datas.add(dataBean);
                                    }
                                }
                                // Captured before the dialog opens, because DialogUtil writes the
                                // new choice straight into tvDistrict, and the old text is needed
                                // to tell whether the district changed.
                                final String oldData = tvDistrict.getText().toString().trim();
                                DialogUtil.showCityDialog("地区列表", false, mContext, tvDistrict, datas, new DialogUtil.OnEndListener() {
                                    @Override
                                    public void onEnd(String data) {
                                        countyCode = data;
                                        String newData = tvDistrict.getText().toString().trim();
                                        // Choosing the same district again keeps the chosen unit;
                                        // only a different district clears it, since a unit
                                        // belongs to one county.
                                        if (!oldData.equals(newData)) {
                                            if (!TextUtils.isEmpty(schoolId)) {
                                                //之前有选中过学校，修改后重置
                                                schoolId = "";
                                                deptType = "";
                                                tvSchool.setText("");
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
            case R.id.rl_school:
                // The school list request uses a longer 3000 ms window, and a rejected tap shows a
                // toast telling the user to wait 3 seconds.
                if (!XClickUtil.isFastDoubleClick(rlSchool, 3000)) {
                    // An empty district or the "全部" (all) entry both count as no district chosen,
                    // because the school list needs one concrete countyCode.
                    if (TextUtils.isEmpty(tvDistrict.getText().toString().trim())) {
                        ToastUtils.showShortToast("请先选择地区");
                    } else if ("全部".equals(tvDistrict.getText().toString().trim())) {
                        ToastUtils.showShortToast("请先选择地区");
                    } else {
                        HashMap<String, String> schoolparams = new HashMap<>();
                        schoolparams.put("countyCode", countyCode);

                        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEduAndSchoolData, schoolparams, SchoolDataModel.class,
                                new HttpAbstractSub<SchoolDataModel>() {
                                    @Override
                                    public void onSuccess(SchoolDataModel schoolDataModel) {
                                        if (schoolDataModel != null && schoolDataModel.getData() != null) {
                                            ArrayList<DialogUtil.DataBean> entitys = new ArrayList<>();
                                            for (int i = 0; i < schoolDataModel.getData().size(); i++) {
                                                SchoolDataModel.DataBean dataBean = schoolDataModel.getData().get(i);
                                                // The label falls back from deptName to projectName
                                                // to an empty string, so every server entry still
                                                // appears in the dialog, even one with neither name.
                                                if (isNotBlank(dataBean.getDeptName())) {
                                                    entitys.add(new DialogUtil.DataBean(dataBean.getId(), dataBean.getDeptName(), dataBean.getDeptType()));
                                                } else if (isNotBlank(dataBean.getProjectName())) {
                                                    entitys.add(new DialogUtil.DataBean(dataBean.getId(), dataBean.getProjectName(), dataBean.getDeptType()));
                                                } else {
                                                    entitys.add(new DialogUtil.DataBean(dataBean.getId(), "", dataBean.getDeptType()));
                                                }
                                            }
                                            DialogUtil.showSchoolEntityDialog(false, "学校列表", true, mContext, tvSchool, entitys, DialogUtil.DataBean.class, new DialogUtil.OnEndEntityListener<DialogUtil.DataBean>() {
                                                @Override
                                                public void onEnd(DialogUtil.DataBean data) {
                                                    // tvSchool gets the visible name from the dialog,
                                                    // while only the id and deptType are kept here for
                                                    // the submit request.
                                                    schoolId = data.getId();//id是用于接口调用获取学校信息id
                                                    deptType = data.getDeptType();//用于区别:  学校，幼儿园，教育局，教育中心
                                                }
                                            });
                                        }
                                    }

                                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

                    }
                } else {
                    // This toast belongs to the throttle check, not to the district checks above
                    // it.
                    ToastUtils.showShortToast("点击太频繁了，休息3秒再试");
                }
                break;

            case R.id.btn_apply_service:
                // Throttled for 3000 ms so a second tap during a slow upload does not start a
                // second upload and ticket.
                if (!XClickUtil.isFastDoubleClick(1002, 3000)) {
                    if (TextUtils.isEmpty(tvDistrict.getText().toString().trim())) {
                        ToastUtils.showShortToast("请选择地区");
                    } else if ("全部".equals(tvDistrict.getText().toString().trim())) {
                        ToastUtils.showShortToast("请选择地区");
                    } else if (TextUtils.isEmpty(tvSchool.getText().toString().trim())) {
                        ToastUtils.showShortToast("请选择服务单位");
                    } else if (TextUtils.isEmpty(editService.getText().toString().trim())) {
                        ToastUtils.showShortToast("请填写服务内容");
                    } else if (TextUtils.isEmpty(imgPath)) {
                        ToastUtils.showShortToast("请添加服务照片");
                    } else if (mLocation == null) {
                        ToastUtils.showShortToast("定位失败,请打开手机GPS后重试");
                        baiduPosition();
                    } else if (isEmpty(mLocation.getAddrStr()) || isEmpty(mLocation.getLocationDescribe())) {
                        ToastUtils.showShortToast("获取当前位置信息失败,请打开手机GPS后重试");
                        baiduPosition();
                    } else if (0.0 == mLocation.getLatitude() || 0.0 == mLocation.getLongitude()) {
                        ToastUtils.showShortToast("获取当前位置经纬度失败,请重试!");
                        baiduPosition();
                    } else {
                        final HashMap<String, String> params = new HashMap<>();

                        // The upload helper takes parallel lists: local paths, remote object names
                        // and, as the last argument, an empty list.
                        ArrayList<String> filePaths = new ArrayList<>();
                        ArrayList<String> filePathsdel = new ArrayList<>();
                        final ArrayList<String> urlHttp = new ArrayList<>();
                        filePaths.add(imgPath);
                        // The current time in milliseconds becomes the remote file name, so two
                        // uploads in the same millisecond would share a name.
                        String fileOssName = System.currentTimeMillis() + "";
                        filePathsdel.add(fileOssName);
                        // The public URL is built here from the domain, prefix and the same name
                        // plus ".jpg", before the upload runs.
                        urlHttp.add(OssSettingUtils.domainurl + "/" + OssSettingUtils.PrefixStr + fileOssName + ".jpg");
                        ossSettingUtils.uploadFile(R.id.btn_apply_service, 0, filePaths, filePathsdel, new OssSettingUtils.OnUpCallbackListener() {
                            @Override
                            public void onUpSuccessListener(int tag, ArrayList<String> mAllUrls) {
                                // Passes the URL built before the upload, not the mAllUrls list
                                // from the callback; params is still empty and is filled by
                                // doServiceTicketApp_add.
                                doServiceTicketApp_add(params, urlHttp.get(0));
                            }

                            @Override
                            public void onUpFailedListener(int tag, ArrayList<String> mHttpUrls) {
                                // On failure no ticket is posted and the form keeps its values, so
                                // the user can retry the whole submit.
                                ToastUtils.showShortToast("图片上传失败,请稍后重试");
                            }
                        }, new ArrayList<String>());
                    }
                }
                break;
            case R.id.tv_right:
                if (!XClickUtil.isFastDoubleClick(R.id.tv_right, 1000)) {
                    Bundle bundle = new Bundle();
                    // countyCode and the district text may both be empty here if nothing was
                    // chosen yet.
                    bundle.putString("countyCode", countyCode);
                    bundle.putString("countyName", tvDistrict.getText().toString().trim());
                    openActivity(ServiceRecordActivity.class, bundle);
                }
                break;

            default:
                break;


        }
    }

    public void doServiceTicketApp_add(HashMap<String, String> params, String OssImageUrl) {
        // Fills any view field still null by id, so the checks below read real views when this
        // runs from the upload callback.
        findViews();
        // The checks run again on the values present when the upload finishes, since nothing locks
        // the form while the upload is in progress.
        if (TextUtils.isEmpty(tvDistrict.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择地区");
        } else if ("全部".equals(tvDistrict.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择地区");
        } else if (TextUtils.isEmpty(tvSchool.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择服务单位");
        } else if (TextUtils.isEmpty(editService.getText().toString().trim())) {
            ToastUtils.showShortToast("请填写服务内容");
        } else if (TextUtils.isEmpty(OssImageUrl)) {
            ToastUtils.showShortToast("请添加服务照片");
        } else {
            // 地区编码：天津编码 TJ，天津市编码 TJS，countyCode 是区县的编码
            params.put("city", "TJS");
            params.put("cityNote", "天津市");
            params.put("county", countyCode);
            params.put("countyNote", tvDistrict.getText().toString().trim());
            params.put("province", "TJ");
            params.put("provinceNote", "天津");
            params.put("serviceContent", editService.getText().toString().trim());
            params.put("servicePicture", OssImageUrl);
            //登录用户信息
            params.put("submitterId", (String) SpUtils.get(mContext, "empIdentityId", ""));
            params.put("submitterName", (String) SpUtils.get(mContext, "empName", ""));
            params.put("submitterMobile", (String) SpUtils.get(mContext, "mobile", ""));

            // Longitude comes first: with longitude 117.5 and latitude 39.0 the value is
            // "117.5,39.0".
            params.put("submitCoordinate", mLocation.getLongitude() + "," + mLocation.getLatitude());

            String submitTime = DateUtils.getCurrentYMDHMS();
            params.put("submitTime", submitTime);
            // filternull is applied to both parts, so a missing part does not add text to the
            // address.
            String submitterAddress = StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe());
            params.put("submitterAddress", submitterAddress);

            params.put("unitId", schoolId);
            params.put("unitName", tvSchool.getText().toString().trim());
            // A deptType matching none of the three codes sends no unitType key at all, rather
            // than an empty value.
            if ("1".equals(deptType)) {//教育局
                params.put("unitType", "EDUCATION_BUREAU");
            } else if ("1_1".equals(deptType)) {//教育中心
                params.put("unitType", "EDUCATION_CENTER");
            } else if ("2".equals(deptType)) {//学校
                params.put("unitType", "SCHOOL");
            }
            // Only onSuccess is handled here; the form is cleared only after the server accepts
            // the ticket.
            OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.serviceTicketApp_add, params, BaseModel.class,
                    new HttpAbstractSub<BaseModel>() {
                        @Override
                        public void onSuccess(BaseModel baseModel) {
                            ToastUtils.showShortToast(baseModel.getMsg());
                            // Clearing tvDistrict means the next district choice always differs
                            // from the old text, so the handler also resets schoolId and deptType;
                            // countyCode keeps its value until a new district is picked.
                            tvDistrict.setText("");
                            tvSchool.setText("");
                            editService.setText("");
                            imgPath = "";
                            file = null;
                            ivPicture.setVisibility(View.GONE);
                            tvAddpicture.setVisibility(View.VISIBLE);
                        }
                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
        }
    }

    private void findViews() {
        // Each field is looked up only if it is still null, so views already bound by ButterKnife
        // are kept.
        if(ivBack==null) ivBack= (ImageView) findViewById(R.id.iv_back);
        if(leftBack==null) leftBack= (ImageView) findViewById(R.id.left_back);
        if(tvTitle==null) tvTitle= (TextView) findViewById(R.id.tv_title);
        if(tvRight==null) tvRight= (PressableTextView) findViewById(R.id.tv_right);
        if(ivRight==null) ivRight= (ImageView) findViewById(R.id.iv_right);
        if(rlTitle==null) rlTitle= (RelativeLayout) findViewById(R.id.rl_title);
        if(llMsg==null) llMsg= (LinearLayout) findViewById(R.id.ll_msg);
        if(rlDistrict==null) rlDistrict= (RelativeLayout) findViewById(R.id.rl_district);
        if(tvDistrict==null) tvDistrict= (TextView) findViewById(R.id.tv_district);
        if(rlDistrictBelow==null) rlDistrictBelow=  findViewById(R.id.rl_district_below);
        if(rlSchool==null) rlSchool= (RelativeLayout) findViewById(R.id.rl_school);
        if(tvSchool==null) tvSchool= (TextView) findViewById(R.id.tv_school);
        if(rlSchoolBelow==null) rlSchoolBelow=  findViewById(R.id.rl_school_below);
        if(rlServiceContent==null) rlServiceContent= (RelativeLayout) findViewById(R.id.rl_service_content);
        if(editService==null) editService= (EditText) findViewById(R.id.edit_service);
        if(llServicePic==null) llServicePic= (LinearLayout) findViewById(R.id.ll_service_pic) ;
        if(ivPicture==null) ivPicture= (ImageView) findViewById(R.id.iv_picture);
        if(tvAddpicture==null) tvAddpicture= (TextView) findViewById(R.id.tv_addpicture);
        if(btnApplyService==null) btnApplyService= (Button) findViewById(R.id.btn_apply_service) ;


    }
    /**
     * 回调函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the previous photo stays in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    if (selectList != null) {
                        // Only the first selected item is used, so the ticket carries one photo.
                        LocalMedia media = selectList.get(0);
                        if (media.isCompressed()) {
                            imgPath = media.getCompressPath();
                        } else if (media.isCut()) {
                            imgPath = media.getCutPath();
                        } else {
                            imgPath = media.getPath();
                        }
                        // file mirrors imgPath so that later taps on the picture offer the detail
                        // or retake choice.
                        file = new File(imgPath);
                        try {
                            // Shows the picked image and hides the add label; the submit path
                            // reverses both on success.
                            ivPicture.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(file).into(ivPicture);
                            tvAddpicture.setVisibility(View.GONE);
                        } catch (Exception e) {
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        // Returns true so the status bar draws dark text and icons.
        return true;
    }


}
