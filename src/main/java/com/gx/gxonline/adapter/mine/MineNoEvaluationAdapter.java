/*
 * Reuses the mine_evaluation_item layout to list cases that have no evaluation yet
 * (CaseInfoList.DataBean). The first text gets the service name, and the second gets a fixed
 * prompt instead of a score. The views are bound through the BaseRecyclerAdapter hooks and
 * ButterKnife.
 */
package com.gx.gxonline.adapter.mine;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.m_frame.entity.Model.officetracking.CaseInfoList;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;

/**
 * 没有评价的
 */
public class MineNoEvaluationAdapter extends BaseRecyclerAdapter<CaseInfoList.DataBean>{

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_evaluation_item, parent, false);
        return new MyHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, CaseInfoList.DataBean data) {
        // Every row shows the same "我要评价" label in the score slot, whatever the case data holds.
        if (viewHolder instanceof MyHolder){
            ((MyHolder) viewHolder).evaluationCode.setText(data.getServicename());
            ((MyHolder) viewHolder).evaluationSatisfaction.setText("我要评价");
        }
    }

    /**
     * Has the same fields as MineEvaluationAdapter's holder but is a separate class with its own
     * injector.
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
