// Stand-in for PictureSelector's PictureSelectionModel (com.luck.picture.lib 2.x): the settings of
// one gallery or camera request, started with forResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

public class PictureSelectionModel {

    private final PictureSelector selector;
    final int mimeType;
    final boolean camera;
    File cameraFile;

    int maxSelectNum = 9;
    int imageSpanCount = 4;
    boolean previewImage = true;
    boolean isCamera = true;
    String imageFormat = ".JPEG";
    boolean zoomAnim = true;
    float sizeMultiplier = 1f;
    boolean compress;
    boolean openClickSound;
    boolean previewEggs;
    int minimumCompressSize = 100;
    int cropWidth;
    int cropHeight;
    boolean synOrAsy = true;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel imageFormat(String imageFormat) {
        this.imageFormat = imageFormat;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        this.sizeMultiplier = sizeMultiplier;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        this.openClickSound = openClickSound;
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        this.previewEggs = previewEggs;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSize = kb;
        return this;
    }

    public PictureSelectionModel cropWH(int cropWidth, int cropHeight) {
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        this.synOrAsy = synOrAsy;
        return this;
    }

    /** Opens the camera (output to a new local file) or the gallery; the result comes to onActivityResult. */
    public void forResult(int requestCode) {
        Activity activity = selector.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent;
        // PictureSelector opens its own picture-grid activity, but this stub starts the system
        // camera or the system content picker instead. So the grid, preview, sound, zoom, egg,
        // thumbnail-size, crop and sync settings are only stored and change nothing here.
        if (camera) {
            String ext = imageFormat != null ? imageFormat.toLowerCase(Locale.US) : ".jpeg";
            cameraFile = new File(PictureSelector.pictureDir(activity), "IMG_" + System.currentTimeMillis() + ext);
            Uri output = Uri.fromFile(cameraFile);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            // Handing the output over as clip data too keeps the platform from swapping the file
            // for a media-store entry, so the picture lands in cameraFile.
            intent.setClipData(ClipData.newRawUri("", output));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(mimeType == 1 ? "image/*" : "*/*");
            // The system picker cannot limit how many items are chosen, so this only allows more
            // than one. The maxSelectNum limit is applied later, when the result is read.
            if (maxSelectNum > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        PictureSelector.onRequestStarted(this, activity);
        // A file Uri handed to the camera would trip the file-Uri check; it is lifted for this start only.
        StrictMode.VmPolicy policy = StrictMode.getVmPolicy();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, camera ? "未找到相机应用" : "未找到相册应用", Toast.LENGTH_SHORT).show();
        } finally {
            StrictMode.setVmPolicy(policy);
        }
    }
}
