package com.sylelix.erp.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bmob.v3.exception.BmobException;
import cn.jpush.android.api.JPushInterface;

import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.TagAliasOperatorHelper;
import com.sylelix.erp.adapter.RiskCorrectionFragmentPagerAdapter;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.BaseFragment;
import com.sylelix.erp.db.CrashDAO;
import com.sylelix.erp.db.CrashDAOImpl;
import com.sylelix.erp.db.CrashHolder;
import com.sylelix.erp.factory.FragmentFactory;
import com.sylelix.erp.fragment.main.HomeFragment;
import com.sylelix.erp.utils.ExceptionUploadUtils;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.vo.ERPKzVo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 首页：两个tab，首页(FragmentFactory 0)和我的(FragmentFactory 1)。
 * On every resume it sends the push tags and uploads the stored logs and crash rows, as the old
 * MainActivity did; two back presses within two seconds leave the app.
 */
public class MainTabActivity extends BaseActivity {

    @BindView(R.id.vp_main_tab)
    ViewPager vpMainTab;
    @BindView(R.id.tab_main_tab)
    TabLayout tabMainTab;

    CrashDAO crashDAO;
    private long firstTime = 0;
    private List<String> tabs;
    private List<Fragment> frags;
    private RiskCorrectionFragmentPagerAdapter riskCorrectionFragmentPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void initView() {
        // crashDAO must exist before the first onResume reads the unsent crash rows.
        crashDAO = new CrashDAOImpl(mContext);
        MyApplication.getInstance().setCrashDao(crashDAO);
        setFragment();
    }

    private void setFragment() {
        frags = new ArrayList<>();
        tabs = new ArrayList<>();
        tabs.add("首页");
        tabs.add("我的");
        frags.add(FragmentFactory.getFragment(0));
        frags.add(FragmentFactory.getFragment(1));
        riskCorrectionFragmentPagerAdapter = new RiskCorrectionFragmentPagerAdapter(fm, tabs, frags);
        vpMainTab.setAdapter(riskCorrectionFragmentPagerAdapter);
        // Both pages stay alive, so switching tabs keeps their views and loaded state.
        vpMainTab.setOffscreenPageLimit(2);
        tabMainTab.setupWithViewPager(vpMainTab);
        tabMainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Coming back to the home tab refreshes its badges; switching pages does not
                // resume the fragment.
                if (tab.getPosition() == 0) {
                    homeBtnClick();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    homeBtnClick();
                }
            }
        });
    }

    private void homeBtnClick() {
        BaseFragment fragment = FragmentFactory.getFragment(0);
        // Only an attached fragment has the context its requests need.
        if (fragment instanceof HomeFragment && fragment.isAdded()) {
            ((HomeFragment) fragment).homeBtnClick();
        }
    }

    @Override
    protected void initData() {
        checkVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setJpushJiGuanCode();

        ExceptionUploadUtils.getErpKzVo(new ExceptionUploadUtils.ERPKzEndListener() {
            @Override
            public void onRequestControlEnd(ERPKzVo erpKzVo, BmobException e) {

            }
        });

        ExceptionUploadUtils.uploadLastException(mContext, new ExceptionUploadUtils.EndListener() {
            @Override
            public void onEnd() {

            }
        }, 0);

        // Stored crashes are queued only when at least one row is still marked "false".
        List<CrashHolder> data = crashDAO.getByProperty("isuploaded", "false");
        if (null != data && 0 < data.size()) {
            ExceptionUploadUtils.uploadSimpleE(mContext, data, crashDAO, 0, true);
        }
    }

    //设置极光推送机构码
    private void setJpushJiGuanCode() {
        MyApplication.getInstance().initPush();

        Set<String> tagSet = new LinkedHashSet<String>();
        tagSet.add("ERP");
        //业务可带上从用户信息接口获取到的identityId
        String identityId = (String) SpUtils.get(mContext, "empIdentityId", "");
        tagSet.add(identityId);
        JPushInterface.setTags(mContext, TagAliasOperatorHelper.sequence, tagSet);
    }

    //监听手机按键
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // The first press only warns; a second one within 2000 ms leaves the app.
            if (secondTime - firstTime > 2000) {
                showToast("再按一次退出程序");
                firstTime = secondTime;
                return true;
            } else {
                SpUtils.put(mContext, "isLogin", false);
                MyApplication.getInstance().initPush();
                MyApplication.getInstance().exitApp();
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
