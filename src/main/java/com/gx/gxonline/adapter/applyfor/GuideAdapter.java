/*
 * Feeds an expandable list that shows a service guide as fixed sections, one group per title in
 * the guide_title string array, filled from the GuideDetailResult held in result. Each group's
 * child view type is its own index, so getChildView picks one layout and one holder class per
 * section and a set*View method fills it from result. Every section except the material one has a
 * single child. The material section has one child per material; getMaterila flattens these into
 * the parallel lists materialList and materialName while getChildrenCount runs. setData swaps in a
 * new result and makes the list rebuild, which repeats that flattening.
 */
package com.gx.gxonline.adapter.applyfor;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.m_frame.entity.PostModel.apply.GuideDetailResult;
import com.example.m_frame.entity.PostModel.apply.HandleListResult;
import com.gx.gxonline.R;
import com.gx.gxonline.entity.bean.MaterialModel;

import java.util.ArrayList;
import java.util.List;

public class GuideAdapter extends BaseExpandableListAdapter {
    private Context context;

    private LayoutInflater inflater;
    /**
     * Group titles read from resources in the constructor; the array's length fixes the group
     * count for the adapter's lifetime.
     */
    private String[] guide;
    private GuideDetailResult result;
    private SpecialAdapter specialAdapter;
    private HandleListResult.DataBeanX.DataBean entity;
    private GuideTypeAdapter typeAdapter;
    /**
     * Materials of every category flattened into one list; entry i is the material shown as child
     * i of the material group.
     */
    private List<GuideDetailResult.JsonmapBean.ClassifyMaterialBean.ApasMaterial> materialList;
    /**
     * Replaced on every material row bind, so it refers to the adapter of the most recently bound
     * row.
     */
    public AttrAdapter attrAdapter;
    /**
     * Handed to every AttrAdapter created for a material row.
     */
    public Handler handler;
    /**
     * Category name for each material row, parallel to materialList by index; setMaterialView also
     * stores each row's running number on these models.
     */
    private List<MaterialModel> materialName;
    /**
     * Maps group index to child view type; each value equals its index, so groups 0 to 8 each get
     * their own type.
     */
    private final int[] type = {0, 1, 2, 3, 4, 5, 6, 7,8};
    /**
     * Category name handled like a null or empty name: its materials go to the front and row 0
     * shows no header for it.
     */
    private String material_type = "未分类";

    /**
     * result may be null here; the list then shows only group headers until setData supplies data,
     * because every child count is 0.
     */
    public GuideAdapter(Context context, GuideDetailResult result, HandleListResult.DataBeanX.DataBean entity
            , Handler handler) {
        this.context = context;
        this.result = result;
        this.entity = entity;
        this.handler = handler;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        guide = context.getResources().getStringArray(R.array.guide_title);
    }

    @Override
    public int getGroupCount() {
        return guide.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        // With no result or no base info every group has zero children, so child binding,
        // including the reads of result.getBaseInfo() below, is only reached when both exist.
        if (result == null || result.getBaseInfo() == null) {
          return count;
        } else {
            switch (groupPosition){
                case 0:
                    // 基本信息
                    count = 1;
                    break;
                case 1:
                    // 办理条件
                    count = 1;
                    break;
                case 2:
                    // 网办类型
                    count = 1;
                    break;
                case 3:
                    // 办理地点
                    count = 1;
                    break;
                case 4:
                    // 领取方式
                    count = 1;
                    break;
                case 5:
                    // 申请材料
                    if (result != null && result.getBaseInfo() != null && result.getJsonmap() != null) {
                        // Rebuilds the material lists as a side effect each time the list asks for
                        // this count; setMaterialView indexes those lists, so this must have run
                        // for the current result before material rows are bound.
                        count = getMaterila();
                    }
                    break;
                case 6:
                    // 办理流程
                    count = 1;
                    break;
                case 7:
                    // 法律依据
                    count = 1;
                    break;
                case 8:
                    // 常见问题
                    count = 1;
                    break;
            }
        }
        return count;
    }

