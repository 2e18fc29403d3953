/*
 * Lets the user browse a folder tree passed in the launching Intent and pick a destination folder,
 * whose unid is returned as the result. initData reads the extras, attaches the adapter, prunes
 * the tree and then shows the top level. originalData holds the tree, and backList is the path of
 * positions from the root to the level on screen. list is that level as the adapter reads it.
 * Opening a folder appends its position and going back drops the last one, while getPunid and
 * getPunData walk the same path from the root. Commit returns the walked unid only when it differs
 * from the starting PUNID.
 */
package com.gx.gxonline.photo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.onlinedata.OnlineData;
import com.example.m_frame.entity.Model.onlinedata.OnlineDataInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.photo.adapter.SelectAdapter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectFileActivity extends BaseActivity implements SelectAdapter.OnViewClickListener {
    /**
     * Items at the current level. The adapter keeps this same instance, so it is refilled in
     * place, never replaced.
     */
    ArrayList<OnlineData> list = new ArrayList<>();
    /**
     * Positions chosen at each level from the root down; empty means the root level is shown. For
     * example, [2, 0] is the first child of the third root item.
     */
    ArrayList<Integer> backList = new ArrayList<>();
    SelectAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    @InjectView(R.id.layout_file_back)
    LinearLayout layoutFileBack;
    List<OnlineData> tempBackList;
    /**
     * Keys of the launch extras read in initView; PUNID is also the key of the result extra.
     */
    public static String STR_DATA = "OnlineDataInfo";
    public static String PUNID = "PUNID";
    public static String STR_SELECTED = "STR_SELECTED";
    public static String STR_BACK_LIST = "STR_BACK_LIST";
    public static String STR_ORIGNAL_LIST = "STR_ORIGNAL_LIST";
    public static String STR_TYPE = "TYPE";
    /**
     * Static, so the value read from the extras is shared by every instance of the activity.
     */
    public static int type = 0;
    @InjectView(R.id.can_content_view)
    RecyclerView recyclerView;
    Bundle bundle;

    OnlineDataInfo originalData;
    ArrayList<OnlineData> originalList;
    /**
     * 原文件夹层级
     */
    ArrayList<Integer> originalBackList;
    ArrayList<Integer> positionList;
    /**
     * 原文件夹Punid
     */
    String originalPunid;
    @InjectView(R.id.btn_cancle)
    Button btnCancle;
    @InjectView(R.id.btn_commit)
    Button btnCommit;
    @InjectView(R.id.layout_check)
    LinearLayout layoutCheck;
    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.bar_btnright)
    ImageButton barBtnright;
    @InjectView(R.id.tv_punname)
    TextView tvPunname;
    /**
     * Folder the current path leads to, refreshed by updateAdapter for the header name.
     */
    OnlineData getPundata;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file;
    }

    @Override
    public void initData() {
        // Order matters: initView fills originalData and the selection extras, showLineManager
        // creates the adapter that updateAdapter notifies, and filtering runs before the first
        // display so removed items never appear.
        initView();
        showLineManager();
        filterOrginalData();
        upDate(originalData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        barBtnleft.setImageResource(R.drawable.bar_back);
        barBtnleft.setVisibility(View.VISIBLE);
        barTitle.setText("\u9009\u62e9\u6587\u4ef6");
        bundle = getIntent().getExtras();
        // All six values come from the launching extras; a missing list or string key gives null,
        // and type falls back to 0.
        originalData = (OnlineDataInfo) bundle.getSerializable(STR_DATA);
        positionList = bundle.getIntegerArrayList(STR_SELECTED);
        originalPunid = bundle.getString(PUNID);
        originalBackList = bundle.getIntegerArrayList(STR_BACK_LIST);
        type = bundle.getInt(STR_TYPE, 0);
        originalList = (ArrayList<OnlineData>) bundle.getSerializable(STR_ORIGNAL_LIST);
    }

    private void upDate(OnlineDataInfo data) {
        // A null tree or a null top list leaves the list empty.
        if (!(data == null || data.getList() == null)) {
            originalData = data;
            updateAdapter(data.getList());
        }
    }

    public void showLineManager() {
        // The adapter is built over list itself, so refilling list shows up after
        // notifyDataSetChanged.
        adapter = new SelectAdapter(this, list);
        adapter.setOnViewClickListener(SelectFileActivity.this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void updateAdapter(List<OnlineData> newData) {
        // At the root the back row is hidden. Deeper down it shows the name of the folder the path
        // leads to, or "..." when that name is empty.
        if (backList == null || backList.size() == 0) {
            layoutFileBack.setVisibility(View.GONE);
        } else {
            getPundata = getPunData();
            if (getPundata != null && !StringUtils.isEmpty(getPundata.getFileName())) {
                tvPunname.setText(getPundata.getFileName());
            } else {
                tvPunname.setText("...");
            }
            layoutFileBack.setVisibility(View.VISIBLE);
        }
        // A level with no child list is shown empty instead of failing on addAll.
        if (newData == null)
            newData = new ArrayList<>();
        list.clear();
        list.addAll(newData);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns false at the root, which lets onKeyDown finish the activity instead.
     */
    public boolean doFileBack() {
        try {
            if (backList == null || backList.size() == 0) {
                return false;
            }
            tempBackList = new ArrayList<>();
            tempBackList = originalData.getList();
            // Walks every position except the last to reach the parent level. With backList [2, 0]
            // it takes root item 2's children, then drops the 0, leaving [2].
            for (int i = 0; i < backList.size() - 1; i++) {
                tempBackList = tempBackList.get(backList.get(i)).getList();
            }
            backList.remove(backList.size() - 1);
            updateAdapter(tempBackList);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns "" at the root; otherwise it returns the unid of the folder reached by following
     * each position in backList from the root.
     */
    public String getPunid() {
        String Punid = "";
        if (backList == null || backList.size() == 0) {
            return Punid;
        }
        OnlineData data = originalData.getList().get(backList.get(0));
        for (int i = 1; i < backList.size(); i++) {
            data = data.getList().get(backList.get(i));
        }
        return data.getUnid();
    }

    /**
     * Same walk as getPunid, but it returns the folder itself, or null at the root.
     */
    public OnlineData getPunData() {
        OnlineData data = null;
        if (backList == null || backList.size() == 0) {
            return data;
        }
        data = originalData.getList().get(backList.get(0));
        for (int i = 1; i < backList.size(); i++) {
            data = data.getList().get(backList.get(i));
        }
        return data;
    }

    /**
     * 过滤选择的条目
     */
    public void filterOrginalData() {
        // For type 0 only, the selected items are removed from the level that originalBackList
        // leads to, which is the top level when that path is empty or absent. Every level is then
        // pruned to folders.
        if (type == 0) {
            if (originalBackList == null || originalBackList.size() <= 0) {
                removeSelectFile(positionList, originalData.getList());
            } else {
                // Walks originalBackList from the root the same way getPunData walks backList.
                OnlineData data = originalData.getList().get(originalBackList.get(0));
                for (int i = 1; i < originalBackList.size(); i++) {
                    data = data.getList().get(originalBackList.get(i));
                }
                removeSelectFile(positionList, data.getList());
            }
        }
        if (originalData != null && originalData.getList() != null) {
            IteratorChileList(originalData.getList());
        }
    }

    /**
     * 递归移除文件，只保留文件夹
     *
     * @param mlists
     */
    private void IteratorChileList(List<OnlineData> mlists) {
        // Any exception ends the walk silently and keeps whatever removals were already made.
        try {
            // The iterator's own remove lets items be dropped during the loop without a
            // ConcurrentModificationException.
            Iterator<OnlineData> it = mlists.iterator();
            while (it.hasNext()) {
                OnlineData item = it.next();
                if (item != null) {
                    //类型为文件时移除
                    if (!StringUtils.isEmpty(item.getMyFileType()) && item.getFileType().equals("0")) {
                        it.remove();
                    }
                }
                // Descends into each item's children, so nested levels lose their files as well.
                if (item.getList() != null && item.getList().size() > 0) {
                    IteratorChileList(item.getList());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 移除选择的文件 Punid相同的文件
     *
     * @param positionList 视图显示位置的集合
     * @param mlists       原始文件列表
     */
    private void removeSelectFile(ArrayList<Integer> positionList, List<OnlineData> mlists) {
        try {
            // For each selected position, the unid of originalList at that position is compared
            // with every item at this level, and matches are removed. A position outside
            // originalList throws and ends the whole removal.
            for (Integer position : positionList) {
                Iterator<OnlineData> it = mlists.iterator();
                while (it.hasNext()) {
                    OnlineData str = it.next();
                    if (str != null) {
                        if (!StringUtils.isEmpty(str.getUnid()) && str.getUnid().equals(originalList.get(position).getUnid())) {
                            it.remove();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.btn_cancle, R.id.btn_commit, R.id.bar_btnleft, R.id.layout_file_back})
    public void onClick(View view) {
        // Cancel and the bar's back icon just close the screen; commit returns the chosen folder;
        // the back row goes up one level.
        switch (view.getId()) {
            case R.id.btn_cancle:
                finish();
                break;
            case R.id.btn_commit:
                String punid = getPunid();
                // A null starting unid shows an error toast and the screen stays. The same folder
                // as the start also shows a toast. Otherwise the walked unid goes back under PUNID
                // with RESULT_OK.
                if (originalPunid == null) {
                    ShowToast.showToast(this, "\u670d\u52a1\u5668\u6570\u636e\u5f02\u5e38\uff0c\u65e0\u6cd5\u79fb\u52a8!");
                } else {
                    //Punid与开启视图的Punid一致
                    if (originalPunid.equals(punid)) {
                        ShowToast.showToast(this, "\u4e0e\u539f\u5148\u4f4d\u7f6e\u4e00\u81f4\uff0c\u65e0\u9700\u79fb\u52a8!");
                    } else {
                        Intent it = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString(PUNID, punid);
                        it.putExtras(bundle);
                        setResult(RESULT_OK, it);
                        finish();
                    }
                }

                break;
            case R.id.bar_btnleft:
                finish();
                break;
            case R.id.layout_file_back:
                doFileBack();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first climbs one folder level and closes the activity only at the root. Returning
        // true consumes the key either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!doFileBack()) {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onViewClick(View view, int position) {
        // Only a click on the row view opens an item; other child views are ignored.
        switch (view.getId()) {
            case R.id.line_item:
                onClickListItem(position);
                break;
        }
    }

    /**
     * 列表文件点击
     *
     * @param position
     */
    private void onClickListItem(int position) {
        if (list == null || list.size() < position || list.get(position) == null) {
            return;
        }
        OnlineData info = list.get(position);
        // Items without a file type ignore the click.
        if (StringUtils.isEmpty(info.getFileType())) {
            return;
        }
        //文件类型，0：文件，1：文件夹
        switch (info.getFileType()) {
            // A file only shows a toast; it does not change the level.
            case "0":
                ShowToast.showToast(this, "\u6253\u5f00\u6587\u4ef6");
                break;
            case "1":
                // Pushing the position before showing the children keeps backList in step with the
                // shown level, which getPunid and doFileBack rely on.
                backList.add(position);
                List<OnlineData> tempList = list.get(position).getList();
                updateAdapter(tempList);
                break;
        }
    }
}
