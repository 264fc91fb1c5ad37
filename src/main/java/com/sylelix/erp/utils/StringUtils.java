/*
 * Null-safe string helpers, a number check, a great-circle distance, and lookups that turn status,
 * type and level codes into Chinese display text. Each lookup calls equals on the constant, so a
 * null code matches nothing and falls through to filternull, which gives an empty string. An
 * unknown code is returned unchanged.
 */
package com.sylelix.erp.utils;

import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.vo.FinalValue;

/**
 * String helpers and the display texts of the status and type codes the server sends.
 */
public class StringUtils {

    public static String filternull(String str) {
        return str == null ? "" : str;
    }

    public static boolean isNotBlank(String str) {
        return BaseActivity.isNotBlank(str);
    }

    /**
     * 是否为数字(可带小数), e.g. "1200" or "1200.50".
     */
    public static boolean isNumericzidai(String str) {
        // Surrounding spaces are ignored and a leading minus is allowed. A plus sign, a leading or
        // trailing dot, or exponent form is rejected, so "-3.5" passes while ".5" and "1e3" fail.
        return str != null && str.trim().matches("-?[0-9]+(\\.[0-9]+)?");
    }

    /**
     * 两个经纬度之间的距离,单位米.
     */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        // The earth is taken as a sphere of this radius in metres, so the result is in metres.
        double earthRadius = 6378137.0;
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // Haversine formula, where s is the central angle in radians; each point is given
        // longitude first. Two points one degree of latitude apart on one meridian give s = π/180,
        // which is about 111,319 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * earthRadius;
    }

    /**
     * 售后单状态
     */
    public static String getAfterSaleStatusStrByStatus(String status) {
        if (FinalValue.PENDING.equals(status)) {
            return "待处理";
        } else if (FinalValue.PROCESSING.equals(status)) {
            return "处理中";
        } else if (FinalValue.SOLVED.equals(status)) {
            return "已处理";
        } else if (FinalValue.REVOKE.equals(status)) {
            return "已撤销";
        }
        return filternull(status);
    }

    /**
     * 巡检报告/记录状态
     */
    public static String getStatusStrByStatus(String status) {
        if (FinalValue.NORMAL.equals(status)) {
            return FinalValue.NORMAL_Str;
        } else if (FinalValue.ABNORMAL.equals(status)) {
            return FinalValue.ABNORMAL_Str;
        } else if (FinalValue.NO_ITEM.equals(status)) {
            return FinalValue.NO_ITEM_Str;
        } else if (FinalValue.NOT_CHECK.equals(status)) {
            return FinalValue.NOT_CHECK_Str;
        } else if (FinalValue.NO_STATUS.equals(status)) {
            return FinalValue.NO_STATUS_Str;
        } else if (FinalValue.NOT_ARCHIVED.equals(status)) {
            return FinalValue.NOT_ARCHIVED_Str;
        } else if (FinalValue.ARCHIVED.equals(status)) {
            return FinalValue.ARCHIVED_Str;
        } else if (FinalValue.REPORTED.equals(status)) {
            return FinalValue.REPORTED_Str;
        } else if (FinalValue.SUB_NOT_REPORTED.equals(status)) {
            return FinalValue.SUB_NOT_REPORTED_Str;
        } else if (FinalValue.SUB_IN_CHECK.equals(status)) {
            return FinalValue.SUB_IN_CHECK_Str;
        }
        return filternull(status);
    }

    /**
     * 排查类型
     */
    public static String getTypeStrByType(String type) {
        if (FinalValue.QD.equals(type)) {
            return "强电";
        } else if (FinalValue.RD.equals(type)) {
            return "弱电";
        } else if (FinalValue.XF.equals(type)) {
            return "消防";
        }
        return filternull(type);
    }

    /**
     * 安全隐患等级: the app reports "一级"/"二级"/"三级"; a bare 1/2/3 reads the same.
     */
    public static String getSecurityLevelByLevel(String level) {
        // Only the digit strings "1" to "3" map; anything else, including "4", is shown as given.
        if ("1".equals(level)) {
            return "一级";
        } else if ("2".equals(level)) {
            return "二级";
        } else if ("3".equals(level)) {
            return "三级";
        }
        return filternull(level);
    }
}