    /**
     * Walks the categories in order and returns the row count. Categories whose name is null,
     * empty or material_type are pushed to the front. Example: A with two items, an unclassified
     * category with one item U1, then B with one item gives materialList [U1, A1, A2, B1] and
     * names [material_type, A, A, B], so it returns 4.
     */
    public int getMaterila() {
        materialList = new ArrayList<>();
        materialName = new ArrayList<>();
        List<GuideDetailResult.JsonmapBean.ClassifyMaterialBean> dateList = result.getJsonmap()
                .getClassifyMaterial();
        // A null category list means no material rows at all.
        if (dateList == null) {
            return 0;
        } else {
            for (int i = 0; i < dateList.size(); i++) {
                // A category whose own material list is null adds no rows.
                if (dateList.get(i).getList() != null) {
                    if (!getWord(dateList.get(i).getName()).equals(material_type) &&
                            !getWord(dateList.get(i).getName()).equals("")) {
                        // 将数据放到材料表格
                        materialList.addAll(dateList.get(i).getList());
                        // 将数据放到类型表格，跟上面的表格一一对应
                        for (int j = 0; j < dateList.get(i).getList().size(); j++) {
                            MaterialModel model = new MaterialModel();
                            model.setName(dateList.get(i).getName());
                            materialName.add(model);
                        }
                    } else {
                        // 未分类的材料放在最前面
                        materialList.addAll(0, dateList.get(i).getList());
                        // addAll at index 0 keeps this category's own order but puts it ahead of
                        // everything added so far, so a later unclassified category lands before
                        // an earlier one; every name inserted here is the same, so adding each one
                        // at index 0 keeps materialName aligned with materialList.
                        for (int j = 0; j < dateList.get(i).getList().size(); j++) {
                            MaterialModel model = new MaterialModel();
                            model.setName(dateList.get(i).getName());
                            materialName.add(0, model);
                        }

                    }
                }
            }
            return materialList.size();
        }
    }

    /**
     * Groups and children carry no data object; the position itself is returned, and the views
     * read from result directly.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * notifyDataSetChanged makes the list query child counts again, which rebuilds the material
     * lists from the new result.
     */
    public void setData(GuideDetailResult result) {
        this.result = result;
        notifyDataSetChanged();
    }

    /**
     * Ids are plain positions and hasStableIds is false, so rows cannot be matched by id across a
     * data change.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The header is inflated once and its holder is cached in the tag; a recycled header
        // reuses that holder.
        ParentView holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.guide_title_layout, null);
            holder = new ParentView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParentView) convertView.getTag();
        }
        // 设置标题名字
        holder.tv_title.setText(guide[groupPosition]);
        // The icon is set on every bind because a recycled header may come from a group that was
        // in the other state.
        if (isExpanded) {
            // 展开
            holder.iv.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.shouhui));
        } else {
            // 关闭
            holder.iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.xiala));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Because the view type is the group index, a recycled convertView comes from the same
        // section and its tag holds the matching holder class. Groups 1, 6 and 7 inflate the same
        // layout but stay apart for this reason.
        int type = getChildType(groupPosition, childPosition);
        switch (type) {
            case 0:
                InfoView view = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.guide_info_layout, null);
                    view = new InfoView(convertView);
                    convertView.setTag(view);
                } else {
                    view = (InfoView) convertView.getTag();
                }
                setInfoView(view);
                break;
            case 1:
                ConditionView conditonView = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.guide_condition_layout, null);
                    conditonView = new ConditionView(convertView);
                    convertView.setTag(conditonView);
                } else {
                    conditonView = (ConditionView) convertView.getTag();
                }
                setConditionView(conditonView);
                break;
            case 2:
                TypeView typeView = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.guide_type_layout, null);
                    typeView = new TypeView(convertView);
                    convertView.setTag(typeView);
                } else {
                    typeView = (TypeView) convertView.getTag();
                }
                setTypeView(typeView);
                break;
            case 3:
                PagerView pagerView = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.guide_pagereceivetype_layout, null);
                    pagerView = new PagerView(convertView);
                    convertView.setTag(pagerView);
                } else {
                    pagerView = (PagerView) convertView.getTag();
                }
                setPagerView(pagerView);
                break;
            case 4:

                ReceiveTypeView receiveTypeView= null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.guide_receivetype_layout, null);
                    receiveTypeView = new ReceiveTypeView(convertView);
                    convertView.setTag(receiveTypeView);
                } else {
                    receiveTypeView = (ReceiveTypeView) convertView.getTag();
                }
                setReceiveTypeView(receiveTypeView);
                break;
            case 5:
                MaterialView materialView = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.guide_material_layout, null);
                    materialView = new MaterialView(convertView);
                    convertView.setTag(materialView);
                } else {
                    materialView = (MaterialView) convertView.getTag();
                }
                // Material rows need childPosition to index the flattened lists.
                setMaterialView(materialView, childPosition);
                break;
            case 6:
                FlowView flowView = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.guide_condition_layout, null);
                    flowView = new FlowView(convertView);
                    convertView.setTag(flowView);
                } else {
                    flowView = (FlowView) convertView.getTag();
                }
                setFlowView(flowView);
                break;
            case 7:
                LegalView legalView = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.guide_condition_layout, null);
                    legalView = new LegalView(convertView);
                    convertView.setTag(legalView);
                } else {
                    legalView = (LegalView) convertView.getTag();
                }
                setLegalView(legalView);
                break;
            case 8:
                ProblemView problemView = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.guide_problem_child_layout, null);
                    problemView = new ProblemView(convertView);
                    convertView.setTag(problemView);
                } else {
                    problemView = (ProblemView) convertView.getTag();
                }
                setProblemView(problemView, childPosition);
                break;
        }
        return convertView;
    }

    /**
     * Fills one row straight from the diclist entry at position, but only when its isCheck is "1";
     * other rows are left unchanged. The net count text is set twice and the later branch wins: a
     * max of "0" shows 无, and anything else gets 次 appended, so "3" becomes 3次 and a missing value
     * becomes 暂无数据次.
     */
    public void setTypeChildView(int position, TypeChildView holder) {
        if (result != null && result.getBaseInfo() != null &&
                result.getJsonmap().getDiclist() != null) {
            if (getString(result.getJsonmap().getDiclist().get(position).getIsCheck()).equals("1")) {
                holder.tv_account.setText(getString(result.getJsonmap().getDiclist().get(position)
                        .getAccounttype()));
                holder.tv_count.setText(getString(result.getJsonmap().getDiclist().get(position)
                        .getTowininfo()));

                holder.tv_netCount.setText(getString(result.getJsonmap().getDiclist().get(position)
                        .getTowinmaxnum()));
                holder.tv_type.setText(getString(result.getJsonmap().getDiclist().get(position)
                        .getDictname()));
                if (getString(result.getJsonmap().getDiclist().get(position).getTowinmaxnum()).equals("0")) {
                    holder.tv_netCount.setText("无");
                } else {
                    holder.tv_netCount.setText(getString(result.getJsonmap().getDiclist().get(position)
                            .getTowinmaxnum()) + "次");
                }

                holder.iv.setBackground(ContextCompat.getDrawable(context, R.mipmap.y_icon));
            }
        }
    }

