/*
 * Starts image picking, camera capture, image viewing and image saving, each from a BaseActivity.
 * The entry methods check storage and camera permissions through XXPermissions. If both are held,
 * the action runs at once; otherwise both are requested and the action runs only when all are
 * granted, and a denial shows a toast. Gallery and camera both go through PictureSelector with
 * request code TAKE_PHONE, so the calling activity gets the image in its onActivityResult.
 * Bottom-sheet dialogs on the dialog_type layout wire their buttons to these flows and to the
 * detail activities, and each button dismisses the sheet after starting its flow. The
 * saveBmp2Gallery overloads write a .jpg into DCIM/Camera on external storage, then broadcast a
 * media scan for it.
 */
package com.sylelix.erp.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.listener.OnNoDoubleClickListener;
import com.sylelix.erp.view.activity.ImageDetailActivity;
import com.sylelix.erp.view.activity.ImageDetailWithFileActivity;
import com.sylelix.erp.view.dialog.PicturesFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers; the request-code constant is its only field, so there is no shared
 * state between calls.
 */
public class PicturesUtils {

    /**
     * Request code given to forResult by both takeGallery and takePhoto, so a gallery pick and a
     * camera shot reach the activity's onActivityResult under the same code and can't be told
     * apart by the code alone.
     */
    public static final int TAKE_PHONE = 100;

