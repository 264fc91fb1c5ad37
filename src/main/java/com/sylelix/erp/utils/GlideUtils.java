/*
 * Shows an image in an ImageView through Glide, choosing the source from the string: an empty
 * value shows the logo at once, a value starting with "http" loads as a URL, and anything else is
 * read as a local file path. Both Glide calls share options(), which shows the logo while loading
 * and when loading fails.
 */
package com.sylelix.erp.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sylelix.erp.R;

import java.io.File;

/**
 * Image loading with Glide: an http(s) address loads as a URL, anything else as a local file.
 */
public class GlideUtils {

    /**
     * 加载网络图或本地图片
     */
    public static void load(String imgUrl, ImageView imageView) {
        if (TextUtils.isEmpty(imgUrl)) {
            imageView.setImageDrawable(UIUtils.getDrawable(R.mipmap.icon_logo));
        } else if (imgUrl.startsWith("http")) {
            Glide.with(UIUtils.getContext()).load(imgUrl).apply(options()).into(imageView);
        } else {
            loadFile(new File(imgUrl), imageView);
        }
    }

    /**
     * 加载本地图片文件
     */
    public static void loadFile(File file, ImageView imageView) {
        Glide.with(UIUtils.getContext()).load(file).apply(options()).into(imageView);
    }

    private static RequestOptions options() {
        return new RequestOptions().placeholder(R.mipmap.icon_logo).error(R.mipmap.icon_logo);
    }
}
