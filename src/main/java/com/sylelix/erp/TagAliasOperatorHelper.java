/*
 * Forwards tag-replacement requests to JPush through one lazily created shared instance.
 * handleAction ignores a null context, a null bean and alias requests, and acts only when the
 * action is ACTION_SET. The caller supplies the sequence number for each call.
 */
package com.sylelix.erp;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

/**
 * Hands push tag requests to JPush.
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;
    public static int sequence = 1;
    private static TagAliasOperatorHelper mInstance;

    /**
     * Synchronized on the class, so two threads making the first call still end up with one
     * instance.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    /**
     * A tag request with action ACTION_SET replaces the device's tags with bean.tags.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (context == null || tagAliasBean == null || tagAliasBean.isAliasAction) {
            return;
        }
        if (tagAliasBean.action == ACTION_SET) {
            // The sequence parameter, not the static sequence field, is what JPush receives.
            JPushInterface.setTags(context, sequence, tagAliasBean.tags);
        }
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public boolean isAliasAction;
    }
}
