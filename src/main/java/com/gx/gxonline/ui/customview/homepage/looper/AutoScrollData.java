/*
 * Extracts the title and the detail text from one item for scrolling display.
 */
package com.gx.gxonline.ui.customview.homepage.looper;

public interface AutoScrollData<T> {
    //获取新闻的标题
    String getTextTitle(T data);

    //获取新闻的详细信息
    String getTextInfo(T data);
}
