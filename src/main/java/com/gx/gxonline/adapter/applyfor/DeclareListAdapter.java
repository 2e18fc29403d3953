/*
 * Feeds a two-level expandable list from a HandleListResult. Each outer data entry becomes a group
 * row showing its 1-based index and getMuName(). Each inner data entry becomes a child row showing
 * "(n)、" and getServicename(). The counts treat a null result or null list as empty, while the
 * row-building methods index the lists directly. A group's arrow image shows one of two drawables
 * depending on whether the group is expanded, and tapping the arrow passes the group position to
 * the listener set through addListener. setData swaps the whole result and redraws the list.
 */
package com.gx.gxonline.adapter.applyfor;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.m_frame.entity.PostModel.apply.HandleListResult;
import com.gx.gxonline.R;
import com.gx.gxonline.interfaces.ItemListenter;

public class DeclareListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    private HandleListResult result;
    /**
     * Stays null until addListener is called; until then, taps on the arrow do nothing.
     */
    private ItemListenter listenter;

    public DeclareListAdapter(Context context, HandleListResult result) {
        this.context = context;
        this.result=result;
        inflater= (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null result is accepted here, because getGroupCount then returns 0 and no rows are built.
     */
    public void setData(HandleListResult result){
        this.result=result;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Returns zero when the result or its outer list is null, so an empty or not-yet-loaded
        // result shows no groups.
        return result!=null && result.getData()!=null ? result.getData().size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Checks the group entry and its inner list for null, so such a group has no children.
        return result!=null && result.getData()!=null && result.getData().get(groupPosition)!=null && result.getData().get(groupPosition).getData()!=null ? result.getData().get(groupPosition).getData().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the position itself rather than a data entry; getChild does the same with the
        // child position.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child in a group gets the group's position as its id, so ids repeat within a
        // group; hasStableIds returns false, so these ids are not declared stable.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentView parentView;
        // Row views are recycled: a new row is inflated only when none is supplied, and its
        // ParentView holder is kept in the view's tag for later binds.
        if (convertView==null){
            convertView=inflater.inflate(R.layout.declare_parent_layout,null);
            parentView=new ParentView(convertView);
            convertView.setTag(parentView);
        }else {
            parentView= (ParentView) convertView.getTag();
        }

        // Each bind sets the arrow image again, so a recycled row never keeps the image from its
        // earlier group.
        if (isExpanded)
            parentView.iv.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.shouhui));
        else
            parentView.iv.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.xiala));

        // Builds the numbered prefix: groupPosition 0 gives "1、 ", which is put in front of the
        // group's name.
        String sort=String.valueOf(groupPosition+1)+"、"+" ";
        parentView.tv.setText(sort+result.getData().get(groupPosition).getMuName());

        // The click handler is set again on every bind, so a recycled row reports its current
        // position and not the one it first showed.
        itemListener(parentView.iv,groupPosition);
        return convertView;
    }


    /**
     * Only the view passed in gets the handler; in getGroupView that is the arrow image, not the
     * whole row. The listener is read at click time, so one set later still receives clicks.
     */
    public void itemListener(View v,final int position){
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenter!=null)
                    listenter.onClick(position);
            }
        });
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Reads the group entry without a null check; getChildrenCount returns 0 for a null entry,
        // so no child rows exist for such a group.
        final HandleListResult.DataBeanX dataBeanX=result.getData().get(groupPosition);
        ChildView childView;

        if (convertView==null){
            convertView=inflater.inflate(R.layout.declare_child_layout,null);
            childView=new ChildView(convertView);
            convertView.setTag(childView);
        }else {
            childView= (ChildView) convertView.getTag();
        }

        // childPosition 2 gives the prefix "(3)、" before the service name.
        String sort="("+String.valueOf(childPosition+1)+")"+"、";
        childView.tv.setText(sort+dataBeanX.getData().get(childPosition).getServicename());
        if (childPosition==dataBeanX.getData().size()-1){
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Holds the title text and arrow image of a group row, looked up once when the row is
     * inflated.
     */
    class ParentView{
        private TextView tv;
        private ImageView iv;

        public ParentView(View v){
            tv= (TextView) v.findViewById(R.id.declare_tv_title);
            iv= (ImageView) v.findViewById(R.id.img_logo);
        }
    }

    /**
     * Holds the views of a child row, looked up once when the row is inflated.
     */
    class ChildView{
        private TextView tv;
        private View view;
        private RelativeLayout rl;

        public ChildView(View v){
            tv= (TextView) v.findViewById(R.id.declare_tv_content);
            view=v.findViewById(R.id.declare_v);
            rl= (RelativeLayout) v.findViewById(R.id.declare_rl);
        }

    }


    /**
     * Replaces any earlier listener; only one listener is held at a time.
     */
    public void addListener(ItemListenter ItemListener){
        this.listenter=ItemListener;
    }


}
