package com.sylelix.erp;

/**
 * Process-wide state shared between screens.
 */
public class AppData {
    /**
     * The last push tag request handed to TagAliasOperatorHelper.
     */
    public static TagAliasOperatorHelper.TagAliasBean mTagAliasBean;
    /**
     * Expand state of the check-item rows (0 collapsed, 1 expanded).
     */
    public static int[] arrIsExpand;
}
