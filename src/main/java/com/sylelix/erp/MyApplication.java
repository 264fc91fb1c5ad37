/*
 * Process-wide application object that sets up shared pieces when the app process starts. It
 * installs the default pull-to-refresh header and footer, records a static context, handler and
 * process id, and builds one OkHttp client that is handed to OkHttpUtils. Much of the app's shared
 * state sits in public static fields that screens read and write directly, including tab bars,
 * pager adapters, flags and the user's permission list. Each permission check uses the list it is
 * given, or rebuilds one from the comma-separated "permissList" preference when that list is null
 * or empty, and then compares entries against fixed permission codes. Location lookups use a
 * static client and listener pair: getPosition creates the pair, and the listener's callbacks stop
 * and clear it after the first result.
 */
package com.sylelix.erp;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.location.PoiRegion;
import com.sylelix.erp.adapter.RiskCorrectionFragmentPagerAdapter;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.db.CrashDAO;
import com.sylelix.erp.location.LocationService;
import com.sylelix.erp.utils.ExceptionUploadUtils;
import com.sylelix.erp.utils.NetworkUtils;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.view.activity.MainTabActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Extends MultiDexApplication so the app can load more than one dex file. onCreate must run before
 * any static getter here, such as getContext, getInstance or getAppContext, returns a non-null
 * value.
 */
