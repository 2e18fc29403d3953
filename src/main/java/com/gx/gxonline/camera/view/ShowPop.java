/*
 * Shows popup windows anchored to views. A single instance is made lazily and reused, and each
 * call builds a new PopupWindow, shows it at once and returns it so the caller can dismiss it.
 * Both popups get a dark translucent background, close when touched outside, and take focus.
 */
package com.gx.gxonline.camera.view;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.gx.gxonline.camera.utils.SystemUtils;

public class ShowPop {
    private static ShowPop instance;
    private ShowPop(){}

    /**
     * The instance is created on the first call; later calls return that same object.
     */
    public static ShowPop getShowPop(){
        if (instance==null){
            instance = new ShowPop();
        }
        return instance;
    }

    public PopupWindow showUPPopwindow (View v, View rootview){
        PopupWindow popupWindow =  new PopupWindow(rootview,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT );
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(rootview);

        // Measures the content with an unspecified size, so its natural height is known before the
        // popup is placed.
        rootview.measure(0,0);
        rootview.getMeasuredWidth();
        int popupHeight = rootview.getMeasuredHeight();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Lifting y by the popup height puts the popup's bottom edge at the anchor's top, with its
        // left edge in line with the anchor.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1]-popupHeight);
        return popupWindow;
    }

    public PopupWindow showDownPopwindow(View v,View rootview){
        PopupWindow popupWindow =  new PopupWindow(rootview, WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(rootview);
        // This popup is full width and placed 44 dp below the top of the window, whatever the
        // anchor's own position.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, SystemUtils.dp2px(v.getContext(),44));

        return popupWindow;
    }
}
