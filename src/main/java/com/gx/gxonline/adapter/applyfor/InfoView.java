/*
 * Holds the text views and the nested RecyclerView of one guide_info_layout row. GuideAdapter
 * stores it in the row's tag and refills a recycled row through setInfoView without searching the
 * view tree again.
 */
package com.gx.gxonline.adapter.applyfor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gx.gxonline.R;

class InfoView {
    public TextView tv_projectcode;
    public TextView tv_projecttype;
    public TextView tv_declare;
    public TextView tv_projectnature;
    public TextView tv_dept;
    public TextView tv_room;
    public TextView tv_linkman;
    public TextView tv_phone;
    public TextView tv_complaint;
    public TextView tv_limtTime;
    public TextView tv_date;
    public TextView tv_explain;
    public TextView tv_cost;
    public TextView tv_remark;
    public RecyclerView rv;

    /**
     * Each field is found by id inside the given row view; if an id is not in that layout,
     * findViewById returns null and the field stays null.
     */
    public InfoView(View v) {
        tv_projectcode = (TextView) v.findViewById(R.id.guide_info_tv_projectCode);
        tv_projecttype = (TextView) v.findViewById(R.id.guide_info_tv_projectType);
        tv_declare = (TextView) v.findViewById(R.id.guide_info_tv_declare);
        tv_projectnature = (TextView) v.findViewById(R.id.guide_info_tv_projectnature);
        tv_dept = (TextView) v.findViewById(R.id.guide_info_tv_dept);
        tv_room = (TextView) v.findViewById(R.id.guide_info_tv_room);
        tv_linkman = (TextView) v.findViewById(R.id.guide_info_tv_linkman);
        tv_phone = (TextView) v.findViewById(R.id.guide_info_tv_phone);
        tv_complaint = (TextView) v.findViewById(R.id.guide_info_tv_complaint);
        tv_limtTime = (TextView) v.findViewById(R.id.guide_info_tv_limtTime);
        tv_date = (TextView) v.findViewById(R.id.guide_info_tv_date);
        tv_explain = (TextView) v.findViewById(R.id.guide_info_tv_explain);
        tv_cost = (TextView) v.findViewById(R.id.guide_info_tv_cost);
        tv_remark = (TextView) v.findViewById(R.id.guide_info_tv_remark);
        rv = (RecyclerView) v.findViewById(R.id.guide_info_ry);
    }
}
