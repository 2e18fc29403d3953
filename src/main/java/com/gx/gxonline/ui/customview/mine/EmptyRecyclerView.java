/*
 * RecyclerView subclass that adds no behaviour. Its three constructors pass straight through to
 * RecyclerView, so it can be inflated from XML, with or without a default style, or created in
 * code.
 */
package com.gx.gxonline.ui.customview.mine;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 列表 RecyclerView；空数据时的占位由 BaseActivity/BaseFragment.setEmptyView 处理。
 */
public class EmptyRecyclerView extends RecyclerView {

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
