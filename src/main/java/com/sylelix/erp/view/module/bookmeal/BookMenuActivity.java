/*
 * Screen for viewing the current meal menu picture and replacing it with a new one valid over a
 * date range. On start it requests the current menu and shows its picture, with the app logo as
 * the fallback. The user picks a photo through the picture selector, whose result arrives in
 * onActivityResult and is kept in imgPath and file. Start and end dates come from pickers that
 * fill startDate and endDate. Submitting validates these and uploads the photo to object storage
 * under a timestamp name; only after the upload succeeds does it post the dates and the built
 * picture URL, and then it closes the screen.
 */
package com.sylelix.erp.view.module.bookmeal;

import android.content.Intent;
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
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.model.EmpOrderMealAppController_GetMealMenu;
import com.sylelix.erp.utils.GlideUtils;
import com.sylelix.erp.utils.OssSettingUtils;
import com.sylelix.erp.utils.PickerUtil;
import com.sylelix.erp.utils.PicturesUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.activity.ImageDetailActivity;
import com.sylelix.erp.view.widget.PressableTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lvfq.pickerview.TimePickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookMenuActivity extends MySwipeBackActivity {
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
      @BindView(R.id.iv_picture)
      ImageView ivPicture;
      @BindView(R.id.ll_meal_pic)
      LinearLayout llMealPic;
      @BindView(R.id.iv_updatepicture)
      ImageView ivUpdatepicture;
      @BindView(R.id.tv_updatepicture)
      TextView tvUpdatepicture;
      @BindView(R.id.ll_update_pic)
      LinearLayout llUpdatePic;
      @BindView(R.id.ll_meal_updatepic)
      LinearLayout llMealUpdatepic;
      @BindView(R.id.tv_start_date)
      TextView tvStartDate;
      @BindView(R.id.tv_end_date)
      TextView tvEndDate;
      @BindView(R.id.btn_update_mealmenu)
      Button btnUpdateMealmenu;
      /**
       * The local photo chosen in onActivityResult. While it is null, tapping the upload area
       * opens the picture chooser instead of the detail-or-retake choice.
       */
      private File file;
      /**
       * Path of that photo; a null or empty value blocks submission.
       */
      private String imgPath;

      /**
       * Replaced each time initView runs.
       */
      public OssSettingUtils ossSettingUtils;

    /**
     * URL of the current menu picture from the server; while it is blank, tapping the picture
     * opens nothing.
     */
    String mealPicUrl = "";
    /**
     * startDate and endDate mirror the text shown in tvStartDate and tvEndDate. The picker
     * callbacks set each field and its label together, in yyyy-MM-dd form.
     */
    String startDate = "";
    String endDate = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_book_menu;
    }


    @Override
    protected void initView() {
        // Resets state, so each run of initView starts with no picture URL and no dates.
        mealPicUrl = "";
        startDate = "";
        endDate = "";
        tvTitle.setText("菜谱");

      // The uploader is built for this activity and used by the submit branch of onViewClicked.
      ossSettingUtils = new OssSettingUtils(this);
    }


    @Override
    protected void initData() {
        httpGetMealMenu();
    }

    public void httpGetMealMenu() {
        Map<String, String> map = new HashMap<>();
        // Sends an empty body; the response model carries the current menu picture URL. The last
        // argument is a log tag built from the current stack frame, so the logs name this method.
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.empOrderMealAppController_getMealMenu, map,EmpOrderMealAppController_GetMealMenu.class, new HttpAbstractSub<EmpOrderMealAppController_GetMealMenu>() {
            @Override
            public void onSuccess(EmpOrderMealAppController_GetMealMenu model) {
                if (model != null) {
                    mealPicUrl = model.getMealPicUrl();
                    // The logo is set first, so a blank URL still leaves a picture in place;
                    // GlideUtils loads over it only when a URL is present.
                    ivPicture.setImageDrawable(UIUtils.getDrawable(R.mipmap.icon_logo));
                    if (BaseActivity.isNotBlank(mealPicUrl))
                        GlideUtils.load(mealPicUrl, ivPicture);
                }
            }
        },UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves every clickable id. The four upload-area ids share a branch, and so do
     * the two views of the current picture.
     */
    @OnClick({R.id.iv_back, R.id.ll_update_pic, R.id.tv_updatepicture, R.id.iv_updatepicture, R.id.tv_end_date, R.id.tv_start_date, R.id.btn_update_mealmenu,R.id.ll_meal_pic,R.id.iv_picture,R.id.ll_meal_updatepic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_update_pic:
            case R.id.iv_updatepicture:
            case R.id.ll_meal_updatepic:
            case R.id.tv_updatepicture:
                // The same id and interval are passed whichever of the four views was tapped, so
                // all four go through one check.
                if (!XClickUtil.isFastDoubleClick(R.id.tv_updatepicture, 1000L)) {
                    if (file != null) {
                        PicturesUtils.showPictureDetailOrTakePhotoOrOpenGallery(mContext, file);
                    } else {
                        PicturesUtils.showPictures(mContext);
                    }
                }
                break;
            case R.id.iv_picture:
            case R.id.ll_meal_pic:
                // Opens the picture detail screen with a one-item list, starting at position 0;
                // nothing happens until a menu URL has been loaded.
                if (BaseActivity.isNotBlank(mealPicUrl)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(mealPicUrl);
                    Intent intent = new Intent(mContext, ImageDetailActivity.class);
                    intent.putStringArrayListExtra("images", list);
                    intent.putExtra("title", "菜谱详情");
                    intent.putExtra("position", 0);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.tv_start_date:
                // The chosen text is stored in startDate and also shown, keeping the field and the
                // label equal; the end-date branch does the same for endDate.
                PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", "", new PickerUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String text) {
                        startDate = text;
                        tvStartDate.setText(startDate);
                    }

                });
                break;
            case R.id.tv_end_date:
                PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", "", new PickerUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String text) {
                        endDate = text;
                        tvEndDate.setText(endDate);
                    }

                });

                break;
            case R.id.btn_update_mealmenu:
                // The checks run in order: start date, end date, photo, then date order. The first
                // failure shows a toast and stops the submission.
                if (BaseActivity.isBlank(tvStartDate.getText().toString().trim())) {
                    ToastUtils.showShortToast("请选择起始日期");
                    return;
                }
                if (BaseActivity.isBlank(tvEndDate.getText().toString().trim())) {
                    ToastUtils.showShortToast("请选择截止日期");
                    return;
                }
                if (TextUtils.isEmpty(imgPath)) {
                    ToastUtils.showShortToast("请添加菜谱照片");
                    return;
                }
                // yyyy-MM-dd is zero-padded, so string order matches calendar order. For example,
                // months 09 and 10 differ at the character 0 against 1, so the earlier month sorts
                // first. Equal dates give 0 and are rejected too, so the end must fall on a later
                // day than the start.
                if (startDate.compareTo(endDate) >= 0) {
                    ToastUtils.showShortToast("起始日期需要在截止日期之前前");
                    return;
                }

                // Left empty here and filled by doUpdate_mealmenu after the upload succeeds; it is
                // final so the callback can use it.
                final Map<String, String> map = new HashMap<>();

                // 添加图片
                ArrayList<String> viewIds = new ArrayList<>();
                ArrayList<String> imgs = new ArrayList<>();
                final ArrayList<String> imgUrls = new ArrayList<>();
                // viewIds receives the local path to upload and imgs the name to store it under,
                // one entry each.
                viewIds.add(imgPath);
                // The current time in milliseconds becomes the file name. The final URL is built
                // now from the same value, so it is known before the upload runs.
                String times = System.currentTimeMillis() + "";
                imgs.add(times);
                // The URL is domainurl, a slash, PrefixStr, the millisecond string and .jpg; this
                // is the value sent as menuPicUrl.
                imgUrls.add(OssSettingUtils.domainurl + "/" + OssSettingUtils.PrefixStr + times + ".jpg");

                // The menu update is posted only from the success callback; on failure a toast is
                // shown and nothing is sent.
                ossSettingUtils.uploadFile(R.id.btn_apply_service, 0, viewIds, imgs, new OssSettingUtils.OnUpCallbackListener() {
                    @Override
                    public void onUpSuccessListener(int tag, ArrayList<String> files) {
                        doUpdate_mealmenu(map, imgUrls.get(0));
                    }

                    @Override
                    public void onUpFailedListener(int tag, ArrayList<String> files) {
                        ToastUtils.showShortToast("图片上传失败,请稍后重试");
                    }
                }, new ArrayList<String>());

                break;
        }
    }

    /**
     * Completes the submission. It adds startDate, endDate and the uploaded picture URL to the
     * map, shows a progress dialog and posts to the add-menu endpoint. On success it shows the
     * server's message and closes the screen.
     */
    private void doUpdate_mealmenu(Map<String, String> map, String url) {
        findViews();
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShortToast("请添加菜谱照片");
            return;
        }
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("menuPicUrl", url);

        mContext.showDialog("更新中", true);
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.empOrderMealAppController_addMealMenu, map, BaseModel.class, new HttpAbstractSub<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                // The server's MESSAGE text is shown as is, then the screen closes.
                ToastUtils.showShortToast(model.getMESSAGE());
                BookMenuActivity.this.finish();
            }
        },UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, which leaves any earlier photo in place.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                // Only request code 100 is handled; any other code falls through to default and is
                // ignored.
                case 100:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        // Only the first selected item is used.
                        LocalMedia media = selectList.get(0);

                        // prefer the compressed file, then the cropped one, then the original
                        if (media.isCompressed()) {
                            imgPath = media.getCompressPath();
                        } else {
                            if (media.isCut()) {
                                imgPath = media.getCutPath();
                            } else {
                                imgPath = media.getPath();
                            }
                        }
                        // Setting file switches later taps on the upload area to the
                        // detail-or-retake choice.
                        file = new File(imgPath);
                        try {
                            // Shows the preview and hides the prompt text. If this throws, the
                            // exception is swallowed, but imgPath and file are already set, so
                            // submission still uses the photo.
                            ivUpdatepicture.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(file).into(ivUpdatepicture);
                            tvUpdatepicture.setVisibility(View.GONE);
                        } catch (Exception e) {
                            // preview failures are ignored
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Looks up by id each view field that is still null and leaves non-null fields untouched, so
     * only missing fields cause a lookup.
     */
    private void findViews() {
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
        if (llMealPic == null) {
            llMealPic = (LinearLayout) findViewById(R.id.ll_meal_pic);
        }
        if (ivPicture == null) {
            ivPicture = (ImageView) findViewById(R.id.iv_picture);
        }
        if (llMealUpdatepic == null) {
            llMealUpdatepic = (LinearLayout) findViewById(R.id.ll_meal_updatepic);
        }
        if (llUpdatePic == null) {
            llUpdatePic = (LinearLayout) findViewById(R.id.ll_update_pic);
        }
        if (ivUpdatepicture == null) {
            ivUpdatepicture = (ImageView) findViewById(R.id.iv_updatepicture);
        }
        if (tvUpdatepicture == null) {
            tvUpdatepicture = (TextView) findViewById(R.id.tv_updatepicture);
        }
        if (tvStartDate == null) {
            tvStartDate = (TextView) findViewById(R.id.tv_start_date);
        }
        if (tvEndDate == null) {
            tvEndDate = (TextView) findViewById(R.id.tv_end_date);
        }
        if (btnUpdateMealmenu == null) {
            btnUpdateMealmenu = (Button) findViewById(R.id.btn_update_mealmenu);
        }
    }
}
