/*
 * Hosts a two-page approval screen, with a pending list and a handled list, each a fragment from
 * FragmentFactory shown through a ViewPager tied to a TabLayout. initView resets the public static
 * paging state and then builds the pager in setFragment. The tab strip, its two tabs and the
 * adapter are also published as static fields on MyApplication, and onDestroy clears them.
 * Fragments report item counts through the two listener callbacks, which rewrite the tab labels.
 * onResume reloads both pages when an app-wide flag is set.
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
import com.sylelix.erp.view.module.approval.approvalmanagement.fragment.BuKaDealedFragment;
import com.sylelix.erp.view.module.approval.approvalmanagement.fragment.BuKaUnDealFragment;
import com.sylelix.erp.view.widget.PressableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 补卡Activity
 */
public class BuKaTabFragmentActivity extends MySwipeBackActivity implements BuKaUnDealFragment.OnFragmentInteractionListener, BuKaDealedFragment.OnFragmentInteractionListener {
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
     * Public static state for the pending tab. Because it is static it outlives this instance, so
     * initView sets it back to page 1, total 0 and empty strings.
     */
    public static int unDealPage = 1;
    public static int unDealTotal = 0;
    public static String unDealcreatedate  = "";
    public static String unDealcreatorIdentityId  = "";

    /**
     * The same state for the handled tab, reset together with the pending one in initView.
     */
    public static int dealedpage = 1;
    public static int dealedtotal = 0;
    public static String dealedcreatedate  = "";
    public static String dealedcreatorIdentityId  = "";

    private RiskCorrectionFragmentPagerAdapter riskCorrectionFragmentPagerAdapter;
    private List<Fragment> frags;
    /**
     * Base tab labels in page order. The list is static and rebuilt on every setFragment, so it
     * holds the labels of the most recently built screen.
     */
    public static List<String> tabs;

    @Override
    protected int getLayout() {
        return R.layout.activity_buka_tab_fragment;
    }

    @Override
    protected void initView() {
        // 标题
        tvTitle.setText("审批管理");
        // The reset runs before setFragment, so all static state is back at its start values
        // before any page is created.
        unDealTotal = 0;
        unDealcreatedate  = "";
        unDealcreatorIdentityId  = "";
        unDealPage = 1;

        dealedpage = 1;
        dealedtotal = 0;
        dealedcreatedate  = "";
        dealedcreatorIdentityId  = "";
        setFragment();
    }

    /**
     * Labels and pages are built in matching order, index 0 pending and index 1 handled.
     * fragmentLoadData and the two count callbacks depend on that order.
     */
    private void setFragment() {
        frags = new ArrayList<>();
        tabs = new ArrayList<>();
        tabs.add("待处理");
        tabs.add("已处理");
        // 会将切换的fragment缓存起来
        frags.add(FragmentFactory.getFragment(12));
        // The casts in fragmentLoadData require ids 12 and 13 to yield BuKaUnDealFragment and
        // BuKaDealedFragment, in that order.
        frags.add(FragmentFactory.getFragment(13));
        // Each tab is stored on MyApplication before it is added, so it stays reachable through a
        // static field while this screen lives.
        MyApplication.bukaunDealTabLayout = tabPostSaleCenter.newTab();
        tabPostSaleCenter.addTab(MyApplication.bukaunDealTabLayout);
        MyApplication.bukadealedTabLayout = tabPostSaleCenter.newTab();
        tabPostSaleCenter.addTab(MyApplication.bukadealedTabLayout);
        for (int i = 0; i < tabs.size(); i++) {
            tabPostSaleCenter.getTabAt(i).setText(tabs.get(i));
        }
        // onDestroy compares against this reference to decide whether the static fields still
        // belong to this screen.
        MyApplication.bukaTabPostSaleCenter = tabPostSaleCenter;
        riskCorrectionFragmentPagerAdapter =
                new RiskCorrectionFragmentPagerAdapter(fm, tabs, frags);
        MyApplication.bukaRiskCorrectionFragmentPagerAdapter =
                riskCorrectionFragmentPagerAdapter;
        vpPostSaleCenter.setAdapter(riskCorrectionFragmentPagerAdapter);
        // With two pages and a limit of 2, neither page is destroyed while off-screen, so both
        // keep their views between swipes.
        vpPostSaleCenter.setOffscreenPageLimit(2);
        tabPostSaleCenter.setupWithViewPager(vpPostSaleCenter);
        // 布局完成后再设置指示器宽度
        tabPostSaleCenter.post(new Runnable() {
            @Override
            public void run() {
                TabUtils.setIndicator(tabPostSaleCenter, 50, 50);
            }
        });
    }

    //region 模仿视图绑定框架进行去除findViewById
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在Activity中 绑定ButterKnife
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    /**
     * Bound to the back icon by the generated binding, which wraps the call in a debouncing
     * listener.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 加载fragment数据
     */
    private void fragmentLoadData(){
        BuKaUnDealFragment unDealFragment
                = (BuKaUnDealFragment)riskCorrectionFragmentPagerAdapter.getItem(0);
        BuKaDealedFragment dealedFragment = (BuKaDealedFragment)riskCorrectionFragmentPagerAdapter.getItem(1);
        // A reload flag left by an earlier screen can come before the pager has made its pages,
        // which load themselves when made.
        if (unDealFragment != null && unDealFragment.getView() != null){
            unDealFragment.initDataWithDate();
        }
        if (dealedFragment != null && dealedFragment.getView() != null){
            dealedFragment.initDataWithDate();
        }

    }

    /**
     * 处理其他页面对tab页面的消息
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is app-wide and is cleared right after the reload, so one set flag causes one
        // reload, in whichever of the tab screens here resumes first.
        if (MyApplication.getInstance().isPreActivityReLoadData()){
            fragmentLoadData();
            MyApplication.getInstance().setPreActivityReLoadData(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The statics are cleared only while they still point at this instance's tab strip, so
        // destroying an older copy of the screen does not wipe references a newer copy has just
        // set.
        if (MyApplication.bukaTabPostSaleCenter == tabPostSaleCenter) {
            MyApplication.bukaunDealTabLayout = null;
            MyApplication.bukadealedTabLayout = null;
            MyApplication.bukaTabPostSaleCenter = null;
            MyApplication.bukaRiskCorrectionFragmentPagerAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onFragmentDealed(String tiaoShu) {
        TabLayout.Tab mTab = tabPostSaleCenter.getTabAt(1);
        mTab.setText(tabs.get(1)+ "("+tiaoShu+")");
    }

    @Override
    public void onFragmentUnDeal(String tiaoShu) {
        TabLayout.Tab mTab = tabPostSaleCenter.getTabAt(0);
        mTab.setText(tabs.get(0)+ "("+tiaoShu+")");
    }

    //endregion
}
