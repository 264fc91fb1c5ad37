/*
 * Sends HTTP requests through OkHttpUtils, parses each reply string with Gson into the caller's
 * class, and routes the result by its BaseModel fields. Replies with code 401 or 403, or with
 * RESULT "OVERDUE", show an expiry toast and go to toLogin. Replies with code 200 or RESULT
 * "SUCCESS" reach HttpInterface.onSuccess, and the rest toast msg or MESSAGE. Before sending, most
 * request methods take a header snapshot through getHeadString, which reads the cookie and token
 * from the "CONFIG" preferences and masks them with headerValueForLog, and they write it into
 * CacheUtils error records. postJsonDataWithLog also stamps timing keys into the caller's
 * parameter map and captures the live headers in parseNetworkResponse. It uploads every callback
 * outcome through ExceptionUploadUtils and forwards it to HttpInterfaceSub hooks.
 */
package com.sylelix.erp.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.utils.CacheUtils;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.ExceptionUploadUtils;
import com.sylelix.erp.utils.NetworkUtils;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.activity.LoginActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description : 这是一个使用okhttp，使用时将返回的数据转换成javabean的工具类
 */

public class OkhttpGsonUtils {
    /**
     * The instance set lazily by getInstance; it is public and not final, so any code can read or
     * replace it.
     */
    public static OkhttpGsonUtils okhttpGsonUtils;

    public static String prefx = "";
    /**
     * Used by postJsonData and postJsonDataWithLog, whose bodies are built by hand as url-encoded
     * key=value text.
     */
    public static final MediaType FORM_CONTENT_TYPE = MediaType
            .parse("application/x-www-form-urlencoded; charset=utf-8");
    /**
     * Used only by postData, which sends the caller's string as the body unchanged.
     */
    public static final MediaType FORM_JSON_TYPE = MediaType
            .parse("application/json;charset=UTF-8");// 传递Json格式数据使用
    /**
     * Joined with "168" to form the location tag "1_168" that onError in postJsonDataWithLog
     * passes to ExceptionUploadUtils.
     */
    public static String line1 = "1_";

    //单例模式
    public static synchronized OkhttpGsonUtils getInstance() {
        // The method is synchronized, so two threads making the first call at the same time cannot
        // both see null and create two instances.
        if (okhttpGsonUtils == null) {
            okhttpGsonUtils = new OkhttpGsonUtils();
        }
        return okhttpGsonUtils;
    }

