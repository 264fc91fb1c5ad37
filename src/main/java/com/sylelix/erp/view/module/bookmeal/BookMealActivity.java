/*
 * Shows an employee's meal booking screen. It loads a menu picture, then the booking window times,
 * then the employee's booking status. The status sets both the message and what the single button
 * does. The status request starts only after the times arrive, because its message compares the
 * current time with startTime. startTime, endTime, isOrder and mealPicUrl are shared state:
 * response callbacks write them, and later callbacks and onViewClicked read them. Booking and
 * cancelling both reload the status afterwards, so the button and message follow what the server
 * now reports.
 */
package com.sylelix.erp.view.module.bookmeal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.HttpInterfaceSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.model.EmpOrderMealAppController_GetMealMenu;
import com.sylelix.erp.model.EmpOrderMealAppController_GetOrderMealTimeList;
import com.sylelix.erp.utils.DateUtils;
import com.sylelix.erp.utils.DialogUtil;
import com.sylelix.erp.utils.GlideUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.view.activity.ImageDetailActivity;
import com.sylelix.erp.view.widget.PressableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 预约
 */
public class BookMealActivity extends MySwipeBackActivity {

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
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.ll_meal_pic)
    LinearLayout llMealPic;
    @BindView(R.id.tv_book_msg)
    TextView tvBookMsg;
    @BindView(R.id.btn_book_meal)
    Button btnBookMeal;
    @BindView(R.id.tv_meal_time)
    TextView tvMealTime;

    /**
     * Holds the last isOrder value from the status request, where "1" means a booking exists. It
     * stays null until that first response arrives, so until then the button acts as "book".
     */
    String isOrder;//是否订餐

    /**
     * Start of the booking window. httpGetOrderMealTimeList shortens it to hours and minutes, and
     * the status message and hint text read it afterwards. It starts as an empty string rather
     * than null, so concatenation and contains checks work before any response.
     */
    String startTime = "";
    String endTime = "";
    /**
     * URL of the menu picture from the last menu response, read again when the picture or its row
     * is tapped.
     */
    String mealPicUrl;

    @Override
    protected int getLayout() {
        return R.layout.activity_book_meal;
    }

    @Override
    protected void initView() {
        tvTitle.setText("预约");
    }

    /**
     * The menu request runs on its own. The status request starts only from inside the times
     * callback, so startTime is already set when the status message compares against it.
     */
    @Override
    protected void initData() {
        //获取菜谱图片
        httpGetMealMenu();
        //获取预约用餐时间
        httpGetOrderMealTimeList(new DialogUtil.OnEndListener() {
            @Override
            public void onEnd(String num) {
                //获取预约用餐信息
                httpGetEmpOrderMeal();
            }
        });
    }

    /**
     * 获取预约
     */
    public void httpGetEmpOrderMeal() {
        HashMap<String, String> map = new HashMap<>();
        // Only onResponse does any work. It parses the raw JSON itself, and the typed BaseModel
        // callbacks below are left empty.
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.empOrderMealAppController_getEmpOrderMeal, map, BaseModel.class,
                new HttpInterfaceSub<BaseModel>() {
                    @Override
                    public void onResponse(String json) {
                        try {
                            JSONObject jb = new JSONObject(json);

                            // optString gives an empty string when the key is absent, which falls
                            // into the not-booked branch.
                            isOrder = jb.optString("isOrder");
                            if ("1".equals(isOrder)) {
                                //取消预约
                                btnBookMeal.setText("取消预约");
                                btnBookMeal.setBackground(UIUtils.getDrawable(R.drawable.shape_four_conner_red));

                                JSONObject empOrderMeal = jb.optJSONObject("empOrderMeal");
                                if (empOrderMeal != null) {
                                    String orderDate = empOrderMeal.optString("orderDate");
                                    // Shows only the part of orderDate before the first space, so
                                    // a date followed by a time displays as just the date. A value
                                    // with no space leaves the previous message in place.
                                    if (orderDate != null && orderDate.contains(" ")) {
                                        tvBookMsg.setText("用餐日期:" + orderDate.substring(0, orderDate.indexOf(" ")));
                                        tvBookMsg.setTextColor(Color.parseColor("#000000"));
                                    }
                                }
                            } else {
                                //预约用餐
                                String currentYMD = DateUtils.getCurrentYMD();
                                String currentYMDHMS = DateUtils.getCurrentYMDHMS();
                                // Both values are compared as strings, so this depends on
                                // DateUtils giving the same zero-padded "date HH:mm:ss" shape.
                                // With startTime "08:30", a current time of 07:15 that day sorts
                                // before today's date plus " 08:30:00", so the message says
                                // today's meal is unbooked. A time of 09:00 sorts after it, so the
                                // message refers to the next day.
                                if (currentYMDHMS.compareTo(currentYMD + " " + startTime + ":00") < 0) {
                                    tvBookMsg.setText("今日用餐还未预约!");
                                } else {
                                    tvBookMsg.setText("次日用餐还未预约!");
                                }
                                tvBookMsg.setTextColor(Color.parseColor("#FF6B00"));
                                btnBookMeal.setText("预约用餐");
                                btnBookMeal.setBackground(UIUtils.getDrawable(R.drawable.shape_four_conner_orange));
                            }
                        } catch (Exception e) {
                            // A response that fails to parse is only logged, and the button and
                            // message keep their previous state.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(BaseModel t) {

                    }

                    @Override
                    public void onFailure(String json) {

                    }

                    @Override
                    public void onCatch(String json, Exception e) {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }


    /**
     * 获取菜谱图片
     */
    public void httpGetMealMenu() {
        HashMap<String, String> map = new HashMap<>();
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.empOrderMealAppController_getMealMenu, map, EmpOrderMealAppController_GetMealMenu.class,
                new HttpAbstractSub<EmpOrderMealAppController_GetMealMenu>() {
                    @Override
                    public void onSuccess(EmpOrderMealAppController_GetMealMenu response) {
                        if (response != null) {
                            mealPicUrl = response.getMealPicUrl();
                            // Sets the logo first so the view shows it when the URL is blank. When
                            // a URL is present, Glide then replaces the logo with the loaded
                            // picture.
                            ivPicture.setImageDrawable(UIUtils.getDrawable(R.mipmap.icon_logo));
                            if (isNotBlank(mealPicUrl)) {
                                GlideUtils.load(mealPicUrl, ivPicture);
                            }
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * 获取预约用餐时间
     */
    public void httpGetOrderMealTimeList(DialogUtil.OnEndListener listener) {
        HashMap<String, String> map = new HashMap<>();
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.empOrderMealAppController_getOrderMealTimeList, map, EmpOrderMealAppController_GetOrderMealTimeList.class,
                new HttpAbstractSub<EmpOrderMealAppController_GetOrderMealTimeList>() {
                    @Override
                    public void onSuccess(EmpOrderMealAppController_GetOrderMealTimeList response) {
                        if (response != null) {
                            List<EmpOrderMealAppController_GetOrderMealTimeList.ListBean> list = response.getList();
                            if (list != null && list.size() > 0) {
                                // Scans every entry and counts only those whose pCode is
                                // ORDER_MEAL_TIME. If several share an inner code, the last one
                                // wins.
                                for (int i = 0; i < list.size(); i++) {
                                    EmpOrderMealAppController_GetOrderMealTimeList.ListBean listBean = list.get(i);
                                    if ("START_TIME".equals(listBean.getPInnerCode()) && "ORDER_MEAL_TIME".equals(listBean.getPCode())) {
                                        startTime = listBean.getPInnerName();
                                    }
                                    if ("END_TIME".equals(listBean.getPInnerCode()) && "ORDER_MEAL_TIME".equals(listBean.getPCode())) {
                                        endTime = listBean.getPInnerName();
                                    }
                                }
                            }

                            // Drops the seconds only when the value splits into exactly three
                            // parts. "08:30:00" becomes "08:30", while "08:30" is kept as is.
                            if (isNotBlank(startTime) && startTime.contains(":")) {
                                String[] split = startTime.split(":");
                                if (split != null && split.length == 3) {
                                    startTime = split[0] + ":" + split[1];
                                }
                            }
                            if (isNotBlank(endTime) && endTime.contains(":")) {
                                String[] split = endTime.split(":");
                                if (split != null && split.length == 3) {
                                    endTime = split[0] + ":" + split[1];
                                }
                            }

                            // Starts the status request before the hint is set. If the response is
                            // null, neither this call nor the hint happens, and the status is
                            // never loaded.
                            listener.onEnd(startTime);

                            // Uses the shortened times, so an end time of "10:00:00" appears in
                            // the hint as "10:00".
                            tvMealTime.setText("注： 每日" + startTime + "到次日" + endTime + "为预约次日用餐时间");
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler below. Every view access in
        // this class depends on it.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_back, R.id.iv_picture, R.id.ll_meal_pic, R.id.btn_book_meal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_picture:
            case R.id.ll_meal_pic:
                // Opens the viewer only after a menu URL has loaded. It passes a one-item list
                // with position 0, so that picture is shown first.
                if (isNotBlank(mealPicUrl)) {
                    ArrayList<String> imgsUrls = new ArrayList<>();
                    imgsUrls.add(mealPicUrl);
                    Intent intent = new Intent(mContext, ImageDetailActivity.class);
                    intent.putStringArrayListExtra("images", imgsUrls);
                    intent.putExtra("title", "菜谱详情");
                    intent.putExtra("position", 0);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.btn_book_meal:
                // Chooses the action from the status last loaded. "1".equals keeps a still-null
                // isOrder from throwing and sends it to the booking branch.
                if ("1".equals(isOrder)) {
                    //取消预约
                    HashMap<String, String> map = new HashMap<>();
                    // Shows a progress dialog, then sends the delete request with an empty map. On
                    // success it shows the server's message and reloads the status, so the button
                    // turns back into "book".
                    mContext.showDialog("正在取消", true);
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.empOrderMealAppController_delEmpOrderMeal, map, BaseModel.class,
                            new HttpAbstractSub<BaseModel>() {
                                @Override
                                public void onSuccess(BaseModel response) {
                                    ToastUtils.showShortToast(response.getMESSAGE());
                                    //刷新
                                    httpGetEmpOrderMeal();
                                }
                            }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                } else {
                    //预约用餐
                    HashMap<String, String> map = new HashMap<>();
                    mContext.showDialog("预约中", true);
                    // On success it only toasts the server's MESSAGE without checking it, then
                    // reloads the status. The button and message therefore match whatever the
                    // server now reports.
                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext, Api.empOrderMealAppController_addEmpOrderMeal, map, BaseModel.class,
                            new HttpAbstractSub<BaseModel>() {
                                @Override
                                public void onSuccess(BaseModel response) {
                                    //不判断是否成功，只展示后台返回message
                                    ToastUtils.showShortToast(response.getMESSAGE());
                                    //刷新
                                    httpGetEmpOrderMeal();
                                }
                            }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
                }
                break;
        }
    }
}
