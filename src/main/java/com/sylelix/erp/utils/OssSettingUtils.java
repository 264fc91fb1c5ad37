/*
 * Uploads a list of local images to an OSS bucket strictly one after another, each under a dated
 * Android prefix named by the matching keyList entry. The batch outcome goes to an
 * OnUpCallbackListener together with a "1"/"0" list. The constructor starts building the OSS
 * client on a background thread; if uploadFile finds no client yet, it builds one itself before
 * sending. Each completion, whether it succeeded or failed, appends to successList and calls
 * uploadFile again with k + 1 on the main thread. Once k passes the last index, that list decides
 * which listener method fires. Setting the oss.endpoint system property changes the endpoint, the
 * domain URL and the client configuration.
 */
package com.sylelix.erp.utils;

import android.app.Activity;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.net.URI;
import java.util.ArrayList;

public class OssSettingUtils {
    // A run sets its own OSS address through the system property oss.endpoint.
    public static final String endpoint = System.getProperty("oss.endpoint", "http://oss-cn-beijing.aliyuncs.com");
    public static final String accesskey_secret = "YOUR_ACCESS_KEY_SECRET";
    public static final String bucketname = "ssmp-tj";
    public static final String domainurl = System.getProperty("oss.endpoint") == null
            ? "https://"+bucketname+".oss-cn-beijing.aliyuncs.com" : endpoint + "/" + bucketname;
    public static final String accesskey_id = "YOUR_ACCESS_KEY_ID";
    public static final String uploadImage = "jlake_erp_and"; //上传目录
    /**
     * Prefix of every key uploadFile writes; its date part is evaluated once at class
     * initialization.
     */
    public static final String PrefixStr = "jlake_erp/Android/"+ DateUtils.getCurrentYYMMDD()+"/";
    public static final String PrefixStrFood = "jlake_erp/FoodMenu/"+ DateUtils.getCurrentYYMMDD()+"/";
    /**
     * Key of the most recently started upload; each call to uploadFile overwrites it.
     */
    public String objectkey;
    final Activity mContext;
    OnUpCallbackListener onUpCallbackListener;
    /**
     * Each client this object creates uses a provider built from the constant key pair.
     */
    private OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accesskey_id, accesskey_secret);
    private OSS oss;

    /**
     * The client is created on a background thread, so oss may still be null when uploadFile first
     * runs; uploadFile checks for that.
     */
    public OssSettingUtils(final Activity context) {

        mContext = context;
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                oss = new OSSClient(context, endpoint, credentialProvider, configuration());
            }
        });
    }

    /**
     * Null (the SDK's defaults) for the code's own endpoint. An address set by oss.endpoint is sent
     * to without the bucket in the URL, so the bucket travels in the Host header.
     */
    private static ClientConfiguration configuration() {
        if (System.getProperty("oss.endpoint") == null) {
            return null;
        }
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setIpWithHeader(bucketname + "." + URI.create(endpoint).getAuthority());
        return configuration;
    }

    /**
     *
     * @param id 判断是什么连接
     * @param k  判断上传第几个图片
     * @param uploadPathLlist ： 本地照片
     * @param keyList        ： 对应本地上传到阿里云的地址key
     * @param onUpCallbackListener ： 回调
     * @param successList 存储列表
     */
    public void uploadFile(final int id,
                           final int k,
                           final ArrayList<String> uploadPathLlist,
                           final ArrayList<String> keyList,
                           final OnUpCallbackListener onUpCallbackListener,
                           final ArrayList<String> successList) {
        Log.i("________", "________上传图片到阿里云000，k=" + k);
        // Runs once every file has been tried. With an empty uploadPathLlist it runs immediately:
        // both sizes are 0, no "0" is found, and onUpSuccessListener receives an empty list.
        if (k >= uploadPathLlist.size()) {
            //是否全部上传成功
            if (successList.size()==uploadPathLlist.size()){
                boolean nullable =true;
                for (int i = 0;i<successList.size();i++){
                    if ("0".equals(successList.get(i))){
                        nullable=false;
                    }
                }
                if (nullable){
                    onUpCallbackListener.onUpSuccessListener(id,successList);
                }else {
                    onUpCallbackListener.onUpFailedListener(id,successList);
                }

            }else {
                onUpCallbackListener.onUpFailedListener(id,successList);
            }
            //上传完毕
            return;
        }
        Log.i("________", "________上传图片到阿里云111");
        // keyList needs an entry at every index of uploadPathLlist, or get(k) throws. A key entry
        // "abc" becomes PrefixStr + "abc.jpg".
        objectkey = PrefixStr+keyList.get(k)+".jpg";

        final PutObjectRequest put = new PutObjectRequest(bucketname, objectkey, uploadPathLlist.get(k));
        Log.i("________", "________上传图片到阿里云222");
        // 进度监听
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
        // The client is built here when the constructor's background creation has not yet set oss.
        // The put is then issued on the UI thread once the client exists.
        if (oss==null){
            credentialProvider = new OSSPlainTextAKSKCredentialProvider(accesskey_id, accesskey_secret);
            ThreadUtil.runOnSubThread(new Runnable() {
                @Override
                public void run() {
                    oss = new OSSClient(mContext, endpoint, credentialProvider, configuration());
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    // Posting to the main thread keeps every successList write and
                                    // every next uploadFile call on one thread.
                                    UIUtils.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            Log.i("________", "________上传图片到阿里云成功000 开始下一张上传");
                                            successList.add("1");
                                            // The stack does not grow across the batch: each
                                            // uploadFile call only schedules an asynchronous put
                                            // and returns, and the next call starts from a fresh
                                            // posted runnable.
                                            uploadFile(id, k + 1, uploadPathLlist, keyList, onUpCallbackListener, successList);
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                    UIUtils.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A failure is recorded as "0" and the batch moves on
                                            // to the next file instead of stopping, so a bad file
                                            // only changes the final verdict.
                                            successList.add("0");
                                            uploadFile(id, k + 1, uploadPathLlist, keyList, onUpCallbackListener, successList);
                                            Log.i("________", "________上传图片到阿里云成功000 开始下一张上传");
                                            // k + 1 numbers files from one for the user, e.g. k =
                                            // 0 reports the first file.
                                            ToastUtils.showShortToast("第" + (k + 1) + "张失败");
                                            // 请求异常
                                            if (clientExcepion != null) {
                                                // 本地异常如网络异常等
                                                ToastUtils.showLongToast("C msg:" + clientExcepion.getMessage() + ",cause:" + clientExcepion.getCause());
                                            }
                                            if (serviceException != null) {
                                                // 服务异常
                                                ToastUtils.showLongToast("S msg:" + serviceException.getMessage() + ",cause:" + serviceException.getCause() + ",code:" + serviceException.getErrorCode());

                                            }
                                        }
                                    });
                                    // Printed on the SDK callback thread, separately from the
                                    // posted runnable that shows the toasts.
                                    if (clientExcepion != null) {
                                        // 本地异常如网络异常等
                                        clientExcepion.printStackTrace();
                                    }

                                }

                            });
                        }
                    });

                }
            });
        }else{
            // Same callbacks as the branch above, used when the client already exists.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    UIUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {

                            Log.i("________", "________上传图片到阿里云成功000 开始下一张上传");
                            successList.add("1");
                            uploadFile(id, k + 1, uploadPathLlist, keyList, onUpCallbackListener, successList);
                        }
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    UIUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            successList.add("0");
                            uploadFile(id, k + 1, uploadPathLlist, keyList, onUpCallbackListener, successList);
                            Log.i("________", "________上传图片到阿里云成功000 开始下一张上传");
                            ToastUtils.showShortToast("第" + (k+1)+ "张失败");
                            // 请求异常
                            if (clientExcepion != null) {
                                // 本地异常如网络异常等
                                ToastUtils.showLongToast("C msg:" + clientExcepion.getMessage() + ",cause:" + clientExcepion.getCause());
                            }
                            if (serviceException != null) {
                                // 服务异常
                                ToastUtils.showLongToast("S msg:" + serviceException.getMessage() + ",cause:" + serviceException.getCause() + ",code:" + serviceException.getErrorCode());

                            }
                        }
                    });
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }

                }

            });
        }

    }

    /**
     * Receives the batch outcome: success only when every entry is "1", failure otherwise, with
     * the same list passed in both cases.
     */
    public interface OnUpCallbackListener {
        void onUpSuccessListener(int id, ArrayList<String> successList);

        void onUpFailedListener(int id, ArrayList<String> successList);
    }

}
