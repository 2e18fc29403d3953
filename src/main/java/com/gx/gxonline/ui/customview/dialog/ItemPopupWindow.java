/*
 * Wraps a focusable PopupWindow that holds two text actions, rename and delete, and shows it as a
 * drop-down below an anchor view at a stored offset. Each action calls the registered
 * OnPopClickListener with the tapped view and then dismisses the popup, so the listener tells the
 * actions apart by view id. The offset starts at 100 pixels right and 0 down, and setOff changes
 * it for later show calls.
 */
package com.gx.gxonline.ui.customview.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gx.gxonline.R;

/** @des 相册item点击 弹框
 * */

public class ItemPopupWindow {

    private PopupWindow popupWindow;
    private int xOff = 0;//偏移量
    private int yOff = 0;
    OnPopClickListener onPopClickListener;

    public ItemPopupWindow(Context context) {
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(context);
        popupWindow.setHeight(height);
        popupWindow.setWidth(width);
        // Being focusable, with a background drawable set below, lets the popup take key input and
        // close on an outside touch.
        popupWindow.setFocusable(true);
        View contentView = LayoutInflater.from(context).inflate(R.layout.photo_item_pop, null);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setContentView(contentView);

        final TextView tv_name = (TextView) contentView.findViewById(R.id.tv_rename);
        final TextView tv_del = (TextView) contentView.findViewById(R.id.tv_del);

        //修改文件夹名称
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; the popup is dismissed whether or not one is
                // registered.
                if(onPopClickListener!=null)onPopClickListener.OnPopClick(view);
                popupWindow.dismiss();
            }
        });
        //删除文件夹
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onPopClickListener!=null)onPopClickListener.OnPopClick(view);
                popupWindow.dismiss();
            }
        });
        // With this default, show places the popup 100 pixels right of the anchor's left edge,
        // directly below it.
        setOff(100,0);//默认弹框位置设置
    }

    public void setOff(int xOff, int yOff){
        this.xOff = xOff;
        this.yOff = yOff;
    }
    public void show(View v){
        popupWindow.showAsDropDown(v, xOff, yOff);
        // Applies the popup's current settings to the window that is now showing.
        popupWindow.update();
    }

    public OnPopClickListener getOnPopClickListener() {
        return onPopClickListener;
    }

    public void setOnPopClickListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }

    public interface OnPopClickListener{
        void OnPopClick(View v);
    }


}
