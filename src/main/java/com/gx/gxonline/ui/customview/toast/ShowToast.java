/*
 * Shows short toasts built from the application context and keeps the latest one in a static
 * field. Every call first cancels the previous toast, so this class never leaves two of its toasts
 * queued. The plain path uses the stock toast. The three icon variants all go through
 * showIconToast, which builds its own centred layout: an icon above white text on a rounded dark
 * background.
 */
package com.gx.gxonline.ui.customview.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast 工具：普通提示，以及居中带图标的提示（成功/失败）。
 */
public class ShowToast {

    /**
     * Last toast shown by either path; each new call replaces it after cancelling it.
     */
    private static Toast toast;

    /**
     * Returns without showing anything when context is null. The toast is built from the
     * application context, not from the caller's context.
     */
    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        cancelLast();
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showAnimToast(Context context, String msg) {
        showIconToast(context, msg, android.R.drawable.ic_dialog_info);
    }

    public static void showAnimSuccessToast(Context context, String msg) {
        showIconToast(context, msg, android.R.drawable.checkbox_on_background);
    }

    public static void showAnimErrorToast(Context context, String msg) {
        showIconToast(context, msg, android.R.drawable.ic_delete);
    }

    /**
     * Sizes are written in dp and multiplied by the screen density. At density 2.0 the padding is
     * 32 px, the icon is 72 x 72 px and the corner radius is 16 px.
     */
    private static void showIconToast(Context context, String msg, int icon) {
        if (context == null) {
            return;
        }
        cancelLast();
        Context app = context.getApplicationContext();
        float density = app.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout layout = new LinearLayout(app);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // ARGB colour: black with alpha 0xCC, so the background is dark but not fully opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        layout.setBackground(bg);
        ImageView iv = new ImageView(app);
        iv.setImageResource(icon);
        layout.addView(iv, new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density)));
        TextView tv = new TextView(app);
        tv.setTextColor(Color.WHITE);
        tv.setText(msg);
        tv.setPadding(0, (int) (8 * density), 0, 0);
        layout.addView(tv);

        // makeText only supplies the toast; its default view is replaced by the custom layout
        // below, so the visible text comes from the TextView built above.
        toast = Toast.makeText(app, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    private static void cancelLast() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
