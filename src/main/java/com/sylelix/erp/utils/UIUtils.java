/*
 * Static helpers for an Android app that read resources and device or package facts, format times,
 * and build file URLs, device IDs and log labels. They go through the Context, Handler and main
 * thread id that MyApplication exposes. Resource, size and thread helpers rely on
 * MyApplication.getContext() returning a usable Context. Time helpers convert between epoch
 * seconds held in strings and formatted date text. Path helpers turn server-side Windows-style
 * paths into URL paths, joined to a base address read from preferences under "apacheUrl". Log
 * helpers name API calls by their URL, and the device ID helpers choose a method from the SDK
 * level.
 */
package com.sylelix.erp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylelix.erp.MyApplication;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.http.Api;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class UIUtils {


    /**
     * 过滤标记符
     */
    public static String filter = "-==-";

    // 获取上下文对象
    public static Context getContext() {
        // Every resource, inflation and size helper below reads through this application-level
        // context rather than through an Activity.
        return MyApplication.getContext();
    }

    // 获取主线程中的handler对象
    public static Handler getHandler() {
        return MyApplication.getHandler();
    }

    // 加载布局文件
    public static View inflater(int resId) {
        // With a null parent the layout_ attributes on the layout's root are not applied until the
        // caller adds the view to a container.
        return View.inflate(getContext(), resId, null);
    }

    // px转dp
    public static float px2dp(int px) {
        // An int divided by the float density gives a float; at density 3.0, 90 px becomes 30.0
        // dp.
        return px / getContext().getResources().getDisplayMetrics().density;
    }

    // dp转px
    public static int dp2px(float dp) {
        float d = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 10 dp at
        // density 1.5 gives 15.5, which becomes 15; 11 dp gives 16.5 + 0.5 = 17.0, which becomes
        // 17.
        return (int) (dp * d + 0.5f);
    }

    // 判断是否在主线程
    public static boolean isRunMainThread() {
        // This is the kernel thread id of the calling thread, compared with the id MyApplication
        // stored, so the test holds only if that stored value came from Process.myTid() on the
        // main thread.
        int tid = Process.myTid();
        return tid == MyApplication.getMainThreadId();
    }

    // 运行在主线程中
    public static void runOnMainThread(Runnable task) {
        // Already on the main thread, the task runs at once and has finished when this method
        // returns.
        if (UIUtils.isRunMainThread()) {
            task.run();
        } else {
            // From any other thread the task is only queued and runs later, so the caller must not
            // assume its effects are visible when this returns.
            UIUtils.getHandler().post(task);
        }
    }

    // 获取字符串
    public static String getString(int resId) {
        return getContext().getResources().getString(resId);
    }

    // 获取字符串数组
    public static String[] getStringArray(int resId) {
        return getContext().getResources().getStringArray(resId);
    }

    // 获取Drawable
    public static Drawable getDrawable(int resId) {
        // Uses the theme-less Resources lookup, so theme attributes referenced by the drawable are
        // not resolved; an unknown id throws Resources.NotFoundException.
        return getContext().getResources().getDrawable(resId);
    }

    // 获取颜色
    public static int getColor(int resId) {
        return getContext().getResources().getColor(resId);
    }

    // 获取尺寸
    public static int getDimen(int resId) {
        // getDimensionPixelSize converts the dimension to whole pixels, and any nonzero size
        // becomes at least 1 px.
        return getContext().getResources().getDimensionPixelSize(resId);
    }

    // 获取屏幕宽度
    public static int getScreenWidth(Activity context) {
        DisplayMetrics metric = new DisplayMetrics();
        // Fills the metrics from this Activity's default display, so it needs an Activity rather
        // than the application context.
        context.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; // 屏幕宽度（像素）
        return width;
    }

    // 获取屏幕高度
    public static int getScreenHeight(Activity context) {
        DisplayMetrics metric = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int height = metric.heightPixels;  // 屏幕高度（像素）
        return height;
    }

    /*状态栏的高度*/
    public static int getStateBarHeight() {
        Resources resources = getContext().getResources();
        // Looks up the framework dimen by name; getIdentifier returns 0 when no such resource
        // exists, and getDimensionPixelSize(0) then throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return getContext().getResources().getDimensionPixelSize(resourceId);

    }


    /**
     * Takes epoch seconds as a decimal string and formats them with pattern f in the device's
     * default time zone; "86400" becomes 86,400,000 ms, one day after the epoch.
     */
    public static String timeStampToTime(String timeStamp, String f) { //时间日期格式化
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(f);
        // Integer.parseInt accepts only values within int range and throws NumberFormatException
        // for empty, non-numeric or larger input, so timestamps in milliseconds cannot be passed
        // here.
        int i = Integer.parseInt(timeStamp);
        // Widening to long before multiplying by 1000 keeps the product from overflowing;
        // 1,600,000,000 × 1000 would not fit in an int.
        long lt = new Long(i);
        Date date = new Date(lt * 1000);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 获取当前系统时间戳,即得到时间戳
     *
     * @return 时间戳
     */
    public static String getCurrentSysTimeStamp() {
        String time = null;
        // The time is formatted to whole seconds and then parsed back by dateStrToStamp, so the
        // result is the current epoch seconds with milliseconds dropped, as a string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //设置时间格式
        time = sdf.format(new Date()); //获取当前的时间字符串
        return dateStrToStamp(time) ;

    }


    /**
     * 将yyyy-MM-dd HH:mm:ss格式的日期字符串转为时间戳
     *
     * @return 时间戳
     */
    public static String dateStrToStamp( String str) {
        // Stays null when parsing fails, so callers receive null rather than an exception for text
        // that does not match the pattern.
        String time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //设置时间格式
        try {
            // The text is read in the device's default time zone, so the same wall-clock string
            // gives different epoch seconds on devices set to different zones.
            Date date = sdf.parse(str);
            // Division by 1000 turns milliseconds into seconds and drops the remainder; 1,500 ms
            // becomes "1".
            long te = date.getTime()/1000;
            time = String.valueOf(te);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 获取时间戳,即得到时间戳
     * @param sdf 日期格式
     * @param str
     * @return 时间戳
     */
    public static String timeTotimeStamp(String sdf, String str) {
        // Works like dateStrToStamp but with a pattern supplied by the caller; a malformed pattern
        // throws IllegalArgumentException from the constructor, which the catch below does not
        // handle.
        String time = null;
        SimpleDateFormat sdfs = new SimpleDateFormat(sdf); //设置时间格式
        try {
            Date date = sdfs.parse(str);
            long te = date.getTime() / 1000;
            time = String.valueOf(te);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String formatDuring(long mss) {
        // The products are int constants small enough not to overflow (one day is 86,400,000 ms),
        // and each later field takes the remainder from the larger unit before dividing.
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        // Worked example: 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second. Leftover
        // milliseconds under 1000 are dropped, and negative input gives negative parts.
        long seconds = (mss % (1000 * 60)) / 1000;
        return days + " 天 " + hours + " 小时 " + minutes + " 分钟 " + seconds + " 秒 ";
    }

    /**
     * <p>
     * Function: 时间差计算
     */
    public static String formatDuring(Date beginDate, Date endDate) {
        // Subtracts begin from end, so an end earlier than begin produces negative values in every
        // field.
        return formatDuring(endDate.getTime() - beginDate.getTime());
    }

    /**
     * Codes 404 and 500 get their own messages. Any other code checks connectivity and reports
     * either a network problem or a generic retry message. The context is used only for that
     * check.
     */
    public static void showErrorToast(Context context, int error) {
        if (error == 404) {
            ToastUtils.showShortToast("未找到服务器(404)");
        } else if (error == 500) {
            ToastUtils.showShortToast("服务器内部错误(500)");
        } else {
            boolean b = NetworkUtils.checkedNetWork(context);
            if (!b) {
                ToastUtils.showShortToast("网络异常,请连接成功后再试");
            } else {
                ToastUtils.showShortToast("操作失败，请重试");
            }
        }
    }

    /**
     * 获取color的色值ColorStateList
     *
     * @param resId
     * @return
     */
    public static ColorStateList getColorStateList(int resId) {
        return getContext().getResources().getColorStateList(resId);
    }

    /**
     * 获取完整的服务器路径
     *
     * @param filePath
     * @return
     */
    public static String getFileName(String filePath) {
        // Returns "" for paths shorter than 4 characters; a null path throws NullPointerException
        // on length().
        String path = "";
        if (filePath.length() >= 4) {
            //去掉服务器路径，替换根目录
            path = filePath.substring(3).replaceAll("\\\\", "/");
        }

        return path;
    }

    /**
     * 获取完整的ApacheservicePath
     *
     * @param filePath
     * @return
     */
    public static String getFileNameWithApache(String filePath) {
        // Base address read from shared preferences under "apacheUrl"; it is "" when nothing was
        // stored, and the joined result then starts with just the path.
        String apacheurl = (String) SpUtils.get(UIUtils.getContext(), "apacheUrl", "");
        String path = "";
        // Input shorter than 4 characters returns "" without the base address.
        if (filePath.length() >= 4) {
            //去掉服务器路径，替换根目录
            if (filePath.startsWith("D:")) {
                path = getRealUrl(apacheurl, filePath.substring(3).replaceAll("\\\\", "/"));
            } else if (filePath.startsWith("E:")) {
                path = getRealUrl(apacheurl, filePath.substring(3).replaceAll("\\\\", "/"));
            } else if (filePath.startsWith("F:")) {
                path = getRealUrl(apacheurl, filePath.substring(3).replaceAll("\\\\", "/"));
            } else if (filePath.startsWith("G:")) {
                path = getRealUrl(apacheurl, filePath.substring(3).replaceAll("\\\\", "/"));
            } else if (filePath.startsWith("H:")) {
                path = getRealUrl(apacheurl, filePath.substring(3).replaceAll("\\\\", "/"));
            } else {
                // Any other start keeps every character and only normalises slashes, so a path
                // beginning with "C:" keeps "C:" in the URL.
                path = getRealUrl(apacheurl, filePath.replaceAll("\\\\", "/"));
            }
        }
        return path;
    }

    /**
     * 获取完整的服务器路径(超清)
     *
     * @param filePath
     * @return
     */
    public static String getBigFile(String filePath) {
        String path = "";
        // The suffix check is case-sensitive for all-lower or all-upper extensions only; "Jpg" or
        // "jpeg" falls through to "".
        if (filePath.endsWith("jpg") || filePath.endsWith("JPG")) {
            // Removes the last four characters (the dot and extension) and appends the "_BIG"
            // variant with a lower-case extension: "a/b.JPG" becomes "a/b_BIG.jpg".
            path = filePath.substring(0, filePath.length() - 4) + "_BIG.jpg";
        } else if (filePath.endsWith("png") || filePath.endsWith("PNG")) {
            path = filePath.substring(0, filePath.length() - 4) + "_BIG.png";
        } else {
            path = "";
        }

        return path;
    }

    /**
     * 返回当前程序名称
     */
    public static synchronized String getAppName(Context context) {
        // Synchronized on UIUtils.class, so it shares one lock with getPackageName.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // labelRes is 0 when the manifest label is a literal string rather than a resource;
            // getString then throws, which the catch turns into a null result.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取程序的版本名
     *
     * @return
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fixed Chinese placeholder replaces the version name when the package lookup fails, so
        // callers never receive null from this path.
        return "版本号未识别";
    }

    /**
     * 获取程序版本code
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns 0 when the package lookup fails, which callers cannot tell apart from a real
        // version code of 0.
        return 0;
    }

    /**
     * 返回当前程序版本包名
     */
    public static synchronized String getPackageName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getAppMsg(Context context) {
        // Joins name, package, version name and version code with filter, giving e.g.
        // "App-==-pkg-==-1.0-==-3". A null name or package appears as the text "null".
        String msg = getAppName(context) + filter + getPackageName(context) + filter + getVersionName(context)
                + filter + getVersionCode(context);
        return msg;
    }


    /**
     * 获取打印日志的log，可以直接调转到执行代码的位置
     *
     * @param sts 方法堆栈
     * @return 打印日志的Tag
     */
    public static String getLogTagWithMethod(StackTraceElement[] sts) {
        // Reads only element 0, so it throws ArrayIndexOutOfBoundsException for an empty array.
        // For an array from new Throwable().getStackTrace(), element 0 is the frame that created
        // the Throwable. The tag has the form file/class/method/line.
        String tag = sts[0].getFileName() + "/" + sts[0].getClassName() + "/" + sts[0].getMethodName() + "/" + sts[0].getLineNumber();
        return tag;
    }

    public static String getMethod(StackTraceElement[] sts) {
        // Builds the same file/class/method/line tag as getLogTagWithMethod from element 0.
        String tag = sts[0].getFileName() + "/" + sts[0].getClassName() + "/" + sts[0].getMethodName() + "/" + sts[0].getLineNumber();
        return tag;
    }


    public static void setTvLinShi(String isTemporary, TextView textView) {
        // Only the exact text "INFORMAL" shows the label; "FORMAL", null and every other value
        // hide it. Calling equals on the constant keeps a null argument from throwing.
        if ("INFORMAL".equals(isTemporary)) {
            textView.setVisibility(View.VISIBLE);
        } else if ("FORMAL".equals(isTemporary)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static boolean isMobileNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            // Accepts exactly 11 digits: a three-digit prefix from the listed set followed by 8
            // digits. "13812345678" matches, while "15412345678" and "17912345678" do not, because
            // 154 and 179 are left out of the ranges.
            String regex = "^((166)|(198)|(199)|(147)|(145)|(149)|(13[0-9])|(15[0-35-9])|(18[0-9])|(17[0-8]))\\d{8}$";
            return number.matches(regex);
        }
    }

    public static void setStrangerRedDot(ImageView isLookStranger, String isAddUserRedDot) {
        // Always hides the image view, whatever the string holds.
        isLookStranger.setVisibility(View.GONE);
    }

    /**
     * 只保留日期部分
     *
     * @param dateTime
     * @return
     */
    public static String getYMD(String dateTime) {
        // Empty input, as judged by BaseActivity.isEmpty, is returned as it was given.
        if (BaseActivity.isEmpty(dateTime)) {
            return dateTime;
        }
        String[] split = dateTime.split(" ");
        // Only a value with exactly one space (date, space, time) is cut down to the part before
        // the space; values with no space or more than one space come back unchanged.
        if (split.length == 2) {
            return split[0];
        }
        return dateTime;
    }

    /**
     * 保留日期和hh:mm部分
     *
     * @param dateTime
     * @return
     */
    public static String getYMDHM(String dateTime) {
        if (BaseActivity.isEmpty(dateTime)) {
            return dateTime;
        }
        String[] split = dateTime.split(" ");
        if (split.length == 2) {
            // The time part must hold exactly two colons, "HH:mm:ss"; a time with one colon, such
            // as "HH:mm", leaves the whole value unchanged.
            if (2 == countStr(split[1], ":")) {
                // Cutting at the last colon removes the seconds, so "HH:mm:ss" becomes "HH:mm"
                // after the date and a space.
                return split[0] + " " + split[1].substring(0, split[1].lastIndexOf(":"));
            } else {
                return dateTime;
            }
        }
        return dateTime;
    }

    /**
     * Counts matches that do not overlap, because each search restarts after the end of the
     * previous match: "aaaa" with "aa" gives 2, not 3. Both arguments must be non-null and str2
     * must be non-empty.
     */
    public static int countStr(String str1, String str2) {
        //统计str2在str1中出现的次数
        int counter = 0;
        if (str1.indexOf(str2) == -1) {
            return 0;
        }
        // 查找str2在str1中第一次出现的位置
        int i = str1.indexOf(str2);
        // 每查找到一个，counter加1，并且计算下一次查询的位置
        while (i != -1) {
            counter++;
            i = str1.indexOf(str2, i + str2.length());
        }
        return counter;
    }


    /**
     * Joins a base and a path with exactly one slash between them. "a/" + "/b" gives "a/b", "a/" +
     * "b" gives "a/b", "a" + "/b" gives "a/b", and "a" + "b" gives "a/b". Only one of two facing
     * slashes is removed, and null arguments throw NullPointerException.
     */
    public static String getRealUrl(String url, String temp) {

        if (url.endsWith("/")) {

            if (temp.startsWith("/")) {
                return url + temp.substring(1);

            } else {
                return url + temp;
            }

        } else {

            if (temp.startsWith("/")) {
                return url + temp;
            } else {
                return url + "/" + temp;
            }

        }

    }


    /**
     * 获取异常捕获信息
     *
     * @param throwable
     * @return
     */
    public static String getStackTraceInfo(Throwable throwable) {
        String result = null;
        StringWriter stringWriter = null;
        PrintWriter printWriter = null;
        try {
            stringWriter = new StringWriter();
            printWriter = new PrintWriter(stringWriter);
            // The trace is written into an in-memory buffer and flushed before toString, so the
            // whole trace is captured.
            throwable.printStackTrace(printWriter);
            printWriter.flush();
            stringWriter.flush();
            result = stringWriter.toString();
        } catch (Exception e) {
            // 转换失败时返回默认提示
        } finally {
            // Both writers are closed in finally whether or not conversion succeeded; the
            // StringWriter's close can throw IOException only because of its signature.
            if (stringWriter != null) {
                try {
                    stringWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (printWriter != null) {
                printWriter.close();
            }
        }
        // A fixed message replaces the result only when conversion threw before result was
        // assigned, so callers always get a non-null string.
        return result == null ? "printStackTrace()转换错误" : result;
    }

    /**
     * 检测位置服务是否打开了
     *
     * @param context
     * @return true 表示开启
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is switched on. This reports device
        // settings only, not whether the app holds location permission.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;

    }


    /**
     * 是否有位置权限
     *
     * @param context
     * @return true表示有
     */
    public static boolean hasLocationPermission(Context context) {


        // Either a fine or a coarse grant is enough for true.
        return hasFineLocationPermission(context) || hasCoarseLocationPermission(context);

    }

    public static boolean hasFineLocationPermission(Context context) {

        // checkCallingOrSelfPermission checks the calling process during an incoming IPC call, and
        // otherwise this app itself.
        int readWritePermission = context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION");
        if (readWritePermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        return false;

    }

    public static boolean hasCoarseLocationPermission(Context context) {

        // Same check as the fine variant but for ACCESS_COARSE_LOCATION.
        int ReadCallLogsPermission = context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION");
        if (ReadCallLogsPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        return false;

    }


    public static String getAffectByUrl(String url) {

        // A non-empty URL is matched by exact string equality against each Api constant in order,
        // so the first equal constant sets the label. A URL with a query string or another host
        // keeps the default label.
        if (!BaseActivity.isEmpty(url)) {
            String affect = "功能默认值";
            if (Api.login.equals(url)) {
                affect = "登录";
            } else if (Api.APPMANAGERLEVAEL.equals(url)) {
                affect = "版本更新";
            } else if (Api.updatePassword.equals(url)) {
                affect = "修改密码";
            } else if (Api.doEmpLogout.equals(url)) {
                affect = "退出登录";
            } else if (Api.bindingDevice.equals(url)) {
                affect = "设备绑定";
            } else if (Api.schoolPatrolReportApp_add.equals(url)) {
                affect = "增加学校报告";
            } else if (Api.getCityInfoList.equals(url)) {
                affect = "获取地区列表";
            } else if (Api.getCityInfoListByParentCodeAndLevel.equals(url)) {
                affect = "获取省市区数据列表";
            } else if (Api.schoolData.equals(url)) {
                affect = "根据区获取学校";
            } else if (Api.getEduAndSchoolData.equals(url)) {
                affect = "根据区获取教育局和学校";
            } else if (Api.getParameterList.equals(url)) {
                affect = "根据CODE查参数列表（上报售后单的类别和来源）";
            } else if (Api.getEmpIdentityList.equals(url)) {
                affect = "获取全部员工身份列表";
            } else if (Api.patrolSubReportApp_add.equals(url)) {
                // This label repeats on the next branch, so two different endpoints produce the
                // same text.
                affect = "选择地区和学校后进入调用该接口||获取3.0报告的编号";
            } else if (Api.schoolPatrolReportApp_get.equals(url)) {
                affect = "选择地区和学校后进入调用该接口||获取3.0报告的编号";
            } else if (Api.statisticsTypeApp_list.equals(url)) {
                affect = "异常类别列表接口";
            } else if (Api.schoolPatrolReportApp_countList.equals(url)) {
                affect = "获取记录统计列表||巡检6.登录-首页-巡检-强电排查-填写表单-记录";
            } else if (Api.schoolPatrolReportApp_statusList.equals(url)) {
                affect = "状态记录列表||记录(点击记录详情调用该接口)";
            } else if (Api.schoolPatrolReportApp_updateRecord.equals(url)) {
                affect = "记录编辑表单-保存修改";
            } else if (Api.schoolPatrolReportApp_save.equals(url)) {
                affect = "填写表单-保存并继续添加(调用该接口)";
            } else if (Api.schoolPatrolReportApp_deleteByCheckPosition.equals(url)) {
                affect = "记录-删除";
            } else if (Api.schoolPatrolReportApp_deleteByCheckPosition_XJ.equals(url)) {
                affect = "巡检管理里的位置删除";
            } else if (Api.schoolPatrolReportApp_list.equals(url)) {
                affect = "2.1巡检管理||巡检管理一级列表";
            } else if (Api.schoolPatrolReportApp_subList.equals(url)) {
                affect = "2.2巡检管理:子报告列表";
            } else if (Api.schoolPatrolReportApp_getPatrolSubReport.equals(url)) {
                affect = "巡检管理3.查询";
            } else if (Api.schoolPatrolReportApp_submitReport.equals(url)) {
                affect = "6.2子报告提交改变状态";
            } else if (Api.schoolPatrolReportApp_reportSubReport.equals(url)) {
                affect = "子报告上报";
            } else if (Api.schoolPatrolReportApp_getRecord.equals(url)) {
                affect = "记录编辑表单";
            } else if (Api.schoolPatrolReportApp_getSubReportDetail.equals(url)) {
                affect = "7.获取子报告详情";
            } else if (Api.schoolPatrolReportApp_updateSubReportDetail.equals(url)) {
                affect = "2.6.2巡检管理:填写建议:保存";
            } else if (Api.schoolPatrolReportApp_cancelNotItem.equals(url)) {
                affect = "2.2取消无此项";
            } else if (Api.schoolPatrolReportApp_addSpecialNote.equals(url)) {
                affect = "6.2添加特殊说明";
            } else if (Api.schoolPatrolReportApp_updateNotItemRemark.equals(url)) {
                affect = "更新无此项的备注";
            } else if (Api.schoolPatrolReportApp_updateXJNotItemRemark.equals(url)) {
                affect = "巡检管理中-更新无此项的备注";
            } else if (Api.schoolPatrolReportApp_getSpecialNote.equals(url)) {
                affect = "获取特殊说明";
            } else if (Api.serviceTicketApp_add.equals(url)) {
                affect = "增加服务单";
            } else if (Api.serviceTicketApp_list.equals(url)) {
                affect = "服务列表";
            } else if (Api.serviceTicketApp_allList.equals(url)) {
                affect = "查看全部服务列表";
            } else if (Api.serviceTicketApp_update.equals(url)) {
                affect = "修改服务单";
            } else if (Api.schoolPatrolReportApp_updateSubReport.equals(url)) {
                affect = "无此项,正常提交调用该接口";
            } else if (Api.aftermarketTicketApp_add.equals(url)) {
                affect = "增加售后单";
            } else if (Api.aftermarketTicketApp_allList.equals(url)) {
                affect = "售后中心列表";
            } else if (Api.aftermarketTicketApp_servicerList.equals(url)) {
                affect = "售后人员售后单列表";
            } else if (Api.aftermarketTicketApp_getProjectsList.equals(url)) {
                affect = "查询项目列表";
            } else if (Api.aftermarketTicketApp_submitterList.equals(url)) {
                affect = "提交人售后单列表";
            } else if (Api.aftermarketTicketApp_update.equals(url)) {
                affect = "修改售后单";
            } else if (Api.aftermarketTicketApp_get.equals(url)) {
                affect = "查询售后单";
            } else if (Api.aftermarketTicketApp_revoke.equals(url)) {
                affect = "撤销售后单";
            } else if (Api.aftermarketTicketApp_orderTaking.equals(url)) {
                affect = "售后接单";
            } else if (Api.aftermarketTicketApp_appoin.equals(url)) {
                affect = "指派售后单";
            } else if (Api.aftermarketTicketApp_processed.equals(url)) {
                affect = "已处理";
            } else if (Api.aftermarketTicketApp_getRedDotNumber.equals(url)) {
                affect = "查询小红点数";
            } else if (Api.saleCustomerApp_add.equals(url)) {
                affect = "市场管理新增客户信息";
            } else if (Api.saleCustomerApp_list.equals(url)) {
                affect = "市场管理我的客户列表";
            } else if (Api.saleCustomerApp_update.equals(url)) {
                affect = "市场管理更新客户信息";
            } else if (Api.saleCustomerApp_searchList.equals(url)) {
                affect = "搜索客户表，该接口用于立项或开票页面的单位名称下拉列表";
            } else if (Api.saleCustomerBillBaseInfoApp_addSaleCustomerBillBaseInfo.equals(url)) {
                affect = "添加销售客户发票基本信息";
            } else if (Api.saleCustomerBillBaseInfoApp_listSaleCustomerBillBaseInfo.equals(url)) {
                affect = "销售客户开票基础信息列表";
            } else if (Api.saleCustomerBillBaseInfoApp_updateSaleCustomerBillBaseInfo.equals(url)) {
                affect = "更新销售客户发票基本信息";
            } else if (Api.saleCustomerApp_searchByUnitNameList.equals(url)) {
                affect = "立项单位搜索客户，该接口用于立项页面的甲方对接人下拉列表";
            } else if (Api.saleProjectInfoApp_addSaleProjectPlayer.equals(url)) {
                affect = "添加参与人";
            } else if (Api.saleProjectInfoApp_listSaleProjectPlayer.equals(url)) {
                affect = "销售项目的参与人列表";
            } else if (Api.saleProjectInfoApp_listSearchSaleProjectPlayer.equals(url)) {
                affect = "该项目参与人列表条件";
            } else if (Api.saleProjectInfoApp_deleteSaleProjectPlayer.equals(url)) {
                affect = "删除销售项目的参与人";
            } else if (Api.saleProjectInfoApp_updateSaleProjectPlayer.equals(url)) {
                affect = "更新销售项目的参与人";
            } else if (Api.saleProjectInfoApp_addSaleProjectInfo.equals(url)) {
                affect = "立项保存并继续添加";
            } else if (Api.saleProjectInfoApp_listSaleProjectInfo.equals(url)) {
                affect = "销售项目列表信息";
            } else if (Api.saleProjectInfoApp_deleteSaleProjectInfo.equals(url)) {
                affect = "删除销售项目信息";
            } else if (Api.saleProjectInfoApp_updateSaleProjectInfo.equals(url)) {
                affect = "更新销售项目信息";
            } else if (Api.saleProjectInfoApp_getSaleProjectInfo.equals(url)) {
                affect = "销售项目信息";
            } else if (Api.saleProjectInfoApp_listSearchSaleProjectInfo.equals(url)) {
                affect = "搜索项目列表信息";
            } else if (Api.saleProjectInfoApp_addSaleProjectBillRecord.equals(url)) {
                affect = "销售项目添加账单记录";
            } else if (Api.saleProjectInfoApp_listSaleProjectBillRecord.equals(url)) {
                affect = "销售项目发票记录列表";
            } else if (Api.saleProjectInfoApp_deleteSaleProjectBillRecord.equals(url)) {
                affect = "删除销售项目账单记录";
            } else if (Api.saleProjectInfoApp_updateSaleProjectBillRecord.equals(url)) {
                affect = "更新销售项目账单记录";
            } else if (Api.saleProjectInfoApp_listMySaleProjectInfo.equals(url)) {
                affect = "我的项目列表";
            } else if (Api.saleProjectInfoApp_addSaleProjectPaymentRecord.equals(url)) {
                affect = "添加销售项目付款记录";
            } else if (Api.saleProjectInfoApp_listSaleProjectPaymentRecord.equals(url)) {
                affect = "销售项目付款记录列表";
            } else if (Api.saleProjectInfoApp_deleteSaleProjectPaymentRecord.equals(url)) {
                affect = "删除销售项目付款记录";
            } else if (Api.saleProjectInfoApp_updateSaleProjectPaymentRecord.equals(url)) {
                affect = "更新销售项目付款记录";
            } else if (Api.saleProjectInfoApp_listSaleProjectType.equals(url)) {
                affect = "项目类型";
            } else if (Api.saleCustomerApp_viewAllCustomer.equals(url)) {
                affect = "查看所有客户信息";
            } else if (Api.saleProjectInfoApp_viewAllSaleProjectInfo.equals(url)) {
                affect = "查看所有项目";
            } else if (Api.saleCustomerBillBaseInfoApp_viewAllSaleCustomerBillBaseInfo.equals(url)) {
                affect = "查看所有开票信息";
            } else if (Api.saleCustomerApp_updateAllCustomer.equals(url)) {
                affect = "修改所有客户信息";
            } else if (Api.saleProjectInfoApp_updateAllSaleProjectInfo.equals(url)) {
                affect = "修改所有项目";
            } else if (Api.saleCustomerBillBaseInfoApp_updateAllSaleCustomerBillBaseInfo.equals(url)) {
                affect = "修改所有开票信息";
            } else if (Api.signRecordApp_add.equals(url)) {
                affect = "App签到";
            } else if (Api.signRecordApp_get.equals(url)) {
                affect = "根据id获取签到记录";
            } else if (Api.signRecordApp_update.equals(url)) {
                affect = "修改签到记录";
            } else if (Api.signRecordApp_list.equals(url)) {
                affect = "签到记录列表-低权限";
            } else if (Api.signRecordApp_showAllList.equals(url)) {
                affect = "签到记录列表-高权限";
            } else if (Api.overtimeRecordApp_getOvertimeList.equals(url)) {
                affect = "得到加班类型列表";
            } else if (Api.overtimeRecordApp_getLeader.equals(url)) {
                affect = "得到部门领导";
            } else if (Api.overtimeRecordApp_add.equals(url)) {
                affect = "加班新增";
            } else if (Api.overtimeRecordApp_list.equals(url)) {
                affect = "加班列表";
            } else if (Api.overtimeRecordApp_get.equals(url)) {
                affect = "加班详情";
            } else if (Api.overtimeRecordApp_revoke.equals(url)) {
                affect = "加班撤销";
            } else if (Api.businessTripReportApp_add.equals(url)) {
                affect = "外出新增";
            } else if (Api.businessTripReportApp_list.equals(url)) {
                affect = "外出列表";
            } else if (Api.businessTripReportApp_get.equals(url)) {
                affect = "外出详情";
            } else if (Api.businessTripReportApp_revoke.equals(url)) {
                affect = "外出撤销";
            } else if (Api.signRecordApp_addFillCard.equals(url)) {
                affect = "补卡新增";
            } else if (Api.signRecordApp_listFillCard.equals(url)) {
                affect = "补卡列表";
            } else if (Api.signRecordApp_revokeFillCard.equals(url)) {
                affect = "补卡撤回";
            } else if (Api.signRecordApp_getFillCard.equals(url)) {
                affect = "补卡详情";
            } else if (Api.overtimeRecordApp_reviewList.equals(url)) {
                affect = "加班审核列表";
            } else if (Api.overtimeRecordApp_solved.equals(url)) {
                affect = "同意加班";
            } else if (Api.overtimeRecordApp_refuse.equals(url)) {
                affect = "拒绝加班";
            } else if (Api.overtimeRecordApp_oneSolved.equals(url)) {
                affect = "一键审批同意";
            } else if (Api.overtimeRecordApp_showAll.equals(url)) {
                affect = "查看全部加班";
            } else if (Api.overtimeRecordApp_solvedAll.equals(url)) {
                affect = "审批全部加班";
            } else if (Api.businessTripReportApp_reviewList.equals(url)) {
                affect = "外出审核列表";
            } else if (Api.businessTripReportApp_solved.equals(url)) {
                affect = "同意外出";
            } else if (Api.businessTripReportApp_refuse.equals(url)) {
                affect = "拒绝外出";
            } else if (Api.businessTripReportApp_showAll.equals(url)) {
                affect = "查看全部外出";
            } else if (Api.businessTripReportApp_solvedAll.equals(url)) {
                affect = "审批全部外出";
            } else if (Api.signRecordApp_listAuditFillCard.equals(url)) {
                affect = "审核补卡列表";
            } else if (Api.signRecordApp_solvedFillCard.equals(url)) {
                affect = "同意补卡";
            } else if (Api.signRecordApp_refuseFillCard.equals(url)) {
                affect = "拒绝补卡";
            } else if (Api.signRecordApp_showAllFillCard.equals(url)) {
                affect = "查看全部补卡";
            } else if (Api.signRecordApp_solvedAllFillCard.equals(url)) {
                affect = "审批全部补卡";
            } else if (Api.serviceTicketApp_getServiceTicketProjects.equals(url)) {
                affect = "获取服务项目列表";
            } else if (Api.serviceTicketApp_getSchoolServiceStatus.equals(url)) {
                affect = "获取服务单项目排查项表";
            } else if (Api.empOrderMealAppController_addMealMenu.equals(url)) {
                affect = "新增用餐菜单";
            } else if (Api.empOrderMealAppController_getMealMenu.equals(url)) {
                affect = "获取当前的最新用餐菜单";
            } else if (Api.empOrderMealAppController_getEmpOrderMeal.equals(url)) {
                affect = "获取预约订餐详情";
            } else if (Api.empOrderMealAppController_getOrderMealTimeList.equals(url)) {
                affect = "获取两个时间节点";
            } else if (Api.empOrderMealAppController_addEmpOrderMeal.equals(url)) {
                affect = "新增预约订餐记录";
            } else if (Api.empOrderMealAppController_delEmpOrderMeal.equals(url)) {
                affect = "取消预约订餐";
            } else if (Api.empOrderMealAppController_getEmpOrderMealStatistics.equals(url)) {
                affect = "获取今日预约订餐人数";
            } else if (Api.empOrderMealAppController_getEmpOrderMealStatisticsByDateTime.equals(url)) {
                affect = "返回对应日期的订餐名单列表";
            }

            // The label is joined to the current epoch milliseconds with "__", e.g. "登录__"
            // followed by the millis, so repeated calls for one URL give different strings.
            return affect + "__" + System.currentTimeMillis();
        } else {
            // An empty URL gets the general log-upload label with the same millisecond suffix.
            return "普通日志上传" + "__" + System.currentTimeMillis();
        }
    }

    public static String getUrlSuffix(String url) {
        if (!BaseActivity.isEmpty(url)) {
            // Matching is case-sensitive and uses the first occurrence, so everything up to and
            // including the first "service" is cut: "a/service/b/c" gives "/b/c".
            if (url.contains("service")) {
                return url.substring(url.indexOf("service") + "service".length());
            } else {
                // A URL without "service" comes back whole, and empty input gives "".
                return url;
            }

        } else {
            return "";
        }
    }

    public static String getUrlLast(String url) {
        if (!BaseActivity.isEmpty(url)) {
            if (url.contains("/")) {
                // A URL ending in '/' comes back unchanged, since there is no segment after the
                // last slash; "a/b/" stays "a/b/".
                if (url.lastIndexOf("/") == url.length() - 1) {
                    return url;
                } else {
                    // Otherwise only the text after the last slash is kept: "a/b/c" gives "c".
                    return url.substring(url.lastIndexOf("/") + 1);
                }

            } else {
                return url;
            }

        } else {
            return "";
        }
    }


    /**
     * 获取当前可见的Fragment
     *
     * @param fragmentActivity
     * @return
     */
    public static Fragment getVisibleFragment(FragmentActivity fragmentActivity) {
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        // Only fragments added directly to this Activity's manager are checked, not child
        // fragments nested inside them.
        List<Fragment> fragments = fragmentManager.getFragments();
        // Returns the first visible fragment in manager order, skips null entries, and gives null
        // when none is visible.
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }


    public static String getDeviceId(Context context) {
        try {
            int SDKVersion = context.getApplicationInfo().targetSdkVersion;//目标sdk版本
            // Uses the ANDROID_ID path only when both the target SDK and the running SDK are above
            // P (API 28); if either is 28 or lower, the telephony ID is used. Any exception
            // becomes "".
            if (SDKVersion > Build.VERSION_CODES.P && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                //通过ANDROID_ID获取设备ID
                return getUniqueID(context);
            } else {
                //通过TelephonyManager获取设备ID
                return getTelId(context);
            }

        } catch (Exception e) {
            return "";
        }

    }

    private static String getTelId(Context context) {
        TelephonyManager TelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE granted this returns "" instead of calling getDeviceId.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // 没有权限返回空
            return "";
        } else {
            //有权返回
            return TelephonyMgr.getDeviceId();
        }
    }

    /**
     * 通过ANDROID_ID获取设备ID
     *
     * @param context
     */
    private static String getUniqueID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID deviceUuid;
        //获取androidId
        if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
            try {
                //Returns a UUID based on the specified byte array.
                deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                return deviceUuid.toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        //获取androidId为null则获取uuid
        String uuid = getUUID(context);

        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        //获取uuid都为空则随机生成
        uuid = UUID.randomUUID().toString();
        return uuid;
    }

    private static String getUUID(Context context) {
        String serial = null;

        // Builds a digit string: "35" followed by thirteen digits, each the length of one Build
        // field mod 10. CPU_ABI counts as length 0 when null.
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                ((Build.CPU_ABI != null ? Build.CPU_ABI.length() : 0) % 10) + (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10);

        //SDK<=28 时使用serial号
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            try {
                // From O onward Build.getSerial needs READ_PHONE_STATE; without it serial is "",
                // whose hashCode is 0, so only the hardware string varies the result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        // 没有权限时serial为空
                        serial = "";
                    } else {
                        //有权返回
                        serial = Build.getSerial();
                    }
                } else {
                    // Below O the serial is read from the Build.SERIAL field with no permission
                    // check.
                    serial = Build.SERIAL;
                }
                //使用硬件信息和serial拼出UUID
                return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
            } catch (Exception exception) {
                // The random suffix makes the result differ on every call when reading the serial
                // throws.
                serial = "serial" + UUID.randomUUID().toString(); // 随便一个初始化
            }
        } else {
            // Above P the serial is never read; the random suffix makes each call return a
            // different ID. getUniqueID reaches this method only from getDeviceId's path where the
            // SDK is above P, so within this class that is the branch taken.
            serial = "unknown" + UUID.randomUUID().toString(); // 随便一个初始化
        }
        //使用硬件信息和serial拼出UUID
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }


}