    /**
     * getString turns null or empty fields into 暂无数据; the two time limits and the fee follow their
     * own rules below.
     */
    private void setInfoView(final InfoView infoView) {
        if (result.getBaseInfo() != null) {
            GuideDetailResult.BaseInfoBean baseInfo = result.getBaseInfo();
            // 项目编码
            infoView.tv_projectcode.setText(getString(baseInfo.getInfoprojid()));
            // 项目类型
            infoView.tv_projecttype.setText(getString(baseInfo.getServicetype()));
            // 服务对象
            infoView.tv_declare.setText(getString(baseInfo.getForuser()));
            // 项目性质
            infoView.tv_projectnature.setText(getString(baseInfo.getAddtype()));
            // 项目受理部门
            infoView.tv_dept.setText(getString(baseInfo.getDeptname()));
            // 监督电话
            infoView.tv_phone.setText(getString(baseInfo.getContactphone()));
            // 投诉电话
            infoView.tv_complaint.setText(getString(baseInfo.getMonitorcomplain()));
            // 法定时限
            if(getString(baseInfo.getLawlimit()).equals("") || getString(baseInfo.getLawlimit())
                    .equals("0")){
                // A legal limit that is null, empty or "0" shows 无 instead of a value.
                infoView.tv_limtTime.setText("无");
            }else{
                infoView.tv_limtTime.setText(getString(baseInfo.getLawlimit()));
            }
            // 承诺时限
            if (baseInfo.getPromiseday()==null||baseInfo.getPromiseday().equals("0")) {
                infoView.tv_date.setText("无");
            } else {
                infoView.tv_date.setText(getString(baseInfo.getPromiseday()));
            }
            // 时限说明
            infoView.tv_explain.setText(getString(baseInfo.getPromisdayinfo()));
            // 费用
            if (getString(baseInfo.getCharge_flag()).equals("Y")) {
                infoView.tv_cost.setText("是");
            } else {
                infoView.tv_cost.setText("否");
            }

            LinearLayoutManager lm = new LinearLayoutManager(context);
            infoView.rv.setLayoutManager(lm);
            // A new SpecialAdapter is built from jsonmap on each bind, so the nested list follows
            // the current result.
            specialAdapter = new SpecialAdapter(context, result.getJsonmap());
            infoView.rv.setAdapter(specialAdapter);
            // 备注
            infoView.tv_remark.setText(getString(baseInfo.getMemo()));
        }
    }

