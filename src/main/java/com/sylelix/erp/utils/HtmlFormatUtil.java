package com.sylelix.erp.utils;

public class HtmlFormatUtil {

    /**
     * Opening font tag in the colour, e.g. "&lt;font color='#FF1111'&gt;"; the caller closes it.
     */
    public static String getColorBegin(String color) {
        return "<font color='" + color + "'>";
    }
}
