package com.sylelix.erp.utils;

import android.content.Context;
import android.os.Build;

import com.sylelix.erp.MyApplication;
import com.sylelix.erp.db.CrashDAO;
import com.sylelix.erp.db.CrashHolder;
import com.sylelix.erp.vo.ERPBean1;
import com.sylelix.erp.vo.ERPBean10;
import com.sylelix.erp.vo.ERPBean2;
import com.sylelix.erp.vo.ERPBean3;
import com.sylelix.erp.vo.ERPBean4;
import com.sylelix.erp.vo.ERPBean5;
import com.sylelix.erp.vo.ERPBean6;
import com.sylelix.erp.vo.ERPBean7;
import com.sylelix.erp.vo.ERPBean8;
import com.sylelix.erp.vo.ERPBean9;
import com.sylelix.erp.vo.ERPKzVo;
import com.sylelix.erp.vo.KVBean;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

/**
 * Uploads log rows (KVBean fields) to Bmob. The latest ERPKzVo record controls where they go:
 * erpCurrentIndex 1..10 picks the table ERPBean1..ERPBean10 (any other value, or no record read
 * yet, gives ERPBean1), and a row is sent only when its level is at least erpLogLevel.
 * Rows whose upload fails are kept (the last MAX_UNSENT) for uploadLastException.
 */
public class ExceptionUploadUtils {
    /**
     * 日志等级: a plain log line or request record, a caught exception, a stored crash.
     */
    private static final int LEVEL_LOG = 1;
    private static final int LEVEL_EXCEPTION = 2;
    private static final int LEVEL_CRASH = 3;
    private static final int MAX_UNSENT = 50;

    private static ERPKzVo erpKzVo;
    private static final List<KVBean> unsent = new ArrayList<>();

    public interface ERPKzEndListener {
        void onRequestControlEnd(ERPKzVo erpKzVo, BmobException e);
    }

    public interface EndListener {
        void onEnd();
    }

    /**
     * Reads the latest control record and keeps it for the uploads that follow. The listener gets
     * it, or null when there is none or the query failed (then with the exception).
     */
    public static void getErpKzVo(final ERPKzEndListener listener) {
        BmobQuery<ERPKzVo> query = new BmobQuery<>();
        query.order("-createdAt");
        query.setLimit(1);
        query.findObjects(new FindListener<ERPKzVo>() {
            @Override
            public void done(List<ERPKzVo> list, BmobException e) {
                ERPKzVo vo = null;
                if (e == null && list != null && !list.isEmpty()) {
                    vo = list.get(0);
                    erpKzVo = vo;
                }
                if (listener != null) {
                    listener.onRequestControlEnd(vo, e);
                }
            }
        });
    }

    /**
     * 上传一条日志: key goes to index, text to errormsg.
     */
    public static void uploadSimpleE(Context context, String key, String text) {
        KVBean bean = newBean(context, LEVEL_LOG);
        if (bean == null) {
            return;
        }
        bean.setIndex(key);
        bean.setErrormsg(text);
        save(bean);
    }

    /**
     * 上传请求记录或异常: the request url and params, the response (or where it failed) and, when
     * e is given, its stack trace at the exception level.
     */
    public static void uploadException(Context context, Exception e, String url, String params, String info, Class<?> cls, String line) {
        KVBean bean = newBean(context, e == null ? LEVEL_LOG : LEVEL_EXCEPTION);
        if (bean == null) {
            return;
        }
        bean.setUrl(url);
        bean.setUrlSuffix(UIUtils.getUrlSuffix(url));
        bean.setUrlLast(UIUtils.getUrlLast(url));
        bean.setAffect(UIUtils.getAffectByUrl(url));
        bean.setParam(params);
        bean.setHttpresponse(info);
        bean.setErrorlocation((cls == null ? "" : cls.getName()) + ":" + line);
        if (e != null) {
            bean.setErrormsg(UIUtils.getStackTraceInfo(e));
        }
        save(bean);
    }

    /**
     * 上传本地崩溃记录: sends holders from index on, one after another; each one sent is marked
     * uploaded in crashDAO. goOn false sends only the one at index. Stops at the first failure.
     */
    public static void uploadSimpleE(final Context context, final List<CrashHolder> holders, final CrashDAO crashDAO, final int index, final boolean goOn) {
        if (holders == null || index >= holders.size()) {
            return;
        }
        final CrashHolder holder = holders.get(index);
        KVBean bean = newBean(context, LEVEL_CRASH);
        if (bean == null) {
            return;
        }
        bean.setIndex(String.valueOf(holder.getId()));
        bean.setErrormsg(holder.getCrash());
        bean.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e != null) {
                    return;
                }
                holder.setIsuploaded("true");
                crashDAO.insert(holder);
                if (goOn) {
                    uploadSimpleE(context, holders, crashDAO, index + 1, true);
                }
            }
        });
    }

    /**
     * 上传之前没有传上去的日志: sends the kept rows from index on, one at a time, then calls
     * listener.onEnd(). Only one such run goes at a time (MyApplication.canDoUploadLastExcep).
     */
    public static void uploadLastException(Context context, EndListener listener, int index) {
        if (!MyApplication.canDoUploadLastExcep) {
            return;
        }
        MyApplication.canDoUploadLastExcep = false;
        uploadUnsent(listener, index);
    }

    private static void uploadUnsent(final EndListener listener, final int index) {
        final KVBean bean;
        synchronized (unsent) {
            bean = index < unsent.size() ? unsent.get(index) : null;
        }
        if (bean == null) {
            MyApplication.canDoUploadLastExcep = true;
            listener.onEnd();
            return;
        }
        bean.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    synchronized (unsent) {
                        unsent.remove(bean);
                    }
                    uploadUnsent(listener, index);
                } else {
                    MyApplication.canDoUploadLastExcep = true;
                    listener.onEnd();
                }
            }
        });
    }

    /**
     * A row of the current table with the app, device and user fields filled, or null when level
     * is below the control record's erpLogLevel.
     */
    private static KVBean newBean(Context context, int level) {
        int index = 1;
        if (erpKzVo != null) {
            if (level < erpKzVo.getErpLogLevel()) {
                return null;
            }
            index = erpKzVo.getErpCurrentIndex();
        }
        KVBean bean;
        switch (index) {
            case 2: bean = new ERPBean2(); break;
            case 3: bean = new ERPBean3(); break;
            case 4: bean = new ERPBean4(); break;
            case 5: bean = new ERPBean5(); break;
            case 6: bean = new ERPBean6(); break;
            case 7: bean = new ERPBean7(); break;
            case 8: bean = new ERPBean8(); break;
            case 9: bean = new ERPBean9(); break;
            case 10: bean = new ERPBean10(); break;
            default: bean = new ERPBean1(); break;
        }
        bean.setLevel(level);
        bean.setDatetime(DateUtils.getCurrentYMDHMS());
        bean.setDevicetype(Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE);
        if (context != null) {
            bean.setVersionname(UIUtils.getVersionName(context));
            bean.setVersioncode(String.valueOf(UIUtils.getVersionCode(context)));
            bean.setPackagename(UIUtils.getPackageName(context));
            bean.setUserName((String) SpUtils.get(context, "userName", ""));
            bean.setPassWord("");
        }
        return bean;
    }

    private static void save(final KVBean bean) {
        bean.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e != null) {
                    synchronized (unsent) {
                        unsent.add(bean);
                        if (unsent.size() > MAX_UNSENT) {
                            unsent.remove(0);
                        }
                    }
                }
            }
        });
    }
}
