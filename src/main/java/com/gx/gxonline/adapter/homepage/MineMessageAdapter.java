/*
 * Shows message-centre entries, one JpMessage per row, in MyMessageHolder rows. onBind turns the
 * message type code into a label and picks a read or unread icon from the isread flag. It then
 * fills in the type, creation time and message text. Icons load through a single ImageManager
 * built in the constructor from the given Context.
 */
package com.gx.gxonline.adapter.homepage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.m_frame.entity.dao.JpMessage;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.ui.customview.mine.MyMessageHolder;
import com.gx.gxonline.utils.StringUtils;
import com.gx.gxonline.utils.glide.ImageManager;

//消息中心
public class MineMessageAdapter extends BaseRecyclerAdapter<JpMessage> {


    private boolean isExpand = false;
    private ImageManager imageManager;
    private Context context;

    private int maxLine = 2;
    private int contentLine = 0;

    public MineMessageAdapter(Context context) {
        this.context = context;
        // One ImageManager is created here and shared by every row bind.
        imageManager = new ImageManager(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {

        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.minemessage_item, parent, false);

        return new MyMessageHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, JpMessage data) {
        // Holders of any other type are left untouched.
        if (viewHolder instanceof MyMessageHolder) {
            String type = "";
            // Codes 01, 02 and 03 map to the case-handling, evaluation and system message labels;
            // any other code leaves the label empty.
            if (data.getType().equals("01")) {
                type = "办件消息";
            } else if (data.getType().equals("02")) {
                type = "评价消息";
            } else if (data.getType().equals("03")) {
                type = "系统消息";
            }
            // An empty isread or "0" counts as unread; any other value, such as "1", shows the
            // read icon.
            if (StringUtils.isEmpty(data.getIsread()) || data.getIsread().equals("0")) {
                imageManager.loadResImage(R.mipmap.unread, ((MyMessageHolder) viewHolder).readImage);
            } else {
                imageManager.loadResImage(R.mipmap.read, ((MyMessageHolder) viewHolder).readImage);
            }

            ((MyMessageHolder) viewHolder).messageType.setText(type);
            ((MyMessageHolder) viewHolder).messageTime.setText(data.getCreate_time());
            ((MyMessageHolder) viewHolder).textContent.setText(data.getMsg());
        }
    }

    private void flexibleHeight() {
    }


}
