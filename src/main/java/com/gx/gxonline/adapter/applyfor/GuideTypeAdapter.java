/*
 * Shows, in a RecyclerView, the entries of a jsonmap list whose isCheck is "1", one
 * guide_type_child_layout row each. GuideAdapter creates a new instance each time it binds its
 * type section. The filtering happens once in the constructor, and rows are then bound from the
 * filtered list.
 */
package com.gx.gxonline.adapter.applyfor;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.m_frame.entity.PostModel.apply.GuideDetailResult;
import com.gx.gxonline.R;

import java.util.ArrayList;
import java.util.List;

public class GuideTypeAdapter extends RecyclerView.Adapter<GuideTypeAdapter.MyHolderView> {
    private Context context;
    private LayoutInflater inflater;
    public List<GuideDetailResult.JsonmapBean.ListBean> list;

    public GuideTypeAdapter(Context context, List<GuideDetailResult.JsonmapBean.ListBean> listBeen) {
        this.context = context;
        this.list = getList(listBeen);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // 过滤不合格的数据
    public List<GuideDetailResult.JsonmapBean.ListBean> getList(List<GuideDetailResult
            .JsonmapBean.ListBean> listBeen) {
        // A null input gives an empty list, and kept entries keep their original order; "1".equals
        // also handles a null isCheck.
        List<GuideDetailResult.JsonmapBean.ListBean> temp = new ArrayList<>();
        if (listBeen != null) {
            for (int i = 0; i < listBeen.size(); i++) {
                if("1".equals(listBeen.get(i).getIsCheck())){
                    temp.add(listBeen.get(i));
                }
            }
        }
        return temp;
    }

    @Override
    public MyHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.guide_type_child_layout,parent, false);
        MyHolderView holderView = new MyHolderView(v);
        return holderView;
    }

    @Override
    public void onBindViewHolder(MyHolderView holder, int position) {

        setTypeChildView(position, holder);
    }

    /**
     * Every entry here has already passed the isCheck filter, so the check only repeats it.
     * tv_netCount is set twice and the second call wins, appending 次: "3" shows 3次 and a missing
     * value shows 暂无数据次.
     */
    public void setTypeChildView(int position, MyHolderView holder) {
        GuideDetailResult.JsonmapBean.ListBean entity = list.get(position);
        if (entity != null) {
            if (getString(entity.getIsCheck()).equals("1")) {
                holder.tv_account.setText(getString(entity.getAccounttype()));
                holder.tv_count.setText(getString(entity.getTowininfo()));

                holder.tv_netCount.setText(getString(entity.getTowinmaxnum()));
                holder.tv_type.setText(getString(entity.getDictname()));
                holder. tv_netCount.setText(getString(entity.getTowinmaxnum()) + "次");


                holder.iv.setBackground(ContextCompat.getDrawable(context, R.mipmap.y_icon));
            }
        }
    }

    /**
     * 获取字符串
     *
     * @param str 需要获取的字符串
     */
    public String getString(String str) {
        return str == null || str.equals("") ? "暂无数据" : str;
    }

    @Override
    public int getItemCount() {
        // list is public and can be replaced, so a null list counts as no rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the row's views once when the row is created, so later binds reuse them.
     */
    public class MyHolderView extends RecyclerView.ViewHolder {
        TextView tv_type;
        TextView tv_account;
        TextView tv_count;
        ImageView iv;
        TextView tv_netCount;

        public MyHolderView(View itemView) {
            super(itemView);
            tv_type = (TextView) itemView.findViewById(R.id.guide_type_tv_netTypeContent);
            tv_account = (TextView) itemView.findViewById(R.id.guide_type_tv_accountCondition);
            tv_count = (TextView) itemView.findViewById(R.id.guide_type_tv_handleCount);
            iv = (ImageView) itemView.findViewById(R.id.guide_type_iv_netType);
            tv_netCount = (TextView) itemView.findViewById(R.id.guide_type_tv_netCount);
        }
    }
}