    /**
     * 选择图片
     */
    public static void showPictures(BaseActivity context) {
        // Both the storage group and CAMERA must already be held for the chooser to open directly;
        // holding only one of them still leads to a request for both.
        if (XXPermissions.isHasPermission(context, Permission.Group.STORAGE)
                && XXPermissions.isHasPermission(context, Permission.CAMERA)
        ) {
            shouDiglog(context);
        } else { //若没有权限则申请权限
            XXPermissions.with(context)
                    .permission(Permission.Group.STORAGE)
                    .permission(Permission.CAMERA)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            if (all) {
                                // Only a full grant opens the chooser; when all is false nothing
                                // is shown from this branch.
                                shouDiglog(context);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            // The never flag is not read, so a one-time denial and a permanent
                            // denial get the same toast.
                            Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }


    /**
     * 查看图片详情
     */
    public static void showPictureDetail(BaseActivity activity, String url) {
        // Always hands the viewer a one-item list, even with no url: a url that
        // BaseActivity.isEmpty rejects becomes a single empty-string entry, so position 0 is
        // always inside the list.
        ArrayList<String> images = new ArrayList<>();

        if (!BaseActivity.isEmpty(url)) {
            // The viewer receives the result of UIUtils.getFileNameWithApache on the url, not the
            // raw url.
            images.add(UIUtils.getFileNameWithApache(url));
        } else {
            images.add("");
        }
        Intent intent = new Intent(activity, ImageDetailActivity.class);

        /* images */
        intent.putStringArrayListExtra("images", images);
        /* position */
        intent.putExtra("position", 0);
        activity.startActivity(intent);
    }

    /**
     * 查看图片详情
     */
    public static void showPictureDetailWithFile(BaseActivity activity, File url) {
        // Same shape as showPictureDetail, but it passes the file's absolute path unchanged and
        // targets ImageDetailWithFileActivity; a null file becomes one empty-string entry.
        ArrayList<String> images = new ArrayList<>();

        if (url != null) {
            images.add(url.getAbsolutePath());
        } else {
            images.add("");
        }
        Intent intent = new Intent(activity, ImageDetailWithFileActivity.class);

        /* images */
        intent.putStringArrayListExtra("images", images);
        /* position */
        intent.putExtra("position", 0);
        activity.startActivity(intent);
    }

    /**
     * 查看图片详情
     */
    public static void showPictureDetailWithFileSavePic(BaseActivity activity, File url) {
        // Matches showPictureDetailWithFile except for one more extra.
        ArrayList<String> images = new ArrayList<>();

        if (url != null) {
            images.add(url.getAbsolutePath());
        } else {
            images.add("");
        }
        Intent intent = new Intent(activity, ImageDetailWithFileActivity.class);

        /* images */
        intent.putStringArrayListExtra("images", images);
        /* position */
        intent.putExtra("position", 0);
        // The "from" extra set to UpdateServiceActivity is the only thing that sets this launch
        // apart from showPictureDetailWithFile.
        intent.putExtra("from","UpdateServiceActivity");
        activity.startActivity(intent);
    }


    /**
     * Bottom sheet with two actions: take a new photo (through showTakePhoto, so permissions are
     * checked first) or view photoUrl through showPictureDetail.
     */
    public static void showPictureDetailOrTakePhoto(BaseActivity mContext, String photoUrl) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_type)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        Button btn1 = holder.getView(R.id.btn1_dialog);
                        btn1.setText("拍照");
                        btn1.setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                // showTakePhoto may only start a permission request here; the
                                // sheet is dismissed right away, whatever the permission outcome.
                                showTakePhoto(mContext);
                                dialog.dismiss();
                            }
                        });

                        Button btn2 = (Button) holder.getView(R.id.btn2_dialog);
                        btn2.setText("查看");
                        btn2.setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                showPictureDetail(mContext, photoUrl);
                                dialog.dismiss();
                            }
                        });

                        Button btn3 = (Button) holder.getView(R.id.btn3_dialog);
                        // dialog_type has three action buttons; hiding the third leaves the two
                        // used here plus cancel.
                        btn3.setVisibility(View.GONE);

                        holder.getView(R.id.btn_cancel).setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.2f)               //dialog的背景阴影大小
                .setShowBottom(true)             //是否在底部显示Dialog
                .setOutCancel(true)           //点击dialog外面是否可以取消dialog
                .setAnimStyle(R.style.EnterExitAnimation)             //dialog进入 推出样式，来自于动画
                .show(mContext.getSupportFragmentManager()); //显示dialog
    }

    /**
     * Same sheet as the String overload, but the view action opens the local file through
     * showPictureDetailWithFile.
     */
    public static void showPictureDetailOrTakePhoto(BaseActivity mContext, File photoFile) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_type)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        Button btn1 = holder.getView(R.id.btn1_dialog);
                        btn1.setText("拍照");
                        btn1.setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                showTakePhoto(mContext);
                                dialog.dismiss();
                            }
                        });

                        Button btn2 = (Button) holder.getView(R.id.btn2_dialog);
                        btn2.setText("查看");
                        btn2.setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                showPictureDetailWithFile(mContext, photoFile);
                                dialog.dismiss();
                            }
                        });

                        Button btn3 = (Button) holder.getView(R.id.btn3_dialog);
                        btn3.setVisibility(View.GONE);

                        holder.getView(R.id.btn_cancel).setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.2f)               //dialog的背景阴影大小
                .setShowBottom(true)             //是否在底部显示Dialog
                .setOutCancel(true)           //点击dialog外面是否可以取消dialog
                .setAnimStyle(R.style.EnterExitAnimation)             //dialog进入 推出样式，来自于动画
                .show(mContext.getSupportFragmentManager()); //显示dialog
    }

    /**
     * 拍照或查看（可保存）图片的弹窗
     */
    public static void showPictureDetailOrTakePhotoWithSavePic(BaseActivity mContext, File photoFile) {
        // Differs from the File overload only in routing the view action through
        // showPictureDetailWithFileSavePic, which adds the "from" extra.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_type)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        Button btn1 = holder.getView(R.id.btn1_dialog);
                        btn1.setText("拍照");
                        btn1.setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                showTakePhoto(mContext);
                                dialog.dismiss();
                            }
                        });

                        Button btn2 = (Button) holder.getView(R.id.btn2_dialog);
                        btn2.setText("查看");
                        btn2.setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                showPictureDetailWithFileSavePic(mContext, photoFile);
                                dialog.dismiss();
                            }
                        });

                        Button btn3 = (Button) holder.getView(R.id.btn3_dialog);
                        btn3.setVisibility(View.GONE);

                        holder.getView(R.id.btn_cancel).setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.2f)               //dialog的背景阴影大小
                .setShowBottom(true)             //是否在底部显示Dialog
                .setOutCancel(true)           //点击dialog外面是否可以取消dialog
                .setAnimStyle(R.style.EnterExitAnimation)             //dialog进入 推出样式，来自于动画
                .show(mContext.getSupportFragmentManager()); //显示dialog
    }

    /**
     * Uses all three buttons: camera, gallery (showTakeGallery, which also checks permissions
     * first) and viewing photoFile.
     */
    public static void showPictureDetailOrTakePhotoOrOpenGallery(BaseActivity mContext, File photoFile) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_type)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        Button btn1 = holder.getView(R.id.btn1_dialog);
                        btn1.setText("拍照");
                        btn1.setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                showTakePhoto(mContext);
                                dialog.dismiss();
                            }
                        });

                        Button btn2 = (Button) holder.getView(R.id.btn2_dialog);
                        btn2.setText("相册");
                        btn2.setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                showTakeGallery(mContext);
                                dialog.dismiss();
                            }
                        });

                        Button btn3 = (Button) holder.getView(R.id.btn3_dialog);
                        btn3.setText("查看");
                        btn3.setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                showPictureDetailWithFile(mContext, photoFile);
                                dialog.dismiss();
                            }
                        });

                        holder.getView(R.id.btn_cancel).setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.2f)               //dialog的背景阴影大小
                .setShowBottom(true)             //是否在底部显示Dialog
                .setOutCancel(true)           //点击dialog外面是否可以取消dialog
                .setAnimStyle(R.style.EnterExitAnimation)             //dialog进入 推出样式，来自于动画
                .show(mContext.getSupportFragmentManager()); //显示dialog
    }

    /**
     * mSelectPicture is a one-element array used as an out-parameter. The camera action writes "1"
     * into slot 0 before capture starts, so a caller holding the same array can see that the
     * camera was chosen when the TAKE_PHONE result comes back. The view action leaves the array as
     * it is. The array needs at least one slot, or the camera click throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void showPictureDetailOrTakePhoto(BaseActivity mContext, File photoFile, String[] mSelectPicture) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_type)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        Button btn1 = holder.getView(R.id.btn1_dialog);
                        btn1.setText("拍照");
                        btn1.setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                //选择状态为1
                                mSelectPicture[0] = "1";
                                showTakePhoto(mContext);
                                dialog.dismiss();
                            }
                        });

                        Button btn2 = (Button) holder.getView(R.id.btn2_dialog);
                        btn2.setText("查看");
                        btn2.setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                showPictureDetailWithFile(mContext, photoFile);
                                dialog.dismiss();
                            }
                        });

                        Button btn3 = (Button) holder.getView(R.id.btn3_dialog);
                        btn3.setVisibility(View.GONE);

                        holder.getView(R.id.btn_cancel).setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.2f)               //dialog的背景阴影大小
                .setShowBottom(true)             //是否在底部显示Dialog
                .setOutCancel(true)           //点击dialog外面是否可以取消dialog
                .setAnimStyle(R.style.EnterExitAnimation)             //dialog进入 推出样式，来自于动画
                .show(mContext.getSupportFragmentManager()); //显示dialog
    }

    /**
     * 底部选择泡泡弹出框
     */
    private static void shouDiglog(BaseActivity context) {
        // Uses PicturesFragment with its own layout ids (choosePhoto, takePhoto, btn_cancel)
        // rather than NiceDialog's dialog_type. takeGallery and takePhoto are called without a
        // permission check because showPictures opens this only after the check passed.
        PicturesFragment.getInstance("1").setConvertListener(new PicturesFragment.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                holder.getView(R.id.choosePhoto).setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        takeGallery(context);
                        dialog.dismiss();
                    }
                });

                holder.getView(R.id.takePhoto).setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        takePhoto(context);
                        dialog.dismiss();
                    }
                });
                // Cancel uses a plain OnClickListener, unlike the other buttons, so it has no
                // OnNoDoubleClickListener filtering.
                holder.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.2f)               //dialog的背景阴影大小
                .setShowBottom(true)             //是否在底部显示Dialog
                .setHeight(180 - 26)
                .setOutCancel(true)           //点击dialog外面是否可以取消dialog
                .setAnimStyle(R.style.EnterExitAnimation)             //dialog进入 推出样式，来自于动画
                .show(context.getSupportFragmentManager()); //显示dialog
    }

    /**
     * 进入相册
     */
    public static void takeGallery(BaseActivity context) {
        // Opens a single-image picker; the chosen image returns to the activity's onActivityResult
        // under TAKE_PHONE, the same code takePhoto uses.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())//PictureMimeType.ofAll()相册的相片、视频等文件夹
                .maxSelectNum(1)// 最大图片选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .imageFormat(".JPEG")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .compress(true)// 是否压缩 true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(10)// 小于10kb的图片不压缩
                .cropWH(800, 1000)// 裁剪宽高比，设置如果大于图片本身宽高则无效 int 穿1：1为的标准正方形头像
                .synOrAsy(false)// 是否异步裁剪 true or false
                .forResult(TAKE_PHONE);//结果回调onActivityResult code
    }

    /**
     * 进入相册
     */
    public static void showTakeGallery(BaseActivity context) {
        // Same gate as showPictures, with storage and camera both required, but a grant opens the
        // picker directly instead of the chooser sheet.
        if (XXPermissions.isHasPermission(context, Permission.Group.STORAGE)
                && XXPermissions.isHasPermission(context, Permission.CAMERA)
        ) {
            takeGallery(context);
        } else { //若没有权限则申请权限
            XXPermissions.with(context)
                    .permission(Permission.Group.STORAGE)
                    .permission(Permission.CAMERA)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            if (all) {
                                takeGallery(context);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * 拍照弹出框
     */
    public static void showTakePhoto(BaseActivity context) {
        // Same permission gate again, ending in the camera capture.
        if (XXPermissions.isHasPermission(context, Permission.Group.STORAGE)
                && XXPermissions.isHasPermission(context, Permission.CAMERA)
        ) {
            takePhoto(context);
        } else { //若没有权限则申请权限
            XXPermissions.with(context)
                    .permission(Permission.Group.STORAGE)
                    .permission(Permission.CAMERA)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            if (all) {
                                takePhoto(context);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * 相机拍照
     */
    private static void takePhoto(BaseActivity context) {
        // Opens the camera directly; the shot is compressed and returned under TAKE_PHONE just
        // like a gallery pick.
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())//PictureMimeType.ofAll()相册的相片、视频等文件夹
                .compress(true)// 是否压缩 true or false
                .imageFormat(".JPEG")// 拍照保存图片格式后缀,默认jpeg
                .cropWH(800, 1000)// 裁剪宽高比，设置如果大于图片本身宽高则无效 int 穿1：1为的标准正方形头像
                .openClickSound(true)// 是否开启点击声音 true or false
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(10)// 小于10kb的图片不压缩
                .synOrAsy(false)// 是否异步裁剪 true or false
                .forResult(TAKE_PHONE);//结果回调onActivityResult code
    }

    //保存图片
    public static void saveBmp2Gallery(BaseActivity mContext, Bitmap bmp, String fileName) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        // The target is DCIM/Camera/<fileName>.jpg under external storage; FileOutputStream
        // truncates an existing file, so a repeated name overwrites the earlier image.
        File file = null;
        FileOutputStream fos = null;
        try {
            String filename = fileName + ".jpg";
            file = new File(storePath, filename);
            // The result of mkdirs is not checked; if the folder is missing after it, opening the
            // stream throws and the catch path runs.
            file.getParentFile().mkdirs();
            String name = file.toString();
            fos = new FileOutputStream(name);
            // Encodes the bitmap as JPEG at quality 90 of 100 straight into the open stream.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the partly written target, then returns before the scan broadcast and the
            // success toast.
            file.delete();
            ToastUtils.showShortToast("图片保存失败");
            return;
        } finally {
            // Closing happens in finally, so the stream is released on both the success and the
            // failure path; a failed close is only logged.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 最后通知图库更新
        mContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        // Reached only when nothing in the try threw, and only after the scan broadcast for the
        // new file.
        ToastUtils.showShortToast("图片保存成功");
    }


    //保存图片
    public static void saveBmp2Gallery(BaseActivity mContext, File sourceImage, String fileName) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        // Copies the source bytes unchanged into DCIM/Camera/<fileName>.jpg, so the .jpg suffix is
        // added whatever format the source really is.
        File saveFile = null;
        FileOutputStream fos = null;
        FileInputStream fileInputStream = null;
        try {
            String filename = fileName + ".jpg";
            saveFile = new File(storePath, filename);
            saveFile.getParentFile().mkdirs();
            String name = saveFile.toString();
            fos = new FileOutputStream(name);
            // A missing or unreadable sourceImage throws here, after the empty target was already
            // created by the line above; the catch then deletes it.
            fileInputStream = new FileInputStream(sourceImage.getAbsolutePath());
            // Copies in 1 KB chunks. read returns -1 only at end of stream, and writing just len
            // bytes handles the short last chunk; for example, a 2,500-byte file is copied as
            // 1024, 1024, then 452 bytes.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = fileInputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Deletes the incomplete copy so a truncated .jpg is not left in DCIM/Camera.
            saveFile.delete();
            ToastUtils.showShortToast("图片保存失败");
            return;
        } finally {
            // Each stream is null-checked because opening either one may have failed before it was
            // assigned; output is closed before input.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 最后通知图库更新
        mContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(saveFile)));
        // This overload's success toast gives no location, unlike the String-path overload.
        ToastUtils.showShortToast("图片保存成功");
    }


    //保存图片
    public static void saveBmp2Gallery(BaseActivity mContext, String sourcePicturePath, String fileName) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        // Same byte copy as the File overload, but it reads from a path string and the success
        // toast reports where the file was written.
        File file = null;
        FileOutputStream fos = null;
        FileInputStream fileInputStream = null;
        try {
            String filename = fileName + ".jpg";
            file = new File(storePath, filename);
            // DCIM/Camera need not exist yet (no photo taken on the device): make it, or the copy fails
            file.getParentFile().mkdirs();
            String name = file.toString();
            fos = new FileOutputStream(name);
            // The path is opened as given; a relative path resolves against the process's working
            // directory.
            fileInputStream = new FileInputStream(sourcePicturePath);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = fileInputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Deletes the incomplete copy before the failure toast.
            file.delete();
            ToastUtils.showShortToast("图片保存失败");
            return;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 最后通知图库更新
        mContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        // Shortens the shared-storage prefix for display. For example,
        // /storage/emulated/0/DCIM/Camera/a.jpg is shown as 内部存储/DCIM/Camera/a.jpg. Paths under
        // any other root are shown in full.
        if (file.getAbsolutePath().contains("storage/emulated/0")) {
            String filePath = file.getAbsolutePath().replace("/storage/emulated/0", "内部存储");
            ToastUtils.showShortToast("图片保存成功,位置:" + filePath);
        } else {
            ToastUtils.showShortToast("图片保存成功,位置:" + file.getAbsolutePath());
        }
    }


}
