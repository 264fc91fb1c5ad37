/*
 * Collects a sign time, a reason, an optional photo and an approver, and submits them as a
 * fill-card sign record together with the device's current position. On start, initData asks the
 * server for the leader and may pre-fill and lock the approver row; otherwise the user picks one
 * from the employee list. Save runs in order: network, location-service and permission checks,
 * field checks, a location fix, position parameters, an optional image upload, then doaddFillCard,
 * which adds stored employee data and posts. The fields imgPath and file are shared between
 * onActivityResult, the click handler and doaddFillCard, and leaderIdentityId and leaderName are
 * shared between initData, the approver dialog and the request.
 */
package com.sylelix.erp.view.module.approval.buka;

import android.content.Intent;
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

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.OvertimeRecordAppGetLeaderModel;
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.model.globalApi.GetEmpIdentityListModel;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.ExceptionUploadUtils;
import com.sylelix.erp.utils.NetworkUtils;
import com.sylelix.erp.utils.OssSettingUtils;
import com.sylelix.erp.utils.PickerUtil;
import com.sylelix.erp.utils.PicturesUtils;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.StringUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lvfq.pickerview.TimePickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SaveBuKaActivity extends MySwipeBackActivity {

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
    @BindView(R.id.ll_search_condition)
    LinearLayout llSearchCondition;
    @BindView(R.id.rl_bukatime)
    RelativeLayout rlBukatime;
    @BindView(R.id.tv_buka_time)
    TextView tvBukaTime;
    @BindView(R.id.edit_buka_reason)
    EditText editBukaReason;
    @BindView(R.id.ll_pic_title)
    LinearLayout llPicTitle;
    @BindView(R.id.ll_buka_pic)
    LinearLayout llBukaPic;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.rl_shengpiren)
    RelativeLayout rlShengpiren;
    @BindView(R.id.tv_shengpiren)
    TextView tvShengpiren;
    @BindView(R.id.iv_arrow_shengpiren)
    ImageView ivArrowShengpiren;
    @BindView(R.id.btn_save_buka)
    Button btnSaveBuka;

    /**
     * Replaced on each initView with one tied to this activity.
     */
    public OssSettingUtils ossSettingUtils;
    /**
     * Local path of the chosen photo, set in onActivityResult; a non-empty value makes save upload
     * it first, and a successful submit resets it to an empty string.
     */
    private String imgPath;
    /**
     * The same chosen image as a File; while it is non-null, tapping the picture area goes to the
     * preview-or-retake route instead of the plain picker.
     */
    private File file;
    /**
     * Approver id and name stay empty until initData fills them from the leader reply or the user
     * picks from the dialog; save refuses while leaderName is blank, and both are sent as
     * leaderIdentityId and leaderName.
     */
    String leaderIdentityId = "";
    String leaderName = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_save_buka;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void initView() {

        // 标题
        tvTitle.setText("补卡");
        // The record icon is set in both branches, but only users holding the fill-card list
        // permission see it; INVISIBLE keeps its space in the title bar.
        if (MyApplication.getInstance().isExistPermission(mContext, MyApplication.signRecordApp_listFillCard, MyApplication.mPermissions)) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.jilu);
        }else{
            ivRight.setVisibility(View.INVISIBLE);
            ivRight.setImageResource(R.mipmap.jilu);
        }
        // 上传图片
        ossSettingUtils = new OssSettingUtils(this);
    }

    @Override
    protected void initData() {
        // 获取上级部门负责人
        HashMap<String, String> hashMap = new HashMap<>();
        // Posts an empty map to the leader endpoint; the reply may pre-fill the approver.
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.overtimeRecordApp_getLeader, hashMap, OvertimeRecordAppGetLeaderModel.class, new HttpAbstractSub<OvertimeRecordAppGetLeaderModel>() {

            @Override
            public void onSuccess(OvertimeRecordAppGetLeaderModel model) {
                // Enabling the row first means any reply that does not fill the approver, such as
                // a null model, data or identify, leaves the row tappable for a manual pick.
                rlShengpiren.setEnabled(true);
                if (model != null) {
                    OvertimeRecordAppGetLeaderModel.DataBean dataBean = model.getData();
                    if (dataBean != null) {
                        OvertimeRecordAppGetLeaderModel.DataBean.IdentifyBean identify = dataBean.getIdentify();
                        if (identify != null) {
                            String empIdentityId1 = (String) SpUtils.get(mContext, "empIdentityId", "");
                            // The leader is used only when its identity differs from the user's
                            // stored empIdentityId; it is then shown and the row is disabled so it
                            // can't be changed. If the user is their own leader, the field stays
                            // empty and must be picked by hand.
                            if (!empIdentityId1.equals(identify.getId())) {
                                tvShengpiren.setText(dataBean.getRealName());
                                leaderIdentityId = identify.getId();
                                leaderName = dataBean.getRealName();
                                rlShengpiren.setEnabled(false);
                            }
                        }
                    }
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves every clickable view, dispatching on the view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_bukatime, R.id.ll_buka_pic, R.id.rl_shengpiren, R.id.iv_picture, R.id.iv_right, R.id.btn_save_buka})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                openActivity(BuKaRecordActivity.class);
                break;
            case R.id.rl_bukatime:
                // The picker returns the time as yyyy-MM-dd HH:mm, and it is shown with slashes as
                // yyyy/MM/dd HH:mm; doaddFillCard later splits this slashed text, so this picker
                // is the only source of the time.
                PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.ALL, "yyyy-MM-dd HH:mm", "", new PickerUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String date) {
                        tvBukaTime.setText(date.replaceAll("-", "/"));
                    }
                });
                break;
            case R.id.ll_buka_pic:
            case R.id.iv_picture:
                // Repeat taps on the same view within 2000 ms are ignored before any picker or
                // preview opens.
                if (XClickUtil.isFastDoubleClick(view.getId(), 2000)) {
                    return;
                }
                // A non-null file means a photo is already chosen, so the user is offered its
                // preview, a new photo or the gallery.
                if (file != null) {
                    PicturesUtils.showPictureDetailOrTakePhotoOrOpenGallery(mContext, file);
                }else{
                    PicturesUtils.showPictures(mContext);
                }
                break;
            case R.id.rl_shengpiren:
                if (XClickUtil.isFastDoubleClick(view.getId(), 2000)) {
                    return;
                }
                // 获取员工列表
                HashMap<String, String> hashMap = new HashMap<>();
                // Fetches the employee list on every tap, so the dialog reflects current data
                // rather than a cached list.
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getEmpIdentityList, hashMap, GetEmpIdentityListModel.class, new HttpAbstractSub<GetEmpIdentityListModel>() {

                    @Override
                    public void onSuccess(GetEmpIdentityListModel model) {

                        if (model != null && model.getData() != null) {
                            ArrayList<GetEmpIdentityListModel.DataBean> dataBeans = new ArrayList<>();
                            for (int i = 0; i < model.getData().size(); i++) {
                                GetEmpIdentityListModel.DataBean dataBean = model.getData().get(i);
                                // Entries whose empIdentityId matches the logged-in user's are
                                // dropped, so a user can't name themselves as approver.
                                String empIdentityId1 = (String) SpUtils.get(mContext, "empIdentityId", "");
                                if (!empIdentityId1.equals(dataBean.getEmpIdentityId())) {
                                    dataBeans.add(dataBean);
                                }
                            }

                            // The dialog writes the chosen name into tvShengpiren, and the
                            // callback keeps the id and name that the request will send.
                            DialogUtil.showEmployeeDialogEntity("员工列表", false, mContext, tvShengpiren, dataBeans, new DialogUtil.OnEndEntityListener<GetEmpIdentityListModel.DataBean>() {
                                @Override
                                public void onEnd(GetEmpIdentityListModel.DataBean leavePersonListModel) {
                                    leaderIdentityId = leavePersonListModel.getEmpIdentityId();
                                    leaderName = leavePersonListModel.getEmpName();
                                }
                            });
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                break;
            case R.id.btn_save_buka:

                // Each check shows a toast and returns before any location or network request, so
                // a failed check sends nothing.
                if (!NetworkUtils.isAvailable(mContext)) {//判断网络是否连接
                    ToastUtils.showShortToast("网络连接异常,请检查网络！");
                    return;
                }

                if (!UIUtils.isLocServiceEnable(mContext)) {
                    ToastUtils.showShortToast("手机未开启GPS功能,请开启后再试");
                    return;
                }

                if (!UIUtils.hasLocationPermission(mContext)) {
                    ToastUtils.showShortToast("应用没有被授予定位权限,请到设置页面手动开启定位权限");
                    return;
                }

                // Trimmed blank time, reason or approver name stops the save; the time must be
                // present because doaddFillCard splits it by space and slash.
                if (isBlank(tvBukaTime.getText().toString().trim())) {
                    ToastUtils.showShortToast("请选择补卡时间");
                    return;
                }
                if (isBlank(editBukaReason.getText().toString().trim())) {
                    ToastUtils.showShortToast("请填写补卡事由");
                    return;
                }
                if (isBlank(leaderName)) {
                    ToastUtils.showShortToast("请选择审批人");
                    return;
                }

                // 请求参数
                final HashMap<String, String> hashmap = new HashMap<>();

                // The callback's checks read the inherited mLocation field; a missing fix, an
                // empty address or description, or a zero latitude or longitude each stop the save
                // with its own toast.
                baiduPosition(new MyApplication.OnLocatonListener() {
                    @Override
                    public void locationSuccess(BDLocation location) {
                        if (mLocation == null) {
                            ToastUtils.showShortToast("定位失败,请打开手机GPS后重试");
                            return;
                        }

                        if (isEmpty(mLocation.getAddrStr()) || isEmpty(mLocation.getLocationDescribe())) {
                            ToastUtils.showShortToast("获取当前位置信息失败,请打开手机GPS后重试");
                            return;
                        }
                        if (0 == (mLocation.getLatitude()) || 0 == (mLocation.getLongitude())) {
                            ToastUtils.showShortToast("获取当前位置经纬度失败,请重试!");
                            return;
                        }

                        if (mLocation != null) {
                            double gpsX = 0, gpsY = 0;
                            // Reference coordinates gpsX and gpsY come from stored strings and
                            // stay 0 when absent; longitude is passed as x and latitude as y,
                            // matching that order.
                            if (!isEmpty((String) SpUtils.get(mContext, "gpsX", ""))) {
                                gpsX = Double.parseDouble((String)SpUtils.get(mContext, "gpsX", ""));
                            }
                            if (!isEmpty((String) SpUtils.get(mContext, "gpsY", ""))) {
                                gpsY = Double.parseDouble((String)SpUtils.get(mContext, "gpsY", ""));
                            }
                            double distance = StringUtils.getDistance(gpsX, gpsY, mLocation.getLongitude(), mLocation.getLatitude());
                            String empName = (String) SpUtils.get(mContext, "empName", "");
                            // The logged distance is rounded to two decimals: 123.456 becomes
                            // Math.round(12345.6) = 12346, then 123.46. The message is uploaded
                            // under a key made of the current millis plus the class name.
                            if (distance > 150) {
                                String mes = empName + ",gpsX=" + gpsX + ",gpsY=" + gpsY + "," + "distance=" + (Math.round(distance * 100)) / 100.0 + "," + "当前经度:" + mLocation.getLongitude() + ",当前纬度=" + mLocation.getLatitude();
                                ExceptionUploadUtils.uploadSimpleE(currentActity, System.currentTimeMillis() + currentActity.getClass().getSimpleName(), mes);
                            } else {
                                String mes = empName + ",gpsX=" + gpsX + ",gpsY=" + gpsY + "," + "distance=" + (Math.round(distance * 100)) / 100.0 + "," + "当前经度:" + mLocation.getLongitude() + ",当前纬度=" + mLocation.getLatitude();
                                ExceptionUploadUtils.uploadSimpleE(currentActity, System.currentTimeMillis() + currentActity.getClass().getSimpleName(), mes);
                            }

                            // signPosition is chosen by distance: beyond 150 the raw address plus
                            // description is sent; within 150 a stored signLocateName wins, then
                            // the keyword mapping below, then the raw address.
                            if (isNotBlank(mLocation.getLocationDescribe())) {
                                if (distance > 150) {
                                    String address = StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe());
                                    hashmap.put("signPosition", address);
                                } else {
                                    String signLocateName = (String) SpUtils.get(mContext, "signLocateName", "");
                                    if (isNotBlank(signLocateName)) {
                                        hashmap.put("signPosition", signLocateName);
                                    } else {
                                        String address = StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe());
                                        // Keyword matches on the combined address map it to one of
                                        // two fixed labels; the first check is tested first, so an
                                        // address matching both gets the first label.
                                        if (address.contains("启迪协信")) {
                                            hashmap.put("signPosition", "示例单位甲");
                                        } else if (address.contains("港西路") || address.contains("建设道") || address.contains("官港湖") || address.contains("华盛六小区") || address.contains("湖畔家园") || address.contains("红霞路") || address.contains("建民道")) {
                                            hashmap.put("signPosition", "示例单位乙");
                                        } else {
                                            hashmap.put("signPosition", StringUtils.filternull(mLocation.getAddrStr()) + StringUtils.filternull(mLocation.getLocationDescribe()));
                                        }
                                    }
                                }
                            }
                        }
                        // Longitude goes out as positionX and latitude as positionY, the same x/y
                        // order used for the stored reference point.
                        hashmap.put("positionX", "" + mLocation.getLongitude());
                        hashmap.put("positionY", "" + mLocation.getLatitude());
                        hashmap.put("status", "ACTIVITY");


                        // The 5000 ms guard, keyed on the save button id, is checked only after
                        // the location callback returns, so a repeat tap still triggers a second
                        // location request.
                        if (!XClickUtil.isFastDoubleClick(R.id.btn_save_buka, 5000)) {

                            if (imgPath != null && !TextUtils.isEmpty(imgPath)) {
                                ArrayList<String> imgList = new ArrayList<>();
                                ArrayList<String> fileList = new ArrayList<>();
                                final ArrayList<String> urlHttp = new ArrayList<>();
                                imgList.add(imgPath);

                                // The object name is the current millis, and the URL sent as
                                // fillPath is built here from OssSettingUtils.domainurl,
                                // PrefixStr, that name and ".jpg", not taken from the upload
                                // callback's list.
                                final String foNameInfo = System.currentTimeMillis() + "";
                                fileList.add(foNameInfo);
                                urlHttp.add(OssSettingUtils.domainurl + "/" + OssSettingUtils.PrefixStr + foNameInfo + ".jpg");

                                // Only on upload success is the record submitted; on failure a
                                // toast is shown and the form keeps its contents for a retry.
                                ossSettingUtils.uploadFile(R.id.btn_save_and_continue, 0, imgList, fileList, new OssSettingUtils.OnUpCallbackListener() {
                                    @Override
                                    public void onUpSuccessListener(int requestCode, ArrayList<String> oSsImageUrls) {
                                        doaddFillCard(hashmap, urlHttp.get(0));
                                    }

                                    @Override
                                    public void onUpFailedListener(int requestCode, ArrayList<String> PathList) {
                                        ToastUtils.showShortToast("图片上传失败,请稍后重试");

                                    }
                                }, new ArrayList<String>());

                            } else {
                                // Without a photo the request is sent with an empty fillPath,
                                // which doaddFillCard leaves out of the map.
                                doaddFillCard(hashmap, "");
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the same views that ButterKnife bound and assigns them again by id; doaddFillCard
     * calls it before reading the time and reason.
     */
    private void findViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        leftBack = (ImageView) findViewById(R.id.left_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (PressableTextView) findViewById(R.id.tv_right);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        llSearchCondition = (LinearLayout) findViewById(R.id.ll_search_condition);
        rlBukatime = (RelativeLayout) findViewById(R.id.rl_bukatime);
        tvBukaTime = (TextView) findViewById(R.id.tv_buka_time);
        editBukaReason = (EditText) findViewById(R.id.edit_buka_reason);
        llPicTitle = (LinearLayout) findViewById(R.id.ll_pic_title);
        llBukaPic = (LinearLayout) findViewById(R.id.ll_buka_pic);
        ivPicture = (ImageView) findViewById(R.id.iv_picture);
        rlShengpiren = (RelativeLayout) findViewById(R.id.rl_shengpiren);
        tvShengpiren = (TextView) findViewById(R.id.tv_shengpiren);
        ivArrowShengpiren = (ImageView) findViewById(R.id.iv_arrow_shengpiren);
        btnSaveBuka = (Button) findViewById(R.id.btn_save_buka);
    }

    /**
     * Completes the request map started by the location callback with stored employee data, the
     * reason, the approver and the time parts, then shows a loading dialog and posts to the
     * add-fill-card endpoint.
     */
    private void doaddFillCard(HashMap<String, String> hashmap, String fillPath) {
        //找控件
        findViews();

        //员工ID
        hashmap.put("empId", (String) SpUtils.get(mContext, "empId", ""));
        //员工身份ID
        hashmap.put("empIdentityId", (String) SpUtils.get(mContext, "empIdentityId", ""));
        //工号
        hashmap.put("empNo", (String) SpUtils.get(mContext, "empNo", ""));
        //员工姓名
        hashmap.put("empName", (String) SpUtils.get(mContext, "empName", ""));

        //佐证照片路径，存放路径
        if (!TextUtils.isEmpty(fillPath)) {
            // fillPath is added only when non-empty, so a save without a photo omits the key
            // rather than sending an empty value.
            hashmap.put("fillPath", fillPath);
        }

        //事由
        hashmap.put("reason", editBukaReason.getText().toString().trim());
        //领导员工身份ID
        hashmap.put("leaderIdentityId", leaderIdentityId);
        //领导员工姓名
        hashmap.put("leaderName", leaderName);
        //出勤考勤编制类别
        hashmap.put("attendType", (String) SpUtils.get(mContext, "attendType", ""));
        //补卡时间
        hashmap.put("signTime", tvBukaTime.getText().toString().trim().replaceAll("/", "-"));
        //考勤日期
        hashmap.put("signDate", tvBukaTime.getText().toString().trim().split(" ")[0].replaceAll("/", "-"));
        //月份
        hashmap.put("signMonth", tvBukaTime.getText().toString().trim().split(" ")[0].split("/")[1]);
        //年份
        hashmap.put("signYear", tvBukaTime.getText().toString().trim().split(" ")[0].split("/")[0]);
        //提示弹出框
        mContext.showDialog("请求中", true);

        //请求数据
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.signRecordApp_addFillCard, hashmap, RowsModel.class, new HttpAbstractSub<RowsModel>() {

            @Override
            public void onSuccess(RowsModel rowsModel) {
                // A data count of at least 1 counts as success; the time, reason and photo are
                // then cleared and the camera icon restored, while the approver stays selected for
                // the next entry.
                if (rowsModel.getData() >= 1) {

                    ToastUtils.showShortToast("新增补卡成功");

                    tvBukaTime.setText("");
                    editBukaReason.setText("");
                    imgPath = "";
                    file = null;
                    ivPicture.setImageDrawable(UIUtils.getDrawable(R.mipmap.icon_photograph));
                } else {
                    ToastUtils.showShortToast("新增补卡失败");
                }
            }
        }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 100 is handled; from the picked list the
        // first item is taken, preferring its compressed path, then its cropped path, then the
        // original.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        LocalMedia media = selectList.get(0);
                        if (media.isCompressed()) {
                            //  压缩
                            imgPath = media.getCompressPath();
                        } else if (media.isCut()) {
                            //  截图
                            imgPath = media.getCutPath();
                        } else {
                            //  原图
                            imgPath = media.getPath();
                        }
                        // Setting file makes the next tap on the picture area open the preview
                        // route.
                        file = new File(imgPath);

                        // Any Glide error is swallowed, while imgPath and file stay set, so the
                        // photo is still uploaded on save even if the thumbnail failed to show.
                        try {
                            ivPicture.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(file).into(ivPicture);
                        }catch (Exception e) {}
                    }
                    break;
            }
        }
    }
}
