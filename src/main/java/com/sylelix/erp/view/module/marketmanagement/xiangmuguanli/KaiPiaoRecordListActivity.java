/*
 * Shows the paged list of bill records for one sale project passed in the launching Intent, and
 * lets users with edit rights add, edit or swipe-delete records. initView works out the editable
 * flag from permissions and the project owner. setsrf then creates the shared datas list and
 * refresh handlers, before setAdapter wires the list, swipe menu and dialogs around that same
 * list. Every load goes through initData to loadDataList, which posts the current page and either
 * replaces datas (page 1) or appends to it, then notifies the adapter. Add, edit and delete each
 * post to the server and on success reset page to 1 and reload, while onPause and onResume use a
 * flag and a direction value held by MyApplication to reload after returning from another screen.
 */
package com.sylelix.erp.view.module.marketmanagement.xiangmuguanli;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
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
import com.sylelix.erp.base.MySwipeBackActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.model.RowsModel;
import com.sylelix.erp.model.SaleProjectInfoAppListSaleProjectBillRecordModel;
import com.sylelix.erp.utils.MyLinearLayoutManager;
import com.sylelix.erp.utils.SpUtils;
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

/**
 * Screen state lives in instance fields shared by every listener: rowsBean and editable gate all
 * writes, while page, total and datas drive paging. Each network callback reads page when its
 * response arrives, so the order of refreshes, load-mores and reloads affects which responses are
 * kept.
 */
