/*
 * Shows a wrap-content, focusable popup at the position from PopupWindowUtil and returns it so the
 * caller can dismiss it.
 */
package com.gx.gxonline.ui.popuwindown;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 在锚点 View 旁弹出操作菜单（重命名/删除等）。
 */
public class Popwindow {

    /**
     * 显示并返回弹窗；点弹窗外部关闭。
     */
    public PopupWindow showTipPopupWindow(View contentView, View anchorView) {
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background is set, together with outside-touchable, so that a touch
        // outside the popup closes it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        int[] windowPos = PopupWindowUtil.calculatePopWindowPos(anchorView, contentView);
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.START, windowPos[0], windowPos[1]);
        return popupWindow;
    }
}
