/*
 * Finds the title TextView for a collection row without resource ids. When the row has two or more
 * children, the constructor narrows the search to the first child. findTextView then returns the
 * first TextView found in a depth-first walk in child order.
 */
package com.gx.gxonline.ui.customview.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 我的收藏条目：content 显示标题。
 * 条目布局为横向 LinearLayout：第一个子 View 是内容（含标题 TextView），最后一个子 View 是侧滑露出的删除按钮，
 * 由 ItemRemoveRecyclerView 处理。
 */
public class MyCollectionHolder extends RecyclerView.ViewHolder {

    public TextView content;

    public MyCollectionHolder(View itemView) {
        super(itemView);
        View contentPart = itemView;
        if (itemView instanceof ViewGroup && ((ViewGroup) itemView).getChildCount() >= 2) {
            contentPart = ((ViewGroup) itemView).getChildAt(0);
        }
        // content is null if the content part holds no TextView.
        content = findTextView(contentPart);
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView tv = findTextView(group.getChildAt(i));
                if (tv != null) {
                    return tv;
                }
            }
        }
        return null;
    }
}
