/*
 * Shows a list of materials as a two-level expandable list. Each group row is one material with a
 * spinner of submission modes, and its child rows depend on the mode currently chosen. The chosen
 * mode for each material id is kept in itemType. It is seeded from the material's selected
 * savestate entry when data arrives and changes when the spinner changes. getChildrenCount and
 * getChildType both read it to decide how many rows a material gets and which layout each row
 * uses. Uploaded files come from map, certificate numbers from licenceMap, and form-file rows from
 * formMap, all keyed by material id and supplied by the caller. User actions are forwarded through
 * listener interfaces the host registers, and handlestate plus each material's locked flag decide
 * what stays editable.
 */
package com.gx.gxonline.adapter.applyfor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.m_frame.entity.PostModel.apply.OnlineResult;
import com.gx.gxonline.R;
import com.gx.gxonline.entity.bean.FileModel;
import com.gx.gxonline.entity.bean.LicenceModel;
import com.gx.gxonline.ui.customview.NestedExpandaleListView;
import com.gx.gxonline.utils.MyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private OnlineResult.Json5Bean entity;
    /**
     * Parallel to entity's list: entry i holds the dictnames of material i's savestate entries in
     * order, so spinner index k matches savestate index k.
     */
    private List<List<String>> itemList;
    private HashMap<String, List<FileModel>> map;// 已上传文件
    private HashMap<String, LicenceModel> licenceMap;//证件map
    private HashMap<String, List<FileModel>> formMap;
    /**
     * Child view type codes returned by getChildType; the values 1 to 5 are the cases matched in
     * getChildView.
     */
    private int[] itemStyle;
    /**
     * Compared by index against itemType values: index 0 yields no child rows, index 1 yields file
     * rows plus an upload row, index 2 yields one certificate-number row, and index 3 yields no
     * rows.
     */
    public String[] childType = {"2", "1", "71943F89A90BDA69655D4A5D7959A472", "7B22B6913E7DBD7A0D6E52B74FC1C852"};//2默认无  1文件  其他是证件已:71943F89A90BDA69655D4A5D7959A472非:7B22B6913E7DBD7A0D6E52B74FC1C852
    /**
     * Maps material id to the dictvalue of its chosen mode; getChildrenCount and getChildType call
     * equals on these values, so every shown material id needs an entry.
     */
    public Map<String, String> itemType;//记录
    private Context context;
    private UpListener upListener;
    private CheckedListener checkedListener;
    private RemarkListener remarkListener;
    private DelFile delFile;
    /**
     * When false, upload-choice rows are not counted, delete buttons are hidden, and the spinner
     * and certificate input are disabled.
     */
    private boolean isEnable = true;
    private NestedExpandaleListView listView;
    /**
     * Converted with MyUtil.getHandlerStateByStr; in STATE_2 editing and deleting stay available
     * only for materials whose locked value is "1".
     */
    private String handlestate;
    public DownFileListener downFileListener;

    /**
     * itemType is created before setTypeList runs because setTypeList fills it; the three maps are
     * kept as the caller's own objects, so the caller's later changes are seen here.
     */
    public SubmitAdapter(Context context, OnlineResult.Json5Bean entity, HashMap<String, List<FileModel>> map, HashMap<String, LicenceModel> liceceMap, HashMap<String, List<FileModel>> formMap, NestedExpandaleListView listView, String handlestate) {
        this.licenceMap = liceceMap;
        this.context = context;
        this.itemType = new HashMap<>();
        this.handlestate = handlestate;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.entity = entity;
        this.map = map;
        this.formMap = formMap;
        itemStyle = new int[]{1, 2, 3, 4, 5};
        this.listView = listView;
        setTypeList();

    }

    /**
     * Adds an itemType entry only for materials that have a savestate list and no entry yet, so a
     * mode the user already picked survives setAllData. Does nothing, not even rebuilding
     * itemList, when entity or its list is null or empty.
     */
    public void setTypeList() {
        if (entity != null && entity.getList() != null && entity.getList().size() != 0) {
            for (int i = 0; i < entity.getList().size(); i++) {
                if (entity.getList().get(i) != null) {
                    if (entity.getList().get(i).getSavestate() != null && !itemType.containsKey(entity.getList().get(i).getMaterialid())) {
                        itemType.put(entity.getList().get(i).getMaterialid(), getValue(entity.getList().get(i)));
                    }
                }
            }
            // setList calls getSavestate().size() on every item, so each material must carry a
            // savestate list by this point.
            setList();
        }

    }

    /**
     * Rebuilds itemList from scratch on each call, so spinner items always follow the current
     * entity.
     */
    public void setList() {
        itemList = new ArrayList<List<String>>();
        for (int i = 0; i < entity.getList().size(); i++) {
            List<String> temp = new ArrayList<>();
            for (int j = 0; j < entity.getList().get(i).getSavestate().size(); j++) {
                temp.add(entity.getList().get(i).getSavestate().get(j).getDictname());
            }
            itemList.add(temp);
        }
    }

    /**
     * Returns the dictvalue of the first savestate entry whose selected is "1". Otherwise it
     * returns the first entry's dictvalue, or childType[0] if that value is null. Example: entries
     * (selected "0", value X) and (selected "1", value Y) give Y; two "0" entries give X. Needs a
     * non-empty savestate with non-null selected fields.
     */
    public String getValue(OnlineResult.Json5Bean.ListBean tempList) {

        for (int k = 0; k < tempList.getSavestate().size(); k++) {
            if (tempList.getSavestate().get(k).getSelected().equals("1")) {
                return tempList.getSavestate().get(k).getDictvalue();
            }
        }

        return tempList.getSavestate().get(0).getDictvalue() == null ? childType[0] : tempList.getSavestate().get(0).getDictvalue();
    }

    /**
     * Replaces the data while keeping choices already stored in itemType for material ids it
     * knows, then redraws.
     */
    public void setAllData(OnlineResult.Json5Bean entity) {
        this.entity = entity;
        setTypeList();
        notifyDataSetChanged();
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
        notifyDataSetChanged();
    }

    /**
     * Records keyWord as the chosen mode for the material at position. For any mode other than
     * childType[1], it removes that material's uploaded files from the caller's map, so they no
     * longer count as children.
     */
    public void setData(int position, String keyWord) {
        itemType.put(entity.getList().get(position).getMaterialid(), keyWord);
        if (!keyWord.equals(childType[1])) {
            if (map.containsKey(entity.getList().get(position).getMaterialid())) {
                map.remove(entity.getList().get(position).getMaterialid());
            }
        } else {
            if (keyWord.equals(childType[3])) {
                if (formMap.containsKey(entity.getList().get(position).getMaterialid())) {
                    formMap.remove(entity.getList().get(position).getMaterialid());
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in new caller-owned maps and redraws; child counts and file rows are read from these
     * maps on every bind.
     */
    public void setMap(HashMap<String, List<FileModel>> map, HashMap<String, LicenceModel> licenceMap, HashMap<String, List<FileModel>> formMap) {
        this.map = map;
        this.licenceMap = licenceMap;
        this.formMap = formMap;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Only entity is checked for null; its list must be present once entity is set.
        return entity == null ? 0 : entity.getList().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        if (entity != null && entity.getList() != null && groupPosition < entity.getList().size()) {
            String key = entity.getList().get(groupPosition).getMaterialid();
            // itemType.get(key) must not be null here; setTypeList is what guarantees an entry for
            // each material with a savestate.
            if (itemType.get(key).equals(childType[0])) {
                count = 0;
            } else if (itemType.get(key).equals(childType[1])) {
                if (map.containsKey(entity.getList().get(groupPosition).getMaterialid())) {
                    if (isEnable) {
                        switch (MyUtil.getHandlerStateByStr(handlestate)) {
                            case STATE_2:
                                if (entity.getList().get(groupPosition).getLocked() != null&&entity.getList().get(groupPosition).getLocked().equals("1")) {
                                    count = map.get(entity.getList().get(groupPosition).getMaterialid()).size() + 1;
                                } else {
                                    count = map.get(entity.getList().get(groupPosition).getMaterialid()).size();
                                }
                                break;
                            default:
                                count = map.get(entity.getList().get(groupPosition).getMaterialid()).size() + 1;
                                break;
                        }
                    } else {
                        count = map.get(entity.getList().get(groupPosition).getMaterialid()).size();
                    }
                } else {
                    // No uploads yet: a single upload-choice row when editable, otherwise nothing
                    // to show.
                    if (isEnable) count = 1;
                }

            } else if (itemType.get(key).equals(childType[2])) {
                count = 1;
            } else if (itemType.get(key).equals(childType[3])) {
                count = 0;
            }
        }

        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Positions double as group and child objects and ids; hasStableIds returns false, so the
        // list does not rely on them across data changes.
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
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        FirstView parentView = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.submit_parent_layout, null);
            parentView = new FirstView(convertView);
            convertView.setTag(parentView);
        } else {
            parentView = (FirstView) convertView.getTag();
        }
        //审批状态与剩余审批时间
        switch (MyUtil.getHandlerStateByStr(handlestate)) {
            case STATE_2:
                if (entity.getList().get(groupPosition).getLocked()!=null&&entity.getList().get(groupPosition).getLocked().equals("1")) {
                    parentView.rl.setVisibility(View.VISIBLE);
                    remarkClick(parentView.tv_remark, entity.getList().get(groupPosition).getRemark());
                    parentView.sp.setEnabled(true);
                } else {
                    parentView.rl.setVisibility(View.GONE);
                    parentView.sp.setEnabled(false);
                }
                break;
            case STATE_5:
                if (entity.getList().get(groupPosition).getLocked()!=null&&entity.getList().get(groupPosition).getLocked().equals("1")) {
                    parentView.rl.setVisibility(View.VISIBLE);
                    remarkClick(parentView.tv_remark, entity.getList().get(groupPosition).getRemark());
                } else {
                    parentView.rl.setVisibility(View.GONE);
                }
                break;
            default:
                parentView.sp.setEnabled(isEnable);
                parentView.rl.setVisibility(View.GONE);
                break;

        }
        // Only required "2" (mandatory) shows the star. Any other value hides it, and the value must be
        // non-null.
        if (entity.getList().get(groupPosition).getRequired().equals("2")) {
            parentView.tv_star.setVisibility(View.VISIBLE);
        } else {
            parentView.tv_star.setVisibility(View.INVISIBLE);
        }


        // A new ArrayAdapter is built on each bind over this group's dictnames. Each drop-down row
        // is inflated fresh from spinneritem_dialogspinselect, with its text taken from itemList.
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(context, R.layout.spinner_bg, itemList.get(groupPosition)) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = LayoutInflater.from(context).inflate(R.layout.spinneritem_dialogspinselect, null);
                TextView tvValue = (TextView) view.findViewById(R.id.spinner_tv_value);
                tvValue.setText(itemList.get(groupPosition).get(position));

                return view;
            }
        };
        typeAdapter.setDropDownViewResource(R.layout.spinner_righttext);
        parentView.sp.setAdapter(typeAdapter);
        parentView.tv_title.setText(entity.getList().get(groupPosition).getName());
        String id = entity.getList().get(groupPosition).getMaterialid();
        // Turns the stored dictvalue back into a spinner index so the spinner shows the current
        // mode; unknown values fall back to index 0.
        int pos = getSelect(itemType.get(id), groupPosition);
        parentView.sp.setSelection(pos, true);
        // The last argument is the dictname at the current selection, which lets the listener
        // ignore events for the entry already shown.
        spListener(parentView.sp, entity.getList().get(groupPosition).getMaterialid(), itemList.get(groupPosition), groupPosition, itemList.get(groupPosition).get(parentView.sp.getSelectedItemPosition()));
        parentView.sp.setEnabled(isEnable);

        return convertView;
    }

    /**
     * Linear search of savestate dictvalues. Example: values [X, Y] with key Y returns 1, and an
     * unknown key returns 0. Every dictvalue must be non-null because equals is called on it.
     */
    public int getSelect(String key, int position) {
        for (int i = 0; i < entity.getList().get(position).getSavestate().size(); i++) {
            if (entity.getList().get(position).getSavestate().get(i).getDictvalue().equals(key)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Captures the remark string at bind time, so a recycled view reports the material it was last
     * bound to.
     */
    public void remarkClick(View v, final String remark) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (remarkListener != null) {
                    remarkListener.remark(remark);
                }
            }
        });
    }

    /**
     * When the picked entry differs from Poskey, stores the picked entry's dictvalue as the
     * material's mode. It then collapses and re-expands the group so the list asks again for child
     * count and types under the new mode.
     */
    public void spListener(Spinner sp, final String id, final List<String> temp, final int pos, final String Poskey) {
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                if (temp.get(position) != Poskey) {
                    itemType.put(id, getItemValue(temp.get(position), pos));
                    // Collapse followed by expand forces the child rows to be rebuilt, and leaves
                    // the group expanded even if it was closed before.
                    listView.collapseGroup(pos);
                    listView.expandGroup(pos);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Maps a dictname back to its dictvalue; with duplicate names the first match wins, and a name
     * not found gives childType[0], which means no child rows.
     */
    public String getItemValue(String value, int pos) {
        for (int i = 0; i < entity.getList().get(pos).getSavestate().size(); i++) {
            if (entity.getList().get(pos).getSavestate().get(i).getDictname().equals(value)) {
                return entity.getList().get(pos).getSavestate().get(i).getDictvalue();
            }
        }
        return childType[0];
    }

    /**
     * Turns null into an empty string and leaves other values as they are.
     */
    public String getString(String value) {
        return value == null ? "" : value;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        int item = getChildType(groupPosition, childPosition);
        switch (item) {
            case 1:
                SecondView secondView = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.submit_firstchild_layout, null);
                    secondView = new SecondView(convertView);
                    convertView.setTag(secondView);
                } else {
                    secondView = (SecondView) convertView.getTag();
                }
                // Upload buttons are wired only when a listener exists and editing is on; "0" tags
                // the request as a map file, and case 4 passes "1" for formMap.
                if (upListener != null && isEnable){
                    secondViewListener(secondView, groupPosition, childPosition,"0");
                }
                break;
            case 2:
                ThirdView thirdView = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.submit_secondchild_layout, null);
                    thirdView = new ThirdView(convertView);
                    convertView.setTag(thirdView);
                } else {
                    thirdView = (ThirdView) convertView.getTag();
                }
                // Prefills the certificate number when licenceMap already holds one for this
                // material.
                if (licenceMap.containsKey(entity.getList().get(groupPosition).getMaterialid())) {
                    thirdView.et_content.setText(licenceMap.get(entity.getList().get(groupPosition).getMaterialid()).getLicence_number());
                }

                thirdViewListener(thirdView, groupPosition, childPosition, thirdView.et_content);
                break;
            case 3:
                UpView upView = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.submit_thirdchild_layout, null);
                    upView = new UpView(convertView);
                    convertView.setTag(upView);
                } else {
                    upView = (UpView) convertView.getTag();
                }
                // Delete visibility follows the same rule as the upload row in getChildrenCount:
                // hidden when disabled, and in STATE_2 shown only for locked materials.
                if(!isEnable){
                    upView.tv_delect.setVisibility(View.GONE);
                }else{
                    switch (MyUtil.getHandlerStateByStr(handlestate)) {
                        case STATE_2:
                            if (entity.getList().get(groupPosition).getLocked()!=null&&entity.getList().get(groupPosition).getLocked().equals("1")) {
                                upView.tv_delect.setVisibility(View.VISIBLE);
                            } else {
                                upView.tv_delect.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            upView.tv_delect.setVisibility(View.VISIBLE);
                            break;
                    }
                }

                upView.tv_delect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isEnable && delFile != null) {
                            // 取行所在map的unid（本次上传的文件不在entity的files里）
                            delFile.del(entity.getList().get(groupPosition).getMaterialid(), childPosition, "0", map.get(entity.getList().get(groupPosition).getMaterialid()).get(childPosition).getUnid());
                        }
                    }
                });
                // childPosition is a valid index here because getChildType returns 3 only for
                // positions below this list's size.
                String fileName = map.get(entity.getList().get(groupPosition).getMaterialid()).get(childPosition).getFileName();

                // Upper-case the extension for display
                if (fileName != null && fileName.contains(".")) {
                    // Upper-cases only the text after the last dot. Example: "report.pdf" becomes
                    // "report.PDF" and "a.b.txt" becomes "a.b.TXT"; "notes." is unchanged because
                    // the part after the dot is empty.
                    fileName = fileName.substring(0, fileName.lastIndexOf(".") + 1) + fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toUpperCase();
                }

                upView.tv_fileName.setText(fileName);
                // The download handler receives the stored name, not the upper-cased display text.
                onclickDownFile(upView.tv_fileName, map.get(entity.getList().get(groupPosition).getMaterialid()).get(childPosition).getUnid(), map.get(entity.getList().get(groupPosition).getMaterialid()).get(childPosition).getFileName(), "0");
                break;
            case 4:
                SecondView formView = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.submit_firstchild_layout, null);
                    formView = new SecondView(convertView);
                    convertView.setTag(formView);
                } else {
                    formView = (SecondView) convertView.getTag();
                }
                if (upListener != null && isEnable){
                    secondViewListener(formView, groupPosition, childPosition,"1");
                }
                break;
            case 5:
                UpView upFormView = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.submit_thirdchild_layout, null);
                    upFormView = new UpView(convertView);
                    convertView.setTag(upFormView);
                } else {
                    upFormView = (UpView) convertView.getTag();
                }
                if(!isEnable){
                    upFormView.tv_delect.setVisibility(View.GONE);
                }else{
                    switch (MyUtil.getHandlerStateByStr(handlestate)) {
                        case STATE_2:
                            if (entity.getList().get(groupPosition).getLocked()!=null && entity.getList().get(groupPosition).getLocked().equals("1")) {
                                upFormView.tv_delect.setVisibility(View.VISIBLE);
                            } else {
                                upFormView.tv_delect.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            upFormView.tv_delect.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                // The delete handler reads the file id from formMap at click time, using this
                // row's child position.
                upFormView.tv_delect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isEnable && delFile != null) {
                            delFile.del(entity.getList().get(groupPosition).getMaterialid(), childPosition, "1", formMap.get(entity.getList().get(groupPosition).getMaterialid()).get(childPosition).getUnid());
                        }
                    }
                });
                // The name is shown only when formMap has an entry for this material; otherwise a
                // recycled view keeps whatever text it had.
                if (formMap.containsKey(entity.getList().get(groupPosition).getMaterialid())) {
                    String fileName1 = formMap.get(entity.getList().get(groupPosition).getMaterialid()).get(childPosition).getFileName();
                    if (fileName1 != null && fileName1.contains(".")) {
                        fileName1 = fileName1.substring(0, fileName1.lastIndexOf(".") + 1) + fileName1.substring(fileName1.lastIndexOf(".") + 1, fileName1.length()).toUpperCase();
                    }
                    upFormView.tv_fileName.setText(fileName1);
                    onclickDownFile(upFormView.tv_fileName, formMap.get(entity.getList().get(groupPosition).getMaterialid()).get(childPosition).getUnid(), formMap.get(entity.getList().get(groupPosition).getMaterialid()).get(childPosition).getFileName(), "1");
                }
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Splits the name at the last dot. Example: "scan.final.jpg" gives name "scan.final" and ext
     * "jpg"; a name without a dot gives ext "". A click does nothing when no download listener is
     * set or the name is null. type passes through unchanged, "0" for map files and "1" for
     * formMap files.
     */
    public void onclickDownFile(View v, final String unid, final String fileName, final String type) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String ext = "";
                if (downFileListener != null && fileName != null) {
                    String name;
                    if (fileName.contains(".")) {
                        ext = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
                        name = fileName.substring(0, fileName.lastIndexOf("."));
                    } else {
                        name = fileName;
                    }

                    downFileListener.down(unid, name, ext, type);

                }

            }
        });

    }

    /**
     * The three buttons report the same group and type but different ways: 1 for tv_apply, 2 for
     * tv_local, 3 for tv_photo.
     */
    public void secondViewListener(SecondView secondView, final int parenterPostion, final int childPostion, final String type) {
        secondView.tv_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upListener.getFile(parenterPostion, 1, type);
            }
        });
        secondView.tv_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upListener.getFile(parenterPostion, 2, type);
            }
        });
        secondView.tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upListener.getFile(parenterPostion, 3, type);
            }
        });
    }

    /**
     * When editing is off, the text field and the check button are disabled. A check with blank
     * trimmed text reports (false, 0, ""), and any other text reports true, the group position and
     * the trimmed text.
     */
    public void thirdViewListener(ThirdView view, final int parenterPostion, int childPostion, final EditText et) {
        if(!isEnable){
            et.setEnabled(false);
            et.setFocusable(false);
            view.tv_checkd.setEnabled(false);
        }
        view.tv_checkd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedListener != null) {
                    if(et.getText().toString().trim().equals("")){
                        checkedListener.checked(false, 0, "");
                    }else{
                        checkedListener.checked(true, parenterPostion, et.getText().toString().trim());
                    }

                }
            }
        });
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * getChildType returns codes from 0 to 3, and getChildView also handles 4 and 5, so six view
     * types cover every code the switch expects.
     */
    @Override
    public int getChildTypeCount() {
        return 6;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        String key = entity.getList().get(groupPosition).getMaterialid();
        if (itemType.get(key).equals(childType[0])) {

        } else if (itemType.get(key).equals(childType[1])) {
            if (map.containsKey(entity.getList().get(groupPosition).getMaterialid())) {
                if (childPosition < map.get(entity.getList().get(groupPosition).getMaterialid()).size()) {
                    return itemStyle[2];
                } else {
                    return itemStyle[0];
                }
            } else {
                return itemStyle[0];
            }
        } else if (itemType.get(key).equals(childType[2])) {
            return itemStyle[1];
        } else if (itemType.get(key).equals(childType[3])) {

        }
        return 0;
    }

    /**
     * Receives the remark text of a locked material when its remark view is clicked.
     */
    public interface RemarkListener {
        void remark(String remark);
    }

    public void addCheckedListener(CheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    /**
     * isChecked is false with position 0 and empty content when the certificate field is blank.
     */
    public interface CheckedListener {
        void checked(boolean isChecked, int parenterPostion, String content);
    }

    public void addUpListener(UpListener upListener) {
        this.upListener = upListener;
    }

    public void delFileListener(DelFile delFile) {
        this.delFile = delFile;
    }

    public void remarkListener(RemarkListener remarkListener) {
        this.remarkListener = remarkListener;
    }

    /**
     * way is 1, 2 or 3 depending on which upload button was tapped; type is "0" for map uploads
     * and "1" for form uploads.
     */
    public interface UpListener {
        void getFile(int parenterPostion, int way, String type);
    }

    /**
     * Holder for the certificate-number row: the input field and its check button.
     */
    class ThirdView {
        private EditText et_content;
        private TextView tv_checkd;

        public ThirdView(View v) {
            et_content = (EditText) v.findViewById(R.id.submit_et_code);
            tv_checkd = (TextView) v.findViewById(R.id.submit_tv_check);
        }
    }

    /**
     * Holder for the three upload-choice buttons, shared by the map and formMap upload rows.
     */
    class SecondView {
        private TextView tv_apply;
        private TextView tv_local;
        private TextView tv_photo;

        public SecondView(View v) {
            tv_apply = (TextView) v.findViewById(R.id.submit_child_apply);
            tv_local = (TextView) v.findViewById(R.id.submit_child_local);
            tv_photo = (TextView) v.findViewById(R.id.submit_child_photo);
        }
    }

    /**
     * Holder for an uploaded-file row: the file name, which also starts a download, and the delete
     * button.
     */
    class UpView {
        private TextView tv_fileName;
        private TextView tv_delect;

        public UpView(View v) {
            tv_fileName = (TextView) v.findViewById(R.id.submit_et_fileName);
            tv_delect = (TextView) v.findViewById(R.id.submit_tv_delect);
        }
    }

    /**
     * position is the child index in the list for the material, with type "0" for map and "1" for
     * formMap; fileUnid is read from that list when the click happens.
     */
    public interface DelFile {
        void del(String materialId, int position, String type, String fileUnid);
    }

    public void addFileDown(DownFileListener downFileListener) {
        this.downFileListener = downFileListener;
    }

    /**
     * name arrives without its extension and ext without the dot; ext is empty when the file name
     * has no dot.
     */
    public interface DownFileListener {
        void down(String unid, String name, String ext, String type);

    }

    /**
     * Holder for a group row, cached in the row view's tag by getGroupView.
     */
    class FirstView {
        private TextView tv_star;
        private TextView tv_title;
        private Spinner sp;
        private TextView tv_statu;
        private TextView tv_remark;
        private RelativeLayout rl;

        public FirstView(View v) {
            tv_star = (TextView) v.findViewById(R.id.submit_tv_star);
            tv_title = (TextView) v.findViewById(R.id.submit_parent_tv);
            sp = (Spinner) v.findViewById(R.id.submit_sp);
            tv_statu = (TextView) v.findViewById(R.id.submit_tv_statu);
            tv_remark = (TextView) v.findViewById(R.id.submit_tv_remark);
            rl = (RelativeLayout) v.findViewById(R.id.submit_rl_statu);
        }
    }


}
