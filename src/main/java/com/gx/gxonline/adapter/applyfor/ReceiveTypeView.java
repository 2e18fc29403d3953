/*
 * Finds the two pickup-method labels and icons in a view and gives the labels fixed text at
 * construction. It uses the same view IDs as PagerView but with different label text.
 */
package com.gx.gxonline.adapter.applyfor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gx.gxonline.R;

/**
 * 领取方式
 */

class ReceiveTypeView {
    public TextView tv_windown,tv_express;
    public ImageView iv_windown,iv_express;

    public ReceiveTypeView(View v) {
        tv_windown= (TextView) v.findViewById(R.id.guide_type_tv_windown);
        tv_express= (TextView) v.findViewById(R.id.guide_type_tv_express);
        iv_windown= (ImageView) v.findViewById(R.id.guide_type_iv_windown);
        iv_express= (ImageView) v.findViewById(R.id.guide_type_iv_express);
        tv_windown.setText("窗口领取");
        tv_express.setText("快递送达");
    }
}
