/*
 * Shows a dialog that lists CerUtil entries and reports the entry the user taps. The
 * three-argument constructor stores the title and the list. onCreate then inflates the layout,
 * binds the views, builds the vertical list with its adapter, and fills in the title and rows. A
 * tap goes from the adapter's item listener straight to the callback registered through setOclick.
 */
package com.gx.gxonline.ui.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.example.m_frame.entity.Model.login.PersonalLoginResult;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.dialog.CerTypeAdapter;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.utils.StringUtils;

import java.util.List;

public class RecyclerviewDialog extends Dialog {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    private Context mContext;
    private String title;

    public RecyclerviewDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Theme 0 uses the default dialog theme. Only this constructor fills mContext, title and list,
     * which initView and initData read.
     */
    public RecyclerviewDialog(Context mContext, String title, List<PersonalLoginResult.CerUtil> list) {
        super(mContext, 0);
        this.mContext = mContext;
        this.title = title;
        this.list = list;
        // The no-title feature has to be requested before onCreate sets the content view, so it is
        // done here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private List<PersonalLoginResult.CerUtil> list;

    protected RecyclerviewDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private RecyclerView.LayoutManager mLayoutManager;
    private CerTypeAdapter cerTypeAdapter;
    private setItemOclick setItemOclick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recyclerview);
        // Binding must follow setContentView. initView must run before initData, because initData
        // fills the adapter that initView creates.
        ButterKnife.inject(this);
        initView();
        initData();
        initListener();
    }

    public void setOclick(setItemOclick setItemOclick) {
        this.setItemOclick = setItemOclick;
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        cerTypeAdapter = new CerTypeAdapter();
        recyclerview.setAdapter(cerTypeAdapter);
        cerTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<PersonalLoginResult.CerUtil>() {
            @Override
            public void onItemClick(int position, PersonalLoginResult.CerUtil item) {
                // The registered callback is called directly with the tapped entry, so setOclick
                // must be called before the user can tap a row.
                setItemOclick.setOnItemClick(item);
            }
        });
    }

    private void initListener() {
    }

    private void initData() {
        // When StringUtils reports the title empty, the title view is set to GONE and takes no
        // space; otherwise it shows the given text.
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        cerTypeAdapter.addDatas(list);
    }

    public interface setItemOclick {
        void setOnItemClick(PersonalLoginResult.CerUtil data);
    }
}
