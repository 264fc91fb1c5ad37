/*
 * Test screen that picks one image, uploads it through OssSettingUtils and shows the address it
 * ends up at. A pick returns through onActivityResult, which fills imgPath and file and previews
 * the image. The upload button reads imgPath, sends it under a key taken from the current time,
 * and writes either the address or a failure text into tvUploadResult. imgPath and file are the
 * state the handlers share: both stay null until a pick succeeds, and both the picture tap and the
 * upload branch on them.
 */
package com.sylelix.erp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sylelix.erp.R;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.utils.OssSettingUtils;
import com.sylelix.erp.utils.PicturesUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 测试上传图片到阿里云OSS：选一张图片，上传，显示上传后的地址。
 */
public class TestUploadOssActivity extends MySwipeBackActivity {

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
    @BindView(R.id.tv_upload_result)
    TextView tvUploadResult;
    @BindView(R.id.btn_upload)
    Button btnUpload;

    /**
     * Built in initView, so any upload depends on initView having run first.
     */
    public OssSettingUtils ossSettingUtils;
    /**
     * Set in onActivityResult together with imgPath. Non-null means a picture is already chosen.
     */
    private File file;
    private String imgPath;

    @Override
    protected int getLayout() {
        return R.layout.activity_test_upload_oss;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void initView() {
        tvTitle.setText("测试上传OSS");
        ossSettingUtils = new OssSettingUtils(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_picture, R.id.btn_upload})
    public void onViewClicked(View view) {
        // One handler serves all three clickable views; the binding routes every click here with
        // the clicked view.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_picture:
                // Clicks are throttled per view id: a second tap on the picture within 1000 ms
                // does nothing. With a file already chosen, the tap goes to the detail-or-retake
                // choice; otherwise it opens the picker.
                if (!XClickUtil.isFastDoubleClick(R.id.iv_picture, 1000)) {
                    if (file != null) {
                        PicturesUtils.showPictureDetailOrTakePhoto(mContext, file);
                    } else {
                        PicturesUtils.showPictures(mContext);
                    }
                }
                break;
            case R.id.btn_upload:
                // The upload button uses a 3000 ms window, so a repeat tap within three seconds is
                // dropped before imgPath is even checked.
                if (XClickUtil.isFastDoubleClick(R.id.btn_upload, 3000)) {
                    return;
                }
                if (TextUtils.isEmpty(imgPath)) {
                    ToastUtils.showShortToast("请先选择图片");
                    return;
                }
                // filePaths and fileKeys are paired by index. Here each holds exactly one entry.
                ArrayList<String> filePaths = new ArrayList<>();
                ArrayList<String> fileKeys = new ArrayList<>();
                filePaths.add(imgPath);
                // The key is the millisecond clock as decimal text: a clock reading of 123456
                // gives the key "123456". The success handler reuses it to rebuild the address.
                final String fileOssName = System.currentTimeMillis() + "";
                fileKeys.add(fileOssName);
                // Shown before the request starts; one of the two callbacks below replaces it.
                tvUploadResult.setText("上传中...");
                ossSettingUtils.uploadFile(R.id.btn_upload, 0, filePaths, fileKeys, new OssSettingUtils.OnUpCallbackListener() {
                    @Override
                    public void onUpSuccessListener(int id, ArrayList<String> successList) {
                        // The same prefix, key and suffix as OssSettingUtils builds the object key.
                        tvUploadResult.setText(OssSettingUtils.domainurl + "/" + OssSettingUtils.PrefixStr + fileOssName + ".jpg");
                        ToastUtils.showShortToast("上传成功");
                    }

                    @Override
                    public void onUpFailedListener(int id, ArrayList<String> successList) {
                        // Replaces the in-progress text, so a failed attempt never leaves the
                        // earlier address on screen.
                        tvUploadResult.setText("上传失败");
                        ToastUtils.showShortToast("图片上传失败,请稍后重试");
                    }
                }, new ArrayList<String>());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for PicturesUtils.TAKE_PHONE is handled. A cancelled pick keeps
        // the previous image and path.
        if (resultCode == RESULT_OK && requestCode == PicturesUtils.TAKE_PHONE) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Only the first selected item is used. Its path is taken from the compressed file
                // if there is one, else the cropped file, else the original.
                LocalMedia media = selectList.get(0);
                if (media.isCompressed()) {
                    imgPath = media.getCompressPath();
                } else if (media.isCut()) {
                    imgPath = media.getCutPath();
                } else {
                    imgPath = media.getPath();
                }
                file = new File(imgPath);
                Glide.with(mContext).load(file).into(ivPicture);
                // Clears any earlier result, so an old address is not shown next to the new image.
                tvUploadResult.setText("");
            }
        }
    }
}
