package com.sylelix.erp.view.activity;

import com.sylelix.erp.R;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.fragment.main.MineFragment;

/**
 * 我的：单独打开的个人页面，内容与首页"我的"tab相同(MineFragment)。
 */
public class MineActivity extends MySwipeBackActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_mine;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void initView() {
        // A new instance rather than FragmentFactory's: the cached one belongs to the home tabs.
        fm.beginTransaction().replace(R.id.fl_mine, new MineFragment()).commit();
    }

    @Override
    protected void initData() {

    }
}
