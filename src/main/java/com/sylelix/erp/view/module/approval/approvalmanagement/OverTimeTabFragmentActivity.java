/*
 * Hosts the overtime approval screen: a view pager with two tabs, pending and handled, each backed
 * by a list fragment, under a title bar whose back icon closes the screen. initView resets the
 * public static paging and filter fields, then setFragment builds the tabs, adapter and pager, and
 * publishes the tab layout, tabs and adapter through static MyApplication fields, which onDestroy
 * clears again. The fragments call back through the listener methods to put their item counts into
 * the tab labels or to ask for both lists to reload. onResume does the same reload when the
 * application's reload flag is set.
 */
package com.sylelix.erp.view.module.approval.approvalmanagement;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.adapter.RiskCorrectionFragmentPagerAdapter;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.factory.FragmentFactory;
import com.sylelix.erp.utils.TabUtils;
import com.sylelix.erp.view.module.approval.approvalmanagement.fragment.OverTimeDealedFragment;
import com.sylelix.erp.view.module.approval.approvalmanagement.fragment.OverTimeUnDealFragment;
import com.sylelix.erp.view.widget.PressableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 加班审批列表
 */
public class OverTimeTabFragmentActivity extends MySwipeBackActivity implements OverTimeUnDealFragment.OnFragmentInteractionListener, OverTimeDealedFragment.OnFragmentInteractionListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tab_post_sale_center)
    TabLayout tabPostSaleCenter;
    @BindView(R.id.vp_post_sale_center)
    ViewPager vpPostSaleCenter;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Tab labels in page order, public static so other classes can read them, and rebuilt by
     * setFragment each time the screen opens.
     */
    public static List<String> tabs;
    private List<Fragment> frags;
    private RiskCorrectionFragmentPagerAdapter riskCorrectionFragmentPagerAdapter;
    /**
     * Paging and filter state for the pending (unDeal) and handled (dealed) lists, kept as public
     * statics so it outlives any one fragment instance.
     */
    public static String unDealcreatedate = "";
    public static String unDealcreatorIdentityId = "";
    public static String dealedcreatedate = "";
    public static String dealedcreatorIdentityId = "";
    public static int unDealPage = 1;
    public static int dealedpage = 1;
    public static int unDealTotal = 0;
    public static int dealedtotal = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_over_time_tab_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("审批管理");
        // Resetting here means a reopened screen always starts at page 1 with empty filter strings
        // and zero totals, never from what an earlier visit left behind.
        unDealTotal = 0;
        unDealcreatedate = "";
        unDealcreatorIdentityId = "";
        unDealPage = 1;
        dealedpage = 1;
        dealedtotal = 0;
        dealedcreatedate = "";
        dealedcreatorIdentityId = "";
        setFragment();
    }

    private void setFragment() {
        frags = new ArrayList<>();
        tabs = new ArrayList<>();
        tabs.add("待处理");
        tabs.add("已处理");
        // Order matters: fragmentLoadData casts adapter item 0 to OverTimeUnDealFragment and item
        // 1 to OverTimeDealedFragment, so these two factory keys must keep yielding pages in that
        // order.
        frags.add( FragmentFactory.getFragment( 8));
        frags.add( FragmentFactory.getFragment( 9));
        MyApplication.overtimeunDealTabLayout = tabPostSaleCenter.newTab();
        tabPostSaleCenter.addTab(MyApplication.overtimeunDealTabLayout);

        MyApplication.overtimedealedTabLayout = tabPostSaleCenter.newTab();
        tabPostSaleCenter.addTab(MyApplication.overtimedealedTabLayout);
        // Labels are set by index, so the number of tabs added above must match the size of tabs
        // or getTabAt returns null.
        for (int i = 0; i < tabs.size(); i++) {
            tabPostSaleCenter.getTabAt(i).setText(tabs.get(i));
        }
        MyApplication.overtimeTabPostSaleCenter = tabPostSaleCenter;
        riskCorrectionFragmentPagerAdapter = new RiskCorrectionFragmentPagerAdapter(fm, tabs, frags);
        MyApplication.overtimeRiskCorrectionFragmentPagerAdapter = riskCorrectionFragmentPagerAdapter;
        vpPostSaleCenter.setAdapter(riskCorrectionFragmentPagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is torn down when the user switches
        // tabs.
        vpPostSaleCenter.setOffscreenPageLimit( 2);
        tabPostSaleCenter.setupWithViewPager(vpPostSaleCenter);
        // Posted to the view's queue so the indicator is adjusted after the current setup has
        // finished, not while the tabs are still being attached.
        tabPostSaleCenter.post(new Runnable() {
            @Override
            public void run() {
                TabUtils.setIndicator(tabPostSaleCenter, 50, 50);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }
    /**
     * The binding routes the back icon's debounced clicks here, and the screen simply closes.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }


    private void fragmentLoadData() {
        OverTimeUnDealFragment overTimeUnDealFragment = (OverTimeUnDealFragment) riskCorrectionFragmentPagerAdapter.getItem(0);
        OverTimeDealedFragment overTimeDealedFragment = (OverTimeDealedFragment) riskCorrectionFragmentPagerAdapter.getItem(1);
        // A reload flag left by an earlier screen can come before the pager has made its pages,
        // which load themselves when made.
        if (overTimeUnDealFragment != null && overTimeUnDealFragment.getView() != null) {
            overTimeUnDealFragment.initDataWithDate();
        }
        if (overTimeDealedFragment != null && overTimeDealedFragment.getView() != null) {
            overTimeDealedFragment.initDataWithDate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared right after reloading, so a single request left by another screen
        // triggers one reload only.
        if (MyApplication.getInstance().isPreActivityReLoadData()) {
            //重新刷新数据列表
            fragmentLoadData();
            MyApplication.getInstance().setPreActivityReLoadData(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only while the shared fields still point at this instance's tab layout, so
        // destroying an older instance does not wipe references a newer one has already set.
        if (MyApplication.overtimeTabPostSaleCenter == tabPostSaleCenter) {
            MyApplication.overtimeunDealTabLayout = null;
            MyApplication.overtimedealedTabLayout = null;
            MyApplication.overtimeTabPostSaleCenter = null;
            MyApplication.overtimeRiskCorrectionFragmentPagerAdapter = null;
        }
        super.onDestroy();
    }


    @Override
    public void onFragmentUnDeal(String count) {
        // Builds the label from the base text in tabs, so repeated calls replace the count rather
        // than stack it; count "3" gives the first label followed by "(3)".
        tabPostSaleCenter.getTabAt(0).setText(tabs.get(0) + "(" + count + ")");
    }

    @Override
    public void onFragmentDealed(String count) {
        tabPostSaleCenter.getTabAt(1).setText(tabs.get(1) + "(" + count + ")");
    }

    @Override
    public void refreshAll() {
        //重新刷新数据列表
        fragmentLoadData();
    }
}
