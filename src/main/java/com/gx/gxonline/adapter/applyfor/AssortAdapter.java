/*
 * Shows classification options as radio buttons, with only the row at pos checked. Clicking a
 * button reports that option's value to the listener, moves pos to it and rebinds every row, so
 * the previous choice unchecks. setEnable turns every button on or off, and while disabled no
 * click handlers are attached.
 */
package com.gx.gxonline.adapter.applyfor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.example.m_frame.entity.PostModel.apply.OnlineResult;
import com.gx.gxonline.R;

import java.util.List;

/**
 * Describe:  适配材料配置信息界面
 */

public class AssortAdapter extends RecyclerView.Adapter<AssortAdapter.MyHolderView> {

    private LayoutInflater inflater;
    private Context context;
    private List<OnlineResult.Json5Bean.ClassifysBean> list;
    private ItemListener listenter;
    private boolean isEnable = true;
    /**
     * Index of the checked row. It starts at 0, so the first option is checked before any click.
     */
    private int pos = 0;

    public AssortAdapter(Context context, List<OnlineResult.Json5Bean.ClassifysBean> list) {
        this.context = context;
        this.list = list;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Rebinds all rows without replacing the list.
     */
    public void setData() {
        this.notifyDataSetChanged();
    }

    public void setData(List<OnlineResult.Json5Bean.ClassifysBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
        this.notifyDataSetChanged();

    }

    @Override
    public MyHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.material_rb_layout, parent, false);
        AssortAdapter.MyHolderView holder = new MyHolderView(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolderView holder, int position) {
        holder.rb.setEnabled(isEnable);
        holder.rb.setText(list.get(position).getName());
        // Handlers are attached only while enabled and after a listener is set.
        if (listenter != null && isEnable) {
            rbListener(holder.rb, position);
        }
        // Runs on every bind because recycled buttons keep their old checked state.
        setTrue(position, holder.rb);
    }

    public void setTrue(int position, RadioButton rb) {
        if (position != pos) {
            rb.setChecked(false);
        } else {
            rb.setChecked(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return list == null ? 0 : list.size();
    }

    public void rbListener(RadioButton v, final int position) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The listener gets the value before pos changes.
               listenter.clickItem(list.get(position).getValue());
               pos = position;
               // A full refresh is needed so the previously checked row is rebound and unchecked.
               notifyDataSetChanged();
            }
        });
    }

    public void addListener(ItemListener listenter) {
        this.listenter = listenter;
    }

    public interface ItemListener {
        void clickItem(String value);
    }

    public class MyHolderView extends RecyclerView.ViewHolder {
        RadioButton rb;

        public MyHolderView(View v) {
            super(v);
            rb = (RadioButton) v.findViewById(R.id.meterial_rb_assort);
        }
    }
}
