/*
 * Builds bottom-sheet pick lists on top of ChooseFloorFragment and hands the user's choice back
 * through small callback interfaces. Each show method follows the same path. It fills the
 * fragment's view in convertView, with a title, an optional search box and a RecyclerView backed
 * by one of the nested adapters. A row tap or the close button writes a label into a target
 * TextView, reports a code, an entity or a list, hides the keyboard and dismisses. Each adapter
 * marks the current choice by comparing its own saved value against every row it binds. The
 * DataBean lists can also be filtered live through search, searchId and searchIds.
 */
package com.sylelix.erp.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylelix.erp.R;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.model.CityInfoModel;
import com.sylelix.erp.model.StatisticsTypeApplistModel;
import com.sylelix.erp.model.aftermarketTicketApp.AftermarketTicketAppGetProjectsListModel;
import com.sylelix.erp.model.globalApi.GetEmpIdentityListModel;
import com.sylelix.erp.model.globalApi.GetParameterListModel;
import com.sylelix.erp.view.dialog.ChooseFloorFragment;
import com.sylelix.erp.view.module.marketmanagement.xiangmuguanli.CanYuRenYuanListActivity;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static show methods, static filter helpers, three callback interfaces and static
 * nested adapters and beans. No instance state is kept between dialogs; each call captures its own
 * list, views and listener in closures.
 */
