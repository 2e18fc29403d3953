/*
 * Holds a condition row's title TextView, found once by id, so later bindings can reuse it.
 */
package com.gx.gxonline.adapter.applyfor;

import android.view.View;
import android.widget.TextView;

import com.gx.gxonline.R;

class ConditionView {
    public TextView tv;

    public ConditionView(View v) {
        tv =  (TextView) v.findViewById(R.id.guide_condition_tv_title);

    }

}
