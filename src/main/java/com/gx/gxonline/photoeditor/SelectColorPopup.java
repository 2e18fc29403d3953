package com.gx.gxonline.photoeditor;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.gx.gxonline.R;

/**
 * 文字颜色选择弹窗：点色块选中颜色，getColor() 取选中的颜色；确定按钮 id 为 R.id.submit。
 * 包装一个 PopupWindow（不继承：调用方传入泛型 findViewById 的结果，继承会与 showAtLocation(IBinder,...) 产生歧义）。
 */
public class SelectColorPopup {

    private static final int[] COLORS = {
            Color.BLACK, Color.WHITE, Color.GRAY, Color.RED, 0xFFFF9800, Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.MAGENTA, 0xFF795548
    };
    private static final int COLUMNS = 6;

    private final PopupWindow mPopupWindow;
    private int mColor = Color.BLACK;
    private View mSelected;

    public SelectColorPopup(Activity context, View.OnClickListener itemsOnClick) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        int size = (int) (36 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout row = null;
        for (int i = 0; i < COLORS.length; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final int color = COLORS[i];
            final View swatch = new View(context);
            swatch.setBackground(swatchDrawable(color, false, density));
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(v, color);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, size, 1);
            lp.setMargins(pad / 3, pad / 3, pad / 3, pad / 3);
            row.addView(swatch, lp);
            if (color == mColor) {
                select(swatch, color);
            }
        }

        Button submit = new Button(context);
        submit.setId(R.id.submit);
        submit.setText("确定");
        if (itemsOnClick != null) {
            submit.setOnClickListener(itemsOnClick);
        }
        root.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public View getContentView() {
        return mPopupWindow.getContentView();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    private void select(View swatch, int color) {
        float density = swatch.getResources().getDisplayMetrics().density;
        if (mSelected != null) {
            mSelected.setBackground(swatchDrawable((Integer) mSelected.getTag(), false, density));
        }
        swatch.setTag(color);
        swatch.setBackground(swatchDrawable(color, true, density));
        mSelected = swatch;
        mColor = color;
    }

    private static GradientDrawable swatchDrawable(int color, boolean selected, float density) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(4 * density);
        d.setStroke((int) ((selected ? 3 : 1) * density), selected ? 0xFF2F8CF0 : Color.LTGRAY);
        return d;
    }

    /**
     * 当前选中的颜色
     */
    public int getColor() {
        return mColor;
    }
}
