/*
 * Builds a loading dialog entirely in code: a vertical LinearLayout with a rounded white
 * background holds an indeterminate ProgressBar above a TextView. Sizes are given in dp and
 * multiplied by the screen density. The window background is made transparent so only the rounded
 * panel shows. setTitleText replaces the default 请稍候... text after construction.
 */
package com.gx.gxonline.ui.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈 + 标题文字。
 */
public class SweetAlertDialog extends Dialog {

    private TextView tvTitle;

    public SweetAlertDialog(Context context) {
        super(context);
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels: with density 3.0, 20 dp becomes 60 px of padding on each side.
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth((int) (120 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        root.addView(progressBar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTitle.setTextColor(Color.DKGRAY);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setText("请稍候...");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (10 * density);
        root.addView(tvTitle, lp);

        setContentView(root);
        // Without a transparent window background, the dialog's default window background would
        // show around the rounded corners.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setTitleText(String text) {
        // tvTitle is created in the constructor, so it is never null here.
        tvTitle.setText(text);
    }
}
