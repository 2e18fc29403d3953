/*
 * Holds the views of one message list row, bound from the row view once when the holder is
 * created.
 */
package com.gx.gxonline.ui.customview.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gx.gxonline.R;

public class MyMessageHolder extends RecyclerView.ViewHolder{
    @InjectView(R.id.read_image)
    public ImageView readImage;
    @InjectView(R.id.message_type)
    public TextView messageType;
    @InjectView(R.id.message_time)
    public TextView messageTime;
    @InjectView(R.id.text_content)
    public TextView textContent;
    /**
     * textMore and showMore have package access, unlike the public fields, so only code in this
     * package can reach them.
     */
    @InjectView(R.id.text_more)
    TextView textMore;
    @InjectView(R.id.show_more)
    RelativeLayout showMore;
    @InjectView(R.id.item_layout)
    public LinearLayout layout;

    public MyMessageHolder(View itemView) {
        super(itemView);
        // itemView serves as the source, so the ids are looked up inside this row.
        ButterKnife.inject(this,itemView);
    }

}
