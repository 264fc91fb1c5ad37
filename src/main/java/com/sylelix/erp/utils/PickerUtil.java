/*
 * Shows two kinds of picker and returns the choice through a callback. One is a full-screen
 * PopupWindow with a single WheelView over a list, which reports the selected index. The other is
 * a TimePickerView that parses an initial time and returns the picked time as a string in the same
 * pattern. The two extra wheel overloads only fill in or reorder arguments for the main one.
 */
package com.sylelix.erp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylelix.erp.R;
import com.lvfq.pickerview.TimePickerView;
import com.lvfq.pickerview.adapter.ArrayWheelAdapter;
import com.lvfq.pickerview.lib.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PickerUtil {
	public interface OnWheelViewClick{
		void onClick(View view, int postion);
	}

	/** 底部联动效果PopupWindows */
	public static void alertBottomWheelOption(Context context, ArrayList<?> list , int backage,final OnWheelViewClick onWheelViewClick) {

		final PopupWindow popupWindow = new PopupWindow();

		View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_wheel_option, null);

		TextView btnSubmit = (TextView) view.findViewById(R.id.btnSubmit);
		btnSubmit.setText(context.getResources().getString(R.string.ok));
		TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
		btnCancel.setText(context.getResources().getString(R.string.cancel));
		final WheelView wv_option = (WheelView) view.findViewById(R.id.wv_option);

		wv_option.setAdapter(new ArrayWheelAdapter(list));
		wv_option.setCyclic(false);
		// backage sets the wheel's gravity; the three-argument overload passes Gravity.CENTER.
		wv_option.setGravity(backage);
		wv_option.setCurrentItem(0);
		wv_option.setTextSize(20);

		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				// Dismisses first, then reports the wheel's current item; it starts at 0 because
				// of setCurrentItem(0), and it indexes the list given to the adapter.
				onWheelViewClick.onClick(v,wv_option.getCurrentItem());
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// An ACTION_UP above the top of ll_container, on the area above the panel, closes
				// the popup. Returning true consumes every touch that reaches this root view.
				int height = v.findViewById(R.id.ll_container).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						popupWindow.dismiss();
					}
				}
				return true;
			}
		});



		popupWindow.setContentView(view);

		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Because the window fills the screen, the area around the panel belongs to the popup's
		// own view, and the touch listener above handles dismissal there.
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// context must be an Activity; the popup is anchored to the first child of its content
		// view and centered.
		popupWindow.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
	}
	public static void alertBottomWheelOption(Context context, ArrayList<?> list, final OnWheelViewClick onWheelViewClick) {
	alertBottomWheelOption(context,list, Gravity.CENTER,onWheelViewClick);
	}

	public static void alertBottomWheelOptionLeft(Context context,int backage, ArrayList<?> list, final OnWheelViewClick onWheelViewClick) {
		alertBottomWheelOption(context,list, backage,onWheelViewClick);
	}
	//时间选择器
	public interface  TimerPickerCallBack{
		void onTimeSelect(String data);
	}
	/**
	 * @param type  ：    选择器的类型
	 * @param format：   时间格式
	 */
	public static void alertTimerPicker(Context context,TimePickerView.Type type ,String format,String time,final TimerPickerCallBack callBack){
		//时间选择器
		TimePickerView pvTime = new TimePickerView(context,type,context.getResources().getString(R.string.year),
				context.getResources().getString(R.string.month),context.getResources().getString(R.string.day),context.getResources().getString(R.string.hour),context.getResources().getString(R.string.minute));
		// The same formatter parses the initial time and formats the picked date, so the callback
		// string follows the caller's format.
		final SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			// A time that fails to parse, including null, is ignored, and the picker opens without
			// an initial time being set.
			pvTime.setTime(sdf.parse(time));
		}catch (Exception p){}
		pvTime.setCyclic(false);
		pvTime.setCancelable(true);
		pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
                //时间选择回调
                callBack.onTimeSelect(sdf.format(date));
			}
		});
		pvTime.setTextSize(16);
		pvTime.show();
	}

}
