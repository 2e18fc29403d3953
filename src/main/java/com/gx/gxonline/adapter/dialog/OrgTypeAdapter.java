/*
 * Lists organisation types for legal-person settings in a RecyclerView. onCreate inflates one row
 * per item, MyHolder binds its Name TextView through ButterKnife, and onBind writes each entry's
 * dictname into it.
 */
package com.gx.gxonline.adapter.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.m_frame.entity.Model.login.LegalLoginResult;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;

//法人设置   机构类型
public class OrgTypeAdapter extends BaseRecyclerAdapter<LegalLoginResult.orgTypeList> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false applies the parent's layout params without adding
        // the row, since RecyclerView attaches rows itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.information_type_item, parent, false);

        return new MyHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, LegalLoginResult.orgTypeList data) {
        // Holders of any other type are left untouched.
        if (viewHolder instanceof MyHolder) {
            ((MyHolder) viewHolder).Name.setText(data.getDictname());
        }
    }


    static class MyHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.name)
        TextView Name;

        MyHolder(View view) {
            super(view);
            // Injection runs in the constructor so that Name is set before onBind writes to it.
            ButterKnife.inject(this, view);
        }
    }
}
