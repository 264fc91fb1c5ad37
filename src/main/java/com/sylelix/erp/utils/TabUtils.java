package com.sylelix.erp.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Narrows the tab indicator by giving every tab view left and right margins (in dp).
 */
public class TabUtils {

    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // The first child of a TabLayout is the strip (a LinearLayout) holding the tab views.
        LinearLayout llTab = (LinearLayout) tabs.getChildAt(0);
        int left = UIUtils.dp2px(leftDip);
        int right = UIUtils.dp2px(rightDip);
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
