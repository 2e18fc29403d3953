/*
 * Shows a titleless dialog with an optional title and a vertical, divided list of CerUtil entries,
 * and reports the tapped entry through the setItemOclick callback. The three-argument constructor
 * stores the title and the list. onCreate inflates the shared recycler layout, ButterKnife binds
 * the views, initView sets up the list and its adapter, and initData fills the title and hands the
 * list to the adapter. setOclick must be called before an item can be tapped, because the item
 * handler calls the callback directly. Tapping an item does not dismiss the dialog here.
 */
package com.gx.gxonline.ui.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.m_frame.entity.Model.login.LegalLoginResult;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.dialog.ManagerTypeAdapter;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.utils.StringUtils;

import java.util.List;

public class ManagerTypeDialog extends Dialog {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    private Context mContext;
    private String title;
    private setItemOclick setItemOclick;

    private List<LegalLoginResult.CerUtil> list;
    private RecyclerView.LayoutManager mLayoutManager;
    private ManagerTypeAdapter managerTypeAdapter;

    public ManagerTypeDialog(Context context, String title, List<LegalLoginResult.CerUtil> list) {
        super(context, 0);
        mContext = context;
        this.title = title;
        this.list = list;
        // The no-title feature is requested in the constructor, before onCreate sets the content.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public ManagerTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ManagerTypeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    public void setOclick(setItemOclick oclick){
        setItemOclick = oclick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recyclerview);
        ButterKnife.inject(this);
        // initView must run before initData, because initData adds the list to the adapter that
        // initView creates.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        managerTypeAdapter = new ManagerTypeAdapter();
        recyclerview.setAdapter(managerTypeAdapter);
        managerTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<LegalLoginResult.CerUtil>() {
            @Override
            public void onItemClick(int position, LegalLoginResult.CerUtil data) {
                // Only the tapped entry is passed on; its position is dropped.
                setItemOclick.setOnItemClick(data);
            }
        });
    }
    private void initData() {
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            // Without a title, the title text is removed from the layout, so the list starts at
            // the top.
            tvTitle.setVisibility(View.GONE);
        }
       // The whole stored list is added to the adapter each time onCreate runs.
       managerTypeAdapter.addDatas(list);
    }

    /**
     * Item clicks are already wired in initView, so nothing else is registered here.
     */
    private void initListener() {

    }
    /**
     * Callback that receives the CerUtil entry the user tapped.
     */
    public interface setItemOclick{ void setOnItemClick(LegalLoginResult.CerUtil data);}
}
