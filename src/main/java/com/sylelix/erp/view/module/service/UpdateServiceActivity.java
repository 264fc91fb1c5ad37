/*
 * Shows an existing service ticket passed in as an intent extra. When the logged-in identity
 * matches the ticket's submitter and the update permission is present, the user can change the
 * district, service unit, content and photo, and resubmit the ticket. initView fills the form from
 * the ticket, downloads the stored picture on a worker thread and requests a location.
 * onViewClicked drives the district and unit dialogs, photo capture and saving. Saving checks the
 * form and mLocation, uploads a newly taken photo through ossSettingUtils when there is one, and
 * then posts every field through doServiceTicketApp_update. The steps share state through
 * countyCode, schoolId, deptType, file and imgPath.
 */
package com.sylelix.erp.view.module.service;

import android.content.Intent;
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

import com.baidu.location.BDLocation;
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
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.model.CityInfoModel;
import com.sylelix.erp.model.SchoolDataModel;
import com.sylelix.erp.model.ServiceTicketAppListModel;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.GlideUtils;
import com.sylelix.erp.utils.OssSettingUtils;
import com.sylelix.erp.utils.PicturesUtils;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.StringUtils;
import com.sylelix.erp.utils.ThreadUtil;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.activity.LocationReviewActivity;
import com.sylelix.erp.view.widget.PressableTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class UpdateServiceActivity extends MySwipeBackActivity {

    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;//返回按钮
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;//右边文字
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;//标题栏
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
    @BindView(R.id.rl_servicer)
    RelativeLayout rlServicer;
    @BindView(R.id.tv_servicer)
    TextView tvServicer;
    @BindView(R.id.rl_servicer_below)
    View rlServicerBelow;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address_below)
    View rlAddressBelow;
    @BindView(R.id.rl_service_content)
    RelativeLayout rlServiceContent;
    @BindView(R.id.edit_service)
    EditText editService;
    @BindView(R.id.tv_picture_title)
    TextView tvPictureTitle;
    @BindView(R.id.tv_redstar)
    TextView tvRedstar;
    @BindView(R.id.ll_service_pic)
    LinearLayout llServicePic;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_addpicture)
    TextView tvAddpicture;
    @BindView(R.id.btn_apply_service)
    Button btnApplyService;

    /**
     * Ticket being shown, read from the "data" extra. It supplies the starting form values, the id
     * sent on save, and the stored picture and coordinate.
     */
    ServiceTicketAppListModel.RowsBean rowsBean;

    public OssSettingUtils ossSettingUtils;
    /**
     * Login identity from SpUtils. It is compared with itemSubmitterId, the ticket's submitter, to
     * pick edit mode or read-only mode in initView and in the district, unit and picture click
     * cases.
     */
    String empIdentityId;
    String itemSubmitterId;
    /**
     * Picture currently previewed: either the downloaded stored picture or a newly taken photo.
     * While it is null, a submitter's tap on the picture area starts capture instead of showing a
     * preview.
     */
    private File file;
    /**
     * Local path of a photo taken on this screen, null until onActivityResult sets it. Once set,
     * save uploads a new picture, and a download that finishes later no longer replaces the
     * preview.
     */
    private String imgPath;

    String countyCode = "";//区县代码
    /**
     * Current unit selection sent on save. deptType holds "1", "1_1" or "2", mapped from the
     * ticket's unit type and back again. Picking a different district clears both fields.
     */
    String schoolId = "";
    String deptType = "";

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_service;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The servicer and address rows are forced visible so the submitter's name and recorded
        // address can be shown.
        rlServicer.setVisibility(View.VISIBLE);
        rlServicerBelow.setVisibility(View.VISIBLE);
        rlAddress.setVisibility(View.VISIBLE);
        rlAddressBelow.setVisibility(View.VISIBLE);
        ossSettingUtils = new OssSettingUtils(this);
        // Screen size goes into static MyApplication fields, so any code reading them later sees
        // these values.
        MyApplication.screenWidth = UIUtils.getScreenWidth(mContext);//屏幕宽度
        MyApplication.screenHeight = UIUtils.getScreenHeight(mContext);//屏幕高度

        // Picture area keeps a 345:239 ratio across the screen width minus 30dp. For example, a
        // 1080px screen where 30dp is 90px gives picWidth 990 and height 990*239/345 = 685 after
        // integer division.
        int picWidth = MyApplication.screenWidth - DensityUtil.dp2px(30);
        int ticketHeight = picWidth * 239 / 345;//图片区域高度
        ViewGroup.LayoutParams linearParams = llServicePic.getLayoutParams();
        linearParams.height = ticketHeight;
        llServicePic.setLayoutParams(linearParams);

        Intent intent = getIntent();
        if (intent != null) {
            // rowsBean is dereferenced just below, so the activity must be started with the "data"
            // extra.
            rowsBean = (ServiceTicketAppListModel.RowsBean) intent.getSerializableExtra("data");
            empIdentityId = (String) SpUtils.get(mContext, "empIdentityId", "");//登录人身份ID
            itemSubmitterId = rowsBean.getSubmitterId();
            if (empIdentityId.equals(itemSubmitterId)) {//登录人身份ID=提报人ID,才出提报可以修改，否则只能查看
                tvTitle.setText("修改服务单");
                editService.setEnabled(true);
                tvPictureTitle.setText("修改服务照片");
                tvRedstar.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setText("服务单详情");
                editService.setEnabled(false);
                tvPictureTitle.setText("服务照片");
                tvRedstar.setVisibility(View.GONE);
            }
            tvServicer.setText(rowsBean.getSubmitterName());
            tvAddress.setText(rowsBean.getSubmitterAddress());
            tvDistrict.setText(rowsBean.getCountyNote());
            tvSchool.setText(rowsBean.getUnitName());
            editService.setText(rowsBean.getServiceContent());
            // County and unit start from the ticket, so saving without reselecting keeps the
            // original unit.
            countyCode = rowsBean.getCounty();
            schoolId = rowsBean.getUnitId();
            String unitType = rowsBean.getUnitType();
            // Any other unit type, or null, leaves deptType empty, and save then sends no unitType
            // key.
            if ("EDUCATION_BUREAU".equals(unitType)) {
                deptType = "1";
            } else if ("EDUCATION_CENTER".equals(unitType)) {
                deptType = "1_1";
            } else if ("SCHOOL".equals(unitType)) {
                deptType = "2";
            }

            // Preview is cleared before the asynchronous download, so nothing from an earlier
            // state stays visible.
            file = null;
            ivPicture.setImageDrawable(null);
            if (!TextUtils.isEmpty(rowsBean.getServicePicture())) {
                ivPicture.setVisibility(View.VISIBLE);
                ThreadUtil.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Relative picture paths get BaseActivity.DOMAIN_URL in front; values
                            // already starting with "http" are used as they are.
                            String url = rowsBean.getServicePicture().startsWith("http") ? rowsBean.getServicePicture() : BaseActivity.DOMAIN_URL + rowsBean.getServicePicture();
                            // Glide's get() blocks this worker thread until the file is downloaded
                            // or an ExecutionException is thrown. Disk and memory caching are
                            // switched off, so a fresh copy is fetched each time.
                            final File downloaded = Glide.with(mContext).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                            int loopCount = 0;
                            // The same downloaded value is rechecked on each pass. If it is null,
                            // the loop sleeps 50 ms and gives up on the 301st pass, after 300
                            // sleeps, about 15 seconds.
                            while (true) {
                                loopCount++;
                                if (downloaded != null) {
                                    ThreadUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // If a new photo was already taken while downloading,
                                            // the stored picture must not overwrite the preview or
                                            // file.
                                            if (imgPath != null) {
                                                return;
                                            }
                                            file = downloaded;
                                            // Falls back to findViewById when the bound field is
                                            // null at the moment the result arrives.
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
                                }
                                if (loopCount > 300) {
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
                // The "add picture" prompt is hidden while a stored picture exists; otherwise the
                // prompt shows and the image is hidden.
                tvAddpicture.setVisibility(View.GONE);
            } else {
                tvAddpicture.setVisibility(View.VISIBLE);
                ivPicture.setVisibility(View.GONE);
            }
        }
        btnApplyService.setText("修改上报");
        // The save button is visible only when both the update permission and the submitter match
        // hold; every other combination hides it.
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.serviceTicketApp_update, MyApplication.mPermissions)) {//是否有修改权限
            if (empIdentityId.equals(itemSubmitterId)) {//登录人身份ID=提报人ID,才出提报可以修改，否则只能查看
                btnApplyService.setVisibility(View.VISIBLE);
            } else {
                btnApplyService.setVisibility(View.GONE);
            }
        } else {//权限控制，没有权限，隐藏“保存”按钮
            btnApplyService.setVisibility(View.GONE);
        }

        baiduPosition();//百度地图定位

        //查看定位图片
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                BDLocation mLocation = new BDLocation();
                String submitCoordinate = rowsBean.getSubmitCoordinate();//定位图片坐标
                if (submitCoordinate != null) {
                    String[] strs = submitCoordinate.split(",");
                    if (strs != null && strs.length == 2) {
                        mLocation.setLongitude(Double.parseDouble(strs[0]));
                        mLocation.setLatitude(Double.parseDouble(strs[1]));

                        // The time text joins creator name, date, clock time, weekday and a fixed
                        // suffix with no separator except the single space before the clock time.
                        String ymdhm = DateUtils.getYMDHMByPattern(rowsBean.getSubmitTime(), "yyyy-MM-dd");
                        String mClock = DateUtils.getYMDHMByPattern(rowsBean.getSubmitTime(), "HH:mm:ss");
                        String week = DateUtils.dateToWeek2(ymdhm);
                        mLocation.setTime(rowsBean.getCreatorName() + ymdhm + " " + mClock + week + "服务");
                        bundle.putParcelable("mLocation", mLocation);
                        openActivity(LocationReviewActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * Sets the edit-mode title on its own, the same text initView uses for a submitter.
     */
    public void setTitle() {
        tvTitle.setText("修改服务单");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields after the base class's onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for the listed ids; it switches on the view id, so a clicked id without a
     * matching case does nothing.
     */
    @OnClick({R.id.iv_back, 2131231614, R.id.rl_district, R.id.rl_school, R.id.iv_picture, R.id.ll_service_pic, 2131231509, R.id.btn_apply_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.btn_apply_service://保存
                // Checks run in a fixed order and stop at the first failure. District must be
                // non-empty and not the "all" entry, then unit, then content, then the location.
                if (TextUtils.isEmpty(tvDistrict.getText().toString().trim())) {
                    ToastUtils.showShortToast("请选择地区");
                    return;
                }
                if ("全部".equals(tvDistrict.getText().toString().trim())) {
                    ToastUtils.showShortToast("请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(tvSchool.getText().toString().trim())) {
                    ToastUtils.showShortToast("请选择服务单位");
                    return;
                }
                if (TextUtils.isEmpty(editService.getText().toString().trim())) {
                    ToastUtils.showShortToast("请填写服务内容");
                    return;
                }
                // Each location failure shows a toast and calls baiduPosition again, so the next
                // tap can use a fresh result. Address and description must both be non-empty, and
                // a latitude or longitude of exactly 0.0 counts as failure.
                if (mLocation == null) {
                    ToastUtils.showShortToast("定位失败,请打开手机GPS后重试");
                    baiduPosition();
                    return;
                }
                if (!BaseActivity.isEmpty(mLocation.getAddrStr()) && !BaseActivity.isEmpty(mLocation.getLocationDescribe())) {
                    if (0.0 == mLocation.getLatitude() || 0.0 == mLocation.getLongitude()) {
                        ToastUtils.showShortToast("获取当前位置经纬度失败,请重试!");
                        baiduPosition();
                        return;
                    }
                } else {
                    ToastUtils.showShortToast("获取当前位置信息失败,请打开手机GPS后重试");
                    baiduPosition();
                    return;
                }

                //防止快速点击
                final HashMap<String, String> map = new HashMap<>();
                if (XClickUtil.isFastDoubleClick(R.id.btn_apply_service, 1000)) {
                    return;
                }

                String fileName;
                // Every branch names the upload after the current time in milliseconds. For
                // example, 12345 gives the URL domainurl + "/" + PrefixStr + "12345.jpg".
                String servicePicture = rowsBean.getServicePicture();
                if (imgPath != null && !TextUtils.isEmpty(imgPath)) {
                    if (!TextUtils.isEmpty(servicePicture)) {//图片
                        if (servicePicture.contains("https://files.oss.example") && servicePicture.contains(OssSettingUtils.PrefixStr) && servicePicture.contains(".jpg")) {
                            fileName = System.currentTimeMillis() + "";
                        } else {
                            fileName = System.currentTimeMillis() + "";
                        }
                    } else {//图片
                        fileName = System.currentTimeMillis() + "";
                    }
                    ArrayList<String> paths = new ArrayList<>();
                    ArrayList<String> names = new ArrayList<>();
                    final ArrayList<String> urls = new ArrayList<>();
                    paths.add(imgPath);
                    names.add(fileName);
                    // The final URL is built here from the same name, and the success callback
                    // sends urls.get(0), not the returned successUrls.
                    urls.add(OssSettingUtils.domainurl + "/" + OssSettingUtils.PrefixStr + fileName + ".jpg");
                    // On upload failure only a toast is shown; the ticket is not posted and the
                    // screen stays open for another try.
                    ossSettingUtils.uploadFile(R.id.btn_save, 0, paths, names, new OssSettingUtils.OnUpCallbackListener() {
                        //上传成功回调
                        @Override
                        public void onUpSuccessListener(int flag, ArrayList<String> successUrls) {
                            doServiceTicketApp_update(map, urls.get(0));
                        }

                        //上传失败回调
                        @Override
                        public void onUpFailedListener(int flag, ArrayList<String> failUrls) {
                            ToastUtils.showShortToast("图片上传失败,请稍后重试");
                        }
                    }, new ArrayList<String>());
                }else {
                    // Without a new photo, the stored picture value is sent back unchanged.
                    doServiceTicketApp_update(map, rowsBean.getServicePicture());
                }
                break;
            case R.id.rl_district://地区选择
                // District changes are allowed only for the submitter while the save button is
                // visible; otherwise the tap is ignored.
                if (empIdentityId.equals(itemSubmitterId) && btnApplyService.getVisibility() == View.VISIBLE) {
                    if (!XClickUtil.isFastDoubleClick(rlDistrict, 1000)) {
                        HashMap<String, String> areaMap = new HashMap<>();
                        // Requests the area list under parent code "TJS" and keeps only entries
                        // with unitLevel 3 for the dialog.
                        areaMap.put("parentCode", "TJS");
                        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoList, areaMap, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                            public void onSuccess(final CityInfoModel model) {
                                if (model != null && model.getData() != null) {

                                    ArrayList<CityInfoModel.DataBean> cityInfoList = new ArrayList<>();
                                    //筛选区县级数据
                                    for (int i = 0; i < model.getData().size(); i++) {
                                        CityInfoModel.DataBean dataBean = model.getData().get(i);
                                        if (dataBean.getUnitLevel() == 3) {
                                            cityInfoList.add(dataBean);
                                        }
                                    }

                                    // District text is captured before the dialog so the callback
                                    // can tell whether the choice changed.
                                    final String oldValue = tvDistrict.getText().toString().trim();
                                    DialogUtil.showCityDialog("地区列表", false, mContext, tvDistrict, cityInfoList, new DialogUtil.OnEndListener() {
                                        @Override
                                        public void onEnd(String id) {
                                            // countyCode is updated on every pick. The chosen unit
                                            // is cleared only when the district text actually
                                            // changed and a unit was set, since that unit belongs
                                            // to the old district.
                                            countyCode = id;
                                            String districtValue = tvDistrict.getText().toString().trim();
                                            if (!oldValue.equals(districtValue)) {
                                                if (!TextUtils.isEmpty(schoolId)) {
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
                }
                break;
            case R.id.rl_school://服务单位选择
                if (empIdentityId.equals(itemSubmitterId) && btnApplyService.getVisibility() == View.VISIBLE) {
                    // Uses a 3-second throttle and tells the user to wait when a tap is rejected;
                    // a district must already be chosen.
                    if (!XClickUtil.isFastDoubleClick(rlSchool, 3 * 1000)) {
                        if (TextUtils.isEmpty(tvDistrict.getText().toString().trim())) {
                            ToastUtils.showShortToast("请先选择地区");
                            return;
                        }
                        if ("全部".equals(tvDistrict.getText().toString().trim())) {
                            ToastUtils.showShortToast("请先选择地区");
                            return;
                        }
                        HashMap<String, String> schoolMap = new HashMap<>();
                        // Units are requested for the current countyCode, so they match the chosen
                        // district.
                        schoolMap.put("countyCode", countyCode);
                        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEduAndSchoolData, schoolMap, SchoolDataModel.class, new HttpAbstractSub<SchoolDataModel>() {
                            @Override
                            public void onSuccess(SchoolDataModel model) {
                                if (model != null && model.getData() != null) {
                                    ArrayList<DialogUtil.DataBean> schoolList = new ArrayList<>();
                                    //获取学校数据列表
                                    for (int i = 0; i < model.getData().size(); i++) {
                                        SchoolDataModel.DataBean dataBean = model.getData().get(i);
                                        // Label falls back from department name to project name to
                                        // an empty string; the id and type are kept either way.
                                        if (BaseActivity.isNotBlank(dataBean.getDeptName())) {
                                            schoolList.add(new DialogUtil.DataBean(dataBean.getId(), dataBean.getDeptName(), dataBean.getDeptType()));
                                        } else if (BaseActivity.isNotBlank(dataBean.getProjectName())) {
                                            schoolList.add(new DialogUtil.DataBean(dataBean.getId(), dataBean.getProjectName(), dataBean.getDeptType()));
                                        } else {
                                            schoolList.add(new DialogUtil.DataBean(dataBean.getId(), "", dataBean.getDeptType()));
                                        }
                                    }
                                    DialogUtil.showSchoolEntityDialog(false, "学校列表", true, mContext, tvSchool, schoolList, DialogUtil.DataBean.class, new DialogUtil.OnEndEntityListener<DialogUtil.DataBean>() {
                                        @Override
                                        public void onEnd(DialogUtil.DataBean t) {
                                            // Stores the chosen unit's id and type for save;
                                            // tvSchool is passed to the dialog as well.
                                            schoolId = t.getId();
                                            deptType = t.getDeptType();
                                        }
                                    });
                                }
                            }
                        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                    }else {
                        ToastUtils.showShortToast("点击太频繁了，休息3秒再试");
                    }
                }
                break;
            case R.id.ll_service_pic://选择图片
            case R.id.iv_picture:
            case R.id.tv_addpicture:
                // Repeat taps are throttled per view id, 1000 ms apart.
                if (XClickUtil.isFastDoubleClick(view.getId(), 1000)) {
                    return;
                }
                // The submitter previews or retakes an existing picture, or takes a new one when
                // file is null. Other users can only preview, and a tap does nothing when there is
                // no picture.
                if (empIdentityId.equals(itemSubmitterId)) {//登录人身份ID=提报人ID,才可以修改，否则只能查看
                    if (file != null) {
                        PicturesUtils.showPictureDetailOrTakePhotoWithSavePic(mContext, file);
                    } else {
                        PicturesUtils.showTakePhoto(mContext);
                    }
                } else {
                    if (file != null) {
                        PicturesUtils.showPictureDetailWithFileSavePic(mContext, file);
                    }
                }
                break;
        }
    }

    //调用服务单修改接口
    public void doServiceTicketApp_update(final HashMap<String, String> map, String imageUrl) {
        // Re-resolves any null view field before the text reads below.
        findViews();
        
        // Province and city are fixed values; only the county comes from the selection.
        map.put("city", "TJS");
        map.put("cityNote", "天津市");
        map.put("county", countyCode);
        map.put("countyNote", tvDistrict.getText().toString().trim());
        map.put("id", rowsBean.getId());
        map.put("province", "TJ");
        map.put("provinceNote", "天津");
        map.put("serviceContent", editService.getText().toString().trim());
        map.put("servicePicture", imageUrl);
        // Submitter fields come from the current login in SpUtils, not from the ticket.
        map.put("submitterId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        map.put("submitterName", (String) SpUtils.get(mContext, "empName", ""));
        map.put("submitterMobile", (String) SpUtils.get(mContext, "mobile", ""));
        // Coordinate is written as "longitude,latitude", the same format the address tap parses.
        // mLocation is read without a null check; the save path checks it before calling here.
        map.put("submitCoordinate", mLocation.getLongitude() + "," + mLocation.getLatitude());
        map.put("submitTime", DateUtils.getCurrentYMDHMS());
        // filternull is applied to each part before joining the address and location description.
        map.put("submitterAddress", StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe()));
        map.put("unitId", schoolId);
        map.put("unitName", tvSchool.getText().toString().trim());

        // Reverse of the mapping in initView; an empty or unknown deptType sends no unitType key.
        if ("1".equals(deptType)) {
            map.put("unitType", "EDUCATION_BUREAU");
        } else if ("1_1".equals(deptType)) {
            map.put("unitType", "EDUCATION_CENTER");
        } else if ("2".equals(deptType)) {
            map.put("unitType", "SCHOOL");
        }
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.serviceTicketApp_update, map, BaseModel.class, new HttpAbstractSub<BaseModel>(){
            // On success: shows the server message, flags the previous screen to reload, and
            // closes this one.
            public void onSuccess(BaseModel model) {
                ToastUtils.showShortToast(model.getMsg());
                MyApplication.getInstance().setPreActivityReLoadData(true);
                UpdateServiceActivity.this.finish();
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The reload flag is set on every pause, including when the user leaves without saving.
        MyApplication.getInstance().setPreActivityReLoadData(true);
    }

    /**
     * Looks up each view with findViewById only when its field is null, so bound references are
     * kept.
     */
    private void findViews(){
        if (ivBack == null) {
            ivBack = findViewById(R.id.iv_back);
        }
        if (leftBack == null) {
            leftBack = findViewById(R.id.left_back);
        }
        if (tvTitle == null) {
            tvTitle = findViewById(R.id.tv_title);
        }
        if (tvRight == null) {
            tvRight = findViewById(R.id.tv_right);
        }
        if (ivRight == null) {
            ivRight = findViewById(R.id.iv_right);
        }
        if (rlTitle == null) {
            rlTitle = findViewById(R.id.rl_title);
        }
        if (llMsg == null) {
            llMsg = findViewById(R.id.ll_msg);
        }

        if (rlDistrict == null) {
            rlDistrict = findViewById(R.id.rl_district);
        }
        if (tvDistrict == null) {
            tvDistrict = findViewById(R.id.tv_district);
        }
        if (rlDistrictBelow == null) {
            rlDistrictBelow = findViewById(R.id.rl_district_below);
        }
        if (rlSchool == null) {
            rlSchool = findViewById(R.id.rl_school);
        }
        if (tvSchool == null) {
            tvSchool = findViewById(R.id.tv_school);
        }
        if (rlSchoolBelow == null) {
            rlSchoolBelow = findViewById(R.id.rl_school_below);
        }
        if (rlServicer == null) {
            rlServicer = findViewById(R.id.rl_servicer);
        }
        if (tvServicer == null) {
            tvServicer = findViewById(R.id.tv_servicer);
        }
        if (rlServicerBelow == null) {
            rlServicerBelow = findViewById(R.id.rl_servicer_below);
        }
        if (rlAddress == null) {
            rlAddress = findViewById(R.id.rl_address);
        }
        if (tvAddress == null) {
            tvAddress = findViewById(R.id.tv_address);
        }
        if (rlAddressBelow == null) {
            rlAddressBelow = findViewById(R.id.rl_address_below);
        }
        if (rlServiceContent == null) {
            rlServiceContent = findViewById(R.id.rl_service_content);
        }
        if (editService == null) {
            editService = findViewById(R.id.edit_service);
        }
        if (tvPictureTitle == null) {
            tvPictureTitle = findViewById(R.id.tv_picture_title);
        }
        if (tvRedstar == null) {
            tvRedstar = findViewById(R.id.tv_redstar);
        }
        if (llServicePic == null) {
            llServicePic = findViewById(R.id.ll_service_pic);
        }
        if (ivPicture == null) {
            ivPicture = findViewById(R.id.iv_picture);
        }
        if (tvAddpicture == null) {
            tvAddpicture = findViewById(R.id.tv_addpicture);
        }
        if (btnApplyService == null) {
            btnApplyService = findViewById(R.id.btn_apply_service);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and only for request code 100; everything else is
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) { //图片
                case 100://拍照
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    if (localMediaList != null) {
                        // Takes the first selected item and prefers the compressed path, then the
                        // cropped path, then the original.
                        LocalMedia localMedia = localMediaList.get(0);
                        if (localMedia.isCompressed()) {//是否压缩
                            imgPath = localMedia.getCompressPath();
                        } else if (localMedia.isCut()) {//是否剪切
                            imgPath = localMedia.getCutPath();
                        } else {//原图
                            imgPath = localMedia.getPath();
                        }
                        // Setting file and imgPath switches save to the upload path and stops a
                        // pending download from replacing this photo. Errors while showing the
                        // image are ignored.
                        file = new File(imgPath);
                        try {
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
}
