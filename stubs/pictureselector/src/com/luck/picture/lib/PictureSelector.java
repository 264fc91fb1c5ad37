// Stand-in for PictureSelector (com.luck.picture.lib 2.x): opens the system gallery or camera for a
// result, and turns that result into LocalMedia entries with local file paths.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** Longest side a compressed picture keeps. */
    private static final int COMPRESS_MAX_SIDE = 1600;

    private static Context sAppContext;
    /** The request started last; its settings and camera file apply to the next result. */
    private static PictureSelectionModel sLastRequest;

    private final WeakReference<Activity> mActivity;

    private PictureSelector(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    Activity getActivity() {
        return mActivity.get();
    }

    static void onRequestStarted(PictureSelectionModel model, Activity activity) {
        sAppContext = activity.getApplicationContext();
        sLastRequest = model;
    }

    /** Folder for taken, copied and compressed pictures. */
    static File pictureDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The pictures of the result of the last request: the camera's file, or each picked item copied
     * to a local file. Null when the result holds no picture.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // This stub builds the result from the last request kept in static fields and reads no
        // result extras. PictureSelector reads the LocalMedia list that its own activity put into
        // the Intent. Where the library would give an empty list for no picture, this gives null.
        PictureSelectionModel request = sLastRequest;
        Context context = sAppContext;
        if (request == null || context == null) {
            return null;
        }
        List<File> files = new ArrayList<>();
        if (request.camera) {
            if (request.cameraFile != null && request.cameraFile.length() > 0) {
                files.add(request.cameraFile);
            }
        } else if (data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                // Picks beyond maxSelectNum are dropped silently, in the order the picker returned
                // them. The library's grid stops the user at the limit instead.
                if (files.size() >= request.maxSelectNum) {
                    break;
                }
                File file = toLocalFile(context, uri);
                if (file != null) {
                    files.add(file);
                }
            }
        }
        if (files.isEmpty()) {
            return null;
        }
        List<LocalMedia> result = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia(file.getAbsolutePath());
            // Copying and compressing both happen here, on the thread that reads the result. The
            // library compresses inside its own activity before it returns the result.
            if (request.compress && file.length() > request.minimumCompressSize * 1024L) {
                media.setCompressPath(compress(context, file));
            }
            result.add(media);
        }
        return result;
    }

    private static File toLocalFile(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            return file.exists() ? file : null;
        }
        ContentResolver resolver = context.getContentResolver();
        String ext = null;
        try {
            ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        } catch (RuntimeException e) {
            // no type known: the copy keeps a .jpg name
        }
        File out = new File(pictureDir(context), "PICK_" + System.currentTimeMillis() + "_"
                + Math.abs(uri.hashCode()) + "." + (ext != null ? ext : "jpg"));
        InputStream in = null;
        OutputStream os = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out;
        } catch (IOException | RuntimeException e) {
            out.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(os);
        }
    }

    /** A smaller JPEG copy of the picture, or null when it cannot be decoded. */
    private static String compress(Context context, File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > COMPRESS_MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        File dir = new File(pictureDir(context), "compress");
        dir.mkdirs();
        File out = new File(dir, "CMP_" + System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        OutputStream os = null;
        try {
            os = new FileOutputStream(out);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os)) {
                return null;
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(os);
            bitmap.recycle();
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
