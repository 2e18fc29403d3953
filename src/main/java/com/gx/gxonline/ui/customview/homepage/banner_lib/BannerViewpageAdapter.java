/*
 * PagerAdapter whose pages are ImageViews supplied by the caller. They are kept in an internal
 * list that is copied from the constructor argument and extended by addDatas. Each ImageView also
 * serves as the page key returned from instantiateItem, which is why isViewFromObject compares by
 * identity.
 */
package com.gx.gxonline.ui.customview.homepage.banner_lib;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图的 PagerAdapter，一页一张 ImageView。
 */
public class BannerViewpageAdapter extends PagerAdapter {

    private Context context;
    /**
     * The adapter's own list. Later changes to a list passed in from outside do not affect it.
     */
    private List<ImageView> images = new ArrayList<>();

    public BannerViewpageAdapter(Context context, List<ImageView> images) {
        this.context = context;
        if (images != null) {
            this.images.addAll(images);
        }
    }

    /**
     * @param isRefresh true 先清空原有图片
     */
    public void addDatas(List<ImageView> datas, boolean isRefresh) {
        if (isRefresh) {
            images.clear();
        }
        if (datas != null) {
            images.addAll(datas);
        }
        // Because getItemPosition always answers POSITION_NONE, this call makes the ViewPager
        // destroy and recreate every page, not only the new ones.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = images.get(position);
        // A View can have only one parent. An ImageView still attached elsewhere is detached
        // first, or addView would throw.
        if (imageView.getParent() != null) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView itself, as returned by instantiateItem, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // 刷新数据后重建全部页面
        return POSITION_NONE;
    }
}
