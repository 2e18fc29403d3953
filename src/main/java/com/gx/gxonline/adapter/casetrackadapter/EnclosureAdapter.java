/*
 * Lists the attachment files of one SuggestFiles list as item_enclosure rows, each labelled "附件"
 * with its 1-based index and the file name. A click on a row passes the view, the row position and
 * the SuggestFiles object to a MyClickListenerObject. SuggestAdapter creates one of these for each
 * timeline entry and hands it its own listener.
 */
package com.gx.gxonline.adapter.casetrackadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.m_frame.entity.Model.officetracking.SuggestFiles;
import com.gx.gxonline.R;
import com.gx.gxonline.interfaces.MyClickListenerObject;

import java.util.List;

public class EnclosureAdapter extends RecyclerView.Adapter<EnclosureAdapter.EnclosureHolder> {

    Context mContext;
    List<SuggestFiles> mlist;
    MyClickListenerObject myClickListener;
    int presenterPosition;

    public EnclosureAdapter(Context context, List<SuggestFiles> list, int position) {
        this.mContext = context;
        this.mlist = list;
        this.presenterPosition = position;
    }

    @Override
    public EnclosureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context for inflation in place of the one given to the constructor.
        this.mContext = parent.getContext();
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_enclosure, parent, false);
        return new EnclosureHolder(v);
    }

    @Override
    public void onBindViewHolder(EnclosureHolder holder, int position) {
        final SuggestFiles info = mlist.get(position);
        // position + 1 makes the label 1-based: the file at position 0 shows "附件1:" followed by
        // its file name.
        holder.tvFileName.setText(String.format("附件%s:%s", position + 1, info.getFile_name()));
        // A new listener on each bind captures this row's info and position, so the object passed
        // on is the file the row shows. myClickListener is read at click time, and a null listener
        // drops the click.
        holder.lineItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    myClickListener.onMyClickObject(v, position, info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    protected class EnclosureHolder extends RecyclerView.ViewHolder {

        private TextView tvFileName;
        private LinearLayout lineItem;

        public EnclosureHolder(View itemView) {
            super(itemView);
            tvFileName = (TextView) itemView.findViewById(R.id.tv_enclosure_name);
            lineItem = (LinearLayout) itemView.findViewById(R.id.line_item);
        }
    }

    public MyClickListenerObject getMyClickListener() {
        return myClickListener;
    }

    public void setMyClickListener(MyClickListenerObject myClickListener) {
        this.myClickListener = myClickListener;
    }
}
