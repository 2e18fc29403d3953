/*
 * Looks up the title TextView once from a row view and keeps it in tv for later binding.
 */
package com.gx.gxonline.adapter.applyfor;

import android.view.View;
import android.widget.TextView;

import com.gx.gxonline.R;

/**
 * 法人在线申请指南-申请条件
 */

class LegalView {

    public LegalView(View v) {
        tv= (TextView) v.findViewById(R.id.guide_condition_tv_title);

    }
    public TextView tv;
}
