/*
 * Shows form fields from Json6Bean.getListExt(). Each row has the field's text name as a label and
 * an EditText whose hint is the stored value, or "请输入" plus the name when no value is stored.
 * Typing writes the text back into the same list entry through setValue, so the entity collects
 * the user's edits. setEnable turns every row read-only, and setData and setPosition redraw the
 * whole list.
 */
package com.gx.gxonline.adapter.applyfor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.m_frame.entity.PostModel.apply.OnlineResult;
import com.gx.gxonline.R;
import com.gx.gxonline.utils.StringUtils;

public class DetailedInformationAdapter extends RecyclerView.Adapter<DetailedInformationAdapter.HolderView> {

    public int position;
    private Context context;
    private LayoutInflater inflater;
    private OnlineResult.Json6Bean entity;
    /**
     * Starts true; only setEnable changes it, and only to false.
     */
    private boolean isEnable = true;

    public DetailedInformationAdapter(Context context, OnlineResult.Json6Bean entity) {
        this.context = context;
        this.entity = entity;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(OnlineResult.Json6Bean entity) {
        this.entity = entity;
        notifyDataSetChanged();
    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }


    @Override
    public HolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.receivedetailedinformation_layout, parent, false);
        HolderView holder = new HolderView(v);
        return holder;
    }

    public void setEnable() {
        this.isEnable = false;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HolderView viewholder, final int pos) {
        final OnlineResult.Json6Bean.ListExtBean listExtBean = entity.getListExt().get(pos);
        viewholder.detailedinfromationName.setText(StringUtils.isEmpty(listExtBean.getTextname()) ? "" : listExtBean.getTextname());
        // Rows are only ever disabled here. Since isEnable never returns to true, a recycled row
        // needs no re-enabling.
        if (!this.isEnable) {
            viewholder.detailedinfromationValue.setEnabled(false);
        }
        // A field named X with no stored value gets the hint "请输入X"; otherwise the stored value is
        // shown as the hint.
        if (StringUtils.isEmpty(listExtBean.getValue()))
            viewholder.detailedinfromationValue.setHint("请输入" + listExtBean.getTextname());
        else
            viewholder.detailedinfromationValue.setHint(listExtBean.getValue());

        // The watcher from the previous bind is removed before the field is cleared, so a recycled
        // row only writes into its current position.
        Object oldWatcher = viewholder.detailedinfromationValue.getTag();
        if (oldWatcher instanceof TextWatcher)
            viewholder.detailedinfromationValue.removeTextChangedListener((TextWatcher) oldWatcher);
        // The field always starts empty on bind, so a stored value is visible only as the hint
        // until the user types.
        viewholder.detailedinfromationValue.setText("");
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // pos is fixed at bind time, so each keystroke overwrites the value of that one
                // list entry with the field's full current text.
                entity.getListExt().get(pos).setValue(s.toString());
            }
        };
        viewholder.detailedinfromationValue.addTextChangedListener(watcher);
        // The tag keeps this watcher so the next bind of this row can find and remove it.
        viewholder.detailedinfromationValue.setTag(watcher);

    }

    @Override
    public int getItemCount() {
        // The entity itself must not be null; a null field list counts as no rows.
        return entity.getListExt() == null ? 0 : entity.getListExt().size();
    }


    /**
     * The fields are not private, so the view binder can assign them directly.
     */
    static class HolderView extends RecyclerView.ViewHolder {
        @InjectView(R.id.detailedinfromation_name)
        TextView detailedinfromationName;
        @InjectView(R.id.detailedinfromation_value)
        EditText detailedinfromationValue;

        HolderView(View view) {
            super(view);
            // Fills both annotated fields from the inflated row before the holder is used.
            ButterKnife.inject(this, view);
        }
    }


}
