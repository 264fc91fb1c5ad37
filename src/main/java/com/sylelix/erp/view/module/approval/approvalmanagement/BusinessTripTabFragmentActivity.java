/*
 * Hosts the business-trip approval screen as two pager pages, pending and handled, built from
 * FragmentFactory ids 10 and 11 and linked to a TabLayout. initView sets the static paging state
 * back to its defaults before setFragment creates the adapter and tabs. setFragment also stores
 * the tab strip, both tabs and the adapter in static MyApplication fields, which onDestroy
 * releases only if they still belong to this instance. Count callbacks from the fragments relabel
 * the tabs, and onResume reloads both pages once for each time the shared reload flag is set.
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
import com.sylelix.erp.view.module.approval.approvalmanagement.fragment.BusinessTripDealedFragment;
import com.sylelix.erp.view.module.approval.approvalmanagement.fragment.BusinessTripUnDealFragment;
import com.sylelix.erp.view.widget.PressableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 出差Activity
 */
public class BusinessTripTabFragmentActivity extends MySwipeBackActivity implements BusinessTripUnDealFragment.OnFragmentInteractionListener, BusinessTripDealedFragment.OnFragmentInteractionListener {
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
     * Static pending-tab state. It survives across instances of this screen, which is why initView
     * resets it each time.
     */
    public static int unDealPage = 1;
    public static int unDealTotal = 0;
    public static String unDealcreatedate  = "";
    public static String unDealcreatorIdentityId  = "";

    /**
     * Static handled-tab state, reset in initView together with the pending-tab values.
     */
    public static int dealedpage = 1;
    public static int dealedtotal = 0;
    public static String dealedcreatedate  = "";
    public static String dealedcreatorIdentityId  = "";

    private RiskCorrectionFragmentPagerAdapter riskCorrectionFragmentPagerAdapter;
    private List<Fragment> frags;
    /**
     * Base labels indexed like the pages. They are static and replaced on each setFragment.
     */
    public static List<String> tabs;

    @Override
    protected int getLayout() {
        // This screen inflates activity_over_time_tab_fragment, not a trip-specific layout, so the
        // ids bound here must exist in that file.
        return R.layout.activity_over_time_tab_fragment;
    }

    @Override
    protected void initView() {
        // 标题
        tvTitle.setText("审批管理");
        // The reset must come before setFragment so that no page is created while old values are
        // still in place.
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
     * Page index 0 is pending and index 1 is handled. The casts in fragmentLoadData and the tab
     * indexes in the callbacks all rely on this order.
     */
    private void setFragment() {
        frags = new ArrayList<>();
        tabs = new ArrayList<>();
        tabs.add("待处理");
        tabs.add("已处理");
        // 会将切换的fragment缓存起来
        frags.add(FragmentFactory.getFragment(10));
        // Ids 10 and 11 must produce BusinessTripUnDealFragment and BusinessTripDealedFragment
        // respectively, or the casts in fragmentLoadData throw ClassCastException.
        frags.add(FragmentFactory.getFragment(11));
        // The tabs are published on MyApplication before they are added, and they stay there until
        // onDestroy of this same instance.
        MyApplication.tripunDealTabLayout = tabPostSaleCenter.newTab();
        tabPostSaleCenter.addTab(MyApplication.tripunDealTabLayout);
        MyApplication.tripdealedTabLayout = tabPostSaleCenter.newTab();
        tabPostSaleCenter.addTab(MyApplication.tripdealedTabLayout);
        for (int i = 0; i < tabs.size(); i++) {
            tabPostSaleCenter.getTabAt(i).setText(tabs.get(i));
        }
        // This field is the identity onDestroy checks before it clears the other statics.
        MyApplication.tripTabPostSaleCenter = tabPostSaleCenter;
        riskCorrectionFragmentPagerAdapter =
                new RiskCorrectionFragmentPagerAdapter(fm, tabs, frags);
        MyApplication.tripRiskCorrectionFragmentPagerAdapter =
                riskCorrectionFragmentPagerAdapter;
        vpPostSaleCenter.setAdapter(riskCorrectionFragmentPagerAdapter);
        // A limit of 2 with only two pages keeps both fragments and their views alive while either
        // page is off-screen.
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
    protected void onDestroy() {
        // Drop the app-wide references to this screen's tabs and adapter.
        if (MyApplication.tripTabPostSaleCenter == tabPostSaleCenter) {
            MyApplication.tripunDealTabLayout = null;
            MyApplication.tripdealedTabLayout = null;
            MyApplication.tripTabPostSaleCenter = null;
            MyApplication.tripRiskCorrectionFragmentPagerAdapter = null;
        }
        super.onDestroy();
    }


    @Override
    protected void initData() {
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    /**
     * The back icon's click handler. The binding routes clicks through a debouncing listener
     * before this is called.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 加载fragment数据
     */
    private void fragmentLoadData(){
        BusinessTripUnDealFragment unDealFragment
                = (BusinessTripUnDealFragment)riskCorrectionFragmentPagerAdapter.getItem(0);
        BusinessTripDealedFragment dealedFragment = (BusinessTripDealedFragment)riskCorrectionFragmentPagerAdapter.getItem(1);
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
        // The flag is shared app-wide and reset immediately after use, so a single set flag
        // reloads only the first of these tab screens to resume.
        if (MyApplication.getInstance().isPreActivityReLoadData()){
            fragmentLoadData();
            MyApplication.getInstance().setPreActivityReLoadData(false);
        }
    }

    @Override
    public void onFragmentUnDeal(String tiaoShu) {
        TabLayout.Tab mTab = tabPostSaleCenter.getTabAt(0);
        mTab.setText(tabs.get(0)+ "("+tiaoShu+")");
    }

    @Override
    public void onFragmentDealed(String tiaoShu) {
        TabLayout.Tab mTab = tabPostSaleCenter.getTabAt(1);
        mTab.setText(tabs.get(1)+ "("+tiaoShu+")");
    }

    //endregion
}
