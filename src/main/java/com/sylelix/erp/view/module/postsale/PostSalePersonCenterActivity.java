/*
 * Runs the after-sales screen for after-sales staff: filter rows for start date, end date,
 * district and school sit above a tab strip bound to a three-page ViewPager. Each filter choice is
 * written into a public static field, so the values are shared by all instances and readable from
 * other classes, and then fragmentLoadData asks all three pages to reload through
 * initDataWithDate. The pages report counts back through their listener interfaces, and the
 * matching tab title shows that count. The tab objects and the pager adapter are also stored on
 * MyApplication, and onDestroy clears them only while they still belong to this instance.
 */
package com.sylelix.erp.view.module.postsale;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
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
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.factory.FragmentFactory;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.CityInfoModel;
import com.sylelix.erp.model.SchoolDataModel;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.PickerUtil;
import com.sylelix.erp.utils.TabUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.module.postsale.fragment.PostSalePersonFragment1;
import com.sylelix.erp.view.module.postsale.fragment.PostSalePersonFragment2;
import com.sylelix.erp.view.module.postsale.fragment.PostSalePersonFragment3;
import com.sylelix.erp.view.widget.PressableTextView;
import com.lvfq.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 售后中心(售后人员)
 */
public class PostSalePersonCenterActivity extends MySwipeBackActivity implements
        PostSalePersonFragment1.OnFragmentInteractionListener,
        PostSalePersonFragment2.OnFragmentInteractionListener, PostSalePersonFragment3.OnFragmentInteractionListener {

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
    @BindView(R.id.rl_datetime)
    RelativeLayout rlDatetime;
    @BindView(R.id.rl_datetime_below)
    View rlDatetimeBelow;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.rl_district)
    RelativeLayout rlDistrict;
    @BindView(R.id.rl_district_below)
    View rlDistrictBelow;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.ll_search_condition)
    LinearLayout llSearchCondition;
    @BindView(R.id.tab_post_sale_center)
    TabLayout tabPostSaleCenter;
    @BindView(R.id.vp_post_sale_center)
    ViewPager vpPostSaleCenter;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Filter values shared through static fields; district and school requests and the date
     * pickers fill them, and the pages reload after each change.
     */
    public static String startTime = "";
    public static String endTime = "";
    public static String countyCode = "";// 区县代码,按区县查询
    public static String schoolId = "";// 学校ID,按学校查询
    /**
     * Base tab titles in page order; the count callbacks build each title from this text, so a
     * count never piles onto an earlier one.
     */
    public static List<String> tabs ;
    /**
     * Pages given to the adapter; positions 0, 1 and 2 must hold PostSalePersonFragment1, 2 and 3,
     * because fragmentLoadData casts by position.
     */
    private List<Fragment> frags;
    private RiskCorrectionFragmentPagerAdapter riskCorrectionFragmentPagerAdapter;



    @Override
    protected int getLayout() {
        return R.layout.activity_post_sale_center;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注解
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("售后");
        ivRight.setVisibility(View.INVISIBLE);

        // Static values outlive a destroyed instance, so they are cleared here; otherwise a new
        // screen would inherit the previous screen's dates, district and school while its text
        // views are blank.
        startTime = "";
        endTime = "";
        countyCode = "";
        schoolId = "";

        //初始化Fragment
        setFragment();

    }

    @Override
    protected void initData() {

    }


    /**
     *  初始化Fragment
     */
    private void setFragment() {
        frags = new ArrayList<>();
        tabs = new ArrayList<>();
        tabs.add("售后中心");
        tabs.add("待处理");
        tabs.add("已处理");

        // The order of these three calls fixes which page sits at which position, and the casts in
        // fragmentLoadData and the tab indices in the count callbacks depend on it.
        frags.add(FragmentFactory.getFragment(5));
        frags.add(FragmentFactory.getFragment(6));
        frags.add(FragmentFactory.getFragment(7));

        // 每个fragment对应的标签
        MyApplication.person1TabLayout = tabPostSaleCenter.newTab();
        // Each new tab is stored on MyApplication and added to the strip in the same step, so the
        // stored reference and tab i refer to the same object at this point.
        tabPostSaleCenter.addTab(MyApplication.person1TabLayout);
        MyApplication.person2TabLayout = tabPostSaleCenter.newTab();
        tabPostSaleCenter.addTab(MyApplication.person2TabLayout);
        MyApplication.person3TabLayout = tabPostSaleCenter.newTab();
        tabPostSaleCenter.addTab(MyApplication.person3TabLayout);

        // 设置标签的数据
        for (int i = 0; i < tabs.size(); i++) {
            // Exactly three tabs were just added and tabs has three entries, so getTabAt(i)
            // returns a tab for i = 0, 1, 2.
            tabPostSaleCenter.getTabAt(i).setText(tabs.get(i));
        }
        // onDestroy releases this global only if it still points at this instance's TabLayout.
        MyApplication.personTabPostSaleCenter = tabPostSaleCenter;

        // adapter
        riskCorrectionFragmentPagerAdapter = new RiskCorrectionFragmentPagerAdapter(fm, tabs, frags);
        MyApplication.pRiskCorrectionFragmentPagerAdapter = riskCorrectionFragmentPagerAdapter;
        vpPostSaleCenter.setAdapter(riskCorrectionFragmentPagerAdapter);
        // With three pages and a limit of 2, every page stays attached once created, whichever
        // page is shown.
        vpPostSaleCenter.setOffscreenPageLimit(2);
        // 绑定
        tabPostSaleCenter.setupWithViewPager(vpPostSaleCenter);
        // 设置自定义的导航条
        tabPostSaleCenter.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread's queue, so the indicator is set after the current setup
                // work, not in the middle of it.
                TabUtils.setIndicator(tabPostSaleCenter, 1, 1);
            }
        });
    }

    // 刷新fragments的数据
    private void fragmentLoadData() {
        // Pages are looked up by position and cast, so a change in the order of frags fails here
        // with ClassCastException; a null item is skipped and the other pages still reload.
        PostSalePersonFragment1 postSalePersonFragment1 = (PostSalePersonFragment1) riskCorrectionFragmentPagerAdapter.getItem(0);
        PostSalePersonFragment2 postSalePersonFragment2 = (PostSalePersonFragment2) riskCorrectionFragmentPagerAdapter.getItem(1);
        PostSalePersonFragment3 postSalePersonFragment3 = (PostSalePersonFragment3) riskCorrectionFragmentPagerAdapter.getItem(2);
        if (postSalePersonFragment1!=null){
            postSalePersonFragment1.initDataWithDate();
        }
        if (postSalePersonFragment2!=null){
            postSalePersonFragment2.initDataWithDate();
        }
        if (postSalePersonFragment3!=null){
            postSalePersonFragment3.initDataWithDate();
        }
    }

    /**
     * All bound clicks arrive here, and the switch chooses the action by view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_school, R.id.tv_end_time, R.id.tv_start_time, R.id.rl_district, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_district:// 地区
                // A repeat tap within 1000 ms is dropped without a message, so one tap starts only
                // one request and one dialog.
                if (XClickUtil.isFastDoubleClick(rlDistrict , 1000L)) {
                    return;
                }
                // 数据请求
                HashMap<String, String> map = new HashMap<>();
                // Requests the area list under a fixed parent code; only entries whose unitLevel
                // is 3 reach the dialog.
                map.put("parentCode", "TJS");
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.getCityInfoList, map, CityInfoModel.class, new HttpAbstractSub<CityInfoModel>() {
                    @Override
                    public void onSuccess(CityInfoModel cityInfoModel) {
                        // A null model or a null data list ends the handler with no dialog and no
                        // change to the filters.
                        if (cityInfoModel!=null && cityInfoModel.getData()!=null) {
                            ArrayList<CityInfoModel.DataBean> dataList = new ArrayList<>();
                            for (int i = 0; i < cityInfoModel.getData().size(); i++) {
                                CityInfoModel.DataBean dataBean = cityInfoModel.getData().get(i);
                                if (dataBean.getUnitLevel() == 3) {// 区县级
                                    dataList.add(dataBean);
                                }
                            }
                            // 记录下没选择前的地区
                            final String oldDistrict = tvDistrict.getText().toString().trim();
                            // 弹出地区选择框
                            DialogUtil.showCityDialog("地区列表", false,  mContext, tvDistrict, dataList, new DialogUtil.OnEndListener() {
                                @Override
                                public void onEnd(String id) {
                                    // countyCode is stored even when the district is the same. A
                                    // changed district also clears the school, because the school
                                    // list is requested by countyCode. Example: old text A, new
                                    // pick B, schoolId "12" gives schoolId "" and a blank
                                    // tvSchool, then all pages reload.
                                    countyCode = id;
                                    String newDistrict = tvDistrict.getText().toString().trim();
                                    if (!oldDistrict.equals(newDistrict)) {// 判断地区是否有变化
                                        if (!TextUtils.isEmpty(schoolId)) {// 地区不同， 学校应该重新选择
                                            schoolId = "";
                                            tvSchool.setText("");
                                        }                                    }
                                    // Runs whether or not the district changed, so picking the
                                    // same district again still refreshes all pages.
                                    fragmentLoadData();// 刷新数据
                                }
                            });

                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

                break;
            case R.id.rl_school:// 学校
                // The school row uses a 3000 ms window and, unlike the district row, tells the
                // user to wait.
                if (XClickUtil.isFastDoubleClick(rlSchool, 3000L)){
                    ToastUtils.showShortToast("点击太频繁了，休息3秒再试");
                    return;
                }
                // An empty district text or the text 全部 stops here, since the school request below
                // needs a concrete countyCode.
                if (TextUtils.isEmpty(tvDistrict.getText().toString().trim())) {
                    ToastUtils.showShortToast("请先选择地区");
                    return;
                }
                if ("全部".equals(tvDistrict.getText().toString().trim())) {
                    ToastUtils.showShortToast("请先选择地区");
                    return;
                }
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("countyCode", countyCode);
                OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.schoolData, map2, SchoolDataModel.class, new HttpAbstractSub<SchoolDataModel>() {
                    @Override
                    public void onSuccess(SchoolDataModel schoolDataModel) {
                        if(null!=schoolDataModel&&null!=schoolDataModel.getData()){
                            ArrayList<DialogUtil.DataBean> dataList = new ArrayList<>();
                            for(int i=0;i<schoolDataModel.getData().size();i++){

                                SchoolDataModel.DataBean dataBean = schoolDataModel.getData().get(i);
                                // The display name falls back from deptName to projectName and
                                // then to an empty string, so every entry is kept with its id,
                                // including one that has neither name.
                                if(BaseActivity.isNotBlank(dataBean.getDeptName())){

                                    dataList.add(new DialogUtil.DataBean(dataBean.getId(),dataBean.getDeptName()));
                                }else if(BaseActivity.isNotBlank(dataBean.getProjectName())){

                                    dataList.add(new DialogUtil.DataBean(dataBean.getId(),dataBean.getProjectName()));
                                }else{

                                    dataList.add(new DialogUtil.DataBean(dataBean.getId(),""));
                                }

                            }
                            // 弹出学校选择框
                            DialogUtil.showSchoolDialog( false, "学校列表" ,  true, mContext, tvSchool, dataList, new DialogUtil.OnEndListener() {
                                @Override
                                public void onEnd(String id) {
                                    // Sets only schoolId; district and dates stay as they are, and
                                    // all pages reload with the new school.
                                    schoolId = id;
                                    fragmentLoadData();// 刷新数据
                                }
                            });
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));


                break;
            case R.id.tv_start_time:// 开始时间
                // This debounce is keyed by the resource id rather than by the view object.
                if (XClickUtil.isFastDoubleClick(R.id.tv_start_time, 1000L)) {
                    return;
                }
                PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd",  "", new PickerUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String beginTime) {
                        // The field is set before fragmentLoadData runs, so each page reloads with
                        // the new start date in yyyy-MM-dd form.
                        startTime = beginTime;
                        tvStartTime.setText(beginTime);
                        fragmentLoadData();// 刷新数据
                    }
                });
                break;

            case R.id.tv_end_time:// 结束时间
                if (XClickUtil.isFastDoubleClick(R.id.tv_end_time, 1000L)) {
                    return;
                }
                PickerUtil.alertTimerPicker(mContext, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd",  "", new PickerUtil.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(String text) {
                        endTime = text;
                        tvEndTime.setText(text);
                        fragmentLoadData();// 刷新数据
                    }
                });
                break;
        }
    }

    // 通知fragment1个数的变化
    @Override
    public void onPostSalePersonFragment1(String content) {
        // The title is rebuilt from the base text on every call: content "5" gives 售后中心(5), and a
        // later "3" gives 售后中心(3), not 售后中心(5)(3).
        tabPostSaleCenter.getTabAt(0).setText(tabs.get(0) + "(" + content + ")");

    }
    // 通知fragment2个数的变化
    @Override
    public void onPostSalePersonFragment2(String content) {
        tabPostSaleCenter.getTabAt(1).setText(tabs.get(1) + "(" + content + ")");

    }
    // 通知fragment3个数的变化
    @Override
    public void onPostSalePersonFragment3(String content) {
        tabPostSaleCenter.getTabAt(2).setText(tabs.get(2) + "(" + content + ")");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the app-wide flag is set, all pages reload and the flag is reset, so only the first
        // resume after it is set causes a reload.
        if (MyApplication.getInstance().isPreActivityReLoadData()) {// 判断上级页面的值是否有更新
            fragmentLoadData();
            MyApplication.getInstance().setPreActivityReLoadData(false);
        }
    }

    @Override
    protected void onDestroy() {
        // A newer instance of this screen may have replaced the globals; the identity check clears
        // them only while they still point at this instance's views.
        if (MyApplication.personTabPostSaleCenter == tabPostSaleCenter) {
            MyApplication.personTabPostSaleCenter = null;
            MyApplication.person1TabLayout = null;
            MyApplication.person2TabLayout = null;
            MyApplication.person3TabLayout = null;
        }
        // The same identity rule applies to the adapter, so the screen that published a newer
        // adapter keeps it.
        if (MyApplication.pRiskCorrectionFragmentPagerAdapter == riskCorrectionFragmentPagerAdapter) {
            MyApplication.pRiskCorrectionFragmentPagerAdapter = null;
        }
        super.onDestroy();
    }

}
