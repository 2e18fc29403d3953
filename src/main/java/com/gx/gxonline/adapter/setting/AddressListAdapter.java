/*
 * Lists addresses from AddressInfo data in a swipe-menu RecyclerView. Rows are built in two steps
 * for SwipeMenuAdapter: onCreateContentView inflates the address layout, and
 * onCompatCreateViewHolder wraps the view it is given in a holder. When selection mode is on, the
 * row whose unid matches selectId is shaded grey. Clicks go through each holder to an
 * OnItemClickListener, and removeData deletes an entry from the shared list and animates its
 * removal.
 */
package com.gx.gxonline.adapter.setting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.m_frame.entity.Model.setting.AddressInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.interfaces.OnItemClickListener;
import com.gx.gxonline.ui.customview.recyclerview_swipe.SwipeMenuAdapter;

import java.util.ArrayList;

public class AddressListAdapter extends SwipeMenuAdapter<AddressListAdapter.AddressViewHolder> {
    Context mContext;
    ArrayList<AddressInfo.DataBean> mList;
    boolean isSelect;
    String selectId;
    private OnItemClickListener mOnItemClickListener;

    public AddressListAdapter(Context context, ArrayList<AddressInfo.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.address_list_item, parent, false);
    }


    @Override
    public AddressViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {

        AddressViewHolder viewHolder = new AddressViewHolder(realContentView);
        // The listener is copied into each holder when the holder is created, so
        // setOnItemClickListener has to be called before rows are created; holders made earlier
        // keep the old value.
        viewHolder.mOnItemClickListener = this.mOnItemClickListener;
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        AddressInfo.DataBean databean = mList.get(position);
        holder.tvAddress.setText(databean.getAddress());
        // Highlighting needs both setSelect(true) and a matching selectId. Every other row gets
        // the select_white background, which also clears any grey left on a recycled row.
        if (isSelect && databean.getUnid().equals(selectId)) {
            holder.lineItem.setBackgroundColor(mContext.getResources().getColor(R.color.grey_300));
        }else {
            holder.lineItem.setBackgroundResource(R.drawable.select_white);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void removeData(int position) {
        // Removes the entry from the same list the caller passed in. Notifying a single removal
        // lets the following rows move up without rebinding all of them.
        mList.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClickListener mOnItemClickListener;
        public TextView tvAddress;
        public LinearLayout lineItem;

        public AddressViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            lineItem = (LinearLayout) itemView.findViewById(R.id.line_address);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);

        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the row's current place, so it stays correct after
                // removeData shifts rows. It can be RecyclerView.NO_POSITION while the row is
                // being removed.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
