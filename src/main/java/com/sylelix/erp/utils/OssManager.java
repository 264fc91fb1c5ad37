/*
 * Uploads one local image file to an OSS bucket under a dated directory. It reports progress, the
 * public URL on success, or failure to an OnUploadListener, each tagged with the caller's
 * position. A shared instance builds one OSS client on first upload and reuses it. upload finds
 * the client and builds the request inside an RxJava chain on the io scheduler, then hands the
 * transfer to asyncPutObject. The listener is called from the SDK's progress and completion
 * callbacks, outside the Rx chain.
 */
package com.sylelix.erp.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;
import java.util.UUID;

public class OssManager {

    public static String bucketName = "ssmp-jn"; //存储空间名字
    public static String endpoint = "http://oss-cn-beijing.aliyuncs.com";
    /**
     * Computed once when the class is initialized, so the date segment stays the same for the life
     * of the process; each object key is dir plus a generated file name.
     */
    public static String dir = "jlake_erp/" + DateUtils.getCurrentYYMMDD()+"/"; //公共目录
    /**
     * Joined with the object key on success to form the public URL, e.g. IMAGEURL + dir +
     * "1700000000000_" + a random UUID + ".jpg".
     */
    public static String IMAGEURL = "http://ssmp-jn.oss-cn-beijing.aliyuncs.com/" ; //访问图片的路径
    private static OssManager mInstance; //单例
    private OSS mOSS;

    /**
     * Creates the instance when mInstance is null and returns the stored one otherwise.
     */
    public static OssManager getInstance() {
        if (mInstance == null) {
            synchronized (OssManager.class) {
                mInstance = new OssManager();
            }
        }
        return mInstance;
    }


    /**
     * position is passed back unchanged, so a caller uploading several items can tell which item
     * each callback refers to.
     */
    public interface OnUploadListener {
        void onSuccess(int position, String localPath, String uploadPath);

        void onFailure(int position);

        void onProgress(int position, long currentSize, long totalSize);
    }

    /**
     * Builds the client only when mOSS is null; the context given on that first call is the one
     * the client keeps, and contexts from later calls are ignored.
     */
    private OSS getOSS(Context context) {
        if (mOSS == null) {
            OSSCredentialProvider credentialProvider = OSSConfig.newCustomSignerCredentialProvider();
            ClientConfiguration configuration = new ClientConfiguration();
            // Every upload through this client gets 15-second connect and socket timeouts, at most
            // 5 concurrent requests and up to 2 retries on error.
            configuration.setConnectionTimeout(15 * 1000);
            configuration.setSocketTimeout(15 * 1000);
            configuration.setMaxConcurrentRequest(5);
            configuration.setMaxErrorRetry(2);
            mOSS = new OSSClient(context, endpoint, credentialProvider, configuration);
        }
        return mOSS;
    }

    /**
     * Returns at once and sends the file at uploadAbsolutePath asynchronously; onUploadListener
     * may be null, and then progress and results are dropped.
     */
    public void upload(Context context,final int position,final String uploadAbsolutePath,final OnUploadListener onUploadListener) {
        Observable.just(context)
                .map(new Function<Context, OSS>() {
                    @Override
                    public OSS apply(Context context) throws Exception {
                        return getOSS(context);
                    }
                }).map(new Function<OSS, String>() {
            // The object key is dir + current millis + "_" + a random UUID + ".jpg", so uploads
            // started in the same millisecond still get distinct keys.
            @Override
            public String apply(OSS oss) throws Exception {

                //上传
                PutObjectRequest request = new PutObjectRequest(bucketName, dir + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg", uploadAbsolutePath);
                request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                        if (onUploadListener == null) {
                            return;
                        }
                        onUploadListener.onProgress(position, currentSize, totalSize);
                    }
                });
                // asyncPutObject returns without waiting, so the map step finishes before the
                // upload does, and results arrive only through this callback.
                oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                        if (onUploadListener == null) {
                            return;
                        }
                        // The key read back is the one generated above, so the reported URL is
                        // IMAGEURL followed by that key.
                        String path = putObjectRequest.getObjectKey();
                        onUploadListener.onSuccess(position, uploadAbsolutePath, IMAGEURL + path);
                    }

                    // Stack traces of the client-side and service-side exceptions are printed when
                    // present, before the listener is told; the listener receives only the
                    // position, not the exceptions.
                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                        //请求异常。
                        if (e1 != null) {
                            e1.printStackTrace();
                        }
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (onUploadListener == null) {
                            return;
                        }
                        onUploadListener.onFailure(position);

                    }
                });
                // This value only completes the map step; subscribe() is given no consumer, so
                // nothing reads it.
                return uploadAbsolutePath;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }
    /**
     * 生成32位随机编码,不带破折号
     *
     * @return 返回32位随机字符串加.png后缀
     */

    public static String getUUIDByRules32Image() {
        StringBuffer shortBuffer = null;
        try {
            String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
            shortBuffer = new StringBuffer();
            Random r = new Random();
            // Each of the 32 rounds takes an index from 0 to 61 from nextInt(62) and appends the
            // character at that index, e.g. 26 gives 'A' and 61 gives '9'. The result is 32
            // characters plus ".png", 36 in all.
            for (int i = 0; i < 32; i++) {
                int number = r.nextInt(62);
                shortBuffer.append(str.substring(number, number + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // shortBuffer is null only if an exception is thrown before it is assigned, and then the
        // fixed name is returned.
        if (shortBuffer == null) {
            return "getUUIDByRules32Image.png";
        }
        return shortBuffer + ".png";
    }
}
