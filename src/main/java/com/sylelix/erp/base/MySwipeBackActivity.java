package com.sylelix.erp.base;

/**
 * Base of the module screens. Swipe-back was removed, so it adds nothing to BaseActivity.
 */
public abstract class MySwipeBackActivity extends BaseActivity {
}
