/*
 * Holds the title TextView of a row, looked up once by id when constructed.
 */
package com.gx.gxonline.adapter.applyfor;

import android.view.View;
import android.widget.TextView;

import com.gx.gxonline.R;

class FlowView {
    public TextView tv;

    public FlowView(View v) {
        tv = (TextView) v.findViewById(R.id.guide_condition_tv_title);
    }
}