public class MyApplication extends MultiDexApplication {

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                //指定为经典Header，默认是 贝塞尔雷达Header
                ClassicsHeader header = new ClassicsHeader(context);
                // Uses the same primary and accent color resources and the same title size as the
                // footer creator below, so headers and footers look alike across the app.
                header.setPrimaryColorId(R.color.color_fa);
                header.setAccentColorId(R.color.color_53);
                header.setTextSizeTitle(15);
                return header;
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer，默认是 BallPulseFooter
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setPrimaryColorId(R.color.color_fa);
                footer.setAccentColorId(R.color.color_53);
                footer.setTextSizeTitle(15);
                return footer;
            }
        });
    }

    /**
     * Set in onCreate from getApplicationContext() and null until then. getPosition passes it to
     * the location client, so onCreate must have run before any lookup starts.
     */
    private static Context context;
    /**
     * Created in onCreate on the main thread with the no-argument constructor, so it is bound to
     * the main looper and its posted work runs there.
     */
    private static Handler handler;
    /**
     * Holds the value of Process.myPid() taken in onCreate, which is a process id.
     */
    private static int mainThreadId;
    /**
     * Holds activities registered through addActivity. It is created on the first add, so it stays
     * null until then, and every close method checks for null before looping.
     */
    private Set<Activity> allActivities;
    /**
     * Assigned in onCreate before initOkhttp runs, because that method reaches the cache directory
     * through getInstance().
     */
    private static MyApplication instance;
    public static LocationService locationService;
    public static Vibrator mVibrator;
    /**
     * Set to the Application object itself, while context holds getApplicationContext().
     * getAppContext returns this field and getContext returns the other one.
     */
    private static Context sContext;
    public boolean isShowSecond = false;
    /**
     * Setting this to true through setPreActivityReLoadData also sets the shared direction to
     * "out". Writing the field directly skips that step.
     */
    public boolean preActivityReLoadData = false;
    /**
     * Private, and read and written only through isUpdata and setUpdata.
     */
    private boolean isUpdata = false;

    public static int screenHeight;
    public static int screenWidth;
    public static boolean canDoUploadLastExcep = true;

    /**
     * Static handles to one tab bar, its three tabs and its pager adapter. Other screens reach
     * them through this class instead of passing references around.
     */
    public static TabLayout tabPostSaleCenter;
    public static TabLayout.Tab pendingTabLayout;
    public static TabLayout.Tab processingTabLayout;
    public static TabLayout.Tab processedTabLayout;
    public static RiskCorrectionFragmentPagerAdapter riskCorrectionFragmentPagerAdapter;

    /**
     * Same arrangement for a second tab bar with three tabs and its own adapter.
     */
    public static TabLayout personTabPostSaleCenter;
    public static TabLayout.Tab person1TabLayout;
    public static TabLayout.Tab person2TabLayout;
    public static TabLayout.Tab person3TabLayout;
    public static RiskCorrectionFragmentPagerAdapter pRiskCorrectionFragmentPagerAdapter;

    /**
     * Same arrangement for a tab bar with two tabs and its adapter.
     */
    public static TabLayout overtimeTabPostSaleCenter;
    public static TabLayout.Tab overtimedealedTabLayout;
    public static TabLayout.Tab overtimeunDealTabLayout;
    public static RiskCorrectionFragmentPagerAdapter overtimeRiskCorrectionFragmentPagerAdapter;

    /**
     * Same arrangement for another two-tab bar and its adapter.
     */
    public static TabLayout tripTabPostSaleCenter;
    public static TabLayout.Tab tripdealedTabLayout;
    public static TabLayout.Tab tripunDealTabLayout;
    public static RiskCorrectionFragmentPagerAdapter tripRiskCorrectionFragmentPagerAdapter;

    /**
     * Same arrangement for a last two-tab bar and its adapter.
     */
    public static TabLayout bukaTabPostSaleCenter;
    public static TabLayout.Tab bukadealedTabLayout;
    public static TabLayout.Tab bukaunDealTabLayout;
    public static RiskCorrectionFragmentPagerAdapter bukaRiskCorrectionFragmentPagerAdapter;

    /**
     * Returns the Application object stored in onCreate, or null if called earlier, for example
     * from a static initializer that runs before the application starts.
     */
    public static Context getAppContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both context fields are assigned first, so that everything after them in onCreate, and
        // every static getter, sees a non-null context.
        sContext = this;
        context = getApplicationContext();
        // From Android P on, WebView cannot share one data directory between processes of the same
        // app. Any process whose name differs from the package name therefore gets its own
        // directory suffix, and the main process keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Calls the Context overload below, which finds this process's name by matching its
            // pid in ActivityManager's list of running processes.
            String processName = getProcessName(context);
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        handler = new Handler();
        // Process.myPid() returns the id of the current process. That value is the same on every
        // thread, including the main thread.
        mainThreadId = android.os.Process.myPid();
        // Only builds the path of the public Downloads directory and stores it as text. Nothing is
        // created or checked on disk here.
        cachePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        // Must come before initOkhttp, which calls getInstance().getCacheDir(); getInstance()
        // returns this field.
        instance = this;
        initOkhttp();
    }

    /**
     * 获取当前进程名
     *
     * @param context
     * @return null为获取失败
     */
    public String getProcessName(Context context) {
        // A null context returns null at once, before any system service is looked up.
        if (context == null) {
            return null;
        }
        // Walks the processes reported by ActivityManager and returns the name of the entry whose
        // pid equals this process's pid.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        // Reached when no running-process entry has this process's pid.
        return null;
    }

    /**
     * Each call builds a new LocationClient and listener and overwrites the static pair. If a call
     * arrives while an earlier lookup is still running, the earlier client is no longer referenced
     * here. The listener's callbacks stop the client and set both static fields back to null.
     */
    public static void getPosition(final OnLocatonListener listener) {
        /***
         * 初始化定位sdk，建议在Application中创建
         */
        mLocationClient = new LocationClient(context);
        // Wraps the caller's callback. The listener passes the first location result to it and
        // ignores later results.
        myListener = new MyLocationListener(listener);
        mLocationClient.registerLocationListener(myListener);
        // A new option object is built for each call and then applied to the new client before
        // start() is called.
        LocationClientOption mOption = getLocationClientOption();
        mLocationClient.setLocOption(mOption);
        // start()是定位的开始方法，stop()是定位的停止方法
        mLocationClient.start();
    }

    /**
     * 获取LocationClientOption项的所有设置属性
     *
     * @return
     */
    private static LocationClientOption getLocationClientOption() {
        // Asks for a single high-accuracy fix in BD09ll coordinates with an address, a location
        // description, the device direction and a list of nearby POIs. A scan span of 0 together
        // with setOnceLocation(true) requests one report instead of periodic ones. Where a setter
        // is called twice below, the later call overwrites the earlier one with the same value.
        LocationClientOption mOption = new LocationClientOption();

        //高精度
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置坐标系
        mOption.setCoorType("BD09ll");
        //设置是否需要地址信息，默认为无地址，true表示返回地址信息。
        mOption.setIsNeedAddress(true);
        //设置定位间隔，单位毫秒
        mOption.setScanSpan(0);
        //设置是否需要位置语义化结果
        mOption.setIsNeedLocationDescribe(true);
        //设置是否需要方向结果
        mOption.setNeedDeviceDirect(true);
        //设置是否开启gps定位
        mOption.setOpenGps(true);
        //设置是否当GPS有效时按照1S/1次频率输出GPS结果
        mOption.setLocationNotify(false);
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        mOption.setIgnoreKillProcess(true);
        //设置是否需要位置语义化结果
        mOption.setIsNeedLocationDescribe(true);
        //设置是否需要POI结果，可以在BDLocation.getPoi()中获得
        mOption.setIsNeedLocationPoiList(true);
        //设置是否收集CRASH信息，默认收集
        mOption.SetIgnoreCacheException(false);
        //设置是否开启gps定位
        mOption.setOpenGps(true);
        //设置是否需要海拔高度信息，默认不需要，设置为true需要有gps权限会有onLocDiagnosticMessage错误回调
        mOption.setIsNeedAltitude(false);
        //一次定位
        mOption.setOnceLocation(true);
        //设置是否需要过滤GPS仿真结果
        mOption.setEnableSimulateGps(false);
        //设置定位SDK当前使用场景，可选值有：下载场景 - DownLoad、签到场景 - SignIn、运动场景 - Sport
        mOption.setLocationPurpose(LocationClientOption.BDLocationPurpose.SignIn);
        // Returned fresh on every call, so separate clients never share option objects.
        return mOption;
    }

    /**
     * 获取进程名
     *
     * @param pid 进程id
     * @return null为获取失败
     */
    public static String getProcessName(int pid) {
        // Reads the name from /proc/<pid>/cmdline. The kernel stores a process's arguments there,
        // separated by NUL bytes, and the first argument is the process name. The file holds no
        // newline, so readLine returns its whole content.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            // If readLine returns null or an empty string, trimming is skipped and that value is
            // returned unchanged.
            if (!TextUtils.isEmpty(processName)) {
                // trim() removes characters up to U+0020, which includes the trailing NUL. That
                // leaves a name like "com.sylelix.erp:remote".
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Any failure is printed and the method falls through to return null. This includes a
            // /proc entry that no longer exists because the process has ended.
            throwable.printStackTrace();
        } finally {
            // Closes the reader on every path, after the return value has been fixed. A failure
            // while closing is only printed.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    /**
     * Returns null until onCreate has assigned instance.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    /**
     * Shared string with static accessors. It starts as an empty string rather than null, so
     * callers can compare it without a null check.
     */
    public static String checkPosition = "";

    public static String getCheckPosition() {
        return checkPosition;
    }

    public static void setCheckPosition(String checkPosition1) {
        checkPosition = checkPosition1;
    }

    public static HashMap<String, String> specialExplainMap = new HashMap<>();

    /**
     * Set in onCreate to the public Downloads path and null before that.
     */
    public static String cachePath;

    /**
     * 返回数据的状态(true为待办,false为已办)
     **/
    public static boolean statusList;
    /**
     * 返回数据是否有统计(true为有,false为没有)
     **/
    public static boolean countList;

    public static boolean isCountList() {
        return countList;
    }

    /**
     * Instance setter that writes a static field, so the value is shared by every caller,
     * whichever object it is called on. The same holds for setStatusList below.
     */
    public void setCountList(boolean countList2) {
        countList = countList2;
    }

    public static boolean isStatusList() {
        return statusList;
    }

    public void setStatusList(boolean statusList2) {
        statusList = statusList2;
    }

    public void initPush() {
    }

    /**
     * Turns a throwable's full stack trace, including its causes, into a string by printing it to
     * a PrintWriter that writes into a StringWriter. A null argument returns the literal text
     * "e==null". An exception while printing returns a fixed message instead of a partial trace.
     */
    public static String getStackTraceInfo(Throwable e) {
        /* 1、null判断*/
        if (e != null) {

            StringWriter sw = null;
            PrintWriter pw = null;
            String info = "";

            try {
                sw = new StringWriter();
                pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                // Both writers are flushed before toString, so all printed text is in the
                // StringWriter when it is read.
                pw.flush();
                sw.flush();
                info = sw.toString();
            } catch (Exception e1) {
                info = "printStackTrace()转换错误";
            } finally {
                // Closing a StringWriter has no effect on its content, so closing it after
                // toString loses nothing.
                if (sw != null) {
                    try {
                        sw.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                if (pw != null) {
                    pw.close();
                }
            }
            return info;
        } else
            return "e==null";
    }

    /**
     * Static even though its getter and setter are instance methods, so setCrashDao on any
     * instance replaces the one shared DAO.
     */
    public static CrashDAO mCrashDAO;

    public CrashDAO getCrashDao() {
        return mCrashDAO;
    }

    public void setCrashDao(CrashDAO crashDao) {
        mCrashDAO = crashDao;
    }


    /*
     * 每new 一个activity 时 会调用这个方法 需要在activity oncreate中
     * */
    public void addActivity(Activity activity) {
        // Because the set is a HashSet, adding the same activity twice keeps a single entry, and
        // the close methods below visit activities in no fixed order.
        if (allActivities == null) {
            allActivities = new HashSet<>();
        }
        allActivities.add(activity);  //将正在创建的activity 添加到集合中
    }

    /*
     * 每销毁一个activity，就调用这个方法  在activity ondestroy 中
     * */
    public void removeActivity(Activity activity) {
        // Does nothing if no activity was ever added. It also does nothing for an activity that
        // was never registered.
        if (allActivities != null) {
            allActivities.remove(activity);
        }
    }


    /*
     * 关闭所有activity
     * */
    public static int index=0;
    /**
     * Calls finish on every registered activity. The set itself is not cleared here; an activity
     * leaves it only when its onDestroy calls removeActivity. The loop holds the set's monitor,
     * which blocks only other code that synchronizes on this same set.
     */
    public void exitApp() {
        index=0;
        if (allActivities != null) {
            synchronized (allActivities) {
                //forEach遍历集合
                for (Activity a : allActivities) {
                    a.finish();
                }
            }
        }
    }

    /*
     * 关闭除当前activity之外的所有activity
     * */
    public void closeOtherActivity() {
        // Compares classes, not instances, with BaseActivity.currentActity. Every open activity of
        // the current activity's class stays open and all others are finished. currentActity must
        // be non-null whenever at least one activity is registered.
        if (allActivities != null) {
            synchronized (allActivities) {
                //forEach遍历集合
                for (Activity a : allActivities) {
                    if (a.getClass() != BaseActivity.currentActity.getClass()) {
                        a.finish();
                    }
                }
            }
        }
    }

    /*
     * 关闭除主Activity之外的所有activity
     * */
    public void closeAllWithoutMainTabActivity() {
        // Uses an exact class comparison, so only MainTabActivity itself is kept open. Any other
        // class is finished, including a subclass of MainTabActivity.
        if (allActivities != null) {
            synchronized (allActivities) {
                //forEach遍历集合
                for (Activity a : allActivities) {
                    if (a.getClass() != MainTabActivity.class) {
                        a.finish();
                    }
                }
            }
        }
    }


    /*
     * 关闭主Activity
     * */
    public void closeMainTabActivity() {
        // Finishes every registered activity whose class is exactly MainTabActivity and leaves all
        // other activities open.
        if (allActivities != null) {
            synchronized (allActivities) {
                //forEach遍历集合
                for (Activity a : allActivities) {
                    if (a.getClass() == MainTabActivity.class) {
                        a.finish();
                    }
                }
            }
        }
    }

    /*设置缓存大小(1024*1024*50=50M)*/
    private static final int HTTP_CACHE_MAX_SIZE = 1024 * 1024 * 50;

    /**
     * 初始化OkHttpUtils
     */
    private void initOkhttp() {
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        // The cache lives under the app's private cache directory, in data/NetCache. OkHttp's disk
        // cache creates this directory when it first writes to it.
        File cacheDir = new File(MyApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data/NetCache");
        Cache cache = new Cache(cacheDir, HTTP_CACHE_MAX_SIZE);
        /*有网和无网的拦截器*/
        Interceptor interceptor = new Interceptor() {
                // This interceptor is registered twice: once as an application interceptor around
                // the whole call, and once as a network interceptor around each network exchange.
                // So for one request its cookie-saving step can run at both levels.
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // Without a network connection, the request is rewritten to FORCE_CACHE.
                    // OkHttp then answers from the cache, or returns a 504 response without going
                    // to the network if nothing usable is cached.
                    if (!NetworkUtils.isAvailable(MyApplication.this)) {//没网强制从缓存读取
                        request = request.newBuilder()
                                .cacheControl(CacheControl.FORCE_CACHE)
                                .build();
                    }
                    Response response = chain.proceed(request);
                    response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + HTTP_CACHE_MAX_SIZE)
                            .build();
                    // Each Set-Cookie header value is kept whole as one string in a set, which
                    // replaces the stored "cookie" set in CONFIG. For example, the headers "a=1;
                    // Path=/" and "b=2" store those two strings. A response with no Set-Cookie
                    // header leaves the stored set unchanged.
                    List<String> cookies = response.headers("Set-Cookie");
                    if (!cookies.isEmpty()) {
                        HashSet<String> cookieSet = new HashSet<>();
                        for (String domainCookie : response.headers("Set-Cookie")) {
                            cookieSet.add(domainCookie);
                        }
                        SharedPreferences.Editor editor = getInstance().getSharedPreferences("CONFIG", Activity.MODE_PRIVATE).edit();
                        editor.putStringSet("cookie", cookieSet);
                        // commit writes synchronously on the OkHttp thread that runs the call and
                        // returns only when the write has finished, so the next request sees the
                        // new set.
                        editor.commit();
                    }
                    return response;
                }
            };

        /*参数设置*/
        Interceptor interceptor1 = new Interceptor() {
                // Application interceptor that adds the stored cookies and token to each request
                // before it goes out.
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    //判断网络状态，如果网络未连接，则不请求网络，直接读取缓存
                    if (!NetworkUtils.isAvailable(MyApplication.this)) {//没网强制从缓存读取
                        request = request.newBuilder()
                                .cacheControl(CacheControl.FORCE_CACHE)
                                .build();
                    }
                    // The builder is taken from the request that may have been rewritten to
                    // FORCE_CACHE, so that cache directive is kept alongside the headers added
                    // below.
                    Request.Builder builder = request.newBuilder();
                    SharedPreferences sharedPreferences = getInstance().getSharedPreferences("CONFIG", Context.MODE_PRIVATE);
                    // The stored set is cast to HashSet. Each saved string is sent unchanged as
                    // its own Cookie header, in the set's iteration order.
                    HashSet<String> cookieSet = (HashSet<String>) sharedPreferences.getStringSet("cookie", null);
                    // The token defaults to an empty string, and an empty token adds no
                    // Authorization header. A non-empty token is sent as the whole header value,
                    // with no scheme prefix added.
                    String token = sharedPreferences.getString("token", "");
                    if (cookieSet != null) {
                        for (String cookie : cookieSet) {
                            builder.addHeader("Cookie", cookie);
                            Log.v("OkHttp", "Adding Header: Cookie");
                        }
                    }
                    if (!TextUtils.isEmpty(token)) {
                        builder.addHeader("Authorization", token);
                    }
                    Response response = chain.proceed(builder.build());
                    response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + HTTP_CACHE_MAX_SIZE)
                            .build();
                    return response;
                }
            };
        // Registration order sets the chain. Among the application interceptors, interceptor1 runs
        // before interceptor, so cookies and token are already on the request when interceptor
        // sees it. interceptor also runs again at the network level, after the cache has been
        // checked.
        httpBuilder.addNetworkInterceptor(interceptor)
                .addInterceptor(interceptor1)
                .addInterceptor(interceptor)
                .cache(cache);
        //设置超时
        httpBuilder.connectTimeout(20, TimeUnit.SECONDS);
        httpBuilder.readTimeout(20, TimeUnit.SECONDS);
        httpBuilder.writeTimeout(20, TimeUnit.SECONDS);
        //错误重连
        httpBuilder.retryOnConnectionFailure(true);
        OkHttpClient mOkHttpClient = httpBuilder.build();
        // OkHttpUtils sends its requests through this client from now on, so these interceptors,
        // this cache and these timeouts apply to all of them.
        OkHttpUtils.initClient(mOkHttpClient);
    }

    public boolean isUpdata() {
        return isUpdata;
    }

    public void setUpdata(boolean updata) {
        isUpdata = updata;
    }

    public String getUpdateRecordPosition() {
        return updateRecordPosition;
    }

    public void setUpdateRecordPosition(String updateRecordPosition1) {
        updateRecordPosition = updateRecordPosition1;
    }

    /**
     * Static field behind instance accessors, so its value is shared no matter which object those
     * accessors are called on. It starts empty rather than null.
     */
    public static String updateRecordPosition = "";

    public boolean getPositionListFullAdvise() {
        return PositionListFullAdvise;
    }

    public void setPositionListFullAdvise(boolean positionListFullAdviseBoolean) {
        PositionListFullAdvise = positionListFullAdviseBoolean;
    }

    /**
     * Static flag behind instance accessors. Like any boolean field, it is false until set.
     */
    public static boolean PositionListFullAdvise;

    public boolean isPreActivityReLoadData() {
        return preActivityReLoadData;
    }

    /**
     * Setting true also sets the shared direction to "out". Setting false leaves the direction as
     * it was.
     */
    public void setPreActivityReLoadData(boolean preActivityReLoadData) {
        this.preActivityReLoadData = preActivityReLoadData;
        if (preActivityReLoadData) {
            setDirection("out");
        }
    }

    /**
     * 方向-归来，进入
     **/
    public String getDirection() {
        return mDirection;
    }

    public void setDirection(String mDirection2) {
        mDirection = mDirection2;
    }

    /**
     * Shared direction text that starts empty. setPreActivityReLoadData(true) sets it to "out",
     * and any caller can set another value through setDirection.
     */
    public static String mDirection = "";
    /**
     * 用户权限
     **/
    public static List<String> mPermissions;

    /**
     * Replaces the shared permission list. The checks below call it after rebuilding a list from
     * preferences, so mPermissions then holds that rebuilt list.
     */
    public void setUserPermissionList(List<String> permissions) {
        mPermissions = permissions;
    }

    /**
     * Each code has the form service:<module>:<action>. The checks compare these strings against
     * the saved permission strings, so a changed value here has to match the text saved under
     * permissList.
     */
    public static String saleCustomerApp_add = "service:saleCustomerApp:add";
    public static String saleCustomerApp_update = "service:saleCustomerApp:update";
    public static String saleCustomerApp_list = "service:saleCustomerApp:list";
    public static String saleCustomerApp_get = "service:saleCustomerApp:get";
    public static String saleCustomerApp_showLogo = "service:saleCustomerApp:showLogo";
    public static String saleProjectInfoApp_showAddLogo = "service:saleProjectInfoApp:showAddLogo";
    public static String saleProjectInfoApp_addSaleProjectInfo = "service:saleProjectInfoApp:addSaleProjectInfo";
    public static String saleProjectInfoApp_listMySaleProjectInfo = "service:saleProjectInfoApp:listMySaleProjectInfo";
    public static String saleProjectInfoApp_deleteSaleProjectInfo = "service:saleProjectInfoApp:deleteSaleProjectInfo";
    public static String saleProjectInfoApp_showLogo = "service:saleProjectInfoApp:showLogo";
    public static String saleProjectInfoApp_listSaleProjectInfo = "service:saleProjectInfoApp:listSaleProjectInfo";
    public static String saleProjectInfoApp_getSaleProjectInfo = "service:saleProjectInfoApp:getSaleProjectInfo";
    public static String saleProjectInfoApp_updateSaleProjectInfo = "service:saleProjectInfoApp:updateSaleProjectInfo";
    public static String saleCustomerBillBaseInfoApp_showLogo = "service:saleCustomerBillBaseInfoApp:showLogo";
    public static String saleCustomerBillBaseInfoApp_listSaleCustomerBillBaseInfo = "service:saleCustomerBillBaseInfoApp:listSaleCustomerBillBaseInfo";
    public static String saleCustomerBillBaseInfoApp_getSaleCustomerBillBaseInfo = "service:saleCustomerBillBaseInfoApp:getSaleCustomerBillBaseInfo";
    public static String saleCustomerBillBaseInfoApp_addSaleCustomerBillBaseInfo = "service:saleCustomerBillBaseInfoApp:addSaleCustomerBillBaseInfo";
    public static String saleCustomerBillBaseInfoApp_updateSaleCustomerBillBaseInfo = "service:saleCustomerBillBaseInfoApp:updateSaleCustomerBillBaseInfo";
    public static String saleCustomerBillBaseInfoApp_deleteSaleCustomerBillBaseInfo = "service:saleCustomerBillBaseInfoApp:deleteSaleCustomerBillBaseInfo";
    public static String serviceTicketApp_add = "service:serviceTicketApp:add";
    public static String serviceTicketApp_update = "service:serviceTicketApp:update";
    public static String serviceTicketApp_allList = "service:serviceTicketApp:allList";
    public static String serviceTicketApp_list = "service:serviceTicketApp:list";
    public static String aftermarketTicketApp_getRedDotNumber = "service:aftermarketTicketApp:getRedDotNumber";  //获取售后工单待办小红点
    public static String aftermarketTicketApp_add = "service:aftermarketTicketApp:add";
    public static String aftermarketTicketApp_allList = "service:aftermarketTicketApp:allList";
    public static String aftermarketTicketApp_appoin = "service:aftermarketTicketApp:appoin";  //工单预约
    public static String aftermarketTicketApp_orderTaking = "service:aftermarketTicketApp:orderTaking";  //工单接单
    public static String aftermarketTicketApp_revoke = "service:aftermarketTicketApp:revoke";
    public static String businessTripReportApp_add = "service:businessTripReportApp:add";
    public static String businessTripReportApp_get = "service:businessTripReportApp:get";
    public static String businessTripReportApp_list = "service:businessTripReportApp:list";
    public static String businessTripReportApp_refuse = "service:businessTripReportApp:refuse";
    public static String businessTripReportApp_reviewList = "service:businessTripReportApp:reviewList";
    public static String businessTripReportApp_revoke = "service:businessTripReportApp:revoke";
    public static String businessTripReportApp_showListLogo = "service:businessTripReportApp:showListLogo";
    public static String businessTripReportApp_showReviewListLogo = "service:businessTripReportApp:showReviewListLogo";
    public static String businessTripReportApp_solved = "service:businessTripReportApp:solved";
    public static String businessTripReportApp_solvedAll = "service:businessTripReportApp:solvedAll";
    public static String businessTripReportApp_showAll = "service:businessTripReportApp:showAll";
    public static String overtimeRecordApp_add = "service:overtimeRecordApp:add";
    public static String overtimeRecordApp_get = "service:overtimeRecordApp:get";
    public static String overtimeRecordApp_list = "service:overtimeRecordApp:list";
    public static String overtimeRecordApp_refuse = "service:overtimeRecordApp:refuse";
    public static String overtimeRecordApp_revoke = "service:overtimeRecordApp:revoke";
    public static String overtimeRecordApp_reviewList = "service:overtimeRecordApp:reviewList";
    public static String overtimeRecordApp_oneSolved = "service:overtimeRecordApp:oneSolved";
    public static String overtimeRecordApp_showListLogo = "service:overtimeRecordApp:showListLogo";
    public static String overtimeRecordApp_showReviewListLogo = "service:overtimeRecordApp:showReviewListLogo";
    public static String overtimeRecordApp_solved = "service:overtimeRecordApp:solved";
    public static String overtimeRecordApp_solvedAll = "service:overtimeRecordApp:solvedAll";
    public static String overtimeRecordApp_showAll = "service:overtimeRecordApp:showAll";

    public static String signRecordApp_showReviewGlLogo = "service:signRecordApp:showReviewGlLogo";
    public static String signRecordApp_showListLogo = "service:signRecordApp:showListLogo";
    public static String signRecordApp_listFillCard = "service:signRecordApp:listFillCard";
    public static String signRecordApp_addFillCard = "service:signRecordApp:addFillCard";
    public static String signRecordApp_getFillCard = "service:signRecordApp:getFillCard";
    public static String signRecordApp_listAuditFillCard = "service:signRecordApp:listAuditFillCard";
    public static String signRecordApp_solvedFillCard = "service:signRecordApp:solvedFillCard";
    public static String signRecordApp_refuseFillCard = "service:signRecordApp:refuseFillCard";
    public static String signRecordApp_revokeFillCard = "service:signRecordApp:revokeFillCard";
    public static String signRecordApp_showAllFillCard = "service:signRecordApp:showAllFillCard";
    public static String signRecordApp_solvedAllFillCard = "service:signRecordApp:solvedAllFillCard";
    public static String signRecordApp_showReviewListLogo = "service:signRecordApp:showReviewListLogo";
    public static String signRecordApp_showReviewLogo = "service:signRecordApp:showReviewLogo";
    public static String signRecordApp_showAllList = "service:signRecordApp:showAllList";
    public static String schoolPatrolReportApp_viewAllReport = "service:schoolPatrolReportApp:viewAllReport";
    public static String schoolPatrolReportApp_reportSubReport = "service:schoolPatrolReportApp:reportSubReport";
    public static String showPatrolLogo = "service:schoolPatrolReportApp:showPatrolLogo";
    public static String showServiceLogo = "service:schoolPatrolReportApp:showServiceLogo";
    public static String showSaleLogo = "service:saleProjectInfoApp:showSaleLogo";
    public static String showAMarketLogo = "service:schoolPatrolReportApp:showAMarketLogo";/*售后*/
    public static String showPatrolQDLogo = "service:schoolPatrolReportApp:showPatrolQDLogo";
    public static String showPatrolRDLogo = "service:schoolPatrolReportApp:showPatrolRDLogo";
    public static String showPatrolXFLogo = "service:schoolPatrolReportApp:showPatrolXFLogo";
    public static String showPatrolManageLogo = "service:schoolPatrolReportApp:showPatrolManageLogo";
    public static String showAMarketTicketLogo = "service:schoolPatrolReportApp:showAMarketTicketLogo";  //售后工单
    public static String showAMarketCenterLogo = "service:schoolPatrolReportApp:showAMarketCenterLogo";  //AM中心
    public static String deleteByCheckPosition_QD = "service:schoolPatrolReportApp:deleteByCheckPosition_QD";
    public static String deleteByCheckPosition_RD = "service:schoolPatrolReportApp:deleteByCheckPosition_RD";
    public static String deleteByCheckPosition_XF = "service:schoolPatrolReportApp:deleteByCheckPosition_XF";
    public static String schoolPatrolReportApp_updateRecord_QD = "service:schoolPatrolReportApp:updateRecord_QD";
    public static String schoolPatrolReportApp_updateRecord_RD = "service:schoolPatrolReportApp:updateRecord_RD";
    public static String schoolPatrolReportApp_updateRecord_XF = "service:schoolPatrolReportApp:updateRecord_XF";
    public static String schoolPatrolReportApp_addSpecialNote = "service:schoolPatrolReportApp:addSpecialNote";

    public static String saleCustomerApp_viewAllCustomer = "service:saleCustomerApp:viewAllCustomer";
    public static String saleProjectInfoApp_viewAllSaleProjectInfo = "service:saleProjectInfoApp:viewAllSaleProjectInfo";
    public static String saleCustomerBillBaseInfoApp_viewAllSaleCustomerBillBaseInfo = "service:saleCustomerBillBaseInfoApp:viewAllSaleCustomerBillBaseInfo";
    public static String saleCustomerApp_updateAllCustomer = "service:saleCustomerApp:updateAllCustomer";
    public static String saleProjectInfoApp_updateAllSaleProjectInfo = "service:saleProjectInfoApp:updateAllSaleProjectInfo";
    public static String saleCustomerBillBaseInfoApp_updateAllSaleCustomerBillBaseInfo = "service:saleCustomerBillBaseInfoApp:updateAllSaleCustomerBillBaseInfo";

    /*订餐*/
    public static String empOrderMealAppController_showMealLogo = "service:empOrderMealAppController:showMealLogo";
    public static String empOrderMealAppController_showMealMenuLogo = "service:empOrderMealAppController:showMealMenuLogo";
    public static String empOrderMealAppController_showMealStatisticsLogo = "service:empOrderMealAppController:showMealStatisticsLogo";

    public static String employeeController_clerk = "service:employeeController:clerk";

    /**
     * None of the checks in this class read this array; each check tests the individual code
     * fields directly.
     */
    public static String[] allPermissions = {showPatrolLogo, showServiceLogo, showSaleLogo, showAMarketLogo, signRecordApp_showReviewLogo,
            showPatrolQDLogo, showPatrolRDLogo, showPatrolXFLogo, showPatrolManageLogo, showAMarketTicketLogo, showAMarketCenterLogo, schoolPatrolReportApp_addSpecialNote,
            serviceTicketApp_add, aftermarketTicketApp_appoin, aftermarketTicketApp_allList, deleteByCheckPosition_RD, serviceTicketApp_update, aftermarketTicketApp_orderTaking, schoolPatrolReportApp_updateRecord_RD, deleteByCheckPosition_XF, schoolPatrolReportApp_updateRecord_QD, schoolPatrolReportApp_updateRecord_XF,
            serviceTicketApp_allList, aftermarketTicketApp_add, deleteByCheckPosition_QD, schoolPatrolReportApp_reportSubReport, aftermarketTicketApp_revoke, schoolPatrolReportApp_viewAllReport,
            aftermarketTicketApp_getRedDotNumber, saleCustomerApp_showLogo, saleCustomerApp_list, saleCustomerApp_get, saleCustomerApp_add, saleCustomerApp_update, saleProjectInfoApp_showAddLogo,
            saleProjectInfoApp_addSaleProjectInfo, saleProjectInfoApp_listMySaleProjectInfo, saleProjectInfoApp_deleteSaleProjectInfo, saleProjectInfoApp_showLogo, saleProjectInfoApp_listSaleProjectInfo, saleProjectInfoApp_getSaleProjectInfo,
            saleProjectInfoApp_updateSaleProjectInfo, saleCustomerBillBaseInfoApp_showLogo, saleCustomerBillBaseInfoApp_listSaleCustomerBillBaseInfo, saleCustomerBillBaseInfoApp_getSaleCustomerBillBaseInfo, saleCustomerBillBaseInfoApp_addSaleCustomerBillBaseInfo,
            saleCustomerBillBaseInfoApp_updateSaleCustomerBillBaseInfo, saleCustomerBillBaseInfoApp_deleteSaleCustomerBillBaseInfo, saleCustomerApp_viewAllCustomer, saleProjectInfoApp_viewAllSaleProjectInfo, saleCustomerBillBaseInfoApp_viewAllSaleCustomerBillBaseInfo,
            saleCustomerApp_updateAllCustomer, saleProjectInfoApp_updateAllSaleProjectInfo, saleCustomerBillBaseInfoApp_updateAllSaleCustomerBillBaseInfo, signRecordApp_showAllList,
            overtimeRecordApp_showListLogo, overtimeRecordApp_add, overtimeRecordApp_list, overtimeRecordApp_get, overtimeRecordApp_revoke,
            businessTripReportApp_showListLogo, businessTripReportApp_add, businessTripReportApp_list, businessTripReportApp_get, businessTripReportApp_revoke,
            signRecordApp_showListLogo, signRecordApp_addFillCard, signRecordApp_listFillCard, signRecordApp_revokeFillCard, signRecordApp_getFillCard,
            signRecordApp_showReviewGlLogo, overtimeRecordApp_showReviewListLogo, overtimeRecordApp_reviewList, overtimeRecordApp_solved, overtimeRecordApp_refuse, overtimeRecordApp_oneSolved, overtimeRecordApp_showAll, overtimeRecordApp_solvedAll,
            businessTripReportApp_showReviewListLogo, businessTripReportApp_reviewList, businessTripReportApp_solved, businessTripReportApp_refuse, businessTripReportApp_showAll, businessTripReportApp_solvedAll,
            signRecordApp_showReviewListLogo, signRecordApp_listAuditFillCard, signRecordApp_solvedFillCard, signRecordApp_refuseFillCard, signRecordApp_showAllFillCard, signRecordApp_solvedAllFillCard, empOrderMealAppController_showMealLogo, empOrderMealAppController_showMealMenuLogo, empOrderMealAppController_showMealStatisticsLogo};

    /**
     * 检查app是否有权限
     *
     * @param context
     * @param permission
     * @return
     */
    public boolean isExistPermission(Context context, String permission, List<String> permissions) {
        // When the given list is null or empty, it is rebuilt from the comma-separated
        // "permissList" preference and stored through setUserPermissionList. For example, "a,b"
        // becomes [a, b]. An empty preference gives a one-element list holding the empty string.
        if (permissions == null || permissions.size() == 0) {
            String data = (String) SpUtils.get(context, "permissList", "");
            // Arrays.asList returns a fixed-size view of the array, so its contents are copied
            // into a new ArrayList.
            List<String> permissionList = Arrays.asList(data.split(","));
            permissions = new ArrayList<>();
            permissions.addAll(permissionList);
            MyApplication.getInstance().setUserPermissionList(permissions);
        }
        boolean flag = false;
        for (int i = 0; i < permissions.size(); i++) {
            // Both sides are trimmed, so " a " matches "a". The loop keeps going after a match and
            // the result is true if any element matches. permission must be non-null. With an
            // empty preference, checking for "" returns true.
            if (permissions.get(i).trim().equals(permission.trim())) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 检查首页权限
     *
     * @param context
     * @param permissions
     * @return int[empOrderMealAppController_showMealLogo, showPatrolLogo, showServiceLogo, showSaleLogo, showAMarketLogo, signRecordApp_showReviewLogo]
     */
    public int[] getMainActivityPermissions(Context context, List<String> permissions) {
        // Returns six flags, where 1 means granted. Index 0 is the meal logo, then patrol,
        // service, sale, after-sale, and index 5 is the sign-record logo code. For example, a list
        // holding only showSaleLogo gives {0,0,0,1,0,0}. Duplicate entries just set the same flag
        // again.
        if (permissions == null || permissions.size() == 0) {
            String data = (String) SpUtils.get(context, "permissList", "");
            List<String> permissionList = Arrays.asList(data.split(","));
            permissions = new ArrayList<>();
            permissions.addAll(permissionList);
            MyApplication.getInstance().setUserPermissionList(permissions);
        }
        int[] mainPermission = {0, 0, 0, 0, 0, 0};
        for (int i = 0; i < permissions.size(); i++) {
            String permission = permissions.get(i);
            // Matching here uses exact equals without trimming, unlike isExistPermission. A code
            // saved with spaces around it is not counted, and a null entry simply does not match.
            if (showPatrolLogo.equals(permission)) {
                mainPermission[1] = 1;
            }
            if (showServiceLogo.equals(permission)) {
                mainPermission[2] = 1;
            }
            if (showSaleLogo.equals(permission)) {
                mainPermission[3] = 1;
            }
            if (showAMarketLogo.equals(permission)) {
                mainPermission[4] = 1;
            }
            if (signRecordApp_showReviewLogo.equals(permission)) {
                mainPermission[5] = 1;
            }
            if (empOrderMealAppController_showMealLogo.equals(permission)) {
                mainPermission[0] = 1;
            }
        }
        return mainPermission;
    }

    /**
     * 巡检
     *
     * @param context
     * @param permissions
     * @return
     */
    public int[] getInspectionMainPermissions(Context context, List<String> permissions) {
        // Returns four flags for the QD, RD, XF and manage patrol logos, in that order. A list
        // without any of these codes gives {0,0,0,0}.
        if (permissions == null || permissions.size() == 0) {
            String data = (String) SpUtils.get(context, "permissList", "");
            List<String> permissionList = Arrays.asList(data.split(","));
            permissions = new ArrayList<>();
            permissions.addAll(permissionList);
            MyApplication.getInstance().setUserPermissionList(permissions);
        }
        int[] mainPermission = {0, 0, 0, 0};
        for (int i = 0; i < permissions.size(); i++) {
            String permission = permissions.get(i);
            if (showPatrolQDLogo.equals(permission)) {
                mainPermission[0] = 1;
            }
            if (showPatrolRDLogo.equals(permission)) {
                mainPermission[1] = 1;
            }
            if (showPatrolXFLogo.equals(permission)) {
                mainPermission[2] = 1;
            }
            if (showPatrolManageLogo.equals(permission)) {
                mainPermission[3] = 1;
            }
        }
        return mainPermission;
    }

    /**
     * 售后工单
     *
     * @param context
     * @param permissions
     * @return
     */
    public int[] getPostSaleMainPermissions(Context context, List<String> permissions) {
        if (permissions == null || permissions.size() == 0) {
            String data = (String) SpUtils.get(context, "permissList", "");
            List<String> permissionList = Arrays.asList(data.split(","));
            permissions = new ArrayList<>();
            permissions.addAll(permissionList);
            MyApplication.getInstance().setUserPermissionList(permissions);
        }
        // Returns two flags: index 0 for the ticket logo code and index 1 for the center logo
        // code. Both are 0 if neither code is present.
        int[] mainPermission = {0, 0};
        for (int i = 0; i < permissions.size(); i++) {
            String permission = permissions.get(i);
            if (showAMarketTicketLogo.equals(permission)) {
                mainPermission[0] = 1;
            }
            if (showAMarketCenterLogo.equals(permission)) {
                mainPermission[1] = 1;
            }
        }
        return mainPermission;
    }

    /**
     * 营销
     *
     * @param context
     * @param permissions
     * @return
     */
    public int[] getMarketManagementMainActivityPermissions(Context context, List<String> permissions) {
        if (permissions == null || permissions.size() == 0) {
            String data = (String) SpUtils.get(context, "permissList", "");
            List<String> permissionList = Arrays.asList(data.split(","));
            permissions = new ArrayList<>();
            permissions.addAll(permissionList);
            MyApplication.getInstance().setUserPermissionList(permissions);
        }
        // Returns four flags for the customer logo, the add-project logo, the project logo and the
        // bill logo codes, in that order. For example, a list holding only
        // saleProjectInfoApp_showLogo gives {0,0,1,0}.
        int[] mainPermission = {0, 0, 0, 0};
        for (int i = 0; i < permissions.size(); i++) {
            String permission = permissions.get(i);
            if (saleCustomerApp_showLogo.equals(permission)) {
                mainPermission[0] = 1;
            }
            if (saleProjectInfoApp_showAddLogo.equals(permission)) {
                mainPermission[1] = 1;
            }
            if (saleProjectInfoApp_showLogo.equals(permission)) {
                mainPermission[2] = 1;
            }
            if (saleCustomerBillBaseInfoApp_showLogo.equals(permission)) {
                mainPermission[3] = 1;
            }
        }
        return mainPermission;
    }


    /**
     * 审批
     *
     * @param context
     * @param permissions
     * @return
     */
    public int[] getApprovalMainPermissions(Context context, List<String> permissions) {
        if (permissions == null || permissions.size() == 0) {
            String data = (String) SpUtils.get(context, "permissList", "");
            List<String> permissionList = Arrays.asList(data.split(","));
            permissions = new ArrayList<>();
            permissions.addAll(permissionList);
            MyApplication.getInstance().setUserPermissionList(permissions);
        }
        // Returns four flags for the overtime list, the trip list, the sign list and the
        // showReviewGlLogo codes, in that order.
        int[] mainPermission = {0, 0, 0, 0};
        for (int i = 0; i < permissions.size(); i++) {
            String permission = permissions.get(i);
            if (overtimeRecordApp_showListLogo.equals(permission)) {
                mainPermission[0] = 1;
            }
            if (businessTripReportApp_showListLogo.equals(permission)) {
                mainPermission[1] = 1;
            }
            if (signRecordApp_showListLogo.equals(permission)) {
                mainPermission[2] = 1;
            }
            if (signRecordApp_showReviewGlLogo.equals(permission)) {
                mainPermission[3] = 1;
            }
        }
        return mainPermission;
    }

    /**
     * 补卡加班出差的审批
     *
     * @param context
     * @param permissions
     * @return
     */
    public int[] getOverTimeTripBuKaShenHePermissions(Context context, List<String> permissions) {
        if (permissions == null || permissions.size() == 0) {
            String data = (String) SpUtils.get(context, "permissList", "");
            List<String> permissionList = Arrays.asList(data.split(","));
            permissions = new ArrayList<>();
            permissions.addAll(permissionList);
            MyApplication.getInstance().setUserPermissionList(permissions);
        }
        // Returns three flags, one each for the overtime, trip and sign-record showReviewListLogo
        // codes, in that order.
        int[] mainPermission = {0, 0, 0};
        for (int i = 0; i < permissions.size(); i++) {
            String permission = permissions.get(i);
            if (overtimeRecordApp_showReviewListLogo.equals(permission)) {
                mainPermission[0] = 1;
            }
            if (businessTripReportApp_showReviewListLogo.equals(permission)) {
                mainPermission[1] = 1;
            }
            if (signRecordApp_showReviewListLogo.equals(permission)) {
                mainPermission[2] = 1;
            }
        }
        return mainPermission;
    }

    /**
     * 订餐主页都数据
     *
     * @param context
     * @param permissions
     * @return
     */
    public int[] getBookMealMainPermissions(Context context, List<String> permissions) {
        if (permissions == null || permissions.size() == 0) {
            String data = (String) SpUtils.get(context, "permissList", "");
            List<String> permissionList = Arrays.asList(data.split(","));
            permissions = new ArrayList<>();
            permissions.addAll(permissionList);
            MyApplication.getInstance().setUserPermissionList(permissions);
        }
        // Index 0 starts at 1 and nothing below clears it, so every user gets that entry. Index 1
        // follows the menu logo code and index 2 the statistics logo code.
        int[] mainPermission = {1, 0, 0};
        for (int i = 0; i < permissions.size(); i++) {

            String permission = permissions.get(i);
            if (empOrderMealAppController_showMealMenuLogo.equals(permission)) {
                mainPermission[1] = 1;
            }
            if (empOrderMealAppController_showMealStatisticsLogo.equals(permission)) {
                mainPermission[2] = 1;
            }


        }
        return mainPermission;
    }

    /**
     * Receives callbacks from the location SDK. It passes the first location to the caller, builds
     * a text report and uploads it, then stops and clears the static client. index and index2
     * count calls, so each listener handles only its first location and its first diagnostic
     * message.
     */
    public static class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Counts onReceiveLocation calls. The second call and every later one return immediately.
         */
        int index = 0;
        /**
         * Counts onLocDiagnosticMessage calls in the same way as index does for locations.
         */
        int index2 = 0;
        OnLocatonListener onLocatonListener;

        /**
         * Leaves the callback null. Results are then still reported and uploaded, but no caller is
         * notified.
         */
        public MyLocationListener() {
        }

        public MyLocationListener(OnLocatonListener locatonListener) {
            this.onLocatonListener = locatonListener;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The counter is incremented before the check, so the first call sees 1 and continues.
            // The same value also becomes part of the upload key.
            index++;
            if (index >= 2) {
                return;
            }
            // The callback runs before the null and failure check. The caller can therefore
            // receive a null location or a server-error result and must handle both.
            if (null != this.onLocatonListener) {
                this.onLocatonListener.locationSuccess(location);
            }
            // No report is built or uploaded for a null location or for this locType. The client
            // is still stopped on this path.
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                // Teardown happens only if the client is still started. Because myListener and
                // mLocationClient are static, this clears whatever pair the latest getPosition
                // call created, whichever listener runs this code.
                if (mLocationClient != null && mLocationClient.isStarted()) {
                    mLocationClient.unRegisterLocationListener(myListener);
                    mLocationClient.stop();
                    myListener = null;
                    mLocationClient = null;
                }
                return;
            }
            //Receive Location
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nlocType : ");// 定位类型
            sb.append(location.getLocType());
            sb.append("\nlocType description : ");// *****对应的定位类型说明*****
            sb.append(location.getLocTypeDescription());
            sb.append("\nlatitude : ");// 纬度
            sb.append(location.getLatitude());
            sb.append("\nlongtitude : ");// 经度
            sb.append(location.getLongitude());
            sb.append("\nradius : ");// 半径
            sb.append(location.getRadius());
            sb.append("\nCountryCode : ");// 国家码
            sb.append(location.getCountryCode());
            sb.append("\nProvince : ");// 获取省份
            sb.append(location.getProvince());
            sb.append("\nCountry : ");// 国家名称
            sb.append(location.getCountry());
            sb.append("\ncitycode : ");// 城市编码
            sb.append(location.getCityCode());
            sb.append("\ncity : ");// 城市
            sb.append(location.getCity());
            sb.append("\nDistrict : ");// 区
            sb.append(location.getDistrict());
            sb.append("\nTown : ");// 获取镇信息
            sb.append(location.getTown());
            sb.append("\nStreet : ");// 街道
            sb.append(location.getStreet());
            sb.append("\naddr : ");// 地址信息
            sb.append(location.getAddrStr());
            sb.append("\nStreetNumber : ");// 获取街道号码
            sb.append(location.getStreetNumber());
            sb.append("\nUserIndoorState: ");// *****返回用户室内外判断结果*****
            sb.append(location.getUserIndoorState());
            sb.append("\nDirection(not all devices have value): ");
            sb.append(location.getDirection());// 方向
            sb.append("\nlocationdescribe: ");// 位置语义化信息
            sb.append(location.getLocationDescribe());
            sb.append("\nPoi: ");// POI信息
            // Adds the name and tags of each POI. An empty or null list adds nothing after the
            // "Poi: " label.
            if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                for (int i = 0; i < location.getPoiList().size(); i++) {
                    Poi poi = (Poi) location.getPoiList().get(i);
                    sb.append("poiName:");
                    sb.append(poi.getName() + ", ");
                    sb.append("poiTag:");
                    sb.append(poi.getTags() + "\n");
                }
            }
            // The version label is added only inside this branch, but the version itself is added
            // whenever the client is set. Without a POI region, the version number follows the POI
            // text with no label.
            if (location.getPoiRegion() != null) {
                sb.append("PoiRegion: ");// 返回定位位置相对poi的位置关系，仅在开发者设置需要POI信息时才会返回，在网络不通或无法获取时有可能返回null
                PoiRegion poiRegion = location.getPoiRegion();
                sb.append("DerectionDesc:");// 获取POIREGION的位置关系，ex:"内"
                sb.append(poiRegion.getDerectionDesc() + "; ");
                sb.append("Name:");// 获取POIREGION的名字字符串
                sb.append(poiRegion.getName() + "; ");
                sb.append("Tags:");// 获取POIREGION的类型
                sb.append(poiRegion.getTags() + "; ");
                sb.append("\nSDK版本: ");
            }
            if (mLocationClient != null) {
                sb.append(mLocationClient.getVersion());// LocationClient.getVersion()获取locSDK版本
            }
            // Adds detail lines that depend on the location type. Speed, satellites and altitude
            // are added only for a GPS fix, and network fixes add altitude only when hasAltitude()
            // is true.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());// 速度 单位：km/h
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());// 卫星数目
                sb.append("\nheight : ");
                sb.append(location.getAltitude());// 海拔高度 单位：米
                sb.append("\ngps status : ");
                sb.append(location.getGpsAccuracyStatus());// *****gps质量判断*****
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                if (location.hasAltitude()) {// *****如果有海拔高度*****
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 单位：米
                }
                sb.append("\noperationers : ");// 运营商信息
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            // BaseActivity.currentActity must be non-null here. The key joins, as text, the
            // current time in milliseconds, the activity's simple class name and index, for
            // example "<millis>MainTabActivity1".
            ExceptionUploadUtils.uploadSimpleE(BaseActivity.currentActity, System.currentTimeMillis() + BaseActivity.currentActity.getClass().getSimpleName() + index, sb.toString());
            // Stops the shared client after the upload, so the one-shot lookup ends once its first
            // result has been handled.
            if (mLocationClient != null && mLocationClient.isStarted()) {
                mLocationClient.unRegisterLocationListener(myListener);
                mLocationClient.stop();
                myListener = null;
                mLocationClient = null;
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            // Any hotspot message also stops and clears the shared client. If it arrives before a
            // location, the lookup ends without one.
            super.onConnectHotSpotMessage(s, i);
            if (mLocationClient != null && mLocationClient.isStarted()) {
                mLocationClient.unRegisterLocationListener(myListener);
                mLocationClient.stop();
                myListener = null;
                mLocationClient = null;
            }
        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            // Counted the same way as index, so only the first diagnostic is handled. The counter
            // is independent of how many locations have arrived.
            index2++;
            if (index2 >= 2) {
                return;
            }
            // sb collects the upload text, which includes the SDK's diagnostic message. sb2
            // collects only the message shown to the user.
            StringBuffer sb = new StringBuffer(256);

            sb.append("诊断结果: ");
            StringBuffer sb2 = new StringBuffer(256);
            // Each branch matches one pair of location type and diagnostic type. A pair not listed
            // adds nothing to either buffer.
            if (locType == BDLocation.TypeNetWorkLocation) {
                if (diagnosticType == 1) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                    sb2.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 2) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                    sb2.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == 67) {
                if (diagnosticType == 3) {
                    sb.append("定位失败，请您检查您的网络状态");
                    sb2.append("定位失败，请您检查您的网络状态");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeCriteriaException) {
                if (diagnosticType == 4) {
                    sb.append("定位失败，无法获取任何有效定位依据!");
                    sb2.append("定位失败，无法获取任何有效定位依据!");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 5) {
                    if (NetworkUtils.isAvailable(BaseActivity.currentActity)) {
                        sb.append("定位失败，无法获取有效定位依据，请检查GPS是否正常开启，尝试重新请求定位");
                        sb2.append("定位失败，无法获取有效定位依据，请检查GPS是否正常开启，尝试重新请求定位");
                    } else {
                        sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                        sb2.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                    }
                    sb.append(diagnosticMessage);
                } else if (diagnosticType == 6) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                    sb2.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 7) {
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    sb2.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 9) {
                    sb.append("定位失败，无法获取任何有效定位依据.");
                    sb2.append("定位失败，无法获取任何有效定位依据.");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeServerError) {
                if (diagnosticType == 8) {
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                    sb2.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                    sb.append("\n" + diagnosticMessage);
                }
            }
            // A toast appears only for the pairs matched above. Otherwise sb2 stays empty and the
            // upload holds just the heading label.
            if (!BaseActivity.isBlank(sb2.toString())) {
                ToastUtils.showShortToast(sb2.toString());
            }
            // The key takes its class name from BaseActivity.resumeCurrentActity and its counter
            // from index, not index2. Both activity fields must be non-null here.
            ExceptionUploadUtils.uploadSimpleE(BaseActivity.currentActity, System.currentTimeMillis() + BaseActivity.resumeCurrentActity.getClass().getSimpleName() + index, sb.toString());
            if (mLocationClient != null && mLocationClient.isStarted()) {
                mLocationClient.unRegisterLocationListener(myListener);
                mLocationClient.stop();
                myListener = null;
                mLocationClient = null;
            }
        }

        @Override
        public void onReceiveVdrLocation(BDLocation bdLocation) {
            // A result on this callback is not passed to the caller. It only stops and clears the
            // shared client when that client is still started.
            super.onReceiveVdrLocation(bdLocation);
            if (mLocationClient != null && mLocationClient.isStarted()) {
                mLocationClient.unRegisterLocationListener(myListener);
                mLocationClient.stop();
                myListener = null;
                mLocationClient = null;
            }
        }
    }

    /**
     * Set by getPosition and set back to null by the listener's callbacks once they stop the
     * client. getPosition overwrites both fields on every call.
     */
    public static LocationClient mLocationClient = null;
    public static MyLocationListener myListener;

    /**
     * Callback given to getPosition. locationSuccess receives the first onReceiveLocation result
     * as delivered, which may be null or carry a failure location type.
     */
    public static interface OnLocatonListener {
        void locationSuccess(BDLocation location);
    }
}
