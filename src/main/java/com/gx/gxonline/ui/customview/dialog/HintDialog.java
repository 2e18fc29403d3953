/*
 * Builds a rounded white dialog in code: an optional title, the content, a divider and two
 * equal-width buttons with fixed ids so their clicks can be told apart. Every button uses this
 * dialog as its listener. onClick maps the button id to TYPE_COMMIT or TYPE_CANCLE. If an
 * OnBtnClickListener is set, it receives the click and must dismiss the dialog itself. Otherwise
 * the dialog closes and, for confirm, calls the onCommit hook, which subclasses such as
 * EditInfoDialog and EvaluateDialog override.
 */
package com.gx.gxonline.ui.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gx.gxonline.R;

/**
 * 提示对话框：标题、内容、取消/确定两个按钮（id 为 btn_cancle / btn_commit）。
 * 设置了 OnBtnClickListener 时按钮点击全部交给监听处理；否则点击即关闭，确定再调用 onCommit()。
 */
public class HintDialog extends Dialog implements View.OnClickListener {

    /**
     * Values passed as type to OnBtnClickListener.onDialogClick.
     */
    public static final int TYPE_CANCLE = 0;
    public static final int TYPE_COMMIT = 1;

    /**
     * The constructor's context, kept for subclasses that start activities and check its type.
     */
    protected Context mContext;
    protected TextView tvTitle;
    protected TextView tvContent;
    protected Button btnCancle;
    protected Button btnCommit;
    private OnBtnClickListener onBtnClickListener;

    public HintDialog(Context context, String title, String content) {
        // Defaults the confirm text to "确定".
        this(context, title, content, "确定");
    }

    public HintDialog(Context context, String title, String content, String commitText) {
        super(context);
        mContext = context;
        // Must come before setContentView, because Dialog requires window features to be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildView(title, content, commitText));
        if (getWindow() != null) {
            // A transparent window background lets only the rounded white drawable show, with
            // nothing visible behind its corners.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private View buildView(String title, String content, String commitText) {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        // At least 75% of the screen width, e.g. 810 px on a 1080 px screen.
        root.setMinimumWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.75f));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(pad, pad, pad, 0);
        tvTitle.setText(title);
        // A null or empty title hides the title view, leaving the content's own top padding.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tvContent = new TextView(context);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setTextColor(Color.DKGRAY);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setPadding(pad, pad, pad, pad);
        tvContent.setText(content);
        root.addView(tvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        // A 1 px divider, not scaled by density, between the text and the buttons.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnCancle = makeButton(context, R.id.btn_cancle, "取消", Color.GRAY);
        // Empty commit text also falls back to "确定", so both constructors end up with a label.
        btnCommit = makeButton(context, R.id.btn_commit,
                TextUtils.isEmpty(commitText) ? "确定" : commitText, Color.rgb(0x2f, 0x8c, 0xf0));
        // Width 0 with weight 1 each splits the row evenly; when cancel is hidden, confirm takes
        // the whole width.
        buttons.addView(btnCancle, new LinearLayout.LayoutParams(0, (int) (46 * density), 1));
        buttons.addView(btnCommit, new LinearLayout.LayoutParams(0, (int) (46 * density), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private Button makeButton(Context context, int id, String text, int color) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setTextColor(color);
        button.setBackgroundColor(Color.TRANSPARENT);
        // Every button routes to onClick, which relies on the ids set above.
        button.setOnClickListener(this);
        return button;
    }

    /**
     * 只保留确定按钮
     */
    protected void hideCancle() {
        // Works only after construction, since buildView creates btnCancle.
        btnCancle.setVisibility(View.GONE);
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the confirm button counts as cancel.
        int type = v.getId() == R.id.btn_commit ? TYPE_COMMIT : TYPE_CANCLE;
        // A listener takes over completely: the dialog stays open and onCommit is not called.
        if (onBtnClickListener != null) {
            onBtnClickListener.onDialogClick(v, type);
            return;
        }
        // Dismisses before onCommit, so a subclass that opens a new screen does so after the
        // dialog has closed.
        dismiss();
        if (type == TYPE_COMMIT) {
            onCommit();
        }
    }

    /**
     * 未设置监听时点击确定后调用，子类覆盖
     */
    protected void onCommit() {
    }

    public interface OnBtnClickListener {
        /**
         * @param view 被点的按钮（R.id.btn_cancle 或 R.id.btn_commit）
         * @param type TYPE_CANCLE 或 TYPE_COMMIT
         */
        void onDialogClick(View view, int type);
    }
}
