/*
 * Caches one row's views: date, address, account condition, type name, icon, a container layout
 * and a nested RecyclerView for child items.
 */
package com.gx.gxonline.adapter.applyfor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gx.gxonline.R;

/**
 * 在线办理
 *
 */
class TypeView
{

    public LinearLayout ly;
    public TextView tv_date;
    public TextView tv_address;
    public TextView tv_netType;
    public TextView tv_typeName;
    public ImageView iv_type;
    public RecyclerView rv;

    public TypeView(View v){

        tv_date = (TextView)v.findViewById(R.id.guide_info_tv_content);
        tv_address = (TextView)v.findViewById(R.id.guide_type_tv_address);
        // Bound to the account-condition id, the same id that TypeChildView stores as tv_account.
        tv_netType = (TextView)v.findViewById(R.id.guide_type_tv_accountCondition);
        iv_type = (ImageView)v.findViewById(R.id.guide_type_iv_netType);
        rv = (RecyclerView)v.findViewById(R.id.guide_type_rv);
        ly=(LinearLayout)v.findViewById(R.id.guide_nettype_ly);
        tv_typeName=(TextView)v.findViewById(R.id.guide_type_tv_netType);
    }

}
