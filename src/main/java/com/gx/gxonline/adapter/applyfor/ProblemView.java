/*
 * Keeps the question and answer texts and two containers, one for data and one for the no-data
 * state, found in a row view so binding code can switch which container shows.
 */
package com.gx.gxonline.adapter.applyfor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gx.gxonline.R;

/**
 * 问题解决方案
 */

class ProblemView {
    public TextView tv_question,tv_answer;
    public LinearLayout ly_noData,ly_data;

    public ProblemView(View v) {
        tv_question= (TextView) v.findViewById(R.id.guide_problem_tv_title);
        tv_answer= (TextView) v.findViewById(R.id.guide_problem_tv_content);
        ly_data= (LinearLayout) v.findViewById(R.id.problem_ly_data);
        ly_noData= (LinearLayout) v.findViewById(R.id.problem_ly_Nodata);
    }
}