    /**
     * The text is set only when both base info and jsonmap exist; otherwise the view is not
     * touched.
     */
    private void setConditionView(ConditionView holder) {
        GuideDetailResult.BaseInfoBean baseInfo = result.getBaseInfo();
        if (baseInfo != null && result.getJsonmap() != null) {
            holder.tv.setText(getString(result.getJsonmap().getSqtjStr()));
        }
    }

    private void setTypeView(TypeView holder) {
        GuideDetailResult.BaseInfoBean baseInfo = result.getBaseInfo();
        if (baseInfo != null) {
            holder.tv_address.setText(getString(baseInfo.getAcceptaddress()));
        }
        // A null jsonmap passes a null list, which GuideTypeAdapter turns into an empty one, so
        // the nested list shows no rows.
        typeAdapter = new GuideTypeAdapter(context, result.getJsonmap() == null ? null
                : result.getJsonmap().getDiclist());
        LinearLayoutManager lm = new LinearLayoutManager(context);
        holder.rv.setLayoutManager(lm);
        holder.rv.setAdapter(typeAdapter);
    }

    /**
     * Sets the two icons from the finish_gettype codes by substring: "01" turns on iv_windown and
     * "02" turns on iv_express, so "01,02" turns on both. A null or empty value turns both off.
     */
    private void setReceiveTypeView(ReceiveTypeView typeView) {
        GuideDetailResult.BaseInfoBean baseInfo = result.getBaseInfo();
        if (baseInfo != null && baseInfo.getFinish_gettype() != null &&
                !baseInfo.getFinish_gettype().equals("")) {
            String total = baseInfo.getFinish_gettype();
            if (total.contains("01")) {
                typeView.iv_windown.setBackground(ContextCompat.getDrawable(context, R.mipmap.y_icon));
            } else {
                typeView.iv_windown.setBackground(ContextCompat.getDrawable(context, R.mipmap.n_icon));
            }
            if (total.contains("02")) {
                typeView.iv_express.setBackground(ContextCompat.getDrawable(context, R.mipmap.y_icon));
            } else {
                typeView.iv_express.setBackground(ContextCompat.getDrawable(context, R.mipmap.n_icon));
            }
        } else {
            typeView.iv_express.setBackground(ContextCompat.getDrawable(context, R.mipmap.n_icon));
            typeView.iv_windown.setBackground(ContextCompat.getDrawable(context, R.mipmap.n_icon));
        }
    }

    /**
     * Uses the same icon rules as setReceiveTypeView, but with accept_gettype, then lays out the
     * address.
     */
    private void setPagerView(PagerView typeView) {
        GuideDetailResult.BaseInfoBean baseInfo = result.getBaseInfo();
        if (baseInfo != null && baseInfo.getAccept_gettype() != null &&
                !baseInfo.getAccept_gettype().equals("")) {
            String total = baseInfo.getAccept_gettype();
            if (total.contains("01")) {
                typeView.iv_windown.setBackground(ContextCompat.getDrawable(context, R.mipmap.y_icon));
            } else {
                typeView.iv_windown.setBackground(ContextCompat.getDrawable(context, R.mipmap.n_icon));
            }
            if (total.contains("02")) {
                typeView.iv_express.setBackground(ContextCompat.getDrawable(context, R.mipmap.y_icon));
            } else {
                typeView.iv_express.setBackground(ContextCompat.getDrawable(context, R.mipmap.n_icon));
            }
        } else {
            typeView.iv_windown.setBackground(ContextCompat.getDrawable(context, R.mipmap.n_icon));
            typeView.iv_express.setBackground(ContextCompat.getDrawable(context, R.mipmap.n_icon));
        }
        // Without an address the row stays horizontal and tv_address is not set; with one, the row
        // is vertical and the address follows the 邮递地址 label.
        if(result.getBaseInfo().getAcceptaddress()==null||result.getBaseInfo().getAcceptaddress().equals("")){
            typeView.ly.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            typeView.ly.setOrientation(LinearLayout.VERTICAL);
            typeView.tv_address.setText("邮递地址:" + getString(result.getBaseInfo()
                    .getAcceptaddress()));
        }
    }