public class DialogUtil {
    /**
     * Single-choice picker over city units. A row tap copies its unitName into targetTextView and
     * reports its unitCode. The close button only dismisses and reports nothing. When isShowInput
     * is true an outside tap does not cancel, so a row or the close button must end the dialog;
     * when it is false an outside tap dismisses without any callback.
     */
    public static void showCityDialog(String title, boolean isShowInput, BaseActivity mContext, TextView targetTextView, ArrayList<CityInfoModel.DataBean> list, OnEndListener onEndListener) {
        // The convert listener runs when the fragment builds its view, so every view lookup and
        // listener wiring below happens then, not when this method returns; the method itself
        // returns as soon as show() is queued.
        ChooseFloorFragment.getInstance("1")
                .setConvertListener(new ChooseFloorFragment.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        // The input box belongs to the shared layout. It is looked up even when
                        // hidden, because the tap and close handlers need its window token to hide
                        // the keyboard.
                        final EditText editText = holder.getView(R.id.edit_input);
                        if (isShowInput) {
                            editText.setVisibility(View.VISIBLE);
                            // The keyboard request is posted instead of called directly so that it
                            // runs after convertView returns and the view is attached; an
                            // immediate call during binding may find no window to show on.
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.showSoftInput(editText, 0);
                                }
                            });
                        } else {
                            editText.setVisibility(View.GONE);
                        }
                        final TextView textView = holder.getView(R.id.tv_choose_title);
                        textView.setText(title);
                        RecyclerView rcy_floor = holder.getView(R.id.rcy_floor);
                        /*创建默认的线性LayoutManager*/
                        rcy_floor.setLayoutManager(new MyLinearLayoutManager(mContext));
                        /*创建并设置Adapter*/
                        CompanyCityAdapter adapter = new CompanyCityAdapter(R.layout.item_floor_list, list);
                        final CompanyCityAdapter finalAdapter = adapter;
                        final List<CityInfoModel.DataBean> finalWorkTypeBeanList = list;
                        // Seeds the checkmark from whatever the target view already shows. The
                        // match is by trimmed display name, so a row is marked only if its
                        // unitName is exactly that text, for example "上海" marks the row named "上海"
                        // but not "上海市".
                        if (targetTextView != null && !TextUtils.isEmpty(targetTextView.getText().toString().trim())) {
                            finalAdapter.setOriginalData(targetTextView.getText().toString().trim());
                        }
                        // Single select: one tap both applies the choice and closes the dialog,
                        // with no confirm step.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Positions index the same list the adapter was built with;
                                // nothing in this dialog filters it, so the size check only guards
                                // a null list or a stale position.
                                if (finalWorkTypeBeanList != null && finalWorkTypeBeanList.size() > position) {
                                    if (targetTextView != null) {
                                        targetTextView.setText(finalWorkTypeBeanList.get(position).getUnitName());
                                    }
                                    if (onEndListener != null) {
                                        onEndListener.onEnd(finalWorkTypeBeanList.get(position).getUnitCode());
                                    }
                                }
                                // The keyboard is hidden before dismiss while the input's window
                                // token is still valid; after dismiss the view is detached and the
                                // token would be gone.
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        // The close button cancels: it leaves targetTextView untouched and never
                        // calls onEndListener.
                        holder.setOnClickListener(R.id.btn_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        // Setting the adapter last means the preselection and click listener are
                        // already in place before the first bind.
                        rcy_floor.setAdapter(adapter);
                    }
                })
                .setDimAmount(0.4f)
                .setMargin(1)
                .setHeight(342)
                .setAnimStyle(R.style.EnterExitAnimation)//进入退出动画
                .setShowBottom(true)
                .setOutCancel(isShowInput ? false : true)
                .show(mContext.getSupportFragmentManager());
    }

    public static void main(String[] args) {
        String strData1 = "11111111,2222222,333333";
        String[] strData2 = strData1.split(",");
        if (strData2 != null && strData2.length > 0) {
            System.out.println("=========>0");
            System.out.println(strData2[0]);
        } else {
            System.out.println("==========0");
        }
    }

    /**
     * Multi-select picker over statistics types. statisticsTypeCode is a comma-joined list of item
     * codes selected earlier. Taps toggle rows without closing, and the close button, relabelled
     * "确定", writes the selected names to targetTextView joined by "；" and reports the selected
     * codes joined by ",". Either string is empty when nothing is selected.
     */
    public static void showStatisticsTypeAppListDialog(final String statisticsTypeCode, String title, boolean isShowInput, BaseActivity mContext, final TextView targetTextView, ArrayList<StatisticsTypeApplistModel.DataBean> list, final OnEndListener onEndListener) {
        final ArrayList<StatisticsTypeApplistModel.DataBean> finalWorkTypeBeanList = list;
        // With no items nothing is shown; the user gets a toast and no callback fires, so callers
        // cannot rely on onEnd after this early return.
        if (finalWorkTypeBeanList == null || finalWorkTypeBeanList.size() == 0) {
            ToastUtils.showShortToast("无类别数据");
            return;
        }
        ChooseFloorFragment.getInstance("1")
                .setConvertListener(new ChooseFloorFragment.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        // Two arrays parallel to the list track the selection per position. The
                        // text "-1" means not selected; any other value is the row's code or name.
                        // Both start all "-1" and are filled from statisticsTypeCode below.
                        final String typeCodeArr[] = new String[finalWorkTypeBeanList.size()];
                        final String typeNoteArr[] = new String[finalWorkTypeBeanList.size()];
                        //赋值
                        for (int i = 0; i < finalWorkTypeBeanList.size(); i++) {
                            typeCodeArr[i] = "-1";
                            typeNoteArr[i] = "-1";
                        }
                        String strTypeCodeArr[] = null;
                        // An empty or null statisticsTypeCode leaves strTypeCodeArr null, so the
                        // seeding loop is skipped and every row starts unselected.
                        if (!TextUtils.isEmpty(statisticsTypeCode)) {
                            strTypeCodeArr = statisticsTypeCode.split(",");
                        }
                        // Each list item is compared with every requested code. Example: items
                        // with codes A, B, C and statisticsTypeCode "A,C" give typeCodeArr
                        // {"A","-1","C"}. Requested codes that match no item are dropped silently.
                        if (strTypeCodeArr != null && strTypeCodeArr.length > 0) {
                            for (int i = 0; i < finalWorkTypeBeanList.size(); i++) {
                                for (int j = 0; j < strTypeCodeArr.length; j++) {
                                    if (strTypeCodeArr[j].equals(finalWorkTypeBeanList.get(i).getItemCode())) {
                                        typeCodeArr[i] = finalWorkTypeBeanList.get(i).getItemCode();
                                        typeNoteArr[i] = finalWorkTypeBeanList.get(i).getItemName();
                                    }

                                }
                            }
                        }

                        final EditText editText = holder.getView(R.id.edit_input);
                        if (isShowInput) {
                            editText.setVisibility(View.VISIBLE);
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.showSoftInput(editText, 0);
                                }
                            });
                        } else {
                            editText.setVisibility(View.GONE);
                        }
                        final TextView textView = holder.getView(R.id.tv_choose_title);
                        textView.setText(title);
                        // The close button is relabelled "确定" here because in this dialog it is
                        // the confirm action that delivers the result, not a plain cancel.
                        holder.setText(R.id.btn_close, "确定");
                        RecyclerView rcy_floor = holder.getView(R.id.rcy_floor);
                        /*创建默认的线性LayoutManager*/
                        rcy_floor.setLayoutManager(new MyLinearLayoutManager(mContext));
                        /*创建并设置Adapter*/
                        CompanyStatisticsTypeApp_listAdapter adapter = new CompanyStatisticsTypeApp_listAdapter(R.layout.item_floor_list, finalWorkTypeBeanList);
                        final CompanyStatisticsTypeApp_listAdapter finalAdapter = adapter;

                        // The adapter's checkmarks are seeded from statisticsTypeCode only when
                        // the target view holds text. typeCodeArr is seeded separately above, and
                        // the first tap overwrites the adapter's code with a string rebuilt from
                        // typeCodeArr.
                        if (targetTextView != null && !TextUtils.isEmpty(targetTextView.getText().toString().trim())) {
                            finalAdapter.setStatisticsTypeCode(statisticsTypeCode);
                        }
                        // A tap toggles one row and refreshes the checkmarks but does not close
                        // the dialog or notify the caller; results leave only through the confirm
                        // button.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (finalWorkTypeBeanList != null && finalWorkTypeBeanList.size() > position) {
                                    // Toggle rule: a "-1" slot takes the row's code and name, and
                                    // a filled slot goes back to "-1". Continuing the example,
                                    // tapping B turns {"A","-1","C"} into {"A","B","C"}, and
                                    // tapping A again gives {"-1","B","C"}.
                                    if ("-1".equals(typeCodeArr[position])) {
                                        typeCodeArr[position] = finalWorkTypeBeanList.get(position).getItemCode();
                                        typeNoteArr[position] = finalWorkTypeBeanList.get(position).getItemName();
                                    } else {
                                        typeCodeArr[position] = "-1";
                                        typeNoteArr[position] = "-1";
                                    }
                                    // Rebuilds the comma-joined code string in list order, not tap
                                    // order, so tapping C then A still yields "A,C".
                                    StringBuilder strBuilderCode = new StringBuilder();
                                    if (typeCodeArr != null && typeCodeArr.length > 0) {
                                        for (int i = 0; i < typeCodeArr.length; i++) {
                                            if (!"-1".equals(typeCodeArr[i])) {
                                                strBuilderCode.append(typeCodeArr[i] + ",");
                                            }
                                        }
                                    }
                                    String strCode = strBuilderCode.toString();
                                    // Every appended code ends with a comma, so the presence of a
                                    // comma means at least one selection. The last character is
                                    // cut, turning "A,B," into "A,B". No comma means no selection,
                                    // and an empty string clears all checkmarks.
                                    if (strCode.indexOf(",") != -1) {
                                        String showCode = strCode.substring(0, strCode.length() - 1);
                                        finalAdapter.setStatisticsTypeCode(showCode);
                                        // notifyDataSetChanged rebinds every row, because the
                                        // adapter works out each checkmark from the whole code
                                        // string and a single-row refresh would not clear the
                                        // others.
                                        finalAdapter.notifyDataSetChanged();
                                    } else {
                                        String showCode = "";
                                        finalAdapter.setStatisticsTypeCode(showCode);
                                        finalAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });
                        // Confirm handler. It hides the keyboard, writes the names to the target
                        // view, reports the codes to the listener and then dismisses. The target
                        // view and the listener are each optional and handled independently.
                        holder.setOnClickListener(R.id.btn_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                if (targetTextView != null) {
                                    // Names are joined with the full-width "；" and the last
                                    // separator is cut. Example: names 甲 and 丙 selected give
                                    // "甲；丙"; no selection sets the view to "".
                                    StringBuilder strBuilder = new StringBuilder();
                                    if (typeNoteArr != null && typeNoteArr.length > 0) {
                                        for (int i = 0; i < typeNoteArr.length; i++) {
                                            if (!"-1".equals(typeNoteArr[i])) {
                                                strBuilder.append(typeNoteArr[i] + "；");
                                            }
                                        }
                                    }
                                    String strNoteType = strBuilder.toString();
                                    if (strNoteType.indexOf("；") != -1) {
                                        String showNoteType = strNoteType.substring(0, strNoteType.length() - 1);
                                        targetTextView.setText(showNoteType);
                                    } else {
                                        String showNoteType = "";
                                        targetTextView.setText(showNoteType);
                                    }
                                }
                                if (onEndListener != null) {
                                    // Codes are rebuilt here the same way as in the tap handler,
                                    // so the reported string matches the checkmarks last shown,
                                    // for example "A,C", or "" when nothing is selected.
                                    StringBuilder strBuilderCode = new StringBuilder();
                                    if (typeCodeArr != null && typeCodeArr.length > 0) {
                                        for (int i = 0; i < typeCodeArr.length; i++) {
                                            if (!"-1".equals(typeCodeArr[i])) {
                                                strBuilderCode.append(typeCodeArr[i] + ",");
                                            }
                                        }
                                    }
                                    String strCode = strBuilderCode.toString();
                                    if (strCode.indexOf(",") != -1) {
                                        String showCode = strCode.substring(0, strCode.length() - 1);
                                        onEndListener.onEnd(showCode);
                                    } else {
                                        String showCode = "";
                                        onEndListener.onEnd(showCode);
                                    }
                                }
                                // Dismiss comes after both outputs, so the caller sees the target
                                // text and the callback before the dialog goes away.
                                dialog.dismiss();
                            }
                        });
                        rcy_floor.setAdapter(adapter);
                    }
                })
                .setDimAmount(0.4f)
                .setMargin(1)
                .setHeight(342)
                .setAnimStyle(R.style.EnterExitAnimation)//进入退出动画
                .setShowBottom(true)
                .setOutCancel(isShowInput ? false : true)
                .show(mContext.getSupportFragmentManager());
    }

    //whetherAll 为 true 时在列表开头插入“全部”
    public static void showSchoolDialog(boolean whetherAll, String title, boolean isShowInput, BaseActivity mContext, TextView targetTextView, ArrayList<DataBean> list, OnEndListener onEndListener) {
        // Single-choice picker over DataBean rows with a live search box. The local name is the
        // caller's own list, not a copy, so the list changes below affect the caller.
        final ArrayList<DataBean> finalWorkTypeBeanList = list;
        // The "全部" row has id "-1" and goes in at index 0 of the caller's list itself. It remains
        // there after the dialog closes, and every further call with whetherAll true adds another
        // one.
        if (whetherAll) {
            finalWorkTypeBeanList.add(0, new DataBean(-1, "全部"));
        }
        // Unlike showDialog, this picker always allows an outside tap to cancel, even when the
        // search box is shown; such a cancel reports nothing.
        ChooseFloorFragment.getInstance("1")
                .setConvertListener(new ChooseFloorFragment.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final EditText editText = holder.getView(R.id.edit_input);
                        if (isShowInput) {
                            editText.setVisibility(View.VISIBLE);
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.showSoftInput(editText, 0);
                                }
                            });
                        } else {
                            editText.setVisibility(View.GONE);
                        }
                        final TextView textView = holder.getView(R.id.tv_choose_title);
                        textView.setText(title);
                        RecyclerView rcy_floor = holder.getView(R.id.rcy_floor);
                        /*创建默认的线性LayoutManager*/
                        rcy_floor.setLayoutManager(new MyLinearLayoutManager(mContext));
                        /*创建并设置Adapter*/
                        CompanyAdapter adapter = new CompanyAdapter(R.layout.item_floor_list, finalWorkTypeBeanList);
                        final CompanyAdapter finalAdapter = adapter;
                        // Preselection is by display name, so the checkmark follows the row whose
                        // name equals the target view's trimmed text, whether or not that row
                        // survives filtering.
                        if (targetTextView != null && !TextUtils.isEmpty(targetTextView.getText().toString().trim())) {
                            finalAdapter.setOriginalData(targetTextView.getText().toString().trim());
                        }
                        // Taps are resolved against adapter.getData(), not the original list,
                        // because search swaps in a filtered list. Position 0 in a filtered view
                        // can be a row far down the full list.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (adapter != null && adapter.getData() != null && adapter.getData().size() > position) {
                                    // The instanceof check guards the raw adapter data before the
                                    // cast; a null or foreign row leaves the target view
                                    // unchanged, but the dialog still closes.
                                    if (targetTextView != null && adapter.getData().get(position) != null && adapter.getData().get(position) instanceof DataBean) {
                                        DataBean dataBean = (DataBean) adapter.getData().get(position);
                                        targetTextView.setText(dataBean.getName());
                                    }
                                    if (onEndListener != null && adapter.getData().get(position) != null && adapter.getData().get(position) instanceof DataBean) {
                                        DataBean dataBean = (DataBean) adapter.getData().get(position);
                                        // The listener receives the row's id string; choosing the
                                        // "全部" row reports "-1".
                                        onEndListener.onEnd(dataBean.getId());
                                    }
                                }
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        // The close button dismisses without a callback and without clearing the
                        // search text's effect on the caller's list, which the filter never
                        // modifies.
                        holder.setOnClickListener(R.id.btn_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        rcy_floor.setAdapter(adapter);
                        // Every edit re-filters the adapter from the full list, so removing
                        // characters widens the results again instead of filtering an already
                        // narrowed set.
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Both branches make the same call because search itself restores
                                // the full list when the keyword is empty; the trimmed text means
                                // spaces alone also restore it.
                                String keyword = editText.getText().toString().trim();
                                if (!TextUtils.isEmpty(keyword)) {
                                    search(keyword, finalWorkTypeBeanList, finalAdapter);
                                } else {
                                    search(keyword, finalWorkTypeBeanList, finalAdapter);
                                }
                            }
                        });
                    }
                })
                .setDimAmount(0.4f)
                .setMargin(1)
                .setHeight(342)
                .setAnimStyle(R.style.EnterExitAnimation)//进入退出动画
                .setShowBottom(true)
                .setOutCancel(true)
                .show(mContext.getSupportFragmentManager());
    }

    //whetherAll 为 true 时在列表开头插入“全部”
    public static <T> void showSchoolEntityDialog(boolean whetherAll, String title, boolean isShowInput, BaseActivity mContext, TextView targetTextView, ArrayList<DataBean> list, Class<T> tClass, OnEndEntityListener onEndListener) {
        // Same picker as showSchoolDialog, but the callback receives the chosen DataBean itself
        // instead of its id, so callers can read deptType, schoolStage or stageName. This alias is
        // also the caller's list.
        final ArrayList<DataBean> finalWorkTypeBeanList = list;
        if (whetherAll) {
            // The same in-place insertion of the "全部" row with id "-1" into the caller's list as
            // in showSchoolDialog.
            finalWorkTypeBeanList.add(0, new DataBean(-1, "全部"));
        }
        ChooseFloorFragment.getInstance("1")
                .setConvertListener(new ChooseFloorFragment.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final EditText editText = holder.getView(R.id.edit_input);
                        if (isShowInput) {
                            editText.setVisibility(View.VISIBLE);
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.showSoftInput(editText, 0);
                                }
                            });
                        } else {
                            editText.setVisibility(View.GONE);
                        }
                        final TextView textView = holder.getView(R.id.tv_choose_title);
                        textView.setText(title);
                        RecyclerView rcy_floor = holder.getView(R.id.rcy_floor);
                        /*创建默认的线性LayoutManager*/
                        rcy_floor.setLayoutManager(new MyLinearLayoutManager(mContext));
                        /*创建并设置Adapter*/
                        CompanyAdapter adapter = new CompanyAdapter(R.layout.item_floor_list, finalWorkTypeBeanList);
                        final CompanyAdapter finalAdapter = adapter;
                        if (targetTextView != null && !TextUtils.isEmpty(targetTextView.getText().toString().trim())) {
                            finalAdapter.setOriginalData(targetTextView.getText().toString().trim());
                        }
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (adapter != null && adapter.getData() != null && adapter.getData().size() > position) {
                                    if (targetTextView != null && adapter.getData().get(position) != null && adapter.getData().get(position) instanceof DataBean) {
                                        DataBean dataBean = (DataBean) adapter.getData().get(position);
                                        targetTextView.setText(dataBean.getName());
                                    }
                                    // The bean passed on is the instance held in the list, so any
                                    // change the listener makes to it is seen by later dialogs
                                    // that reuse the same list.
                                    if (onEndListener != null && adapter.getData().get(position) != null && adapter.getData().get(position) instanceof DataBean) {
                                        DataBean entity1 = (DataBean) adapter.getData().get(position);
                                        onEndListener.onEnd(entity1);
                                    }
                                }
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        rcy_floor.setAdapter(adapter);
                        // Live filtering uses the same search helper and CompanyAdapter, so the
                        // name-based checkmark keeps working on filtered results.
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                String keyword = editText.getText().toString().trim();
                                if (!TextUtils.isEmpty(keyword)) {
                                    search(keyword, finalWorkTypeBeanList, finalAdapter);
                                } else {
                                    search(keyword, finalWorkTypeBeanList, finalAdapter);
                                }
                            }
                        });
                    }
                })
                .setDimAmount(0.4f)
                .setMargin(1)
                .setHeight(342)
                .setAnimStyle(R.style.EnterExitAnimation)//进入退出动画
                .setShowBottom(true)
                .setOutCancel(true)
                .show(mContext.getSupportFragmentManager());
    }

    /**
     * Multi-select picker that stores the choice on the DataBean objects themselves through
     * isCheck. Taps only toggle flags, and the close button hands back the whole list, checked and
     * unchecked, so the caller must pick out the rows with isCheck true. An outside tap never
     * closes this dialog.
     */
    public static <T> void showProjectEntityDialogMultipleSelect(boolean whetherAll, String title, boolean isShowInput, BaseActivity mContext, TextView targetTextView, ArrayList<DataBean> list, Class<T> tClass, OnEndEntityMultipleSelectListener onEndEntityMultipleSelectListener) {
        final ArrayList<DataBean> finalWorkTypeBeanList = list;
        // No "全部" row is inserted here, whatever whetherAll says, and no preselection is applied;
        // the initial marks come only from isCheck values already on the beans.
        ChooseFloorFragment.getInstance("1")
                .setConvertListener(new ChooseFloorFragment.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final EditText editText = holder.getView(R.id.edit_input);
                        if (isShowInput) {
                            editText.setVisibility(View.VISIBLE);
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.showSoftInput(editText, 0);
                                }
                            });
                        } else {
                            editText.setVisibility(View.GONE);
                        }
                        final TextView textView = holder.getView(R.id.tv_choose_title);
                        textView.setText(title);
                        RecyclerView rcy_floor = holder.getView(R.id.rcy_floor);
                        /*创建默认的线性LayoutManager*/
                        rcy_floor.setLayoutManager(new MyLinearLayoutManager(mContext));
                        /*创建并设置Adapter*/
                        CompanyIdsAdapter adapter = new CompanyIdsAdapter(R.layout.item_floor_list, finalWorkTypeBeanList);
                        // The final copy lets the anonymous click and text handlers refresh this
                        // adapter after a toggle or a filter.
                        final CompanyIdsAdapter finalAdapter = adapter;
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // A null targetTextView disables toggling altogether, since it is
                                // part of this guard, although the view is never written in this
                                // dialog.
                                if (adapter != null && adapter.getData() != null && adapter.getData().size() > position && targetTextView != null) {
                                    if (adapter.getData().get(position) != null && adapter.getData().get(position) instanceof DataBean) {
                                        DataBean dataBean = (DataBean) adapter.getData().get(position);
                                        // Flips the flag on the shared bean instance. The flag
                                        // therefore survives filtering and also remains on the
                                        // caller's objects after dismiss.
                                        if (dataBean.isCheck()) {
                                            dataBean.setCheck(false);
                                        } else {
                                            dataBean.setCheck(true);
                                        }
                                    }
                                    // A full refresh redraws every checkmark from the current
                                    // isCheck values of the rows on screen.
                                    finalAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        // The close button is the only exit, because outside taps do not cancel.
                        // It always reports, so every dismissal through it delivers the list.
                        holder.setOnClickListener(R.id.btn_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                if (onEndEntityMultipleSelectListener != null) {
                                    // The full unfiltered list is passed even if a search is
                                    // active, so rows checked earlier and then filtered out of
                                    // view are still included.
                                    onEndEntityMultipleSelectListener.onEnd(finalWorkTypeBeanList);
                                }
                                dialog.dismiss();
                            }
                        });
                        rcy_floor.setAdapter(adapter);
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                String keyword = editText.getText().toString().trim();
                                // Unlike the other pickers, there is no empty-keyword branch here;
                                // searchIds handles an empty or all-space keyword by restoring the
                                // full list.
                                searchIds(keyword, finalWorkTypeBeanList, finalAdapter);
                            }
                        });
                    }
                })
                .setDimAmount(0.4f)
                .setMargin(1)
                .setHeight(342)
                .setAnimStyle(R.style.EnterExitAnimation)//进入退出动画
                .setShowBottom(true)
                .setOutCancel(false)
                .show(mContext.getSupportFragmentManager());
    }

    //whetherAll 为 true 时在列表开头插入“全部”
    public static <T> void showSchoolEntityDialogId(boolean whetherAll, String title, boolean isShowInput, BaseActivity mContext, String targetId, TextView targetTextView, ArrayList<DataBean> list, Class<T> tClass, OnEndEntityListener onEndListener) {
        // Single-choice picker like showSchoolEntityDialog, but the checkmark is matched by id
        // through targetId instead of by the target view's text, so rows that share a name stay
        // distinct. The "全部" row again goes into the caller's list.
        final ArrayList<DataBean> finalWorkTypeBeanList = list;
        if (whetherAll) {
            finalWorkTypeBeanList.add(0, new DataBean(-1, "全部"));
        }
        ChooseFloorFragment.getInstance("1")
                .setConvertListener(new ChooseFloorFragment.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final EditText editText = holder.getView(R.id.edit_input);
                        if (isShowInput) {
                            editText.setVisibility(View.VISIBLE);
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.showSoftInput(editText, 0);
                                }
                            });
                        } else {
                            editText.setVisibility(View.GONE);
                        }
                        final TextView textView = holder.getView(R.id.tv_choose_title);
                        textView.setText(title);
                        RecyclerView rcy_floor = holder.getView(R.id.rcy_floor);
                        /*创建默认的线性LayoutManager*/
                        rcy_floor.setLayoutManager(new MyLinearLayoutManager(mContext));
                        /*创建并设置Adapter*/
                        CompanyIdAdapter adapter = new CompanyIdAdapter(R.layout.item_floor_list, finalWorkTypeBeanList);
                        final CompanyIdAdapter finalAdapter = adapter;
                        // An empty or null targetId leaves the adapter without an id, and then no
                        // row shows a checkmark.
                        if (!TextUtils.isEmpty(targetId)) {
                            finalAdapter.setOriginalId(targetId);
                        }
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Rows come from the adapter's current data, so a tap during an
                                // active search picks from the filtered results.
                                if (adapter != null && adapter.getData() != null && adapter.getData().size() > position) {
                                    if (targetTextView != null && adapter.getData().get(position) != null && adapter.getData().get(position) instanceof DataBean) {
                                        DataBean dataBean = (DataBean) adapter.getData().get(position);
                                        targetTextView.setText(dataBean.getName());
                                    }
                                    if (onEndListener != null && adapter.getData().get(position) != null && adapter.getData().get(position) instanceof DataBean) {
                                        DataBean entity1 = (DataBean) adapter.getData().get(position);
                                        // The chosen bean itself goes to the listener. Choosing
                                        // "全部" passes the inserted bean whose id is "-1" and whose
                                        // name is "全部".
                                        onEndListener.onEnd(entity1);
                                    }
                                }
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        rcy_floor.setAdapter(adapter);
                        // Filters through searchId, the CompanyIdAdapter variant, so the id-based
                        // checkmark stays on its row across filtering.
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                String keyword = editText.getText().toString().trim();
                                if (!TextUtils.isEmpty(keyword)) {
                                    searchId(keyword, finalWorkTypeBeanList, finalAdapter);
                                } else {
                                    searchId(keyword, finalWorkTypeBeanList, finalAdapter);
                                }
                            }
                        });
                    }
                })
                .setDimAmount(0.4f)
                .setMargin(1)
                .setHeight(342)
                .setAnimStyle(R.style.EnterExitAnimation)//进入退出动画
                .setShowBottom(true)
                .setOutCancel(true)
                .show(mContext.getSupportFragmentManager());
    }


    /**
     * Filters by substring of name and replaces the adapter's data with the result, or with the
     * full list when the keyword is empty. The list passed in is only read, never changed, so
     * later calls always start from every row.
     */
    public static void search(String keyword, List<DataBean> list, CompanyAdapter adapter) {
        if (!TextUtils.isEmpty(keyword)) {
            List<DataBean> tempallTaskListData = new ArrayList<>();
            // Matching is a case-sensitive contains on getName(). Example: names "全部", "一中", "二中"
            // with keyword "中" keep "一中" and "二中"; keyword "三" leaves the list empty.
            for (int i = 0; i < list.size(); i++) {
                DataBean model = list.get(i);
                if (model.getName().contains(keyword)) {
                    tempallTaskListData.add(model);
                }
            }
            // A fresh list is handed over, so the adapter never holds the master list during a
            // search, and later filtering cannot remove rows from the caller's data.
            adapter.setNewData(tempallTaskListData);
        } else {
            // The master list itself is given back to the adapter here, so after an empty keyword
            // the adapter and the caller share one list object again.
            adapter.setNewData(list);
        }
    }

    /**
     * Same name filter as search, but for the multi-select adapter. Because the filtered list
     * holds the same bean instances, isCheck flags set while filtered remain on the master list.
     */
    public static void searchIds(String keyword, List<DataBean> list, CompanyIdsAdapter adapter) {
        if (!TextUtils.isEmpty(keyword)) {
            List<DataBean> tempallTaskListData = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                DataBean model = list.get(i);
                if (model.getName().contains(keyword)) {
                    tempallTaskListData.add(model);
                }
            }
            adapter.setNewData(tempallTaskListData);
        } else {
            adapter.setNewData(list);
        }
    }

    /**
     * Same name filter as search, but for CompanyIdAdapter. Only the displayed rows change; the
     * adapter's targetId and so the checked row are unaffected.
     */
    public static void searchId(String keyword, List<DataBean> list, CompanyIdAdapter adapter) {
        if (!TextUtils.isEmpty(keyword)) {
            List<DataBean> tempallTaskListData = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                DataBean model = list.get(i);
                if (model.getName().contains(keyword)) {
                    tempallTaskListData.add(model);
                }
            }
            adapter.setNewData(tempallTaskListData);
        } else {
            adapter.setNewData(list);
        }
    }



    /**
     * Single-choice picker over DataBean rows without filtering: a tap writes the name and reports
     * the id. The input box can be shown, but no text watcher is attached, so typing does not
     * filter. An outside tap cancels only when the input is hidden.
     */
    public static void showDialog(String title, boolean isShowInput, BaseActivity mContext, TextView targetTextView, ArrayList<DataBean> list, OnEndListener onEndListener) {
        final ArrayList<DataBean> finalWorkTypeBeanList = list;
        ChooseFloorFragment.getInstance("1")
                .setConvertListener(new ChooseFloorFragment.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final EditText editText = holder.getView(R.id.edit_input);
                        if (isShowInput) {
                            editText.setVisibility(View.VISIBLE);
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.showSoftInput(editText, 0);
                                }
                            });
                        } else {
                            editText.setVisibility(View.GONE);
                        }
                        final TextView textView = holder.getView(R.id.tv_choose_title);
                        textView.setText(title);
                        RecyclerView rcy_floor = holder.getView(R.id.rcy_floor);
                        /*创建默认的线性LayoutManager*/
                        rcy_floor.setLayoutManager(new MyLinearLayoutManager(mContext));
                        /*创建并设置Adapter*/
                        CompanyAdapter adapter = new CompanyAdapter(R.layout.item_floor_list, finalWorkTypeBeanList);
                        final CompanyAdapter finalAdapter = adapter;
                        // Preselection compares the target view's trimmed text with each row's
                        // name, as in the other CompanyAdapter pickers.
                        if (targetTextView != null && !TextUtils.isEmpty(targetTextView.getText().toString().trim())) {
                            finalAdapter.setOriginalData(targetTextView.getText().toString().trim());
                        }
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Reading the original list by position is sound here because this
                                // dialog never replaces the adapter's data, so positions always
                                // line up.
                                if (finalWorkTypeBeanList != null && finalWorkTypeBeanList.size() > position) {
                                    if (targetTextView != null) {
                                        targetTextView.setText(finalWorkTypeBeanList.get(position).getName());
                                    }
                                    if (onEndListener != null) {
                                        // The id string goes to the listener, for example "12" for
                                        // a bean built as new DataBean(12, name).
                                        onEndListener.onEnd(finalWorkTypeBeanList.get(position).getId());
                                    }
                                }
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        rcy_floor.setAdapter(adapter);
                    }
                })
                .setDimAmount(0.4f)
                .setMargin(1)
                .setHeight(342)
                .setAnimStyle(R.style.EnterExitAnimation)//进入退出动画
                .setShowBottom(true)
                .setOutCancel(isShowInput ? false : true)
                .show(mContext.getSupportFragmentManager());
    }

    /**
     * Single-choice picker over project rows; a tap shows the project name in targetTextView and
     * reports the project's id.
     */
    public static void showProjectDialog(String title, boolean isShowInput, BaseActivity mContext, TextView targetTextView, ArrayList<AftermarketTicketAppGetProjectsListModel.DataBean> list, OnEndListener onEndListener) {
        final ArrayList<AftermarketTicketAppGetProjectsListModel.DataBean> finalWorkTypeBeanList = list;
        ChooseFloorFragment.getInstance("1")
                .setConvertListener(new ChooseFloorFragment.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final EditText editText = holder.getView(R.id.edit_input);
                        if (isShowInput) {
                            editText.setVisibility(View.VISIBLE);
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.showSoftInput(editText, 0);
                                }
                            });
                        } else {
                            editText.setVisibility(View.GONE);
                        }
                        final TextView textView = holder.getView(R.id.tv_choose_title);
                        textView.setText(title);
                        RecyclerView rcy_floor = holder.getView(R.id.rcy_floor);
                        /*创建默认的线性LayoutManager*/
                        rcy_floor.setLayoutManager(new MyLinearLayoutManager(mContext));
                        /*创建并设置Adapter*/
                        ProjectAdapter adapter = new ProjectAdapter(R.layout.item_floor_list, finalWorkTypeBeanList);
                        final ProjectAdapter finalAdapter = adapter;
                        if (targetTextView != null && !TextUtils.isEmpty(targetTextView.getText().toString().trim())) {
                            finalAdapter.setOriginalData(targetTextView.getText().toString().trim());
                        }
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (finalWorkTypeBeanList != null && finalWorkTypeBeanList.size() > position) {
                                    if (targetTextView != null) {
                                        // The checkmark and the written text both use projectName,
                                        // so reopening the dialog marks the same row by name.
                                        targetTextView.setText(finalWorkTypeBeanList.get(position).getProjectName());
                                    }
                                    if (onEndListener != null) {
                                        // Only the id string is reported; the showProjectDialogNew
                                        // variant passes the whole project bean instead.
                                        onEndListener.onEnd(finalWorkTypeBeanList.get(position).getId());
                                    }
                                }
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        rcy_floor.setAdapter(adapter);
                    }
                })
                .setDimAmount(0.4f)
                .setMargin(1)
                .setHeight(342)
                .setAnimStyle(R.style.EnterExitAnimation)//进入退出动画
                .setShowBottom(true)
                .setOutCancel(isShowInput ? false : true)
                .show(mContext.getSupportFragmentManager());
    }

    /**
     * Like showProjectDialog, but the callback gets the chosen project bean itself. The tClass
     * argument does not take part in any step.
     */
    public static <T> void showProjectDialogNew(String title, boolean isShowInput, BaseActivity mContext, TextView targetTextView, ArrayList<AftermarketTicketAppGetProjectsListModel.DataBean> list, Class<T> tClass, OnEndEntityListener onEndEntityListener) {
        final ArrayList<AftermarketTicketAppGetProjectsListModel.DataBean> finalWorkTypeBeanList = list;
        ChooseFloorFragment.getInstance("1")
                .setConvertListener(new ChooseFloorFragment.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final EditText editText = holder.getView(R.id.edit_input);
                        if (isShowInput) {
                            editText.setVisibility(View.VISIBLE);
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.showSoftInput(editText, 0);
                                }
                            });
                        } else {
                            editText.setVisibility(View.GONE);
                        }
                        final TextView textView = holder.getView(R.id.tv_choose_title);
                        textView.setText(title);
                        RecyclerView rcy_floor = holder.getView(R.id.rcy_floor);
                        /*创建默认的线性LayoutManager*/
                        rcy_floor.setLayoutManager(new MyLinearLayoutManager(mContext));
                        /*创建并设置Adapter*/
                        ProjectAdapter adapter = new ProjectAdapter(R.layout.item_floor_list, finalWorkTypeBeanList);
                        final ProjectAdapter finalAdapter = adapter;
                        if (targetTextView != null && !TextUtils.isEmpty(targetTextView.getText().toString().trim())) {
                            finalAdapter.setOriginalData(targetTextView.getText().toString().trim());
                        }
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (finalWorkTypeBeanList != null && finalWorkTypeBeanList.size() > position) {
                                    if (targetTextView != null) {
                                        targetTextView.setText(finalWorkTypeBeanList.get(position).getProjectName());
                                    }
                                    if (onEndEntityListener != null) {
                                        // The listener is raw, so the bean is passed with no
                                        // compile-time type check; the receiving code must cast it
                                        // to the project bean type.
                                        onEndEntityListener.onEnd(finalWorkTypeBeanList.get(position));
                                    }
                                }
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        rcy_floor.setAdapter(adapter);
                    }
                })
                .setDimAmount(0.4f)
                .setMargin(1)
                .setHeight(342)
                .setAnimStyle(R.style.EnterExitAnimation)//进入退出动画
                .setShowBottom(true)
                .setOutCancel(isShowInput ? false : true)
                .show(mContext.getSupportFragmentManager());
    }

    /**
     * Single-choice picker over parameter rows: the checkmark and written text use pInnerName, and
     * the listener receives pInnerCode.
     */
    public static void showCategoryDialog(String title, boolean isShowInput, BaseActivity mContext, TextView targetTextView, ArrayList<GetParameterListModel.DataBean> list, OnEndListener onEndListener) {
        final ArrayList<GetParameterListModel.DataBean> finalWorkTypeBeanList = list;
        ChooseFloorFragment.getInstance("1")
                .setConvertListener(new ChooseFloorFragment.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final EditText editText = holder.getView(R.id.edit_input);
                        if (isShowInput) {
                            editText.setVisibility(View.VISIBLE);
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.showSoftInput(editText, 0);
                                }
                            });
                        } else {
                            editText.setVisibility(View.GONE);
                        }
                        final TextView textView = holder.getView(R.id.tv_choose_title);
                        textView.setText(title);
                        RecyclerView rcy_floor = holder.getView(R.id.rcy_floor);
                        /*创建默认的线性LayoutManager*/
                        rcy_floor.setLayoutManager(new MyLinearLayoutManager(mContext));
                        /*创建并设置Adapter*/
                        CategoryAdapter adapter = new CategoryAdapter(R.layout.item_floor_list, finalWorkTypeBeanList);
                        final CategoryAdapter finalAdapter = adapter;
                        if (targetTextView != null && !TextUtils.isEmpty(targetTextView.getText().toString().trim())) {
                            finalAdapter.setOriginalData(targetTextView.getText().toString().trim());
                        }
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (finalWorkTypeBeanList != null && finalWorkTypeBeanList.size() > position) {
                                    if (targetTextView != null) {
                                        targetTextView.setText(finalWorkTypeBeanList.get(position).getPInnerName());
                                    }
                                    if (onEndListener != null) {
                                        // The inner code is reported, not the name shown, so a
                                        // caller that needs the label must read it back from
                                        // targetTextView.
                                        onEndListener.onEnd(finalWorkTypeBeanList.get(position).getPInnerCode());
                                    }
                                }
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        rcy_floor.setAdapter(adapter);
                    }
                })
                .setDimAmount(0.4f)
                .setMargin(1)
                .setHeight(342)
                .setAnimStyle(R.style.EnterExitAnimation)//进入退出动画
                .setShowBottom(true)
                .setOutCancel(isShowInput ? false : true)
                .show(mContext.getSupportFragmentManager());
    }

    /**
     * Single-choice picker over employee identities: empName is shown and matched for the
     * checkmark, and empIdentityId is reported.
     */
    public static void showEmployeeDialog(String title, boolean isShowInput, BaseActivity mContext, TextView targetTextView, ArrayList<GetEmpIdentityListModel.DataBean> list, OnEndListener onEndListener) {
        final ArrayList<GetEmpIdentityListModel.DataBean> finalWorkTypeBeanList = list;
        ChooseFloorFragment.getInstance("1")
                .setConvertListener(new ChooseFloorFragment.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final EditText editText = holder.getView(R.id.edit_input);
                        if (isShowInput) {
                            editText.setVisibility(View.VISIBLE);
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.showSoftInput(editText, 0);
                                }
                            });
                        } else {
                            editText.setVisibility(View.GONE);
                        }
                        final TextView textView = holder.getView(R.id.tv_choose_title);
                        textView.setText(title);
                        RecyclerView rcy_floor = holder.getView(R.id.rcy_floor);
                        /*创建默认的线性LayoutManager*/
                        rcy_floor.setLayoutManager(new MyLinearLayoutManager(mContext));
                        /*创建并设置Adapter*/
                        EmployeeAdapter adapter = new EmployeeAdapter(R.layout.item_floor_list, finalWorkTypeBeanList);
                        final EmployeeAdapter finalAdapter = adapter;
                        if (targetTextView != null && !TextUtils.isEmpty(targetTextView.getText().toString().trim())) {
                            finalAdapter.setOriginalData(targetTextView.getText().toString().trim());
                        }
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (finalWorkTypeBeanList != null && finalWorkTypeBeanList.size() > position) {
                                    if (targetTextView != null) {
                                        targetTextView.setText(finalWorkTypeBeanList.get(position).getEmpName());
                                    }
                                    if (onEndListener != null) {
                                        // The identity id is reported rather than a name, so two
                                        // employees with the same name stay distinct to the caller
                                        // even though the checkmark cannot tell them apart.
                                        onEndListener.onEnd(finalWorkTypeBeanList.get(position).getEmpIdentityId());
                                    }
                                }
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        rcy_floor.setAdapter(adapter);
                    }
                })
                .setDimAmount(0.4f)
                .setMargin(1)
                .setHeight(342)
                .setAnimStyle(R.style.EnterExitAnimation)//进入退出动画
                .setShowBottom(true)
                .setOutCancel(isShowInput ? false : true)
                .show(mContext.getSupportFragmentManager());
    }

    /**
     * Single-choice picker over project participants from CanYuRenYuanListActivity: playerName is
     * shown and matched, and playerId is reported.
     */
    public static void showCanYuRenDialog(String title, boolean isShowInput, BaseActivity mContext, TextView targetTextView, ArrayList<CanYuRenYuanListActivity.ListSearchSaleProjectPlayerModel.DataBean> list, OnEndListener onEndListener) {
        final ArrayList<CanYuRenYuanListActivity.ListSearchSaleProjectPlayerModel.DataBean> finalWorkTypeBeanList = list;
        ChooseFloorFragment.getInstance("1")
                .setConvertListener(new ChooseFloorFragment.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final EditText editText = holder.getView(R.id.edit_input);
                        if (isShowInput) {
                            editText.setVisibility(View.VISIBLE);
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.showSoftInput(editText, 0);
                                }
                            });
                        } else {
                            editText.setVisibility(View.GONE);
                        }
                        final TextView textView = holder.getView(R.id.tv_choose_title);
                        textView.setText(title);
                        RecyclerView rcy_floor = holder.getView(R.id.rcy_floor);
                        /*创建默认的线性LayoutManager*/
                        rcy_floor.setLayoutManager(new MyLinearLayoutManager(mContext));
                        /*创建并设置Adapter*/
                        CanYuRenAdapter adapter = new CanYuRenAdapter(R.layout.item_floor_list, finalWorkTypeBeanList);
                        final CanYuRenAdapter finalAdapter = adapter;
                        if (targetTextView != null && !TextUtils.isEmpty(targetTextView.getText().toString().trim())) {
                            finalAdapter.setOriginalData(targetTextView.getText().toString().trim());
                        }
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (finalWorkTypeBeanList != null && finalWorkTypeBeanList.size() > position) {
                                    if (targetTextView != null) {
                                        targetTextView.setText(finalWorkTypeBeanList.get(position).getPlayerName());
                                    }
                                    if (onEndListener != null) {
                                        // The player id goes to the listener; the dialog keeps no
                                        // other record of which row was chosen.
                                        onEndListener.onEnd(finalWorkTypeBeanList.get(position).getPlayerId());
                                    }
                                }
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        rcy_floor.setAdapter(adapter);
                    }
                })
                .setDimAmount(0.4f)
                .setMargin(1)
                .setHeight(342)
                .setAnimStyle(R.style.EnterExitAnimation)//进入退出动画
                .setShowBottom(true)
                .setOutCancel(isShowInput ? false : true)
                .show(mContext.getSupportFragmentManager());
    }

    /**
     * Employee picker that hands the chosen employee bean to a raw OnEndEntityListener instead of
     * an id string. The type parameter T is not used in the body.
     */
    public static <T> void showEmployeeDialogEntity(String title, boolean isShowInput, BaseActivity mContext, TextView targetTextView, ArrayList<GetEmpIdentityListModel.DataBean> list, OnEndEntityListener onEndEntityListener) {
        final ArrayList<GetEmpIdentityListModel.DataBean> finalWorkTypeBeanList = list;
        ChooseFloorFragment.getInstance("1")
                .setConvertListener(new ChooseFloorFragment.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final EditText editText = holder.getView(R.id.edit_input);
                        if (isShowInput) {
                            editText.setVisibility(View.VISIBLE);
                            editText.post(new Runnable() {
                                @Override
                                public void run() {
                                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.showSoftInput(editText, 0);
                                }
                            });
                        } else {
                            editText.setVisibility(View.GONE);
                        }
                        final TextView textView = holder.getView(R.id.tv_choose_title);
                        textView.setText(title);
                        RecyclerView rcy_floor = holder.getView(R.id.rcy_floor);
                        /*创建默认的线性LayoutManager*/
                        rcy_floor.setLayoutManager(new MyLinearLayoutManager(mContext));
                        /*创建并设置Adapter*/
                        EmployeeAdapter adapter = new EmployeeAdapter(R.layout.item_floor_list, finalWorkTypeBeanList);
                        final EmployeeAdapter finalAdapter = adapter;
                        if (targetTextView != null && !TextUtils.isEmpty(targetTextView.getText().toString().trim())) {
                            finalAdapter.setOriginalData(targetTextView.getText().toString().trim());
                        }
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (finalWorkTypeBeanList != null && finalWorkTypeBeanList.size() > position) {
                                    if (targetTextView != null) {
                                        targetTextView.setText(finalWorkTypeBeanList.get(position).getEmpName());
                                    }
                                    if (onEndEntityListener != null) {
                                        // The list element itself is passed, so the caller
                                        // receives the same instance that the adapter displayed.
                                        onEndEntityListener.onEnd(finalWorkTypeBeanList.get(position));
                                    }
                                }
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                                dialog.dismiss();
                            }
                        });
                        rcy_floor.setAdapter(adapter);
                    }
                })
                .setDimAmount(0.4f)
                .setMargin(1)
                .setHeight(342)
                .setAnimStyle(R.style.EnterExitAnimation)//进入退出动画
                .setShowBottom(true)
                .setOutCancel(isShowInput ? false : true)
                .show(mContext.getSupportFragmentManager());
    }


    /**
     * Callback for the single-choice pickers and the statistics multi-select; the string is
     * whatever code or id the calling method picks, and it is "" for an empty multi-selection.
     */
    public interface OnEndListener {
        public void onEnd(String stageCode);
    }

    /**
     * Callback that receives a chosen row object. The show methods use it raw, so T is not checked
     * at compile time and implementations must cast.
     */
    public interface OnEndEntityListener<T> {
        public void onEnd(T t);
    }

    /**
     * Callback for showProjectEntityDialogMultipleSelect; it gets the whole backing list, and each
     * element's isCheck says whether it was selected.
     */
    public interface OnEndEntityMultipleSelectListener<T> {
        public void onEnd(ArrayList<T> t);
    }

    //项目列表 ids
    public static class CompanyIdsAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

        /**
         * Rows of CompanyIdsAdapter are drawn from each bean's own isCheck flag, so this adapter
         * keeps no selection state of its own.
         */
        public CompanyIdsAdapter(int layoutResId, @Nullable List<DataBean> data) {
            super(layoutResId, data);
        }
        /**
         * A checkmark shows exactly when isCheck is true; the explicit GONE matters because row
         * views are recycled and would otherwise keep a mark from an earlier bind.
         */
        @Override
        protected void convert(BaseViewHolder helper, final DataBean item) {
            helper.setText(R.id.tv_floorName, BaseActivity.checkText(item.getName()));
            ImageView iv_gou = helper.getView(R.id.iv_gou);
            if (item.isCheck()) {
                iv_gou.setVisibility(View.VISIBLE);
            } else {
                iv_gou.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Single-choice adapter that marks the one row whose id equals targetId, which
     * showSchoolEntityDialogId sets from its targetId argument.
     */
    public static class CompanyIdAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {
        /**
         * Id of the row to mark; null or empty marks no row.
         */
        String targetId;

        public void setOriginalId(String suitId) {
            this.targetId = suitId;
        }

        public CompanyIdAdapter(int layoutResId, @Nullable List<DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final DataBean item) {
            helper.setText(R.id.tv_floorName, BaseActivity.checkText(item.getName()));
            ImageView iv_gou = helper.getView(R.id.iv_gou);
            // Comparison is exact string equality on the id, so "-1" marks the "全部" row and "01"
            // does not match "1".
            if (!TextUtils.isEmpty(targetId)) {
                if (targetId.equals(item.getId())) {
                    iv_gou.setVisibility(View.VISIBLE);
                } else {
                    iv_gou.setVisibility(View.GONE);
                }
            } else {
                iv_gou.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Single-choice adapter for DataBean rows that marks the row whose name equals targetData,
     * which the dialogs set from the target view's trimmed text.
     */
    public static class CompanyAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {
        /**
         * Name to mark; null or empty shows no checkmark on any row.
         */
        String targetData;

        public void setOriginalData(String suitId) {
            this.targetData = suitId;
        }

        public CompanyAdapter(int layoutResId, @Nullable List<DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final DataBean item) {
            helper.setText(R.id.tv_floorName, BaseActivity.checkText(item.getName()));
            ImageView iv_gou = helper.getView(R.id.iv_gou);
            // Every row with a matching name is marked, so duplicate names give several
            // checkmarks.
            if (!TextUtils.isEmpty(targetData)) {
                if (targetData.equals(item.getName())) {
                    iv_gou.setVisibility(View.VISIBLE);
                } else {
                    iv_gou.setVisibility(View.GONE);
                }
            } else {
                iv_gou.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same name-matched marking as CompanyAdapter, applied to city units through unitName.
     */
    public static class CompanyCityAdapter extends BaseQuickAdapter<CityInfoModel.DataBean, BaseViewHolder> {
        String targetData;

        public void setOriginalData(String suitId) {
            this.targetData = suitId;
        }

        public CompanyCityAdapter(int layoutResId, @Nullable List<CityInfoModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CityInfoModel.DataBean item) {
            helper.setText(R.id.tv_floorName, BaseActivity.checkText(item.getUnitName()));
            ImageView iv_gou = helper.getView(R.id.iv_gou);
            if (!TextUtils.isEmpty(targetData)) {
                // The match is on unitName because showCityDialog writes that field into the
                // target view, which becomes targetData the next time the dialog opens.
                if (targetData.equals(item.getUnitName())) {
                    iv_gou.setVisibility(View.VISIBLE);
                } else {
                    iv_gou.setVisibility(View.GONE);
                }
            } else {
                iv_gou.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Multi-select adapter that marks every row whose itemCode appears in a comma-joined code
     * string. The string is rebuilt by showStatisticsTypeAppListDialog after each tap.
     */
    public static class CompanyStatisticsTypeApp_listAdapter extends BaseQuickAdapter<StatisticsTypeApplistModel.DataBean, BaseViewHolder> {
        /**
         * Comma-joined selected codes such as "A,C"; null or empty means no row is marked.
         */
        String statisticsTypeCode;

        public void setStatisticsTypeCode(String statisticsTypeCode) {
            this.statisticsTypeCode = statisticsTypeCode;
        }

        public CompanyStatisticsTypeApp_listAdapter(int layoutResId, @Nullable List<StatisticsTypeApplistModel.DataBean> data) {
            super(layoutResId, data);
        }

        /**
         * The code string is split again for every bind, so each row independently checks
         * membership. Example: with "A,C", the row with code C is marked and the row with code B
         * is not.
         */
        @Override
        protected void convert(BaseViewHolder helper, final StatisticsTypeApplistModel.DataBean item) {
            helper.setText(R.id.tv_floorName, BaseActivity.checkText(item.getItemName()));
            ImageView iv_gou = helper.getView(R.id.iv_gou);
            if (!TextUtils.isEmpty(statisticsTypeCode)) {
                String strTypeCode[] = statisticsTypeCode.split(",");
                boolean state = false;
                if (strTypeCode != null && strTypeCode.length > 0) {
                    for (int k = 0; k < strTypeCode.length; k++) {
                        // The loop does not stop at the first hit; state only ever goes from false
                        // to true, so extra matches change nothing.
                        if (strTypeCode[k].equals(item.getItemCode())) {
                            state = true;
                        }
                    }
                } else {
                    // Reached only when split returns no parts, which for a non-empty string
                    // happens when it is made of commas only, such as ",,", because split drops
                    // trailing empty strings.
                    if(statisticsTypeCode.equals(item.getItemCode())){
                        state = true;
                    }
                }
                if (state) {
                    iv_gou.setVisibility(View.VISIBLE);
                } else {
                    iv_gou.setVisibility(View.GONE);
                }
            } else {
                iv_gou.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Single-choice adapter for projects, marking rows whose projectName equals targetData.
     */
    public static class ProjectAdapter extends BaseQuickAdapter<AftermarketTicketAppGetProjectsListModel.DataBean, BaseViewHolder> {
        String targetData;

        public void setOriginalData(String suitId) {
            this.targetData = suitId;
        }

        public ProjectAdapter(int layoutResId, @Nullable List<AftermarketTicketAppGetProjectsListModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AftermarketTicketAppGetProjectsListModel.DataBean item) {
            helper.setText(R.id.tv_floorName, BaseActivity.checkText(item.getProjectName()));
            ImageView iv_gou = helper.getView(R.id.iv_gou);
            if (!TextUtils.isEmpty(targetData)) {
                if (targetData.equals(item.getProjectName())) {
                    iv_gou.setVisibility(View.VISIBLE);
                } else {
                    iv_gou.setVisibility(View.GONE);
                }
            } else {
                iv_gou.setVisibility(View.GONE);
            }
        }
    }

    //类别
    public static class CategoryAdapter extends BaseQuickAdapter<GetParameterListModel.DataBean, BaseViewHolder> {
        /**
         * Name to mark, taken from the target view's text; compared with pInnerName, so rows whose
         * inner names are equal are all marked.
         */
        String targetData;

        public void setOriginalData(String suitId) {
            this.targetData = suitId;
        }

        public CategoryAdapter(int layoutResId, @Nullable List<GetParameterListModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GetParameterListModel.DataBean item) {
            helper.setText(R.id.tv_floorName, BaseActivity.checkText(item.getPInnerName()));
            ImageView iv_gou = helper.getView(R.id.iv_gou);
            if (!TextUtils.isEmpty(targetData)) {
                if (targetData.equals(item.getPInnerName())) {
                    iv_gou.setVisibility(View.VISIBLE);
                } else {
                    iv_gou.setVisibility(View.GONE);
                }
            } else {
                iv_gou.setVisibility(View.GONE);
            }
        }
    }

    //员工
    public static class EmployeeAdapter extends BaseQuickAdapter<GetEmpIdentityListModel.DataBean, BaseViewHolder> {
        /**
         * Employee name to mark; compared with empName, so two employees with the same name are
         * both marked.
         */
        String targetData;

        public void setOriginalData(String suitId) {
            this.targetData = suitId;
        }

        public EmployeeAdapter(int layoutResId, @Nullable List<GetEmpIdentityListModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GetEmpIdentityListModel.DataBean item) {
            helper.setText(R.id.tv_floorName, BaseActivity.checkText(item.getEmpName()));
            ImageView iv_gou = helper.getView(R.id.iv_gou);
            if (!TextUtils.isEmpty(targetData)) {
                if (targetData.equals(item.getEmpName())) {
                    iv_gou.setVisibility(View.VISIBLE);
                } else {
                    iv_gou.setVisibility(View.GONE);
                }
            } else {
                iv_gou.setVisibility(View.GONE);
            }
        }
    }

    //参与人
    public static class CanYuRenAdapter extends BaseQuickAdapter<CanYuRenYuanListActivity.ListSearchSaleProjectPlayerModel.DataBean, BaseViewHolder> {
        /**
         * Participant name to mark; compared with playerName as the dialog wrote it into the
         * target view.
         */
        String targetData;

        public void setOriginalData(String suitId) {
            this.targetData = suitId;
        }

        public CanYuRenAdapter(int layoutResId, @Nullable List<CanYuRenYuanListActivity.ListSearchSaleProjectPlayerModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CanYuRenYuanListActivity.ListSearchSaleProjectPlayerModel.DataBean item) {
            helper.setText(R.id.tv_floorName, BaseActivity.checkText(item.getPlayerName()));
            ImageView iv_gou = helper.getView(R.id.iv_gou);
            if (!TextUtils.isEmpty(targetData)) {
                if (targetData.equals(item.getPlayerName())) {
                    iv_gou.setVisibility(View.VISIBLE);
                } else {
                    iv_gou.setVisibility(View.GONE);
                }
            } else {
                iv_gou.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Generic row bean for the DataBean pickers: id and name drive display and callbacks,
     * deptType, schoolStage and stageName travel with the row, and isCheck carries the
     * multi-select state.
     */
    public static class DataBean   {
        private String id;
        private String name;
        /**
         * Extra attribute that the dialogs carry along to entity listeners but never read or
         * display.
         */
        private String deptType;

        public String getDeptType() {
            return deptType;
        }

        public void setDeptType(String deptType) {
            this.deptType = deptType;
        }

        private String schoolStage;
        private String stageName;

        /**
         * Equality covers id, name, deptType, schoolStage and stageName, with two nulls counting
         * as equal. isCheck is left out, so toggling a row's selection does not change whether it
         * equals another bean.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            DataBean dataBean = (DataBean) o;

            // Null-safe field comparison: a null field matches only a null field, and a non-null
            // one uses String.equals.
            if (id != null ? !id.equals(dataBean.id) : dataBean.id != null) {
                return false;
            }
            if (name != null ? !name.equals(dataBean.name) : dataBean.name != null) {
                return false;
            }
            if (deptType != null ? !deptType.equals(dataBean.deptType) : dataBean.deptType != null) {
                return false;
            }
            if (schoolStage != null ? !schoolStage.equals(dataBean.schoolStage) : dataBean.schoolStage != null) {
                return false;
            }
            return stageName != null ? stageName.equals(dataBean.stageName) : dataBean.stageName == null;
        }

        /**
         * Combines the same five fields as equals, in the same order, as result = 31 * result +
         * fieldHash with null giving 0. Example: a bean with all five fields null hashes to 0.
         * Because isCheck is excluded, the hash stays stable while the flag changes.
         */
        @Override
        public int hashCode() {
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + (deptType != null ? deptType.hashCode() : 0);
            result = 31 * result + (schoolStage != null ? schoolStage.hashCode() : 0);
            result = 31 * result + (stageName != null ? stageName.hashCode() : 0);
            return result;
        }

        /**
         * Stores the int id as its decimal string, so new DataBean(-1, "全部") gets id "-1", the
         * value the pickers report for the inserted all row.
         */
        public DataBean(int id, String name) {
            this.id = id + "";
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public DataBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public DataBean(String id, String name, String deptType) {
            this.id = id;
            this.name = name;
            this.deptType = deptType;
        }

        public DataBean() {
        }

        public String getSchoolStage() {
            return schoolStage;
        }

        public void setSchoolStage(String schoolStage) {
            this.schoolStage = schoolStage;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        /**
         * Selection flag used only by the multi-select dialog and CompanyIdsAdapter; it starts
         * false and is changed in place on the shared instance.
         */
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public DataBean(String id, String name, String deptType, String schoolStage, String stageName) {
            this.id = id;
            this.name = name;
            this.deptType = deptType;
            this.schoolStage = schoolStage;
            this.stageName = stageName;
        }

        /**
         * The string form comes from JsonUtil.objectToJson, so any change to the fields above also
         * changes what this returns.
         */
        @Override
        public String toString() {
            return JsonUtil.objectToJson(this);
        }
    }
}