    //get方式请求数据
    public <T> void getData(final BaseActivity context, final boolean cancel, final String url, final Map<String, String> mapParams, final Class<T> tClass, final HttpInterface httpInterface) {
        // Sends mapParams as a GET query and checks the reply. The header snapshot is taken now,
        // before the request runs, so an error record shows the cookie and token as they stood
        // when the call was made. The cancel flag matters only on success: when it is false the
        // loading dialog stays up after onSuccess and the caller must hide it, while every other
        // branch hides it here.
        final String headString = getHeadString();
        OkHttpUtils.get().url(url).params(mapParams).build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Stores a diagnostic entry keyed by the API name, "_onError" and the current
                // timestamp. It holds the short URL, the parameters, the masked header snapshot
                // and the stack trace.
                CacheUtils.putString(context, CacheUtils.getApiName(url) + "_onError" + DateUtils.getCurrentYMDHMS(), "请求地址:" + CacheUtils.getSubUrl(url) + "\n" + CacheUtils.getParamsString(context, mapParams) + headString + "______\n" + "onError错误信息===\n" + CacheUtils.getStackTraceInfo(e));
                context.hideDialog();
                context.showToast("请检查网络后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // isDestroyed exists only from API 17, hence the version guard. A reply for an
                    // activity that is gone or finishing is dropped without touching its UI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (context.isDestroyed()) {
                            return;
                        }
                    }
                    if (context == null || context.isFinishing()) {
                        return;
                    }
                    // The cast requires tClass to be a BaseModel subtype. A non-JSON body or an
                    // unrelated class throws here and falls into the catch below.
                    final T objContent = new Gson().fromJson(response, tClass);
                    final BaseModel baseModel = (BaseModel) objContent;
                    // Expiry is checked before success. For example, a reply with code 200 but
                    // RESULT "OVERDUE" takes this branch, not onSuccess.
                    if (401 == baseModel.getCode() || 403 == baseModel.getCode() || "OVERDUE".equals(baseModel.getRESULT())) {
                        context.hideDialog();
                        context.showToast("登录过期，请重新登录");
                        toLogin(context);
                    } else if (200 == baseModel.getCode() || (baseModel.getRESULT() != null && baseModel.getRESULT().equals("SUCCESS"))) {
                        if (cancel) {
                            context.hideDialog();//请求成功后隐藏DIALOG
                        }
                        httpInterface.onSuccess(objContent);
                    } else {
                        context.hideDialog();
                        // msg takes priority over MESSAGE. When both are empty no toast appears,
                        // though the dialog has already been hidden.
                        if (!TextUtils.isEmpty(baseModel.getMsg())) {
                            context.showToast(baseModel.getMsg());
                        } else if (!TextUtils.isEmpty(baseModel.getMESSAGE())) {
                            context.showToast(baseModel.getMESSAGE());
                        }
                    }
                } catch (Exception e) {
                    context.hideDialog();
                    // A body containing "<title>" is taken to be an HTML page rather than JSON,
                    // and is handled as a session expiry. Any other parse failure, or an exception
                    // thrown inside onSuccess, only shows the generic toast.
                    if (response != null && response.contains("<title>")) {
                        context.showToast("登录过期，请重新登录");
                        toLogin(context);
                    } else {
                        context.showToast("数据获取失败");
                    }
                }

            }
        });
    }

    //post方式请求数据
    public <T> void postDataKV(final BaseActivity context, final boolean cancel, final String url, final Map<String, String> mapParams, final Class<T> tClass, final HttpInterface httpInterface) {
        // Same flow as getData, except that OkHttpUtils.post().params places mapParams in a POST
        // form body.
        final String headString = getHeadString();
        OkHttpUtils.post().url(url).params(mapParams).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CacheUtils.putString(context, CacheUtils.getApiName(url) + "_onError" + DateUtils.getCurrentYMDHMS(), "请求地址:" + CacheUtils.getSubUrl(url) + "\n" + CacheUtils.getParamsString(context, mapParams) + headString + "______\n" + "onError错误信息===\n" + CacheUtils.getStackTraceInfo(e));
                context.hideDialog();//请求失败后隐藏DIALOG
                context.showToast("请检查网络后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (context.isDestroyed()) {
                            return;
                        }
                    }
                    if (context == null || context.isFinishing()) {
                        return;
                    }
                    final T objContent = new Gson().fromJson(response, tClass);
                    final BaseModel baseModel = (BaseModel) objContent;
                    if (401 == baseModel.getCode() || 403 == baseModel.getCode() || "OVERDUE".equals(baseModel.getRESULT())) {
                        context.hideDialog();
                        context.showToast("登录过期，请重新登录");
                        toLogin(context);
                    } else if (200 == baseModel.getCode() || (baseModel.getRESULT() != null && baseModel.getRESULT().equals("SUCCESS"))) {
                        if (cancel) {
                            context.hideDialog();//请求成功后隐藏DIALOG
                        }
                        httpInterface.onSuccess(objContent);
                    } else {
                        context.hideDialog();
                        if (!TextUtils.isEmpty(baseModel.getMsg())) {
                            context.showToast(baseModel.getMsg());
                        } else if (!TextUtils.isEmpty(baseModel.getMESSAGE())) {
                            context.showToast(baseModel.getMESSAGE());
                        }
                    }

                } catch (Exception e) {
                    context.hideDialog();
                    if (response != null && response.contains("<title>")) {
                        context.showToast("登录过期，请重新登录");
                        toLogin(context);
                    } else {
                        context.showToast("数据获取失败");
                    }

                }
            }
        });
    }

    //post方式请求数据
    public <T> void postData(final BaseActivity context, final boolean cancel, final String url, final String postContent, final Class<T> tClass, final HttpInterface httpInterface) {
        // Posts postContent unchanged with the JSON media type. Unlike the other request methods,
        // it takes no header snapshot and writes no error record. onError only hides the dialog
        // and appends the exception message to the toast.
        OkHttpUtils.postString().url(url).content(postContent).mediaType(FORM_JSON_TYPE).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                context.hideDialog();//请求失败后隐藏DIALOG
                context.showToast("请检查网络后重试" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (context.isDestroyed()) {
                            return;
                        }
                    }
                    if (context == null || context.isFinishing()) {
                        return;
                    }
                    final T objContent = new Gson().fromJson(response, tClass);
                    final BaseModel baseModel = (BaseModel) objContent;
                    if (401 == baseModel.getCode() || 403 == baseModel.getCode() || "OVERDUE".equals(baseModel.getRESULT())) {
                        context.hideDialog();
                        context.showToast("登录过期，请重新登录");
                        toLogin(context);
                    } else if (200 == baseModel.getCode() || (baseModel.getRESULT() != null && baseModel.getRESULT().equals("SUCCESS"))) {
                        if (cancel) {
                            context.hideDialog();//请求成功后隐藏DIALOG
                        }
                        httpInterface.onSuccess(objContent);
                    } else {
                        context.hideDialog();
                        if (!TextUtils.isEmpty(baseModel.getMsg())) {
                            context.showToast(baseModel.getMsg());
                        } else if (!TextUtils.isEmpty(baseModel.getMESSAGE())) {
                            context.showToast(baseModel.getMESSAGE());
                        }
                    }
                } catch (Exception e) {
                    context.hideDialog();
                    if (response != null && response.contains("<title>")) {
                        context.showToast("登录过期，请重新登录");
                        toLogin(context);
                    } else {
                        context.showToast("数据获取失败");
                    }
                }


            }
        });
    }

    /**
     * Sends mapParams as a hand-encoded form body under FORM_CONTENT_TYPE. There is no cancel
     * flag: once the activity is found alive, the dialog is hidden before parsing, so no branch
     * leaves it showing.
     */
    public <T> void postJsonData(final BaseActivity context, final String url, final Map<String, String> mapParams, final Class<T> tClass, final HttpInterface httpInterface) {
        final String headString = getHeadString();
        // The body is built by hand as key=value pairs in map iteration order, with values
        // URL-encoded as UTF-8 and a trailing '&'. For example, {a=1, b=2} gives "a=1&b=2&", and an
        // empty map gives an empty body.
        final StringBuffer stringBuffer = new StringBuffer();
        for (String str : mapParams.keySet()) {
            stringBuffer.append(str + "=" + encodeFormValue(mapParams.get(str)) + "&");
        }
        OkHttpUtils.postString().url(url).content(stringBuffer.toString()).mediaType(FORM_CONTENT_TYPE).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Holds the same fields as the getData error record, separated by blank lines, and
                // shows a different toast.
                CacheUtils.putString(context, CacheUtils.getApiName(url) + "_onError" + DateUtils.getCurrentYMDHMS(), "请求地址:" + CacheUtils.getSubUrl(url) + "\n\n" + CacheUtils.getParamsString(context, mapParams) + headString + "______\n\n" + "onError错误信息===\n\n" + CacheUtils.getStackTraceInfo(e));
                context.hideDialog();
                context.showToast("网络连接异常");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (context.isDestroyed()) {
                            return;
                        }
                    }
                    if (context == null || context.isFinishing()) {
                        return;
                    }
                    // Hiding the dialog before parsing keeps it down on the expiry, success,
                    // failure and catch paths alike.
                    context.hideDialog();//请求成功后隐藏DIALOG
                    final T objContent = new Gson().fromJson(response, tClass);
                    BaseModel baseModel = (BaseModel) objContent;
                    if (401 == baseModel.getCode() || 403 == baseModel.getCode() || "OVERDUE".equals(baseModel.getRESULT())) {
                        context.showToast("登录过期，请重新登录");
                        toLogin(context);
                    } else if (200 == baseModel.getCode() || (baseModel.getRESULT() != null && baseModel.getRESULT().equals("SUCCESS"))) {
                        httpInterface.onSuccess(objContent);
                    } else {
                        if (!TextUtils.isEmpty(baseModel.getMsg())) {
                            context.showToast(baseModel.getMsg());
                        } else if (!TextUtils.isEmpty(baseModel.getMESSAGE())) {
                            context.showToast(baseModel.getMESSAGE());
                        }
                    }
                } catch (Exception e) {
                    // Parse or callback failures are cached under a "_catch" key with the raw
                    // response appended, so an unparseable body can be inspected later. The toast
                    // shows both the exception message and that raw response.
                    CacheUtils.putString(context, CacheUtils.getApiName(url) + "_catch" + DateUtils.getCurrentYMDHMS(), CacheUtils.getParamsString(context, mapParams) + headString + ":::errormsg______\n\n" + "catch异常信息===\n\n" + CacheUtils.getStackTraceInfo(e) + "\n\n:::response_______" + response);
                    context.hideDialog();//请求失败后隐藏DIALOG
                    context.showToast(e.getMessage() + "\n" + response);
                }
            }
        });
    }

    /**
     * Writes the end time and the elapsed milliseconds into the parameter map, which carries the
     * timing into the log text later built from mapParams. Example: "--startReqTime--" of "1000"
     * and an end time of 1350 give "--consumeTime--" = "350". Without a start key, a text note is
     * stored instead. A start value that is not a valid long makes Long.valueOf throw
     * NumberFormatException.
     */
    public void setEndTimeAndConsume(Map<String, String> mapParams) {
        long endReqTime = System.currentTimeMillis();
        mapParams.put("--endReqTime--", String.valueOf(endReqTime));
        if (mapParams.get("--startReqTime--") != null) {
            mapParams.put("--consumeTime--", String.valueOf(endReqTime - Long.valueOf(mapParams.get("--startReqTime--"))));
        } else {
            mapParams.put("--consumeTime--", "耗时未知:因为没有记录到startReqTime");
        }
    }

    /**
     * Logging variant of postJsonData. It sends nothing unless NetworkUtils reports connectivity.
     * Each callback uploads a record through ExceptionUploadUtils, labelled with whereRequest. A
     * caller passing an HttpInterfaceSub also gets the onResponse, onFailure, onCatch or onError
     * hooks. Unlike postJsonData, this method modifies the caller's map by adding timing keys.
     */
    public <T> void postJsonDataWithLog(final BaseActivity context, final String url, final Map<String, String> mapParams, final Class<T> tClass, final HttpInterface httpInterface, final String whereRequest) {
        if (NetworkUtils.isAvailable(context)) {
            final String headString = getHeadString();
            // Header dumps are keyed by request id. parseNetworkResponse writes the entry for its
            // id and onResponse later reads it, so both callbacks see the same text.
            final Map<Integer, String> mapHead = new HashMap<>();
            StringBuffer stringBuffer = new StringBuffer();
            for (String str : mapParams.keySet()) {
                stringBuffer.append(str + "=" + encodeFormValue(mapParams.get(str)) + "&");
            }
            // The start time is added after the body string is built, so it is not sent to the
            // server. It does appear in every parameter text logged afterwards.
            mapParams.put("--startReqTime--", String.valueOf(System.currentTimeMillis()));
            OkHttpUtils.postString().url(url).content(stringBuffer.toString()).mediaType(FORM_CONTENT_TYPE).build().execute(new StringCallback() {
                @Override
                public String parseNetworkResponse(Response response, int id) throws IOException {
                    StringBuilder sb1 = new StringBuilder();
                    sb1.append("\nparseNetworkResponse回调方法中获取的响应头:\n");
                    if (response != null) {
                        Headers headers = response.headers();
                        if (headers != null) {
                            int size1 = headers.size();
                            for (int i = 0; i < size1; i++) {
                                String name = headers.name(i);
                                sb1.append("TAG----------->" + "Name:" + name + "------------>Value:" + headerValueForLog(name, headers.get(name)) + "\n");
                            }
                        }
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("\nparseNetworkResponse回调方法中获取的请求头:\n");
                    if (response != null) {
                        // OkHttp's networkResponse is null when the reply was served from cache
                        // alone, and then no request headers are listed.
                        Response priorResponse = response.networkResponse();
                        if (priorResponse != null) {
                            Request request = priorResponse.request();
                            if (request != null) {
                                Headers headers = request.headers();
                                if (headers != null) {
                                    int size = headers.size();
                                    for (int i = 0; i < size; i++) {
                                        String name = headers.name(i);
                                        sb.append("TAG----------->" + "Name:" + name + "------------>Value:" + headerValueForLog(name, headers.get(name)) + "\n");
                                    }
                                }
                            }
                        }
                    }
                    // Request headers come first in the stored text, followed by the response
                    // headers.
                    mapHead.put(id, sb.toString() + sb1.toString());
                    return super.parseNetworkResponse(response, id);
                }


                @Override
                public void onError(Call call, Exception e, int id) {
                    // The end time is stamped before any logging, so both the uploaded and the
                    // cached parameter text include the end and consume times.
                    setEndTimeAndConsume(mapParams);
                    ExceptionUploadUtils.uploadException(context, e, url, CacheUtils.getParamsString(whereRequest, mapParams) + headString, "onError", OkhttpGsonUtils.this.getClass(), line1 + "168");
                    CacheUtils.putString(context, CacheUtils.getApiName(url) + "_onError" + DateUtils.getCurrentYMDHMS(), "请求地址:" + CacheUtils.getSubUrl(context, url) + "\n\n" + CacheUtils.getParamsString(context, mapParams) + headString + "______\n\n" + "onError错误信息===\n\n" + CacheUtils.getStackTraceInfo(e));
                    context.hideDialog();
                    // The toast is chosen by exception type and message text, and the first match
                    // wins. A SocketTimeoutException mentioning "failed to connect to" gets the
                    // first timeout text, while one mentioning only "timeout" gets the second. A
                    // 401 here also calls toLogin. A message that matches nothing shows no toast,
                    // and a null exception or message shows the generic one.
                    if (e != null && e.getMessage() != null) {
                        if (e.getMessage().contains("reponse's code is : 504")) {
                            context.showToastSingle("网络连接异常,请检查网络后重试.");
                        } else if (e instanceof ConnectException && e.getMessage().contains("Failed to connect to")) {
                            context.showToastSingle("服务器开小差了,请稍后重试!");
                        } else if (e instanceof SocketTimeoutException && e.getMessage().contains("failed to connect to")) {
                            context.showToastSingle("请求超时,请稍后重试!");
                        } else if (e instanceof SocketTimeoutException && e.getMessage().contains("timeout")) {
                            context.showToastSingle("请求超时,请稍后重试。");
                        } else if (e instanceof IOException && e.getMessage().contains("reponse's code is : 404")) {
                            context.showToastSingle("404,请稍后重试!");
                        } else if (e instanceof IOException && e.getMessage().contains("reponse's code is : 401")) {
                            context.showToastSingle("登录过期，请重新登录");
                            toLogin(context);
                        }
                    } else {
                        context.showToast("网络连接异常");
                    }
                    // The hook is called after the toast logic, whatever the message was.
                    if (httpInterface instanceof HttpInterfaceSub) {
                        ((HttpInterfaceSub) httpInterface).onError(e);
                    }
                }


                @Override
                public void onResponse(String response, int id) {
                    setEndTimeAndConsume(mapParams);
                    //数据为空 为字符串""
                    String result = response;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if ("".equals(jsonObject.optString("data", ""))) {
                            jsonObject.put("data", null);
                            result = jsonObject.toString();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Every live response is uploaded with the raw body, the parameters, the
                    // header snapshot and the headers captured for this id, before any parsing is
                    // attempted.
                    ExceptionUploadUtils.uploadException(context, null, url, CacheUtils.getParamsString(whereRequest, mapParams) + headString + "\n" + mapHead.get(id), response, OkhttpGsonUtils.this.getClass(), "line" + 130);
                    // HttpInterfaceSub receives the normalized result before the activity liveness
                    // checks. It is therefore called even when the activity is destroyed and the
                    // rest of the handling is skipped.
                    if (httpInterface instanceof HttpInterfaceSub) {
                        ((HttpInterfaceSub) httpInterface).onResponse(result);
                    }
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (context.isDestroyed()) {
                                return;
                            }
                        }
                        if (context == null || context.isFinishing()) {
                            return;
                        }
                        context.hideDialog();//请求成功后隐藏DIALOG
                        // Parses the normalized result rather than the raw response, so an empty
                        // data string never reaches Gson.
                        final T objContent = new Gson().fromJson(result, tClass);
                        BaseModel baseModel = (BaseModel) objContent;
                        if (401 == baseModel.getCode() || 403 == baseModel.getCode() || "OVERDUE".equals(baseModel.getRESULT())) {
                            context.showToast("登录过期，请重新登录");
                            toLogin(context);
                        } else if (200 == baseModel.getCode() || (baseModel.getRESULT() != null && baseModel.getRESULT().equals("SUCCESS"))) {
                            httpInterface.onSuccess(objContent);
                        } else {
                            if (!TextUtils.isEmpty(baseModel.getMsg())) {
                                context.showToast(baseModel.getMsg());
                            } else if (!TextUtils.isEmpty(baseModel.getMESSAGE())) {
                                context.showToast(baseModel.getMESSAGE());
                            }
                            // Only this variant also passes a non-success reply to the
                            // HttpInterfaceSub, in normalized form.
                            if (httpInterface instanceof HttpInterfaceSub) {
                                ((HttpInterfaceSub) httpInterface).onFailure(result);
                            }
                        }
                    } catch (Exception e) {
                        // A parse or callback failure is both uploaded and cached, with result in
                        // place of the raw response. A server message then appears only when data
                        // is empty or absent, with msg preferred over MESSAGE. A body that is not
                        // JSON shows no toast.
                        ExceptionUploadUtils.uploadException(context, e, url, CacheUtils.getParamsString(whereRequest, mapParams) + headString, "onResponse catch: " + result, OkhttpGsonUtils.this.getClass(), "line" + 176);
                        CacheUtils.putString(context, CacheUtils.getApiName(url) + "_catch" + DateUtils.getCurrentYMDHMS(), CacheUtils.getParamsString(context, mapParams) + headString + ":::errormsg______\n\n" + "catch异常信息===\n\n" + CacheUtils.getStackTraceInfo(e) + "\n\n:::response_______" + result);
                        context.hideDialog();//请求失败后隐藏DIALOG
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if ("".equals(jsonObject.optString("data", ""))) {
                                if (!TextUtils.isEmpty(jsonObject.optString("msg", ""))) {
                                    context.showToast(jsonObject.optString("msg", ""));
                                } else if (!TextUtils.isEmpty(jsonObject.optString("MESSAGE", ""))) {
                                    context.showToast(jsonObject.optString("MESSAGE", ""));
                                }
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        if (httpInterface instanceof HttpInterfaceSub) {
                            ((HttpInterfaceSub) httpInterface).onCatch(result, e);
                        }
                    }
                }
            });
        } else {
            // When offline, no request is built and mapParams is left unchanged. The dialog is
            // hidden and a toast shown, and no HttpInterfaceSub hook runs.
            context.hideDialog();
            context.showToast("网络连接似乎有问题，请检查手机网络");
        }
    }

    /**
     * 登陆重定向
     */
    private void toLogin(BaseActivity context) {
        // Returns early when XClickUtil.isFastDoubleClick reports a recent call. Past that check
        // it acts only while the stored "isLogin" flag is true: it clears the flag first, exits
        // the app through MyApplication and opens LoginActivity. Once the flag is false, later
        // expiry replies show the toast and nothing else.
        if (XClickUtil.isFastDoubleClick(1000, 10000L)) {
            return;
        }
        boolean l = (boolean) SpUtils.get(context, "isLogin", false);
        if (l) {
            SpUtils.put(context, "isLogin", false);
            MyApplication.getInstance().exitApp();
            context.openActivity(LoginActivity.class);
        }
    }

    /**
     * Builds the header map from the "CONFIG" preferences. Every stored cookie is put under the
     * same "Cookie" key, so only the last cookie the set yields remains. The token is added as
     * "Authorization" only when it is non-empty. In this class the map is used only by
     * getHeadString.
     */
    private Map<String, String> getHeaderMap() {
        Map<String, String> map = new HashMap<>();
        SharedPreferences mPrefs = MyApplication.getInstance().getSharedPreferences("CONFIG", Context.MODE_PRIVATE);
        HashSet<String> preferences = (HashSet<String>) mPrefs.getStringSet("cookie", null);
        String token = mPrefs.getString("token", "");
        if (preferences != null) {
            for (String cookie : preferences) {
                map.put("Cookie", cookie);
                Log.v("OkHttp", "Adding Header: Cookie");
            }
        }

        if (!TextUtils.isEmpty(token)) {
            map.put("Authorization", token);
        }
        return map;
    }

    /**
     * Lists each header as "key = ..., value = ..." with sensitive values masked, below a heading.
     * An empty map yields the heading with no lines.
     */
    private String getHeadString() {
        //获取请求头
        Map<String, String> headerMap = getHeaderMap();
        String headString;
        if (headerMap != null) {
            StringBuilder stringBuilder = new StringBuilder();
            Set<Map.Entry<String, String>> entrySet = headerMap.entrySet();
            for (Map.Entry<String, String> stringStringEntry : entrySet) {
                stringBuilder.append("key = " + stringStringEntry.getKey() + ", value = " + headerValueForLog(stringStringEntry.getKey(), stringStringEntry.getValue()) + "\n");
            }
            headString = "\n文件缓存的请求头===\n\n" + stringBuilder.toString();
        } else {
            headString = "\n" + "文件缓存的请求头===" + "无" + "\n\n";
        }
        return headString;
    }


    /**
     * Cookie, Set-Cookie and Authorization values, matched case-insensitively, are replaced by
     * "******", while null or empty values pass through unchanged. For example, ("authorization",
     * "abc") gives "******" and ("Accept", "x") gives "x".
     */
    private static String headerValueForLog(String name, String value) {
        if ("Cookie".equalsIgnoreCase(name) || "Set-Cookie".equalsIgnoreCase(name) || "Authorization".equalsIgnoreCase(name)) {
            return TextUtils.isEmpty(value) ? value : "******";
        }
        return value;
    }

    /**
     * String.valueOf turns a null value into the text "null" before encoding. Form encoding maps
     * "a b&c" to "a+b%26c". UTF-8 is a charset every Java platform must support, so the unencoded
     * fallback is not expected to run.
     */
    private static String encodeFormValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * A plain form POST that hands the caller's callback straight to OkHttpUtils, with no parsing,
     * dialog handling or logging. A null params map is replaced by an empty one before sending.
     */
    public void post(String path, HashMap<String, String> params, Callback callback) {
        if (params == null) {
            params = new HashMap<>();
        }
        OkHttpUtils
                .post()
                .url(path)
                .params(params)
                .build()
                .execute(callback);
    }
}
