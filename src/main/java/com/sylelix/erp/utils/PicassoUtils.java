/*
 * Loads an image URL or a local file into an ImageView with Picasso, and shows icon_logo whenever
 * the URL is empty. A file is turned into a URL string and goes through the same empty check and
 * request.
 */
package com.sylelix.erp.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.sylelix.erp.R;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PicassoUtils {

	/**
	 * 加载网络图
	 */
	public static void load(String imgUrl, ImageView imageView) {
		//先判断网址是否为空
		if (TextUtils.isEmpty(imgUrl)) {
			imageView.setImageDrawable(UIUtils.getDrawable(R.mipmap.icon_logo));
		} else {
			//网址不为空 加载图片
			Picasso.with(UIUtils.getContext()).load(imgUrl).placeholder(R.mipmap.icon_logo).error(R.mipmap.icon_logo).into(imageView);

		}

	}

	/**
	 * 加载网络图
	 */
	public static void load(int placedefult, String imgUrl, ImageView imageView) {
		//先判断网址是否为空
		if (TextUtils.isEmpty(imgUrl)) {
			// An empty URL falls back to icon_logo, not placedefult; placedefult is used only as
			// the placeholder and error image of a real request.
			imageView.setImageDrawable(UIUtils.getDrawable(R.mipmap.icon_logo));
		} else {
			//网址不为空 加载图片
			Picasso.with(UIUtils.getContext()).load(imgUrl).placeholder(placedefult).error(placedefult).into(imageView);

		}

	}
	/**
	 * 加载本地图片文件
	 */
	public static void loadFile(File  file, ImageView imageView) {
			// file must be non-null. Its file URI goes through the URL overload.
			load(Uri.fromFile(file).toString(),imageView);
	}


}
