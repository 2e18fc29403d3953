/*
 * Collects the views of one material row from the given view, including a nested RecyclerView,
 * into public fields for an adapter to fill. The header container starts hidden with GONE, so code
 * that needs it must make it visible itself.
 */
package com.gx.gxonline.adapter.applyfor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gx.gxonline.R;

/**
 * 法人在线申请指南-申请材料
 */

class MaterialView {
    public LinearLayout ly_head;
    public TextView tv_type,tv_title,tv_explain,tv_sort,secondTv;
    public RecyclerView ry;
    public MaterialView(View v) {
        secondTv= (TextView) v.findViewById(R.id.guide_material_tv_content);
        tv_explain= (TextView) v.findViewById(R.id.guide_material_tv_explain);
        tv_type= (TextView) v.findViewById(R.id.guide_material_tv_type);
        ry= (RecyclerView) v.findViewById(R.id.ry_attr);
        tv_sort= (TextView) v.findViewById(R.id.guide_materital_tv_sort);
        tv_title= (TextView) v.findViewById(R.id.guide_material_tv_title);
        ly_head= (LinearLayout) v.findViewById(R.id.guide_material_head_ly);
        ly_head.setVisibility(View.GONE);
    }
}