    // 根据position绑定对应的材料数据
    private void setMaterialView(MaterialView typeView, int position) {
        // Row 0 always starts a run, so its number is 1; its header shows the category name unless
        // that name is empty or material_type.
        if (position == 0) {
            if (!getWord(materialName.get(position).getName()).equals(material_type) &&
                    !getWord(materialName.get(position).getName()).equals("")) {
                // 第一个材料，显示标题
                typeView.ly_head.setVisibility(View.VISIBLE);
                typeView.tv_title.setText(getWord(materialName.get(position).getName()));
            } else {
                typeView.ly_head.setVisibility(View.GONE);
            }

            materialName.get(position).setPosition(1);

        } else if (position - 1 <= materialName.size()) {
            // Runs on the same category as the previous row continue the number; a new category
            // restarts at 1 and shows its header. The count is taken from the rows above in the
            // same category, so it does not depend on the order rows are bound.
            if (getWord(materialName.get(position).getName()).equals(getWord(materialName
                    .get(position - 1).getName()))) {
                typeView.ly_head.setVisibility(View.GONE);
                // Counts back over earlier rows with the same name. Example: names [A, B, B, B] at
                // position 3: k=2 and k=1 match and k=0 does not, so number goes from 1 to 3.
                int number = 1;
                for (int k = position - 1; k >= 0 && getWord(materialName.get(k).getName())
                        .equals(getWord(materialName.get(position).getName())); k--) {
                    number++;
                }
                materialName.get(position).setPosition(number);
            } else {
                // A row whose category differs from the previous row restarts at 1 and shows its
                // header, whatever the name is.
                materialName.get(position).setPosition(1);
                typeView.ly_head.setVisibility(View.VISIBLE);
                typeView.tv_title.setText(getWord(materialName.get(position).getName()));
            }

        }

        // 设置顺序
        typeView.tv_sort.setText(String.valueOf(materialName.get(position).getPosition()));
        // 设置材料名字
        typeView.secondTv.setText(getString(materialList.get(position).getMaterialname()));
        // 设置说明
        typeView.tv_explain.setText(getString(materialList.get(position).getMemo()));
        // 设置类型
        typeView.tv_type.setText(getString(materialList.get(position).getSavestate()));
        // 设置范例选项
        LinearLayoutManager lm = new LinearLayoutManager(context);
        // A material without attachments still gets an adapter over an empty list, so the nested
        // list is emptied instead of keeping a recycled row's items.
        if (materialList.get(position).getAttalist() != null) {
            attrAdapter = new AttrAdapter(context, materialList.get(position).getAttalist(), handler);
        } else {
            List<GuideDetailResult.JsonmapBean.ClassifyMaterialBean.ApasMaterial.FileModel> temp = new ArrayList<>();
            attrAdapter = new AttrAdapter(context, temp, handler);
        }
        typeView.ry.setLayoutManager(lm);
        typeView.ry.setAdapter(attrAdapter);

    }

    /**
     * Shows jsonmap's proceflow text under the same null checks as setConditionView.
     */
    private void setFlowView(FlowView typeView) {
        GuideDetailResult.BaseInfoBean baseInfo = result.getBaseInfo();
        if (baseInfo != null && result.getJsonmap() != null) {
            typeView.tv.setText(getString(result.getJsonmap().getProceflow()));
        }
    }

    /**
     * Same as setFlowView but with jsonmap's flyj text.
     */
    private void setLegalView(LegalView typeView) {
        GuideDetailResult.BaseInfoBean baseInfo = result.getBaseInfo();
        if (baseInfo != null && result.getJsonmap() != null) {
            typeView.tv.setText(getString(result.getJsonmap().getFlyj()));
        }
    }

    /**
     * The problem section always shows its no-data panel and hides the data panel; pos does not
     * change the outcome.
     */
    private void setProblemView(ProblemView problemView, int pos) {
        problemView.ly_noData.setVisibility(View.VISIBLE);
        problemView.ly_data.setVisibility(View.GONE);
    }


    /**
     * 获取字符串
     *
     * @param str 需要获取的字符串
     */
    public String getString(String str) {
        // Null and empty both become the placeholder 暂无数据, so the result is never empty.
        return str == null || str.equals("") ? "暂无数据" : str;
    }

    public String getWord(String str) {
        // Only null is replaced, by an empty string, so category names can be compared with equals
        // without a null check.
        return str == null ? "" : str;
    }

    /**
     * Every type returned is a group index, which is below guide.length, so this count covers them
     * all.
     */
    @Override
    public int getChildTypeCount() {
        return guide.length + 1;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // The child type is the group index; guide_title must have at most nine entries so every
        // group index stays inside the type table.
        return type[groupPosition];
    }

    /**
     * Holds a group header's title text and expand icon; it is cached in the header view's tag.
     */
    public class ParentView {
        public TextView tv_title;
        public ImageView iv;

        public ParentView(View v) {
            tv_title = (TextView) v.findViewById(R.id.guide_title_tv_title);
            iv = (ImageView) v.findViewById(R.id.guide_title_iv_title);
        }
    }
}
