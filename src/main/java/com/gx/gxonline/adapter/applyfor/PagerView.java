/*
 * Finds the pickup-method labels, icons, address text and container in a page view and exposes
 * them as public fields. The two method labels get fixed text at construction, which leaves only
 * the other views for binding code to fill.
 */
package com.gx.gxonline.adapter.applyfor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gx.gxonline.R;

/**
 * Pagerview适配内容
 */

class PagerView {
    public TextView tv_address,tv_windown,tv_express;
    public ImageView iv_express,iv_windown;
    public LinearLayout ly;
    public PagerView(View v) {
        tv_windown= (TextView) v.findViewById(R.id.guide_type_tv_windown);
        tv_express= (TextView) v.findViewById(R.id.guide_type_tv_express);
        iv_windown= (ImageView) v.findViewById(R.id.guide_type_iv_windown);
        iv_express= (ImageView) v.findViewById(R.id.guide_type_iv_express);
        tv_address= (TextView) v.findViewById(R.id.page_tv_address);
        tv_windown.setText("窗口收取");
        tv_express.setText("邮递收取");
        ly= (LinearLayout) v.findViewById(R.id.page_ly);
    }
}
