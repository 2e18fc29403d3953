/*
 * Lists addresses in one RecyclerView. The default entries from entity come first, then the user's
 * earlier addresses from addressList. A position below the entity count reads entity, and any
 * higher position reads addressList after subtracting that count. Row 0 gets a red default-address
 * label in front of its text. Tapping a row gives the listener an AddAddressModel. Entity entries
 * are copied into a new model with nulls turned into empty strings, while addressList items are
 * passed on as they are.
 */
package com.gx.gxonline.adapter.applyfor;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.m_frame.entity.PostModel.apply.OnlineResult;
import com.gx.gxonline.R;
import com.gx.gxonline.entity.bean.AddAddressModel;

import java.util.List;

/**
 * Describe:地址适配器
 */

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<AddAddressModel> addressList;//"上次申请地址"
    private String defaultAddress;//默认地址
    private AddressListener listenter;
    private OnlineResult.Json4Bean entity;//"默认填充地址"

    public AddressAdapter(Context context, List<AddAddressModel> addressList) {
        this.context = context;
        this.addressList = addressList;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Label text that setColor puts in front of the first row's address.
        defaultAddress = context.getString(R.string.address_defaultAddress);
    }

    public void setData(OnlineResult.Json4Bean entity) {//默认地址
        this.entity = entity;
        this.notifyDataSetChanged();
    }

    public void setAddress(List<AddAddressModel> addressList) {//新建地址
        this.addressList = addressList;
        this.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.address_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        switch (position) {
            case 0:
                // With no default entries, row 0 shows addressList's first item, still with the
                // red label.
                if (entity == null || entity.getAddress() == null || entity.getAddress().size() == 0) {//没有默认地址时显示List中第一个追加默认的
                    holder.tv_name.setText(addressList.get(position).getName());
                    String address = addressList.get(position).getAddress();
                    setColor(holder.tv_address, address);
                } else {
                    // Row 0 shows the first default entry when there is one.
                    holder.tv_name.setText(entity.getAddress().get(position).getUserName());
                    String address = entity.getAddress().get(position).getAddress();
                    setColor(holder.tv_address, address);
                }

                break;
            default:
                // With no default entries, rows map one-to-one onto addressList.
                if (entity == null || entity.getAddress() == null || entity.getAddress().size() == 0) {//默认地址不存在
                    holder.tv_name.setText(addressList.get(position).getName());
                    holder.tv_address.setText(addressList.get(position).getAddress());
                } else if (position < entity.getAddress().size()) {
                    //默认地址存在，并且位置小于默认地址数
                    holder.tv_name.setText(entity.getAddress().get(position).getUserName());
                    holder.tv_address.setText(entity.getAddress().get(position).getAddress());
                } else {
                    // Example: with 2 default entries, position 3 reads addressList index 1.
                    holder.tv_name.setText(addressList.get(position - entity.getAddress().size()).getName());
                    holder.tv_address.setText(addressList.get(position - entity.getAddress().size()).getAddress());
                }
                break;
        }
        // The click handler is attached only when a listener was set before this row was bound.
        if (listenter != null) {
            listener(holder.itemView, position);

        }
    }

    /**
     * 给第一个地址添加默认颜色
     */
    public void setColor(TextView tv, String word) {
        SpannableStringBuilder mSpannable = new SpannableStringBuilder(defaultAddress + word);
        // Only the label characters, 0 up to its length, are coloured. The address after them
        // keeps the normal colour.
        mSpannable.setSpan(new ForegroundColorSpan(Color.RED), 0, defaultAddress.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置颜色
        tv.setText(mSpannable);
    }

    @Override
    public int getItemCount() {
        // A null entity or address list counts only addressList. An empty entity list adds zero,
        // so the total matches. addressList itself must be non-null.
        return (entity == null || entity.getAddress() == null) ? addressList.size() : (entity.getAddress().size() + addressList.size());

    }

    public void addListener(AddressListener listenter) {
        this.listenter = listenter;
    }

    public void listener(View v, final int position) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same position mapping as onBindViewHolder. The size check skips the
                // callback when addressList is empty.
                if (entity == null || entity.getAddress() == null || entity.getAddress().size() == 0) {
                    if (addressList != null && addressList.size() > 0) {
                        listenter.add(addressList.get(position));
                    }
                    //默认地址不存在
                } else if (position < entity.getAddress().size()) {
                    //默认地址存在，并且位置小于默认地址数
                    AddAddressModel model = new AddAddressModel();
                    // Copies the entity entry field by field: mobile goes into phone and phone
                    // into telePhone.
                    model.setName(getString(entity.getAddress().get(position).getUserName()));
                    model.setPhone(getString(entity.getAddress().get(position).getMobile()));
                    model.setTelePhone(getString(entity.getAddress().get(position).getPhone()));
                    model.setPostCode(getString(entity.getAddress().get(position).getPostCode()));
                    model.setAddress(getString(entity.getAddress().get(position).getAddress()));
                    listenter.add(model);
                } else {
                    // Offset by the entity count, e.g. 2 defaults and position 2 gives addressList
                    // index 0.
                    listenter.add(addressList.get(position - entity.getAddress().size()));
                }
            }
        });
    }

    /**
     * Maps null to an empty string so copied fields are never null.
     */
    public String getString(String str) {
        return str == null ? "" : str;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_address;
        private RadioButton rb;

        public MyViewHolder(View v) {
            super(v);
            tv_name = (TextView) v.findViewById(R.id.address_tv_name);
            tv_address = (TextView) v.findViewById(R.id.address_tv_default);
            rb = (RadioButton) v.findViewById(R.id.address_rb);
        }
    }

    public interface AddressListener {
        void add(AddAddressModel model);
    }

}