public class KaiPiaoRecordListActivity extends MySwipeBackActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    PressableTextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcy_info)
    SwipeMenuRecyclerView rcyInfo;
    @BindView(R.id.srf_info)
    SmartRefreshLayout srfInfo;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    @BindView(R.id.tv_shengyuhuikuang)
    TextView tvShengyuhuikuang;
    /**
     * Project whose records are shown, read from the "data" extra. loadDataList and both dialogs
     * read its project number, so any load or post needs it to be non-null.
     */
    XiangMuGuanLiListActivity.ListSaleProjectInfoModel.RowsBean rowsBean = null;
    //编辑权限
    boolean editable = false;
    /**
     * The adapter is built on the datas list itself, so loadDataList and onRefresh mutate datas
     * and then call notifyDataSetChanged instead of handing the adapter a new list. page is the
     * 1-based page last requested and total is the count last reported by the server.
     */
    private PositionAdapter leaveAdapter;
    /**
     * 数据
     */
    private List<SaleProjectInfoAppListSaleProjectBillRecordModel.RowsBean> datas;
    /**
     * 页
     */
    private int page = 1, total = 1;
    /**
     * Empty-state view looked up by id rather than bound; loadDataList toggles it against rcyInfo
     * so that one of the two is visible after a response that has a body.
     */
    View ll_nodata;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * Content layout that holds the views bound above.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_kai_piao_record_list;
    }

    /**
     * Reads the project, computes editable, then builds the refresh layout before the adapter;
     * that order matters because setsrf creates the datas list that setAdapter hands to
     * PositionAdapter.
     */
    @Override
    protected void initView() {
        ll_nodata = this.findViewById(R.id.ll_nodata);
        tvTitle.setText("开票记录");
        btnSave.setText("添加开票");
        Intent intent = getIntent();
        if (intent != null) {
            // getSerializableExtra returns null when there is no "data" extra, leaving rowsBean
            // null and editable false.
            rowsBean = (XiangMuGuanLiListActivity.ListSaleProjectInfoModel.RowsBean) intent.getSerializableExtra("data");
            if (rowsBean != null) {
                // Two permissions are checked: updateAll makes any project editable, plain update
                // only projects whose saleEmpId equals the empIdentityId saved through SpUtils,
                // and with neither the screen is read-only. Example: update without updateAll and
                // a stored id equal to the project's saleEmpId gives editable true; a different id
                // gives false.
                boolean projectInfo_update = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_updateSaleProjectInfo, MyApplication.mPermissions);
                boolean projectInfo_updateAll = MyApplication.getInstance().isExistPermission(mContext, MyApplication.saleProjectInfoApp_updateAllSaleProjectInfo, MyApplication.mPermissions);

                if(projectInfo_updateAll) {
                    editable = true;
                } else {
                    if(projectInfo_update) {
                        String empIdentityId = (String) SpUtils.get(mContext, "empIdentityId", "");

                        if(empIdentityId.equals(rowsBean.getSaleEmpId())) {
                            editable = true;
                        } else {
                            editable = false;
                        }
                    } else {
                        editable = false;
                    }
                }
            }
        }
        ToastUtils.debugShortToast("page=" + page + ",total=" + total);
        // Marks this screen as just entered; onResume skips its reload while the direction is
        // "enter" and then clears it, so only later resumes can reload.
        MyApplication.getInstance().setDirection("enter");
        setsrf();
        setAdapter();
    }

    /**
     * Wires the list to datas, adds the delete swipe menu and its click handler only for an
     * editable, unfinished project, shows or hides the add button by the same rule, and opens a
     * prefilled edit dialog on item tap.
     */
    private void setAdapter() {
        leaveAdapter = new PositionAdapter(R.layout.item_inspection_position, datas);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mContext);
        rcyInfo.setLayoutManager(linearLayoutManager);

        // The creator adds a single right-side delete item to each row, so menu position 0 is that
        // delete button.
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(KaiPiaoRecordListActivity.this);
                deleteItem.setText("删除").setBackground(new ColorDrawable(Color.rgb(0xFA, 0x6B, 0x67))) // 背景色
                        .setTextColor(Color.WHITE).setTextSize(15) // 文字颜色 // 文字尺寸
                        .setWidth(UIUtils.dp2px(51)).setHeight(LinearLayout.LayoutParams.MATCH_PARENT);  // 高度，match_parent-和item高度一样
                rightMenu.addMenuItem(deleteItem);   // 添加一个按钮到右边侧菜单
            }
        };

        // Written as a negation: the menu is attached only when rowsBean is present, its
        // completeStatus is not "COMPLETE" and editable is true; otherwise rows cannot be swiped
        // open.
        if(!(rowsBean==null || "COMPLETE".equals(rowsBean.getCompleteStatus()) || !editable)) {
            //设置创建监听器
            rcyInfo.setSwipeMenuCreator(mSwipeMenuCreator);
        }

        SwipeMenuItemClickListener mSwipeMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
                // The menu is closed first so the row snaps back before the delete request and
                // reload replace the list.
                swipeMenuBridge.closeMenu();

                int direction = swipeMenuBridge.getDirection();// 左侧还是右侧菜单。
                int adapterPosition = swipeMenuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                int menuPosition = swipeMenuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

                if (menuPosition == 0) {// 删除按钮
                    // A tap that XClickUtil reports as a fast double click is dropped, so one
                    // swipe does not send two delete requests for the same record.
                    if (!XClickUtil.isFastDoubleClick(112, 1000)) {
                        singleDelete(adapterPosition);
                    }
                } else {
                    ToastUtils.debugShortToast("删除成功");
                }
            }
        };

        // When rowsBean is null this block is skipped, leaving btnSave at its layout visibility
        // and no swipe click handler set.
        if (rowsBean != null) {
            if(!("COMPLETE".equals(rowsBean.getCompleteStatus()) || !editable)) {
                rcyInfo.setSwipeMenuItemClickListener(mSwipeMenuItemClickListener);

                btnSave.setVisibility(View.VISIBLE);
            } else {
                btnSave.setVisibility(View.GONE);
            }
        }

        rcyInfo.setAdapter(leaveAdapter);

        leaveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Position is checked against datas because a tap can arrive after a refresh has
                // cleared the list.
                if (datas != null && datas.size() > position) {
                    final SaleProjectInfoAppListSaleProjectBillRecordModel.RowsBean dateItem = datas.get(position);

                    if (rowsBean != null) {
                        // The edit dialog opens only under the same rule as the swipe menu;
                        // otherwise the else branch explains the refusal with a toast.
                        if(!("COMPLETE".equals(rowsBean.getCompleteStatus()) || !editable)) {
                            if (dateItem == null) {
                                ToastUtils.showShortToast("数据异常请重试");
                                return;
                            }

                            // Edit dialog: same layout as the add dialog in onViewClicked, but
                            // prefilled from the tapped record and posting its id to the update
                            // endpoint. setOutCancel(false) keeps an outside tap from closing it,
                            // so it closes only through tv_cancel or a valid tv_ok.
                            NiceDialog.init()
                                    .setLayoutId(R.layout.dialog_add_kaipiaoitem)
                                    .setConvertListener(new ViewConvertListener() {
                                        @Override
                                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                            final LinearLayout ll_kaipiao_date = (LinearLayout) holder.getView(R.id.ll_kaipiao_date);
                                            // One-element arrays let the anonymous listeners below
                                            // change the chosen date, since captured locals must
                                            // be final; startTime holds the value tv_ok sends as
                                            // billDate.
                                            final String[] startTime = {""};
                                            final TextView tvStartTime = (TextView) holder.getView(R.id.tv_kaipiao_date);
                                            final EditText edit_kaipiao_amount = (EditText) holder.getView(R.id.edit_kaipiao_amount);

                                            String billDate = dateItem.getBillDate();

                                            // billDate is expected as a date and a time separated
                                            // by one space, and only then is the date part shown
                                            // and kept. A value "d t" fills the field with "d",
                                            // while a value with no space or more than one space
                                            // leaves the field and startTime empty, so tv_ok then
                                            // asks for a date.
                                            if (isNotBlank(billDate)) {
                                                String[] ss1 = billDate.split(" ");

                                                if (ss1 != null && ss1.length == 2) {
                                                    tvStartTime.setText(ss1[0]);
                                                    startTime[0] = ss1[0];
                                                }
                                            }

                                            edit_kaipiao_amount.setText(dateItem.getBillAmount() + "");

                                            ll_kaipiao_date.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Calendar ca = Calendar.getInstance();
                                                    final int year = ca.get(Calendar.YEAR);
                                                    // Calendar.MONTH counts from 0, so 1 is added to get
                                                    // the month used in the text; it is taken back off
                                                    // when seeding the DatePicker below.
                                                    final int month = ca.get(Calendar.MONTH) + 1;
                                                    final int day = ca.get(Calendar.DATE);
                                                    final int hour = ca.get(Calendar.HOUR);
                                                    final int minute = ca.get(Calendar.MINUTE);


                                                    // isSetDate records whether the picker has fired a
                                                    // change since this date dialog opened; dateStr
                                                    // starts as the field's current text, and
                                                    // oldStartTime keeps that text for Cancel.
                                                    final boolean[] isSetDate = {false};
                                                    final String oldStartTime = tvStartTime.getText().toString().trim();
                                                    final String[] dateStr = {oldStartTime};

                                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

                                                    DialogInterface.OnClickListener onClickListener;
                                                    builder.setPositiveButton("设置", (onClickListener = new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                            // If Set is pressed without moving the picker,
                                                            // today's date is written with month and day padded
                                                            // to two digits, so month 3 and day 7 become "03"
                                                            // and "07"; otherwise dateStr already holds the
                                                            // picked date. Either way the result replaces any
                                                            // prefilled value.
                                                            if (!isSetDate[0]) {
                                                                ToastUtils.debugShortToast("isSetDate false");
                                                                if (month < 10) {
                                                                    if (day < 10) {
                                                                        dateStr[0] = "" + year + "-" + "0" + month + "-" + "0" + day;
                                                                    } else {
                                                                        dateStr[0] = "" + year + "-" + "0" + month + "-" + day;

                                                                    }
                                                                } else {
                                                                    if (day < 10) {
                                                                        dateStr[0] = "" + year + "-" + month + "-" + "0" + day;
                                                                    } else {
                                                                        dateStr[0] = "" + year + "-" + month + "-" + day;
                                                                    }
                                                                }
                                                            } else {
                                                                ToastUtils.debugShortToast("isSetDate true");
                                                            }

                                                            startTime[0] = dateStr[0];
                                                            tvStartTime.setText(dateStr[0]);
                                                            dialog.dismiss();
                                                        }
                                                    }));

                                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // The change listener writes each picked date to the
                                                            // field immediately, so Cancel must put back the
                                                            // text from when this date dialog opened.
                                                            startTime[0] = oldStartTime;
                                                            tvStartTime.setText(startTime[0]);

                                                            dialog.dismiss();
                                                        }
                                                    });

                                                    // The picker view is set on the built dialog and
                                                    // shown before init, which seeds it with today's
                                                    // date (month back to 0-based) and attaches the
                                                    // listener that fills dateStr.
                                                    final AlertDialog dialog1 = builder.create();
                                                    View dialogView = View.inflate(mContext, R.layout.layout_datepicker, null);
                                                    DatePicker datePicker = dialogView.findViewById(R.id.datePicker);
                                                    dialog1.setTitle("");

                                                    dialog1.setView(dialogView);
                                                    dialog1.show();

                                                    //初始化日期监听事件
                                                    datePicker.init(year, month - 1, day, new DatePicker.OnDateChangedListener() {
                                                        @Override
                                                        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                                            // The listener gets a 0-based month; after adding 1,
                                                            // month and day get the same two-digit padding as
                                                            // the Set button, so both paths produce the same
                                                            // text form. It also sets isSetDate so Set keeps
                                                            // this picked value.
                                                            int month = monthOfYear + 1;
                                                            if (month < 10) {
                                                                if (dayOfMonth < 10) {
                                                                    dateStr[0] = "" + year + "-" + "0" + month + "-" + "0" + dayOfMonth;
                                                                } else {
                                                                    dateStr[0] = "" + year + "-" + "0" + month + "-" + dayOfMonth;
                                                                }
                                                            } else {
                                                                if (dayOfMonth < 10) {
                                                                    dateStr[0] = "" + year + "-" + month + "-" + "0" + dayOfMonth;
                                                                } else {
                                                                    dateStr[0] = "" + year + "-" + month + "-" + dayOfMonth;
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
                                                    // The soft keyboard is hidden using the dialog's
                                                    // window token before dismissing, so it does not
                                                    // stay open over the list.
                                                    InputMethodManager m = (InputMethodManager) KaiPiaoRecordListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                    m.hideSoftInputFromWindow(ll_kaipiao_date.getWindowToken(), 0);
                                                    dialog.dismiss();
                                                }
                                            });

                                            holder.setOnClickListener(R.id.tv_ok, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Both fields are checked on their trimmed text; an
                                                    // empty date or amount shows a toast and keeps the
                                                    // dialog open without sending anything.
                                                    if (isBlank(tvStartTime.getText().toString().trim())) {
                                                        ToastUtils.showShortToast("请选择开票日期");

                                                        return;
                                                    }

                                                    if (isBlank(edit_kaipiao_amount.getText().toString().trim())) {
                                                        ToastUtils.showShortToast("请输入开票金额");

                                                        return;
                                                    }

                                                    InputMethodManager m = (InputMethodManager) KaiPiaoRecordListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                    m.hideSoftInputFromWindow(ll_kaipiao_date.getWindowToken(), 0);

                                                    // The update body repeats project number and name
                                                    // from rowsBean, sends the amount text as typed, the
                                                    // date from startTime, a fixed "ACTIVITY" status and
                                                    // the id of the record being changed.
                                                    HashMap<String, String> map = new HashMap<>();

                                                    map.put("projectNumber", rowsBean.getProjectNumber());
                                                    map.put("projectName", rowsBean.getProjectName());
                                                    map.put("billAmount", edit_kaipiao_amount.getText().toString().trim());
                                                    map.put("billDate", startTime[0]);
                                                    map.put("status", "ACTIVITY");
                                                    map.put("id", dateItem.getId());

                                                    // The dialog is dismissed right after the post is
                                                    // started, not when the response arrives, so the
                                                    // typed values are gone whatever the response is.
                                                    OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext,
                                                            Api.saleProjectInfoApp_updateSaleProjectBillRecord,
                                                            map,
                                                            RowsModel.class,
                                                            new HttpAbstractSub<RowsModel>() {
                                                                @Override
                                                                public void onSuccess(RowsModel basemodel) {
                                                                    // getData of 1 or more counts as success; resetting
                                                                    // page to 1 makes loadDataList clear datas and
                                                                    // rebuild from the first page, so the edited record
                                                                    // shows with its new values.
                                                                    if (basemodel.getData() >= 1) {
                                                                        ToastUtils.showShortToast("编辑开票记录成功");

                                                                        page = 1;
                                                                        initData();
                                                                    } else {
                                                                        ToastUtils.showShortToast("编辑开票记录失败");
                                                                    }
                                                                }
                                                            },
                                                            UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace())
                                                    );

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
                            // Reached when the project is complete or the user cannot edit;
                            // editable true here means the "COMPLETE" status caused the refusal,
                            // so the two messages tell the cases apart.
                            if(editable) {
                                ToastUtils.showShortToast("项目已完成，不可编辑开票记录");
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
     * Looks up the record by adapter position in datas, posts only its id to the delete endpoint
     * and, on success, shows a toast and reloads from page 1 whatever the body holds. The position
     * must still be valid in datas when the menu is tapped.
     */
    private void singleDelete(int adapterPosition) {
        final SaleProjectInfoAppListSaleProjectBillRecordModel.RowsBean dateItem1 = datas.get(adapterPosition);

        HashMap<String, String> map = new HashMap<>();
        map.put("id", dateItem1.getId());

        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext,
                Api.saleProjectInfoApp_deleteSaleProjectBillRecord,
                map,
                BaseModel.class,
                new HttpAbstractSub<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel basemodel) {
                        ToastUtils.showShortToast("删除成功");

                        // Same reload as after add and edit: page 1 clears datas before the new
                        // rows go in, so the deleted row disappears and later pages must be pulled
                        // again.
                        page = 1;
                        initData();
                    }
                },
                UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace())
        );
    }

    /**
     * Creates the list the adapter will share and resets paging, so it must run before setAdapter.
     * Refresh and load-more are both manual pulls, and both handlers finish the pull animation at
     * once instead of waiting for the response.
     */
    private void setsrf() {
        datas = new ArrayList<>();
        page = 1;
        srfInfo.setDisableContentWhenRefresh(true);//是否在刷新时禁止列表的操作
        srfInfo.setDisableContentWhenLoading(true);//是否在加载时禁止列表的操作

        //关闭自动加载更多
        srfInfo.setEnableAutoLoadMore(false);

        srfInfo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more stops once page reaches total (the page count, 0 when empty). Otherwise
                // page is increased before the request so that the request asks for the next page.
                if (page >= total) {
                    showToast("已是全部数据");
                    refreshlayout.finishLoadMore(true);
                } else {
                    // With total 3 and page 1, two pulls load pages 2 and 3; a third finds page
                    // equal to total and only shows the toast.
                    page++;
                    initData();
                    refreshlayout.finishLoadMore(true);

                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing and notifying before the request empties the list on screen right away;
                // the page-1 response clears datas again before adding, so rows are not doubled.
                datas.clear();
                leaveAdapter.notifyDataSetChanged();
                page = 1;
                initData();
                refreshlayout.finishRefresh(true);

            }
        });
        setTouchListener(rcyInfo, srfInfo);
    }

    @Override
    protected boolean setStatusBarFontColorIsBlack() {
        return true;
    }

    /**
     * Each reload in this class, whether from refresh, load-more, resume or after add, edit or
     * delete, comes here and loads the page currently held in page.
     */
    @Override
    protected void initData() {
        loadDataList();
    }

    /**
     * Reloads page 1 only when onPause has set the flag and the direction is empty or "out", then
     * clears the flag; the direction is cleared on every resume. Example: right after initView
     * sets "enter", a resume only clears the direction; after a pause for another screen, the next
     * resume with an empty direction reloads.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (MyApplication.getInstance().isPreActivityReLoadData()) {
            String direction = MyApplication.getInstance().getDirection();

            if (isEmpty(direction) || "out".equals(direction)) {
                page = 1;
                initData();

                MyApplication.getInstance().setPreActivityReLoadData(false);
            }
        }

        MyApplication.getInstance().setDirection("");
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Set on every pause so the next resume here may reload; it is held on the MyApplication
        // instance rather than in this activity.
        MyApplication.getInstance().setPreActivityReLoadData(true);
    }

    //加载数据
    private void loadDataList() {
        // Requests ten records per page for this project with empty sort fields; requestPage
        // captures the page this request is for, so the callbacks can compare it with page when
        // the response arrives.
        HashMap<String, String> map = new HashMap<>();
        final int requestPage = page;
        map.put("page", page + "");
        map.put("rows", "10");
        map.put("sidx", "");
        map.put("sord", "");

        // rowsBean must be set before any load, since its project number selects which records
        // come back.
        map.put("projectNumber", rowsBean.getProjectNumber());

        OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext,
                Api.saleProjectInfoApp_listSaleProjectBillRecord,
                map,
                SaleProjectInfoAppListSaleProjectBillRecordModel.class,
                new HttpAbstractSub<SaleProjectInfoAppListSaleProjectBillRecordModel>() {
                    @Override
                    public void onError(Exception e) {
                        // A failed load-more gives its page back, so the next pull asks for it again.
                        if (requestPage == page && requestPage > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onSuccess(SaleProjectInfoAppListSaleProjectBillRecordModel basemodel) {
                        // A response for a page beyond the current one was sent before a refresh and is ignored.
                        if (requestPage > page) {
                            return;
                        }
                        // Page 1 replaces the list, while any later page appends its rows to those
                        // already shown. Example: after a refresh, page 1 clears and adds its ten
                        // rows; page 2 then adds up to ten more.
                        if (requestPage == 1 && datas != null) {
                            datas.clear();
                        }

                        if (basemodel != null) {
                            // total is overwritten by each response, so the load-more limit
                            // follows the latest count from the server.
                            total = basemodel.getTotal();
                            List<SaleProjectInfoAppListSaleProjectBillRecordModel.RowsBean> rows = basemodel.getRows();

                            // A response with no rows shows the empty view and hides the list;
                            // with a null body neither view nor total changes, but the adapter is
                            // still notified.
                            if (rows != null && rows.size() > 0) {
                                datas.addAll(rows);
                                ll_nodata.setVisibility(View.GONE);
                                rcyInfo.setVisibility(View.VISIBLE);
                            } else {
                                ll_nodata.setVisibility(View.VISIBLE);
                                rcyInfo.setVisibility(View.GONE);
                            }
                        }

                        leaveAdapter.notifyDataSetChanged();
                    }
                },
                UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace())
        );
    }

    /**
     * Button taps bound through ButterKnife: btn_save opens the add dialog and iv_back finishes
     * the activity.
     */
    @OnClick({R.id.btn_save, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // The double-click guard keyed on the button id keeps a quick second tap from
                // stacking two add dialogs.
                if (!XClickUtil.isFastDoubleClick(R.id.btn_save, 1000)) {
                    // Add dialog: same layout and date handling as the edit dialog in setAdapter,
                    // but it starts blank and posts to the add endpoint without an id. setAdapter
                    // hides btnSave for a complete or read-only project.
                    NiceDialog.init()
                            .setLayoutId(R.layout.dialog_add_kaipiaoitem)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    final LinearLayout ll_kaipiao_date = (LinearLayout) holder.getView(R.id.ll_kaipiao_date);
                                    final String[] startTime = {""};
                                    final TextView tvStartTime = (TextView) holder.getView(R.id.tv_kaipiao_date);
                                    final EditText edit_kaipiao_amount = (EditText) holder.getView(R.id.edit_kaipiao_amount);

                                    ll_kaipiao_date.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Calendar ca = Calendar.getInstance();
                                            final int year = ca.get(Calendar.YEAR);
                                            // Calendar.MONTH is 0-based here too, hence the added
                                            // 1 and the later month - 1 for the picker.
                                            final int month = ca.get(Calendar.MONTH) + 1;
                                            final int day = ca.get(Calendar.DATE);
                                            final int hour = ca.get(Calendar.HOUR);
                                            final int minute = ca.get(Calendar.MINUTE);


                                            final boolean[] isSetDate = {false};
                                            // Starts blank for a new record, so Cancel before any
                                            // pick puts back an empty field.
                                            final String oldStartTime = tvStartTime.getText().toString().trim();
                                            final String[] dateStr = {oldStartTime};

                                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

                                            DialogInterface.OnClickListener onClickListener;
                                            builder.setPositiveButton("设置", (onClickListener = new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    // Set without moving the picker writes today's date,
                                                    // padded to two-digit month and day as in the edit
                                                    // dialog.
                                                    if (!isSetDate[0]) {
                                                        ToastUtils.debugShortToast("isSetDate false");
                                                        if (month < 10) {
                                                            if (day < 10) {
                                                                dateStr[0] = "" + year + "-" + "0" + month + "-" + "0" + day;
                                                            } else {
                                                                dateStr[0] = "" + year + "-" + "0" + month + "-" + day;

                                                            }
                                                        } else {
                                                            if (day < 10) {
                                                                dateStr[0] = "" + year + "-" + month + "-" + "0" + day;
                                                            } else {
                                                                dateStr[0] = "" + year + "-" + month + "-" + day;
                                                            }
                                                        }
                                                    } else {
                                                        ToastUtils.debugShortToast("isSetDate true");
                                                    }

                                                    startTime[0] = dateStr[0];
                                                    tvStartTime.setText(dateStr[0]);
                                                    dialog.dismiss();
                                                }
                                            }));

                                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    startTime[0] = oldStartTime;
                                                    tvStartTime.setText(startTime[0]);

                                                    dialog.dismiss();
                                                }
                                            });

                                            final AlertDialog dialog1 = builder.create();
                                            View dialogView = View.inflate(mContext, R.layout.layout_datepicker, null);
                                            DatePicker datePicker = dialogView.findViewById(R.id.datePicker);
                                            dialog1.setTitle("");

                                            dialog1.setView(dialogView);
                                            dialog1.show();

                                            //初始化日期监听事件
                                            datePicker.init(year, month - 1, day, new DatePicker.OnDateChangedListener() {
                                                @Override
                                                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                                    // Same 0-based month correction and two-digit
                                                    // padding as the Set button, and isSetDate makes Set
                                                    // keep this value.
                                                    int month = monthOfYear + 1;
                                                    if (month < 10) {
                                                        if (dayOfMonth < 10) {
                                                            dateStr[0] = "" + year + "-" + "0" + month + "-" + "0" + dayOfMonth;
                                                        } else {
                                                            dateStr[0] = "" + year + "-" + "0" + month + "-" + dayOfMonth;
                                                        }
                                                    } else {
                                                        if (dayOfMonth < 10) {
                                                            dateStr[0] = "" + year + "-" + month + "-" + "0" + dayOfMonth;
                                                        } else {
                                                            dateStr[0] = "" + year + "-" + month + "-" + dayOfMonth;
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
                                            // Hides the soft keyboard before dismissing, as in the
                                            // edit dialog.
                                            InputMethodManager m = (InputMethodManager) KaiPiaoRecordListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                            m.hideSoftInputFromWindow(ll_kaipiao_date.getWindowToken(), 0);
                                            dialog.dismiss();
                                        }
                                    });

                                    holder.setOnClickListener(R.id.tv_ok, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Same checks as the edit dialog: a blank date or
                                            // amount stops the post and leaves the dialog open.
                                            if (isBlank(tvStartTime.getText().toString().trim())) {
                                                ToastUtils.showShortToast("请选择开票日期");

                                                return;
                                            }

                                            if (isBlank(edit_kaipiao_amount.getText().toString().trim())) {
                                                ToastUtils.showShortToast("请输入开票金额");

                                                return;
                                            }

                                            InputMethodManager m = (InputMethodManager) KaiPiaoRecordListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                            m.hideSoftInputFromWindow(ll_kaipiao_date.getWindowToken(), 0);

                                            // The body matches the edit request except that it
                                            // carries no id and goes to the add endpoint.
                                            HashMap<String, String> map = new HashMap<>();

                                            map.put("projectNumber", rowsBean.getProjectNumber());
                                            map.put("projectName", rowsBean.getProjectName());
                                            map.put("billAmount", edit_kaipiao_amount.getText().toString().trim());
                                            map.put("billDate", startTime[0]);
                                            map.put("status", "ACTIVITY");

                                            OkhttpGsonUtils.getInstance().postJsonDataWithLog(mContext,
                                                    Api.saleProjectInfoApp_addSaleProjectBillRecord,
                                                    map,
                                                    RowsModel.class,
                                                    new HttpAbstractSub<RowsModel>() {
                                                        @Override
                                                        public void onSuccess(RowsModel basemodel) {
                                                            // Success again means getData of 1 or more; the
                                                            // page-1 reload puts the new record into the rebuilt
                                                            // list.
                                                            if (basemodel.getData() >= 1) {
                                                                ToastUtils.showShortToast("添加开票记录成功");

                                                                page = 1;
                                                                initData();
                                                            } else {
                                                                ToastUtils.showShortToast("添加开票记录失败");
                                                            }
                                                        }
                                                    },
                                                    UIUtils.getLogTagWithMethod(new Throwable().fillInStackTrace().getStackTrace())
                                            );

                                            // Dismissed as soon as the post starts, before any
                                            // response.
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
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * BaseQuickAdapter over bill records; this activity builds it only with the layout-and-list
     * constructor, passing datas so that changes to that list appear after notifyDataSetChanged.
     */
    class PositionAdapter extends BaseQuickAdapter<SaleProjectInfoAppListSaleProjectBillRecordModel.RowsBean, BaseViewHolder> {
        public PositionAdapter(int layoutResId, @Nullable List<SaleProjectInfoAppListSaleProjectBillRecordModel.RowsBean> data) {
            super(layoutResId, data);

        }

        public PositionAdapter(@Nullable List<SaleProjectInfoAppListSaleProjectBillRecordModel.RowsBean> data) {
            super(data);
        }

        public PositionAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Shows the amount with a "(元)" suffix in tv1_name and, in tv_inspection_num, the part of
         * billDate before the first space in gray; a date with no space is shown whole.
         */
        @Override
        protected void convert(BaseViewHolder helper, SaleProjectInfoAppListSaleProjectBillRecordModel.RowsBean item) {
            TextView tv1_name = (TextView) helper.getView(R.id.tv1_name);
            TextView tv_inspection_num = (TextView) helper.getView(R.id.tv_inspection_num);

            tv1_name.setText(item.getBillAmount() + "(元)");
            tv_inspection_num.setText(item.getBillDate().split(" ")[0]);
            tv_inspection_num.setTextColor(Color.parseColor("#666666"));
        }
    }
}
