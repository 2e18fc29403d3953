/*
 * Shows the user's submitted evaluations (MyEvaluationInfo.DataBean) as mine_evaluation_item rows.
 * The first text shows the department name and the second a score line. Rows come from the
 * BaseRecyclerAdapter hooks, and MyHolder is filled by ButterKnife.
 */
package com.gx.gxonline.adapter.mine;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.m_frame.entity.Model.mine.MyEvaluationInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.utils.StringUtils;

/**
 * 我的评价
 */
public class MineEvaluationAdapter extends BaseRecyclerAdapter<MyEvaluationInfo.DataBean>{

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_evaluation_item, parent, false);
        return new MyHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, MyEvaluationInfo.DataBean data) {
        // When StringUtils.isEmpty reports the score empty it falls back to "0": a score of "5"
        // shows "【评分】  5", and an empty score shows "【评分】  0".
        if (viewHolder instanceof MyHolder){
            ((MyHolder) viewHolder).evaluationCode.setText(data.getDeptname());
            ((MyHolder) viewHolder).evaluationSatisfaction.setText("【评分】  " + (StringUtils.isEmpty(data.getScore()) ? "0" : data.getScore()));
        }
    }

    /**
     * Uses the same two view ids as MineNoEvaluationAdapter's holder, since both inflate
     * mine_evaluation_item.
     */
    static class MyHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.evaluation_code)
        TextView evaluationCode;
        @InjectView(R.id.evaluation_satisfaction)
        TextView evaluationSatisfaction;

        MyHolder(View view){
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
