/*
 * Binds the auto-scrolling text view to notice entries. It returns each entry's title, or an empty
 * string when the entry or its title is null, so the switcher is never given null text.
 */
package com.gx.gxonline.ui.customview.homepage.looper;

import android.content.Context;
import android.util.AttributeSet;

import com.example.m_frame.entity.Model.homepage.GXNoticInfo;

/**
 * 首页最新公告跑马灯：竖向轮播公告标题。
 */
public class VerticalLampView extends BaseAutoScrollTextView<GXNoticInfo.DataBean> {

    public VerticalLampView(Context context) {
        super(context);
    }

    public VerticalLampView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getTextTitle(GXNoticInfo.DataBean data) {
        return data == null || data.getTitle() == null ? "" : data.getTitle();
    }
}
