/*
 * Shows the payment records of one sale project passed in the intent. Users with the right
 * permission can add records, edit them by tapping, and delete them by swiping; a label shows how
 * much of the contract amount is still unpaid. initView reads the project and payment type,
 * derives editable from the permission checks and starts the summary request, then builds the
 * refresh layout and the adapter. loadDataList pulls 10 records per page into datas, the list the
 * adapter renders, while showHuiKuanTextView separately fetches up to 1000 records to total
 * paymentedAmount. Every successful add, edit or delete resets page to 1 and reloads both.
 */
package com.sylelix.erp.view.module.marketmanagement.xiangmuguanli;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylelix.erp.MyApplication;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.model.SaleProjectInfoAppListSaleProjectPaymentRecordModel;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.SpUtils;
import com.sylelix.erp.utils.StringUtils;
import com.sylelix.erp.utils.ToastUtils;
import com.sylelix.erp.utils.UIUtils;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.widget.PressableTextView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class HuiKuanRecordListActivity extends MySwipeBackActivity {
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rcy_info)
    SwipeMenuRecyclerView rcyInfo;
    @BindView(R.id.srf_info)
    SmartRefreshLayout srfInfo;
    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Looked up in initView rather than bound. loadDataList toggles it against rcyInfo, so after
     * any response that carries a model exactly one of the two is visible.
     */
    View ll_nodata;
    /**
     * The project whose records are listed, read from the "data" extra. Many paths check it for
     * null, but loadDataList and the add button read it directly, so both need the extra to have
     * been present.
     */
    XiangMuGuanLiListActivity.ListSaleProjectInfoModel.RowsBean rowsBean = null;
    private PositionAdapter leaveAdapter;
    /**
     * One-based page that loadDataList requests next. Refresh, resume and every successful change
     * reset it to 1; load-more raises it, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Taken from the latest list response. It starts at 1, so before any response arrives,
     * load-more on page 1 stops at once (1 <= 1).
     */
    private int total = 1;
    /**
     * Created in setsrf and handed to the adapter in setAdapter, so both hold the same list.
     * Filling or clearing it and then calling notifyDataSetChanged is how the screen updates.
     */
    private List<SaleProjectInfoAppListSaleProjectPaymentRecordModel.RowsBean> datas;
    @BindView(R.id.tv_shengyuhuikuang)
    TextView tvShengyuhuikuang;


    /**
     * Set once in initView from the permission checks. It gates the swipe menu, the add button's
     * visibility and editing on tap, and stays false when no project arrives.
     */
    boolean editable = false;
    /**
     * The "paymentType" extra. Only the value "ONCE" changes behaviour: it limits the project to a
     * single record when adding.
     */
    String paymentTypeSend = "";
    /**
     * Sum of paymentAmount over the records fetched by showHuiKuanTextView. Every remaining-amount
     * check subtracts it from the contract amount, so each check uses whatever total the last
     * summary response left here.
     */
    double paymentedAmount = 0.00;
    @Override
    protected int getLayout() {
        return R.layout.activity_kai_piao_record_list;
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    @Override
    protected void initView() {
        ll_nodata = findViewById(R.id.ll_nodata);

        tvTitle.setText("回款记录");
        btnSave.setText("添加回款");

        Intent intent = getIntent();
        if (intent != null) {
            rowsBean =
                    (XiangMuGuanLiListActivity.ListSaleProjectInfoModel.RowsBean)
                            intent.getSerializableExtra("data");

            paymentTypeSend = intent.getStringExtra(
                    "paymentType");

            // Permission checks and the summary request run only with a project. Without one,
            // editable stays false and the label keeps its layout text.
            if (rowsBean != null) {
                boolean flag_updateSaleProjectInfo = MyApplication.getInstance()
                        .isExistPermission(mContext,
                                MyApplication.saleProjectInfoApp_updateSaleProjectInfo,
                                MyApplication.mPermissions);

                boolean flag_updateAllSaleProjectInfo =
                        MyApplication.getInstance().isExistPermission(mContext,
                                MyApplication.saleProjectInfoApp_updateAllSaleProjectInfo,
                                MyApplication.mPermissions);

                // The all-projects permission wins outright. The own-project permission counts
                // only when the stored empIdentityId equals the project's sale employee id; any
                // other user is read-only.
                if (flag_updateAllSaleProjectInfo) {// 编辑全部的权限
                    editable = true;
                } else if (flag_updateSaleProjectInfo) {// 编辑自己的权限
                    String user_id = (String) SpUtils.get(mContext, "empIdentityId",
                            "");
                    if (user_id.equals(rowsBean.getSaleEmpId())) {
                        editable = true;
                    } else {
                        editable = false;
                    }
                } else {// 没有权限
                    editable = false;
                }


                // Started here so paymentedAmount is filled in as early as possible. The add and
                // edit checks use whatever value it holds when they run, which is 0 until this
                // response arrives.
                showHuiKuanTextView(rowsBean);
            }

        }

        ToastUtils.debugShortToast("page=" + page + ",total=" + total);
        //状态 enter, out
        MyApplication.getInstance().setDirection("enter");


        // setsrf must run first because it creates datas, and setAdapter wraps that same list. In
        // the reverse order, the adapter would be built on null and hold a different list from the
        // one loadDataList fills.
        setsrf();
        setAdapter();

    }

    /**
     * Sums the records of the project fetched in one request into paymentedAmount, then writes the
     * summary into tvShengyuhuikuang. An unsigned project always shows "项目未签约" in red. A signed
     * project with a numeric contract amount shows either the remaining amount in red or "完成回款!"
     * in green. Example: contract "5000" with records of 1200 and 800 gives paymentedAmount 2000,
     * and the label shows the remaining 3000.
     */
    private void showHuiKuanTextView(
            XiangMuGuanLiListActivity.ListSaleProjectInfoModel.RowsBean rowsBean) {
        tvShengyuhuikuang.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("projectNumber", rowsBean.getProjectNumber());
        map.put("page", "1");
        map.put("rows", "1000");
        // Asking for page 1 with 1000 rows pulls the records in a single response; only those
        // returned count toward paymentedAmount.
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext,
                Api.saleProjectInfoApp_listSaleProjectPaymentRecord,
                map, SaleProjectInfoAppListSaleProjectPaymentRecordModel.class,
                new HttpAbstractSub<SaleProjectInfoAppListSaleProjectPaymentRecordModel>() {

                    @Override
                    public void onSuccess(
                            SaleProjectInfoAppListSaleProjectPaymentRecordModel model) {
                        // Reset before summing, so a repeated call replaces the total instead of
                        // adding to it. A null model or empty rows leave it at 0.
                        paymentedAmount = 0;

                        if (model != null) {
                            List<SaleProjectInfoAppListSaleProjectPaymentRecordModel.RowsBean> rows =
                                    model.getRows();

                            if (rows != null && rows.size() > 0) {
                                for (int i = 0; i < rows.size(); i++) {
                                    paymentedAmount += rows.get(i).getPaymentAmount();
                                }
                            }
                        }

                        if (rowsBean != null) {
                            if (StringUtils.isNotBlank(rowsBean.getContractAmount())) {
                                if (StringUtils.isNumericzidai(rowsBean.getContractAmount())) {

                                    double shengyuhuikuang = Double.parseDouble(rowsBean.getContractAmount()) - paymentedAmount;

                                    // The sign status is tested before the amount, so an unsigned
                                    // project reads as unsigned even when it is fully paid. A
                                    // remaining amount of exactly 0, or below 0, counts as
                                    // complete.
                                    if (!"COMPLETE".equals(rowsBean.getSignStatus())) {
                                        tvShengyuhuikuang.setText("项目未签约");
                                        tvShengyuhuikuang.setTextColor(Color.parseColor("#F74B4B"));//颜色:red
                                    } else if (shengyuhuikuang > 0) {
                                        tvShengyuhuikuang.setText("剩余回款:" + df.format(shengyuhuikuang));
                                        tvShengyuhuikuang.setTextColor(Color.parseColor("#F74B4B"));//颜色:red
                                    } else {
                                        tvShengyuhuikuang.setText("完成回款!");
                                        tvShengyuhuikuang.setTextColor(Color.parseColor("#2BBF1F"));
                                    }

                                } else {
                                    // With a contract amount that is not numeric, only the
                                    // unsigned case writes text. A signed project keeps whatever
                                    // text the label already had.
                                    if (!"COMPLETE".equals(rowsBean.getSignStatus())) {
                                        tvShengyuhuikuang.setText("项目未签约");
                                        tvShengyuhuikuang.setTextColor(Color.parseColor("#F74B4B"));//颜色: red
                                    }
                                }
                            } else {
                                // The same applies to a blank contract amount: only an unsigned
                                // project gets a message.
                                if (!"COMPLETE".equals(rowsBean.getSignStatus())) {
                                    tvShengyuhuikuang.setText("项目未签约");
                                    tvShengyuhuikuang.setTextColor(Color.parseColor("#F74B4B"));//颜色:red
                                }
                            }
                        }
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

    }


    /**
     * Builds the adapter on datas and wires three interactions: a one-item right swipe menu for
     * deletion, its click handler, and a tap handler that opens the edit dialog. The swipe menu
     * and its handler are attached only while the project's completeStatus is not "COMPLETE" and
     * editable is true. The add button follows the same rule.
     */
    private void setAdapter() {
        leaveAdapter =
                new PositionAdapter(R.layout.item_inspection_position, datas);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(mContext);
        rcyInfo.setLayoutManager(manager);

        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu,
                                     SwipeMenu swipeRightMenu, int position) {
                // Each row gets a single right-side delete item, 51dp wide and as tall as the row,
                // so its menu position is 0.
                SwipeMenuItem deleteItem = new SwipeMenuItem(HuiKuanRecordListActivity.this);
                deleteItem.setText("删除")
                        .setBackground(new ColorDrawable(Color.rgb(0xFA, 0x6B, 0x67)))
                        .setTextColor(Color.WHITE)
                        .setTextSize(15)
                        .setWidth(UIUtils.dp2px(51))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);

            }
        };
        //是否已完成回款
        if (rowsBean != null) {
            // Without a creator, no swipe menu appears at all. This is how completed or read-only
            // projects lose deletion.
            if (!"COMPLETE".equals(rowsBean.getCompleteStatus()) && editable) {//未回款完成
                rcyInfo.setSwipeMenuCreator(mSwipeMenuCreator);
            }
        }

        SwipeMenuItemClickListener mMenuItemClickListener =
                new SwipeMenuItemClickListener() {

                    @Override
                    public void onItemClick(SwipeMenuBridge menuBridge) {
                        // The menu is closed first so the row is not left open when the list
                        // reloads after the delete.
                        menuBridge.closeMenu();

                        menuBridge.getDirection();

                        // Used as an index into datas by singleDelete.
                        int adapterPosition = menuBridge.getAdapterPosition();// RecyclerView的Item的position。

                        // Position 0 is the delete item created above. The fast-double-click guard
                        // keeps one swipe from sending two delete requests.
                        if (menuBridge.getPosition() == 0) {
                            if (!XClickUtil.isFastDoubleClick(112, 1000)) {
                                singleDelete(adapterPosition);
                            }
                        } else {
                            ToastUtils.debugShortToast("删除成功");
                        }

                    }
                };

        // Completed projects hide the add button regardless of permission. Otherwise the button
        // and the swipe click handler appear only for editable users.
        if (rowsBean != null) {
            if ("COMPLETE".equals(rowsBean.getCompleteStatus())) {//已回款完成
                btnSave.setVisibility(View.GONE);
            } else {
                if (editable) {
                    rcyInfo.setSwipeMenuItemClickListener(mMenuItemClickListener);
                    btnSave.setVisibility(View.VISIBLE);
                } else {
                    btnSave.setVisibility(View.GONE);
                }
            }
        }

        rcyInfo.setAdapter(leaveAdapter);
        // Tapping a row opens the edit dialog only while the project is not complete and the user
        // may edit. Otherwise a toast says which condition failed, and nothing happens when
        // rowsBean is null.
        leaveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check covers a tap that arrives after a refresh has already emptied
                // datas.
                if (datas != null && datas.size() > position) {
                    SaleProjectInfoAppListSaleProjectPaymentRecordModel.RowsBean dateItem = datas.get(position);
                    //是否已完成回款
                    if (rowsBean != null) {
                        if (!"COMPLETE".equals(rowsBean.getCompleteStatus()) && editable) {//未回款完成
                            if (dateItem == null) {
                                ToastUtils.showShortToast("数据异常请重试");
                                return;
                            }
                            // The edit dialog reuses the add layout with its titles and hints
                            // relabelled and fills it from dateItem. Confirming sends the record's
                            // id to the update endpoint.
                            NiceDialog.init().setLayoutId(R.layout.dialog_add_kaipiaoitem)
                                    .setConvertListener(new ViewConvertListener() {
                                        @Override
                                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                            final LinearLayout ll_kaipiao_date =
                                                    holder.getView(R.id.ll_kaipiao_date);

                                            // One-element arrays let the anonymous listeners below
                                            // change these values, since locals captured by inner
                                            // classes must be effectively final.
                                            final String[] startTime = {""};

                                            TextView tvDateTitle = holder.getView((R.id.tv_kaipiao_date_lefttitle));
                                            TextView tvAmountTitle = holder.getView((R.id.edit_kaipiao_amount_lefttitle));

                                            final TextView tvStartTime = holder.getView(R.id.tv_kaipiao_date);
                                            final EditText edit_kaipiao_amount = holder.getView((R.id.edit_kaipiao_amount));

                                            tvDateTitle.setText("回款日期");
                                            tvStartTime.setHint("回款日期");

                                            tvAmountTitle.setText("回款金额(元)");
                                            edit_kaipiao_amount.setHint("回款金额");

                                            // A date is pre-filled only when the value splits into
                                            // exactly two parts on a space, such as a date
                                            // followed by a time, and only the date part is used.
                                            // Any other shape leaves the field empty, so the user
                                            // must pick a date before saving.
                                            String startTimeStr = dateItem.getPaymentDate();
                                            if (isNotBlank(startTimeStr)) {
                                                String[] split = startTimeStr.split(" ");
                                                if (split != null && split.length == 2) {
                                                    tvStartTime.setText(split[0]);
                                                    startTime[0] = split[0];
                                                }
                                            }

                                            // The amount is written in the double's string form,
                                            // so 1000 appears as "1000.0".
                                            edit_kaipiao_amount.setText(dateItem.getPaymentAmount() + "");


                                            ll_kaipiao_date.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The picker opens on today's date regardless of the
                                                    // date already shown. Calendar.MONTH is zero-based,
                                                    // hence the +1 here and the -1 when the picker is
                                                    // initialized.
                                                    Calendar calendar = Calendar.getInstance();
                                                    final int year = calendar.get(Calendar.YEAR);
                                                    final int month = calendar.get(Calendar.MONTH)
                                                            + 1;
                                                    final int day = calendar.get(Calendar.DAY_OF_MONTH);
                                                    final int hour = calendar.get(Calendar.HOUR);
                                                    final int minute = calendar.get(Calendar.MINUTE);

                                                    // isSetDate records whether the picker was moved.
                                                    // dateStr starts as the shown date, and oldStartTime
                                                    // keeps it for cancelling.
                                                    final boolean[] isSetDate = {false};
                                                    final String oldStartTime = tvStartTime.getText().toString().trim();
                                                    final String[] dateStr = {oldStartTime};
                                                    AlertDialog.Builder builder =
                                                            new AlertDialog.Builder(mContext);


                                                    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // If the picker was not touched, confirming stores
                                                            // today's date with month and day zero-padded to two
                                                            // digits: month 3 and day 7 become "-03-07", while
                                                            // month 11 and day 12 stay "-11-12".
                                                            if (!isSetDate[0]) {//没有选中日期
                                                                ToastUtils.debugShortToast("isSetDate false");
                                                                if (month < 10) {
                                                                    if (day < 10) {
                                                                        dateStr[0] = year + "-0" + month + "-0" + day;
                                                                    } else {
                                                                        dateStr[0] = year + "-0" + month + "-" + day;
                                                                    }
                                                                } else {
                                                                    if (day < 10) {
                                                                        dateStr[0] = year + "-" + month + "-0" + day;
                                                                    } else {
                                                                        dateStr[0] = year + "-" + month + "-" + day;
                                                                    }
                                                                }
                                                            } else {
                                                                ToastUtils.debugShortToast("isSetDate true");
                                                            }
                                                            // The value to send and the displayed text are
                                                            // updated together, so the date sent by tv_ok
                                                            // matches what the user sees.
                                                            startTime[0] = dateStr[0];
                                                            tvStartTime.setText(dateStr[0]);

                                                            dialog.dismiss();
                                                        }
                                                    };

                                                    builder.setPositiveButton("设置", onClickListener);
                                                    builder.setNegativeButton("取消",
                                                            new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(
                                                                        DialogInterface dialog,
                                                                        int which) {
                                                                    // Cancelling rolls both values back to the date
                                                                    // shown before the picker opened, undoing the live
                                                                    // updates made by onDateChanged.
                                                                    startTime[0] = oldStartTime;
                                                                    tvStartTime.setText(startTime[0]);

                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                    final AlertDialog dialog = builder.create();
                                                    View dialogView = View.inflate(mContext, R.layout.layout_datepicker,
                                                            null);
                                                    DatePicker datePicker = (DatePicker) dialogView.findViewById(
                                                            R.id.datePicker);

                                                    dialog.setTitle("");
                                                    dialog.setView(dialogView);

                                                    // The dialog is shown before the picker is
                                                    // initialized. init also registers the listener, so
                                                    // only changes made after this point are reported.
                                                    dialog.show();

                                                    datePicker.init(year, month - 1, day, new DatePicker.OnDateChangedListener() {
                                                        @Override
                                                        public void onDateChanged(DatePicker view, int year,
                                                                                  int monthOfYear,
                                                                                  int dayOfMonth) {
                                                            // DatePicker months are zero-based, so the value is
                                                            // raised by one before padding. Each change is
                                                            // written to the label right away, not only on
                                                            // confirm.
                                                            monthOfYear = monthOfYear + 1;
                                                            if (monthOfYear < 10) {
                                                                if (dayOfMonth < 10) {
                                                                    dateStr[0] = year + "-0" + monthOfYear + "-0" + dayOfMonth;
                                                                } else {
                                                                    dateStr[0] = year + "-0" + monthOfYear + "-" + dayOfMonth;
                                                                }
                                                            } else {
                                                                if (dayOfMonth < 10) {
                                                                    dateStr[0] = year + "-" + monthOfYear + "-0" + dayOfMonth;
                                                                } else {
                                                                    dateStr[0] = year + "-" + monthOfYear + "-" + dayOfMonth;
                                                                }
                                                            }
                                                            isSetDate[0] = true;
                                                            ToastUtils.debugShortToast("datePicker.init");

                                                            startTime[0] = dateStr[0];
                                                            tvStartTime.setText(dateStr[0]);
                                                        }
                                                    });

                                                }
                                            });

                                            // Hides the keyboard using the dialog window's token
                                            // before dismissing, since the amount field may still
                                            // hold focus.
                                            holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    InputMethodManager m =
                                                            (InputMethodManager) getSystemService(
                                                                    INPUT_METHOD_SERVICE);
                                                    m.hideSoftInputFromWindow(
                                                            ll_kaipiao_date.getWindowToken(), 0);
                                                    dialog.dismiss();
                                                }
                                            });
                                            holder.setOnClickListener(R.id.tv_ok, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    // Both fields must be non-blank. A blank field shows
                                                    // a toast and keeps the dialog open.
                                                    if (isBlank(tvStartTime.getText().toString().trim())) {
                                                        ToastUtils.showShortToast("请选择回款日期");
                                                        return;
                                                    }
                                                    if (isBlank(edit_kaipiao_amount.getText().toString().trim())) {
                                                        ToastUtils.showShortToast("请输入回款金额");
                                                        return;
                                                    }


                                                    HashMap<String, String> map = new HashMap<>();

                                                    if (rowsBean != null) {
                                                        // The limit applies only when the contract amount is
                                                        // present and numeric; otherwise any parsable amount
                                                        // is accepted.
                                                        if (StringUtils.isNotBlank(rowsBean.getContractAmount())) {
                                                            if (StringUtils.isNumericzidai(rowsBean.getContractAmount())) {
                                                                // 编辑时可用额度包含本条记录原有的金额
                                                                double shengyuhuikuang = Double.parseDouble(rowsBean.getContractAmount()) - paymentedAmount + dateItem.getPaymentAmount();
                                                                double inputMoney;
                                                                // Text that passed the blank check but is not a
                                                                // number, such as "12a", is rejected here with a
                                                                // toast instead of throwing.
                                                                try {
                                                                    inputMoney = Double.parseDouble(edit_kaipiao_amount.getText().toString().trim());
                                                                } catch (NumberFormatException e) {
                                                                    ToastUtils.showShortToast("请输入正确的回款金额");
                                                                    return;
                                                                }
                                                                // Example: a contract of 5000 with paymentedAmount
                                                                // 4000, of which this record holds 1000, gives a
                                                                // limit of 2000. Entering 2500 clears the field and
                                                                // keeps the dialog open.
                                                                if (inputMoney > shengyuhuikuang) {
                                                                    ToastUtils.showShortToast("您输入的金额超过了剩余回款金额(" + df.format(shengyuhuikuang) + "),请重新输入");
                                                                    edit_kaipiao_amount.setText("");
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }


                                                    // 获取输入法管理器
                                                    InputMethodManager m =
                                                            (InputMethodManager) getSystemService(
                                                                    INPUT_METHOD_SERVICE);
                                                    // The keyboard is hidden only after validation
                                                    // passes, so a rejected amount leaves it up for
                                                    // correcting.
                                                    m.hideSoftInputFromWindow(
                                                            ll_kaipiao_date.getWindowToken(), 0);


                                                    // The record's id selects which record is updated.
                                                    // The amount is sent as the trimmed text rather than
                                                    // the parsed double, and status is always
                                                    // "ACTIVITY".
                                                    map.put("projectNumber", rowsBean.getProjectNumber());
                                                    map.put("projectName", rowsBean.getProjectName());
                                                    map.put("paymentAmount", edit_kaipiao_amount.getText().toString().trim());
                                                    map.put("paymentDate", startTime[0]);
                                                    map.put("status", "ACTIVITY");
                                                    map.put("id", dateItem.getId());
                                                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext,
                                                            Api.saleProjectInfoApp_updateSaleProjectPaymentRecord,
                                                            map, RowsModel.class,
                                                            new HttpAbstractSub<RowsModel>() {
                                                                @Override
                                                                public void onSuccess(RowsModel model) {
                                                                    // A data value of at least 1 counts as success. The
                                                                    // summary and page 1 are then reloaded so the edited
                                                                    // amount shows in both.
                                                                    if (model.getData() >= 1) {
                                                                        ToastUtils.showShortToast("编辑回款记录成功");
                                                                        showHuiKuanTextView(rowsBean);
                                                                        page = 1;
                                                                        initData();
                                                                    } else {
                                                                        ToastUtils.showShortToast("编辑回款记录失败");
                                                                    }
                                                                }
                                                            }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

                                                    // Dismissed as soon as the request is sent, without
                                                    // waiting for its result; the outcome arrives later
                                                    // as a toast.
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                    })
                                    .setMargin(15)
                                    .setOutCancel(false)
                                    .setAnimStyle(R.style.EnterExitAnimation)
                                    .show(getSupportFragmentManager());
                        } else {
                            if (editable) {
                                ToastUtils.showShortToast("项目已完成回款，不可编辑");
                            } else {
                                ToastUtils.showShortToast("您没有编辑项目的权限");
                            }
                        }

                    }
                }
            }
        });

    }

    /**
     * Deletes the record at the given position of datas by its id. It then reloads page 1 and the
     * summary so that the list and the remaining amount reflect the deletion.
     */
    private void singleDelete(int adapterPosition) {
        SaleProjectInfoAppListSaleProjectPaymentRecordModel.RowsBean
                dateItem = datas.get(adapterPosition);

        HashMap<String, String> map = new HashMap<>();
        map.put("id", dateItem.getId());
        OkhttpGsonUtils.getInstance()
                .postJsonDataWithLog(mContext,
                        Api.saleProjectInfoApp_deleteSaleProjectPaymentRecord,
                        map, BaseModel.class,
                        new HttpAbstractSub<BaseModel>() {
                            @Override
                            public void onSuccess(
                                    BaseModel model) {
                                // Any response that reaches onSuccess is treated as a successful
                                // delete; the model is not inspected.
                                ToastUtils.showShortToast("删除成功");
                                page = 1;
                                initData();

                                if (rowsBean != null) {
                                    showHuiKuanTextView(rowsBean);
                                }
                            }
                        },
                        UIUtils.getLogTagWithMethod(
                                new Throwable().fillInStackTrace().getStackTrace()));
    }

    /**
     * Creates datas and resets page, which is why it runs before setAdapter. Content is disabled
     * during refresh and load so taps cannot reach rows that are about to change, and load-more
     * waits for a manual pull.
     */
    private void setsrf() {
        datas = new ArrayList<>();
        page = 1;

        srfInfo.setDisableContentWhenRefresh(true);
        srfInfo.setDisableContentWhenLoading(true);
        srfInfo.setEnableAutoLoadMore(false);
        // Refresh and load-more share the same loadDataList path. They differ only in how page
        // moves and whether the list is emptied first.
        srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Stops once the current page reaches total, the page count (0 when there are no
                // records). Each load-more asks for the next page of 10 rows.
                if (total <= page) {
                    showToast("已是全部数据");
                    refreshLayout.finishLoadMore(true);
                    return;
                }
                // The next page is requested and finishLoadMore is called at once, not when the
                // response lands. If the request fails, onError in loadDataList steps page back.
                page++;
                initData();
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh empties the list at once, unlike the other reloads, which keep
                // the old rows until page 1 arrives.
                datas.clear();
                leaveAdapter.notifyDataSetChanged();
                page = 1;
                initData();
                refreshLayout.finishRefresh(true);
            }
        });

        setTouchListener(rcyInfo, srfInfo);
    }


    @Override
    protected void initData() {
        loadDataList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 only when the reload flag set by onPause is on and the direction is empty
        // or "out"; the flag is cleared only after such a reload. Example: the first resume after
        // creation sees "enter" and skips, while a later resume after onPause sees "" and reloads.
        if (MyApplication.getInstance().isPreActivityReLoadData()) {
            String direction = MyApplication.getInstance().getDirection();
            if (isEmpty(direction) || "out".equals(direction)) {
                page = 1;
                initData();
                MyApplication.getInstance().setPreActivityReLoadData(false);
            }
        }

        //状态 enter, out
        MyApplication.getInstance().setDirection("");
    }

    /**
     * Requests the current page of 10 records for the project, with empty sort fields, and merges
     * the response into datas. It reads rowsBean without a check, so a project must be present.
     */
    private void loadDataList() {
        HashMap<String, String> map = new HashMap<>();
        // Captured so the callbacks can tell a stale or failed response from the current request.
        final int requestPage = page;
        map.put("page", requestPage + "");
        map.put("rows", 10 + "");
        map.put("sidx", "");
        map.put("sord", "");
        map.put("projectNumber", rowsBean.getProjectNumber());

        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext,
                Api.saleProjectInfoApp_listSaleProjectPaymentRecord,
                map, SaleProjectInfoAppListSaleProjectPaymentRecordModel.class,
                new HttpAbstractSub<SaleProjectInfoAppListSaleProjectPaymentRecordModel>() {

                    @Override
                    public void onError(Exception e) {
                        // A failed load-more gives its page back, so the next pull asks for it again.
                        if (requestPage == page && requestPage > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onSuccess(
                            SaleProjectInfoAppListSaleProjectPaymentRecordModel model) {
                        // Clearing happens in the callback, so the old rows stay visible until the
                        // new page arrives. A later page requested before the list was reset to
                        // page 1 is dropped.
                        if (requestPage > page) {
                            return;
                        }
                        // A page-1 response replaces the list and also refreshes the summary, so
                        // every reload to page 1 keeps the remaining amount in step. Example:
                        // after pages 1 and 2 have appended up to 20 rows, a new page-1 response
                        // clears them and adds its own 10.
                        if (requestPage == 1 && datas != null) {
                            datas.clear();

                            showHuiKuanTextView(rowsBean);
                        }


                        if (model != null) {
                            // Updated on every response that carries a model, so the load-more
                            // stop test follows the server's latest count.
                            total = model.getTotal();
                            List<SaleProjectInfoAppListSaleProjectPaymentRecordModel.RowsBean> rows = model.getRows();

                            // A response with no rows shows the no-data view and hides the list.
                            if (rows != null && rows.size() > 0) {
                                datas.addAll(rows);
                                ll_nodata.setVisibility(View.GONE);
                                rcyInfo.setVisibility(View.VISIBLE);
                            } else {
                                ll_nodata.setVisibility(View.VISIBLE);
                                rcyInfo.setVisibility(View.GONE);
                            }
                        }


                        // Called even when model is null, so a page-1 list that was just cleared
                        // is still repainted.
                        leaveAdapter
                                .notifyDataSetChanged();
                    }
                }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; before
        // this call those fields are null.
        ButterKnife.bind(this);
    }


    /**
     * Back finishes the screen. Before opening the add dialog, the add button runs these checks in
     * order: the project is signed, the one-record limit for "ONCE", a project is present, the
     * remaining amount is above zero, and no fast double click.
     */
    @OnClick({R.id.iv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save:
                //该项目是否已签约
                if (!"COMPLETE".equals(rowsBean.getSignStatus())) {
                    ToastUtils.showShortToast("未签约的项目不能添加回款");
                    return;
                }

                //如果是一次性回款，如果已经有一条回款记录了，那么就不能再添加回款记录了
                if ("ONCE".equals(paymentTypeSend)) {
                    // Counts the rows already loaded into datas. Any loaded row blocks another
                    // record under one-time payment.
                    if (datas != null && datas.size() >= 1) {
                        ToastUtils.showShortToast("一次性回款只能有一条回款记录");
                        return;
                    }
                }

                if (rowsBean == null) {
                    ToastUtils.showShortToast("数据异常，请重新进入本页面");
                    return;
                }

                if (StringUtils.isNotBlank(rowsBean.getContractAmount())) {
                    if (StringUtils.isNumericzidai(rowsBean.getContractAmount())) {
                        // Example: a contract of 5000 with paymentedAmount 5000 leaves 0, so the
                        // button only shows "已完成回款". A blank or non-numeric contract amount skips
                        // this check.
                        double shengyuhuikuang = Double.parseDouble(rowsBean.getContractAmount()) - paymentedAmount;

                        if (shengyuhuikuang <= 0) {
                            ToastUtils.showShortToast("已完成回款");
                            return;
                        }
                    }
                }


                // Keyed by the button id, so a second quick tap opens no second dialog.
                if (!XClickUtil.isFastDoubleClick(R.id.btn_save, 1000)) {

                    // Uses the same dialog layout as editing, but starts empty. Confirming posts
                    // to the add endpoint without an id.
                    NiceDialog.init().setLayoutId(R.layout.dialog_add_kaipiaoitem)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    final LinearLayout ll_kaipiao_date =
                                            holder.getView(R.id.ll_kaipiao_date);

                                    // Holds the date to send and is shared with the picker
                                    // listeners below. It starts empty, so an untouched date fails
                                    // the check in tv_ok.
                                    final String[] startTime = {""};

                                    TextView tvDateTitle = holder.getView((R.id.tv_kaipiao_date_lefttitle));
                                    TextView tvAmountTitle = holder.getView((R.id.edit_kaipiao_amount_lefttitle));

                                    final TextView tvStartTime = holder.getView(R.id.tv_kaipiao_date);
                                    final EditText edit_kaipiao_amount = holder.getView((R.id.edit_kaipiao_amount));

                                    tvDateTitle.setText("回款日期");
                                    tvStartTime.setHint("回款日期");

                                    tvAmountTitle.setText("回款金额(元)");
                                    edit_kaipiao_amount.setHint("回款金额");

                                    ll_kaipiao_date.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Follows the same picker flow as the edit dialog:
                                            // today's date pre-selected, live updates on change, a
                                            // confirm that falls back to today if untouched, and a
                                            // cancel that restores the previous text.
                                            Calendar calendar = Calendar.getInstance();
                                            final int year = calendar.get(Calendar.YEAR);
                                            final int month = calendar.get(Calendar.MONTH)
                                                    + 1;
                                            final int day = calendar.get(Calendar.DAY_OF_MONTH);
                                            final int hour = calendar.get(Calendar.HOUR);
                                            final int minute = calendar.get(Calendar.MINUTE);

                                            final boolean[] isSetDate = {false};
                                            final String oldStartTime = tvStartTime.getText().toString().trim();
                                            final String[] dateStr = {oldStartTime};
                                            AlertDialog.Builder builder =
                                                    new AlertDialog.Builder(mContext);


                                            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (!isSetDate[0]) {//没有选中日期
                                                        ToastUtils.debugShortToast("isSetDate false");
                                                        if (month < 10) {
                                                            if (day < 10) {
                                                                dateStr[0] = year + "-0" + month + "-0" + day;
                                                            } else {
                                                                dateStr[0] = year + "-0" + month + "-" + day;
                                                            }
                                                        } else {
                                                            if (day < 10) {
                                                                dateStr[0] = year + "-" + month + "-0" + day;
                                                            } else {
                                                                dateStr[0] = year + "-" + month + "-" + day;
                                                            }
                                                        }
                                                    } else {
                                                        ToastUtils.debugShortToast("isSetDate true");
                                                    }
                                                    startTime[0] = dateStr[0];
                                                    tvStartTime.setText(dateStr[0]);

                                                    dialog.dismiss();
                                                }
                                            };

                                            builder.setPositiveButton("设置", onClickListener);
                                            builder.setNegativeButton("取消",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(
                                                                DialogInterface dialog,
                                                                int which) {
                                                            startTime[0] = oldStartTime;
                                                            tvStartTime.setText(startTime[0]);

                                                            dialog.dismiss();
                                                        }
                                                    });
                                            final AlertDialog dialog = builder.create();
                                            View dialogView = View.inflate(mContext, R.layout.layout_datepicker,
                                                    null);
                                            DatePicker datePicker = (DatePicker) dialogView.findViewById(
                                                    R.id.datePicker);

                                            dialog.setTitle("");
                                            dialog.setView(dialogView);

                                            dialog.show();

                                            // The picker's month is zero-based, hence month - 1.
                                            datePicker.init(year, month - 1, day, new DatePicker.OnDateChangedListener() {
                                                @Override
                                                public void onDateChanged(DatePicker view, int year,
                                                                          int monthOfYear,
                                                                          int dayOfMonth) {
                                                    monthOfYear = monthOfYear + 1;
                                                    if (monthOfYear < 10) {
                                                        if (dayOfMonth < 10) {
                                                            dateStr[0] = year + "-0" + monthOfYear + "-0" + dayOfMonth;
                                                        } else {
                                                            dateStr[0] = year + "-0" + monthOfYear + "-" + dayOfMonth;
                                                        }
                                                    } else {
                                                        if (dayOfMonth < 10) {
                                                            dateStr[0] = year + "-" + monthOfYear + "-0" + dayOfMonth;
                                                        } else {
                                                            dateStr[0] = year + "-" + monthOfYear + "-" + dayOfMonth;
                                                        }
                                                    }
                                                    isSetDate[0] = true;
                                                    ToastUtils.debugShortToast("datePicker.init");

                                                    startTime[0] = dateStr[0];
                                                    tvStartTime.setText(dateStr[0]);
                                                }
                                            });

                                        }
                                    });

                                    holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            InputMethodManager m =
                                                    (InputMethodManager) getSystemService(
                                                            INPUT_METHOD_SERVICE);
                                            m.hideSoftInputFromWindow(
                                                    ll_kaipiao_date.getWindowToken(), 0);
                                            dialog.dismiss();
                                        }
                                    });
                                    holder.setOnClickListener(R.id.tv_ok, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Same blank checks as editing; either one keeps the
                                            // dialog open.
                                            if (isBlank(tvStartTime.getText().toString().trim())) {
                                                ToastUtils.showShortToast("请选择回款日期");
                                                return;
                                            }
                                            if (isBlank(edit_kaipiao_amount.getText().toString().trim())) {
                                                ToastUtils.showShortToast("请输入回款金额");
                                                return;
                                            }


                                            HashMap<String, String> map = new HashMap<>();

                                            if (rowsBean != null) {
                                                if (StringUtils.isNotBlank(rowsBean.getContractAmount())) {
                                                    if (StringUtils.isNumericzidai(rowsBean.getContractAmount())) {
                                                        // Unlike editing, nothing is added back. Example: a
                                                        // contract of 5000 with paymentedAmount 4000 gives a
                                                        // limit of 1000, so 1000 is accepted and 1000.01 is
                                                        // rejected.
                                                        double shengyuhuikuang = Double.parseDouble(rowsBean.getContractAmount()) - paymentedAmount;
                                                        double inputMoney;
                                                        try {
                                                            inputMoney = Double.parseDouble(edit_kaipiao_amount.getText().toString().trim());
                                                        } catch (NumberFormatException e) {
                                                            ToastUtils.showShortToast("请输入正确的回款金额");
                                                            return;
                                                        }
                                                        if (inputMoney > shengyuhuikuang) {
                                                            ToastUtils.showShortToast("您输入的金额超过了剩余回款金额(" + df.format(shengyuhuikuang) + "),请重新输入");
                                                            edit_kaipiao_amount.setText("");
                                                            return;
                                                        }
                                                    }
                                                }
                                            }


                                            // 获取输入法管理器
                                            InputMethodManager m =
                                                    (InputMethodManager) getSystemService(
                                                            INPUT_METHOD_SERVICE);
                                            m.hideSoftInputFromWindow(
                                                    ll_kaipiao_date.getWindowToken(), 0);


                                            // Unlike the edit request, no id is sent and the add
                                            // endpoint is used. Status is always "ACTIVITY".
                                            map.put("projectNumber", rowsBean.getProjectNumber());
                                            map.put("projectName", rowsBean.getProjectName());
                                            map.put("paymentAmount", edit_kaipiao_amount.getText().toString().trim());
                                            map.put("paymentDate", startTime[0]);
                                            map.put("status", "ACTIVITY");
                                            OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext,
                                                    Api.saleProjectInfoApp_addSaleProjectPaymentRecord,
                                                    map, RowsModel.class,
                                                    new HttpAbstractSub<RowsModel>() {
                                                        @Override
                                                        public void onSuccess(RowsModel model) {
                                                            // On success the summary and page 1 reload, so
                                                            // paymentedAmount picks up the new record once the
                                                            // summary response arrives.
                                                            if (model.getData() >= 1) {
                                                                ToastUtils.showShortToast("添加回款记录成功");
                                                                showHuiKuanTextView(rowsBean);
                                                                page = 1;
                                                                initData();
                                                            } else {
                                                                ToastUtils.showShortToast("添加回款记录失败");
                                                            }
                                                        }
                                                    }, UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace()));

                                            dialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setMargin(15)
                            .setOutCancel(false)
                            .setAnimStyle(R.style.EnterExitAnimation)
                            .show(getSupportFragmentManager());
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Turns on the shared reload flag each time the screen leaves the foreground; onResume
        // reads it on the way back.
        MyApplication.getInstance().setPreActivityReLoadData(true);
    }


    /**
     * Renders each record as its amount followed by "(元)" and the part of paymentDate before the
     * first space. It keeps the list passed in, so changes to datas appear after
     * notifyDataSetChanged.
     */
    class PositionAdapter extends BaseQuickAdapter<SaleProjectInfoAppListSaleProjectPaymentRecordModel.RowsBean, BaseViewHolder> {
        public PositionAdapter(int layoutResId,
                               @Nullable List<SaleProjectInfoAppListSaleProjectPaymentRecordModel.RowsBean> data) {
            super(layoutResId, data);
        }

        public PositionAdapter(
                @Nullable List<SaleProjectInfoAppListSaleProjectPaymentRecordModel.RowsBean> data) {
            super(data);
        }

        public PositionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper,
                               final SaleProjectInfoAppListSaleProjectPaymentRecordModel.RowsBean item) {
            TextView tv1_name = helper.getView(R.id.tv1_name);
            TextView tv_inspection_num = helper.getView(R.id.tv_inspection_num);

            tv1_name.setText(item.getPaymentAmount() + "(元)");
            // split(" ")[0] returns the whole string when there is no space, so a date-only value
            // appears unchanged.
            tv_inspection_num.setText(item.getPaymentDate().split(" ")[0]);
            tv_inspection_num.setTextColor(Color.parseColor("#666666"));
        }
    }
}
