/*
 * Wraps Glide to load a network URL, a drawable resource or a local file into an ImageView with a
 * cross-fade. Every request uses the context given at construction.
 */
package com.gx.gxonline.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

/**
 * Glide 图片加载封装：网络图片、资源图片、本地图片
 */
public class ImageManager {

    /**
     * Passed to Glide.with on every load. With an Activity context, requests follow that
     * Activity's lifecycle.
     */
    private final Context mContext;

    public ImageManager(Context context) {
        this.mContext = context;
    }

    /**
     * 加载网络图片
     */
    public void loadUrlImage(String url, ImageView imageView) {
        // SOURCE disk caching keeps the original downloaded data rather than resized copies.
        Glide.with(mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .crossFade()
                .into(imageView);
    }

    /**
     * 加载网络图片，加载中和失败时显示 placeholder
     */
    public void loadUrlImage(String url, ImageView imageView, int placeholder) {
        // The same placeholder is shown while the image loads and again if the load fails.
        Glide.with(mContext)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .crossFade()
                .into(imageView);
    }

    /**
     * 加载资源图片
     */
    public void loadResImage(int resId, ImageView imageView) {
        // No disk cache strategy is set, since the image comes from the app's own resources.
        Glide.with(mContext)
                .load(resId)
                .crossFade()
                .into(imageView);
    }

    /**
     * 加载本地图片
     */
    public void loadLocalImage(String path, ImageView imageView) {
        // A null path becomes an empty File, so the load fails inside Glide instead of throwing
        // here.
        Glide.with(mContext)
                .load(new File(path == null ? "" : path))
                .crossFade()
                .into(imageView);
    }
}
