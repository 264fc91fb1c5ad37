// Stand-in for pickerview's TimePickerView (com.lvfq.pickerview): a dialog at the bottom of the
// screen with one wheel per field of its Type, a cancel and an OK button; OK returns the picked time.
package com.lvfq.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lvfq.pickerview.adapter.ArrayWheelAdapter;
import com.lvfq.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerView {

    public enum Type {
        ALL,            // year, month, day, hour, minute
        YEAR_MONTH_DAY,
        YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private static final int START_YEAR = 1990;
    private static final int END_YEAR = 2100;

    private final Context context;
    private final Type type;
    private final String labelYear;
    private final String labelMonth;
    private final String labelDay;
    private final String labelHour;
    private final String labelMinute;
    private final Calendar time = Calendar.getInstance();
    private boolean cyclic = true;
    private boolean cancelable = true;
    private float textSize = 18;
    private OnTimeSelectListener listener;

    private int startYear;
    private WheelView wvYear;
    private WheelView wvMonth;
    private WheelView wvDay;
    private WheelView wvHour;
    private WheelView wvMinute;

    public TimePickerView(Context context, Type type, String year, String month, String day,
                          String hour, String minute) {
        this.context = context;
        this.type = type;
        this.labelYear = year;
        this.labelMonth = month;
        this.labelDay = day;
        this.labelHour = hour;
        this.labelMinute = minute;
    }

    public void setTime(Date date) {
        time.setTime(date != null ? date : new Date());
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barButton("取消");
        TextView ok = barButton("确定");
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(ok);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER_VERTICAL);
        int year = time.get(Calendar.YEAR);
        startYear = Math.min(START_YEAR, year);
        wvYear = addWheel(wheels, numbers(startYear, Math.max(END_YEAR, year), "%d"), year - startYear, labelYear);
        wvMonth = addWheel(wheels, numbers(1, 12, "%02d"), time.get(Calendar.MONTH), labelMonth);
        if (type != Type.YEAR_MONTH) {
            wvDay = addWheel(wheels, numbers(1, daysInMonth(), "%02d"), time.get(Calendar.DAY_OF_MONTH) - 1, labelDay);
            WheelView.OnItemSelectedListener fitDays = new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    int day = wvDay.getCurrentItem();
                    wvDay.setAdapter(new ArrayWheelAdapter<>(numbers(1, daysInMonth(), "%02d")));
                    wvDay.setCurrentItem(day);
                }
            };
            wvYear.setOnItemSelectedListener(fitDays);
            wvMonth.setOnItemSelectedListener(fitDays);
        }
        if (type == Type.ALL) {
            wvHour = addWheel(wheels, numbers(0, 23, "%02d"), time.get(Calendar.HOUR_OF_DAY), labelHour);
            wvMinute = addWheel(wheels, numbers(0, 59, "%02d"), time.get(Calendar.MINUTE), labelMinute);
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onTimeSelect(selectedDate());
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView barButton(String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(0xFF057DFF);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    private WheelView addWheel(LinearLayout parent, ArrayList<String> items, int current, String label) {
        WheelView wheel = new WheelView(context);
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
        wheel.setCyclic(cyclic);
        wheel.setTextSize(textSize);
        wheel.setCurrentItem(current);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView labelView = new TextView(context);
        labelView.setText(label);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        labelView.setTextColor(0xFF2A2A2A);
        parent.addView(labelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return wheel;
    }

    private static ArrayList<String> numbers(int from, int to, String format) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.US, format, i));
        }
        return list;
    }

    /** Days in the month the year and month wheels show (the initial time's before they exist). */
    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        if (wvYear != null && wvMonth != null) {
            c.set(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        } else {
            c.set(time.get(Calendar.YEAR), time.get(Calendar.MONTH), 1);
        }
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private Date selectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, startYear + wvYear.getCurrentItem());
        c.set(Calendar.MONTH, wvMonth.getCurrentItem());
        c.set(Calendar.DAY_OF_MONTH, wvDay != null ? wvDay.getCurrentItem() + 1 : 1);
        if (wvHour != null) {
            c.set(Calendar.HOUR_OF_DAY, wvHour.getCurrentItem());
            c.set(Calendar.MINUTE, wvMinute.getCurrentItem());
        }
        return c.getTime();
    }
}
