/*
 * Tests the photo screens with small JPEGs that are written to the cache directory. A picture is
 * picked from the gallery through the choice sheet after the permissions are granted. It is then
 * uploaded to the object store, where the test compares the stored name and bytes with the result
 * URL on screen. A picture deleted before upload must report failure. The viewer pages between a
 * server URL and a local path and is identified by each picture's aspect ratio, and the save
 * button copies the shown file into DCIM/Camera. The helpers wait on the real clock to get past
 * the screens' tap guards, and a static timestamp spaces uploads across tests.
 */
package com.sylelix.erp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.sylelix.erp.utils.OssSettingUtils;
import com.sylelix.erp.utils.PicturesUtils;
import com.sylelix.erp.view.activity.ImageDetailActivity;
import com.sylelix.erp.view.activity.ImageDetailWithFileActivity;
import com.sylelix.erp.view.activity.TestUploadOssActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Supplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photos: pick through the picture sheet, upload to OSS, view and save. */
public class PhotosTest extends AppTestBase {

    /** A small JPEG (under the picker's 10 KB compress limit, so it is kept as is). */
    private static File picture(String name, int width, int height) throws IOException {
        // Each test picks its own width and height, so the aspect ratio the viewer shows tells
        // which picture loaded. For example, 24×16 gives 1.5 and 16×32 gives 0.5.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The user grants what the screen asked for last. */
    private static void grantLastRequest(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission request", request);
        // The shadow only records a permission request. The test grants the permissions to the
        // application and then delivers the result callback by hand, with every entry
        // PERMISSION_GRANTED, so the screen continues as if the user had allowed them.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle(100);
    }

    private static View shownSheet(FragmentActivity activity) {
        // Returns the first dialog fragment that is added and has a view. It throws if none is
        // shown, so a call before the sheet opens fails the test right away.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no sheet shown");
    }

    /**
     * The width-to-height ratio of the picture the view shows (Glide fits it to the view), or 0
     * while none is loaded. The test pictures differ in shape, so it tells which one is shown.
     */
    private static float shownRatio(View view) {
        Drawable drawable = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Rounds the ratio to one decimal so the exact float comparison in waitForPicture holds
        // after scaling. For example, 24×16 gives round(15.0)/10 = 1.5, and 16×32 gives
        // round(5.0)/10 = 0.5.
        return Math.round(10f * bitmap.getWidth() / bitmap.getHeight()) / 10f;
    }

    /** Glide sizes its target on a draw pass, so frames must run while waiting for a picture. */
    private static void waitForPicture(Supplier<View> view, float ratio) {
        waitFor(() -> {
            // Each poll runs 20 ms of frames first, so the image loader can measure its target and
            // deliver the bitmap.
            idle(20);
            return shownRatio(view.get()) == ratio;
        });
    }

    /** Taps the picture, grants storage and camera, picks the file from the gallery. */
    private static TestUploadOssActivity pick(File file) throws InterruptedException {
        TestUploadOssActivity screen = Robolectric.buildActivity(TestUploadOssActivity.class).setup().get();
        Thread.sleep(1100); // the picture ignores a tap within a second of the last on this id, in any screen
        click(screen, R.id.iv_picture);
        grantLastRequest(screen);
        shownSheet(screen).findViewById(R.id.choosePhoto).performClick();
        idle(100);
        // Choosing a photo in the sheet must start a GET_CONTENT request with the picker's
        // TAKE_PHONE code. The test then answers it with the file's URI, as a gallery would.
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertEquals(PicturesUtils.TAKE_PHONE, gallery.requestCode);
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // the preview crops to its square
        waitForPicture(() -> screen.findViewById(R.id.iv_picture), 1f);
        return screen;
    }

    /**
     * Time of the last upload tap, in wall-clock milliseconds. It is static, so the spacing
     * carries over from one test to the next. It starts at 0, which makes the first wait zero.
     */
    private static long lastUpload;

    /** The upload button ignores a tap within 3 s of the last one (real clock), across tests. */
    private static void upload(Activity screen) throws InterruptedException {
        // Waits out the rest of the 3 s guard plus 100 ms. For example, if the last tap was at 10
        // 000 ms and the time is now 11 500 ms, this sleeps 1600 ms, and once 3.1 s have passed it
        // sleeps 0.
        Thread.sleep(Math.max(0, lastUpload + 3100 - System.currentTimeMillis()));
        click(screen, R.id.btn_upload);
        lastUpload = System.currentTimeMillis();
    }

    @Test
    public void pickedPictureIsPreviewedAndUploaded() throws Exception {
        File file = picture("picked.jpg", 24, 16);
        TestUploadOssActivity screen = pick(file);

        upload(screen);
        waitForToast("上传成功");
        Map<String, byte[]> objects = server.store().objects();
        // Exactly one object is stored, under the bucket path with the configured prefix and a
        // .jpg suffix. Its bytes are identical to the file's, because pictures under the compress
        // limit are uploaded unchanged.
        assertEquals(1, objects.size());
        String name = objects.keySet().iterator().next();
        assertTrue(name, name.startsWith("ssmp-tj/" + OssSettingUtils.PrefixStr) && name.endsWith(".jpg"));
        assertArrayEquals(Files.readAllBytes(file.toPath()), objects.get(name));
        // The result text is the configured domain followed by the object name without its leading
        // bucket segment.
        assertEquals(OssSettingUtils.domainurl + "/" + name.substring("ssmp-tj/".length()),
                text(screen, R.id.tv_upload_result));
    }

    @Test
    public void uploadOfAVanishedPictureReportsFailure() throws Exception {
        File file = picture("gone.jpg", 24, 16);
        TestUploadOssActivity screen = pick(file);
        // The file is removed after the preview has loaded but before the upload. The upload must
        // then show the failure text and store nothing.
        assertTrue(file.delete());

        upload(screen);
        waitFor(() -> "上传失败".equals(text(screen, R.id.tv_upload_result)));
        assertTrue(server.store().objects().isEmpty());
    }

    @Test
    public void viewerSwipesBetweenAUrlAndALocalPicture() throws IOException {
        File wide = picture("wide.jpg", 24, 16);
        // The wide picture is served by the test server under a URL, while the tall one exists
        // only as a local path. This lets one viewer show both kinds of source.
        server.store().objects().put("ssmp-tj/menu/wide.jpg", Files.readAllBytes(wide.toPath()));
        File tall = picture("tall.jpg", 16, 32);
        ArrayList<String> images = new ArrayList<>(Arrays.asList(
                "http://127.0.0.1:" + server.port() + "/ssmp-tj/menu/wide.jpg", tall.getAbsolutePath()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity.class)
                .putStringArrayListExtra("images", images).putExtra("title", "菜谱详情").putExtra("position", 0);
        ImageDetailActivity viewer = Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();

        ViewPager pager = viewer.findViewById(R.id.id_img_detail_vp);
        assertEquals("菜谱详情", text(viewer, R.id.id_img_detail_title));
        assertEquals("1/2", text(viewer, R.id.id_img_detail_count));
        // The first page must show the wide picture, ratio 1.5. After paging, the counter reads
        // 2/2 and the second page shows the tall picture, ratio 0.5.
        waitForPicture(() -> pager.getChildAt(0), 1.5f);

        pager.setCurrentItem(1);
        assertEquals("2/2", text(viewer, R.id.id_img_detail_count));
        waitForPicture(() -> pager.getChildAt(1), 0.5f);
    }

    @Test
    public void saveButtonStoresTheShownPictureInTheGallery() throws IOException {
        File file = picture("service.jpg", 24, 16);
        TestUploadOssActivity screen = Robolectric.buildActivity(TestUploadOssActivity.class).setup().get();
        // Opens the viewer through the variant that shows a save button for a local file. The test
        // asserts below that the button is visible.
        PicturesUtils.showPictureDetailWithFileSavePic(screen, file);
        ImageDetailWithFileActivity viewer = follow(screen, ImageDetailWithFileActivity.class);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.ptv_right).getVisibility());

        click(viewer, R.id.ptv_right);
        // Saving asks for storage permission, and the save runs only once the grant is delivered.
        grantLastRequest(viewer);
        // The saved copy must be the only file in DCIM/Camera on external storage and
        // byte-for-byte equal to the source. The toast reports its absolute path.
        File gallery = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        File[] saved = gallery.listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(saved[0].toPath()));
        assertEquals("图片保存成功,位置:" + saved[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }
}
