/*
 * Keeps RadioButtons anywhere inside this layout mutually exclusive, even when they sit in nested
 * layouts. Each button in an added subtree gets the shared child listener. When a button becomes
 * checked, setCheckedId records its id, unchecks the previous button found by findViewById, and
 * notifies the group listener. A guard flag makes the child listener skip the uncheck that
 * setCheckedId performs itself.
 */
package com.gx.gxonline.camera.bean;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 可嵌套布局的单选组：子布局里的 RadioButton 也互斥，选中变化时回调 OnCheckedChangeListener。
 */
public class MyRadioGroup extends LinearLayout {

    /**
     * NO_ID means no button is checked.
     */
    private int mCheckedId = View.NO_ID;
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // True only while setCheckedId is unchecking the old button, so that programmatic
            // change is ignored here.
            if (mProtectFromCheckedChange) {
                return;
            }
            if (isChecked) {
                setCheckedId(buttonView.getId());
            } else if (buttonView.getId() == mCheckedId) {
                setCheckedId(View.NO_ID);
            }
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Only subtrees passed through this addView are scanned, so a button added later to an
        // already attached nested layout is not registered.
        registerButtons(child);
    }

    private void registerButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // A button without an id gets a generated one, because the selection is recorded and
            // looked up by id.
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            // Replaces any listener already set on the button.
            button.setOnCheckedChangeListener(mChildListener);
            // A button already checked in the layout becomes the selection. If several are
            // checked, the last one scanned wins and the earlier ones are unchecked.
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                registerButtons(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        // Repeating the current id returns early, so the listener is not called again.
        if (id == mCheckedId) {
            return;
        }
        int old = mCheckedId;
        mCheckedId = id;
        if (old != View.NO_ID) {
            // findViewById searches the whole subtree, which is how buttons in nested layouts are
            // reached.
            View oldView = findViewById(old);
            if (oldView instanceof RadioButton) {
                mProtectFromCheckedChange = true;
                ((RadioButton) oldView).setChecked(false);
                mProtectFromCheckedChange = false;
            }
        }
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }
}
