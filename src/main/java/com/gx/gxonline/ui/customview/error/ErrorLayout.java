/*
 * Full-size overlay that shows one of three states or hides itself, chosen by setErrorType with
 * the int constants declared here. The view builds its ProgressBar, alert icon and message
 * TextView in code, and setErrorType switches which of them is visible. Taps on the overlay go to
 * its own onClick, which reacts only in the error and no-data states. It switches to loading and
 * then calls the listener set through setOnLayoutClickListener, so the caller can reload and later
 * call setErrorType again.
 */
package com.gx.gxonline.ui.customview.error;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载状态层，盖在内容上：
 * 1 网络错误（点击重试）、2 加载中、3 无数据（点击重试）、4 隐藏。
 */
public class ErrorLayout extends LinearLayout implements View.OnClickListener {

    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;

    private ProgressBar progressBar;
    private ImageView ivError;
    private TextView tvError;
    /**
     * Starts as loading, which matches the setErrorType call at the end of the constructor.
     */
    private int errorType = NETWORK_LOADING;
    private OnClickListener listener;

    public ErrorLayout(Context context) {
        this(context, null);
    }

    public ErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // Clickable, so touches on the overlay are consumed and never reach the content
        // underneath.
        setClickable(true);
        setOnClickListener(this);
        float density = getResources().getDisplayMetrics().density;

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams((int) (40 * density), (int) (40 * density)));

        ivError = new ImageView(context);
        ivError.setImageResource(android.R.drawable.ic_dialog_alert);
        addView(ivError, new LayoutParams((int) (48 * density), (int) (48 * density)));

        tvError = new TextView(context);
        tvError.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvError.setTextColor(Color.GRAY);
        tvError.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (10 * density);
        addView(tvError, lp);

        setErrorType(NETWORK_LOADING);
    }

    public void setErrorType(int type) {
        errorType = type;
        // Made visible first, so every state except hide shows the layout even after an earlier
        // hide.
        setVisibility(VISIBLE);
        switch (type) {
            case NETWORK_ERROR:
                progressBar.setVisibility(GONE);
                ivError.setVisibility(VISIBLE);
                tvError.setText("加载失败，点击重试");
                break;
            case NETWORK_LOADING:
                progressBar.setVisibility(VISIBLE);
                ivError.setVisibility(GONE);
                tvError.setText("加载中...");
                break;
            case NODATA:
                progressBar.setVisibility(GONE);
                ivError.setVisibility(VISIBLE);
                tvError.setText("暂无数据，点击刷新");
                break;
            case HIDE_LAYOUT:
            // Any value outside 1 to 3 also hides the layout.
            default:
                setVisibility(GONE);
                break;
        }
    }

    /**
     * 错误/无数据状态下点击本层时调用（重试）
     */
    public void setOnLayoutClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (errorType == NETWORK_ERROR || errorType == NODATA) {
            // Switching to loading before the callback turns further taps into no-ops until the
            // caller sets an error state again, so one tap triggers one retry.
            setErrorType(NETWORK_LOADING);
            if (listener != null) {
                listener.onClick(v);
            }
        }
    }
}
