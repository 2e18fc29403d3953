/*
 * Holds the type, account condition, handling count, net count and icon views of one row, so each
 * view is looked up only once. findViewById returns null for any id that is absent from the given
 * layout.
 */
package com.gx.gxonline.adapter.applyfor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gx.gxonline.R;

/**
 * 在线办理
 *
 */
class TypeChildView
{

    TextView tv_type;
    TextView tv_account;
    TextView tv_count;
    TextView tv_netCount;
    ImageView iv;

    public TypeChildView(View v){

        tv_type = (TextView)v.findViewById(R.id.guide_type_tv_netTypeContent);
        tv_account = (TextView)v.findViewById(R.id.guide_type_tv_accountCondition);
        tv_count = (TextView)v.findViewById(R.id.guide_type_tv_handleCount);
        iv = (ImageView)v.findViewById(R.id.guide_type_iv_netType);
        tv_netCount = (TextView)v.findViewById(R.id.guide_type_tv_netCount);

    }
}
