/*
 * Shows a list of LegalLoginResult.orgTypeList items in a popup placed at coordinates worked out
 * from an anchor view, and forwards each tapped item to a setItemOclick callback. The caller
 * passes the list to the constructor, sets the callback through setOclick, then calls
 * showPopupWindow. That call inflates a new view whose vertical RecyclerView is filled by
 * OrgTypeAdapter. It opens a focusable PopupWindow half the screen wide, as tall as its content,
 * and dims the Activity window to alpha 0.5 until the dismiss listener restores 1.
 */
package com.gx.gxonline.ui.popuwindown;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.m_frame.entity.Model.login.LegalLoginResult;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.dialog.OrgTypeAdapter;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.utils.Utils;

import java.util.List;

/**
 * 下拉列表pop
 */
public class TypePopWindow {

    private Context mContext;
    private PopupWindow mPopupWindow;
    private RecyclerView.LayoutManager mLayoutManager;
    private OrgTypeAdapter orgTypeAdapter;
    private ViewHolder holder;
    private List<LegalLoginResult.orgTypeList> list;
    /**
     * Called on every item tap, so it must be registered before showing.
     */
    private setItemOclick setItemOclick;

    public TypePopWindow(Context mContext, List<LegalLoginResult.orgTypeList> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setOclick(TypePopWindow.setItemOclick setItemOclick) {
        this.setItemOclick = setItemOclick;
    }

    /**
     * Rebuilt on each showPopupWindow call, so every showing gets a new holder and adapter filled
     * from the same list.
     */
    private View getPopupWindowContentView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_type_layout, null);
        holder = new ViewHolder(contentView);
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        holder.recyclerview.setLayoutManager(mLayoutManager);
        holder.recyclerview.setItemAnimator(new DefaultItemAnimator());
        holder.recyclerview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        orgTypeAdapter = new OrgTypeAdapter();
        holder.recyclerview.setAdapter(orgTypeAdapter);
        orgTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<LegalLoginResult.orgTypeList>() {
            @Override
            public void onItemClick(int position, LegalLoginResult.orgTypeList data) {
                // Forwarding a tap leaves the popup open; the callback can call dimiss to close
                // it.
                setItemOclick.setOnItemClick(data);
            }
        });
        orgTypeAdapter.addDatas(list);
        return contentView;
    }

    public void showPopupWindow(View anchorView) {
        View contentView = getPopupWindowContentView();

        // WRAP_CONTENT lets the height follow the list length, unlike the width, which is fixed at
        // half the screen.
        mPopupWindow = new PopupWindow(contentView, Utils.getScreenWidth(mContext) / 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With this empty background, the focusable popup can be closed by an outside touch.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        int windowPos[] = PopupWindowUtil.calculatePopWindowPos(anchorView, contentView);
        // The x position is moved 20 px left of the computed value; y is used as computed.
        windowPos[0] -= 20;
        // START | TOP makes both values offsets from the top-left corner rather than from the
        // anchor, unlike a drop-down placement.
        mPopupWindow.showAtLocation(anchorView, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1]);
        // The cast requires an Activity as the constructor's context.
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
        // Sets the alpha of the entire Activity window and adds FLAG_DIM_BEHIND; calling again
        // with 1f restores full opacity but leaves the flag set.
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
        void setOnItemClick(LegalLoginResult.orgTypeList data);
    }
}
