/*
 * Shows a drop-down list of PersonalLoginResult.CerUtil items below an anchor view and reports
 * each tapped item to a setItemOclick callback. The caller passes the list to the constructor,
 * registers the callback with setOclick, then calls showPopupWindow. That call inflates a fresh
 * content view, fills a vertical RecyclerView through CerTypeAdapter, and opens a focusable
 * PopupWindow half the screen wide. The window runs from the anchor's bottom edge to the bottom of
 * the screen. While the popup is open, the host Activity window's alpha is 0.5, and the dismiss
 * listener sets it back to 1.
 */
package com.gx.gxonline.ui.popuwindown;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.m_frame.entity.Model.login.PersonalLoginResult;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.dialog.CerTypeAdapter;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.utils.Utils;

import java.util.List;

/**
 * 下拉列表pop
 */
public class TypeBasicPopWindow {

    private Context mContext;
    private PopupWindow mPopupWindow;
    private RecyclerView.LayoutManager mLayoutManager;
    private CerTypeAdapter cerTypeAdapter;
    private ViewHolder holder;
    private List<PersonalLoginResult.CerUtil> list;
    /**
     * Called on every item tap, so it must be set before the list is shown.
     */
    private setItemOclick setItemOclick;

    public TypeBasicPopWindow(Context mContext, List<PersonalLoginResult.CerUtil> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setOclick(TypeBasicPopWindow.setItemOclick setItemOclick) {
        this.setItemOclick = setItemOclick;
    }

    /**
     * Runs on each showPopupWindow call, so each showing gets a new view, holder and adapter
     * filled from the same list.
     */
    private View getPopupWindowContentView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_type_layout, null);
        holder = new ViewHolder(contentView);
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        holder.recyclerview.setLayoutManager(mLayoutManager);
        holder.recyclerview.setItemAnimator(new DefaultItemAnimator());
        holder.recyclerview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        cerTypeAdapter = new CerTypeAdapter();
        holder.recyclerview.setAdapter(cerTypeAdapter);
        cerTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<PersonalLoginResult.CerUtil>() {
            @Override
            public void onItemClick(int position, PersonalLoginResult.CerUtil data) {
                // A tap only forwards the item; the popup stays open unless the callback calls
                // dimiss.
                setItemOclick.setOnItemClick(data);
            }
        });
        cerTypeAdapter.addDatas(list);
        return contentView;
    }

    public void showPopupWindow(View anchorView) {
        View contentView = getPopupWindowContentView();

        int location[] = new int[2];
        anchorView.getLocationOnScreen(location);
        // The height fills the space below the anchor. Example: screen height 1920, anchor top at
        // 300 and anchor height 100 give 1920 - 300 - 100 = 1520 px.
        mPopupWindow = new PopupWindow(contentView, Utils.getScreenWidth(mContext) / 2, Utils.getScreenHeight(mContext) - location[1] - anchorView.getHeight(), true);
        // An empty ColorDrawable background lets the focusable window close on an outside touch.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        int windowPos[] = PopupWindowUtil.calculatePopWindowPos(anchorView, contentView);
        // Only the x offset is used, shifted 20 px left; y is 0 because showAsDropDown already
        // places the window under the anchor.
        windowPos[0] -= 20;
        mPopupWindow.showAsDropDown(anchorView, windowPos[0], 0);
        // The cast requires the context passed to the constructor to be an Activity.
        backgroundAlpha((Activity) mContext, 0.5f);
        // 监听
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) mContext, 1f);
            }
        });
    }

    public void dimiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(Activity mContext, float bgAlpha) {
        // Changes the alpha of the whole activity window and adds FLAG_DIM_BEHIND. A later call
        // with 1f makes the window opaque again, but the flag stays set.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

    static class ViewHolder {
        @InjectView(R.id.recyclerview)
        RecyclerView recyclerview;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
    public interface setItemOclick {
         void setOnItemClick(PersonalLoginResult.CerUtil data);
    }
}
