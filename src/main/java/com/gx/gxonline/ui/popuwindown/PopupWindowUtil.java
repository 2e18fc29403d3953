/*
 * Computes where to place a popup beside an anchor view on screen, flipping it above the anchor
 * when there is not enough space below.
 */
package com.gx.gxonline.ui.popuwindown;

import android.view.View;

/**
 * 计算 PopupWindow 显示位置。
 */
public class PopupWindowUtil {

    /**
     * 计算弹窗相对锚点 View 的屏幕坐标：下方放得下就显示在锚点下方，否则显示在上方；右边与锚点右边对齐。
     *
     * @param anchorView  锚点 View
     * @param contentView 弹窗内容 View
     * @return {x, y}，用于 showAtLocation(Gravity.TOP | Gravity.START)
     */
    public static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
        final int screenWidth = anchorView.getResources().getDisplayMetrics().widthPixels;
        // The content is not attached yet, so it is measured without constraints to get its
        // natural width and height.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // Example: with a screen height of 1920, an anchor at top 1700 with height 100 leaves 120
        // px below, so a 300 px popup flips up to y = 1400.
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        // The popup's right edge aligns with the anchor's right edge, clamped to the screen. An
        // anchor right edge of 1000 with a popup width of 400 gives x = 600, and x never goes
        // below 0.
        windowPos[0] = Math.max(0, Math.min(anchorLoc[0] + anchorView.getWidth(), screenWidth) - windowWidth);
        if (isNeedShowUp) {
            windowPos[1] = Math.max(0, anchorLoc[1] - windowHeight);
        } else {
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }
}
