/*
 * Shows a drop-down list of LegalLoginResult.CerUtil items under an anchor view and passes each
 * tapped item to a setItemOclick callback. The caller supplies the list in the constructor, sets
 * the callback with setOclick, then calls showPopupWindow. That call builds a new content view
 * whose vertical RecyclerView is filled by ManagerTypeAdapter, and opens a focusable PopupWindow
 * half the screen wide below the anchor. While the window is open, the Activity window's alpha is
 * 0.5; the dismiss listener sets it back to 1, and dimiss closes the popup if one was opened.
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

import com.example.m_frame.entity.Model.login.LegalLoginResult;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.dialog.ManagerTypeAdapter;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.utils.Utils;

import java.util.List;

/**
 * 下拉列表pop
 */
public class TypeManagerPopWindow {

    private Context mContext;
    private PopupWindow mPopupWindow;
    private RecyclerView.LayoutManager mLayoutManager;
    private ManagerTypeAdapter managerTypeAdapter;
    private ViewHolder holder;
    private List<LegalLoginResult.CerUtil> list;
    /**
     * Invoked for every item tap, so it has to be registered before showing.
     */
    private setItemOclick setItemOclick;

    public TypeManagerPopWindow(Context mContext, List<LegalLoginResult.CerUtil> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setOclick(TypeManagerPopWindow.setItemOclick setItemOclick) {
        this.setItemOclick = setItemOclick;
    }

    /**
     * Each showPopupWindow call rebuilds the view, holder and adapter from the stored list.
     */
    private View getPopupWindowContentView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_type_layout, null);
        holder = new ViewHolder(contentView);
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        holder.recyclerview.setLayoutManager(mLayoutManager);
        holder.recyclerview.setItemAnimator(new DefaultItemAnimator());
        holder.recyclerview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        managerTypeAdapter = new ManagerTypeAdapter();
        holder.recyclerview.setAdapter(managerTypeAdapter);
        managerTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<LegalLoginResult.CerUtil>() {
            @Override
            public void onItemClick(int position, LegalLoginResult.CerUtil data) {
                // The popup is not closed here; the callback decides whether to call dimiss.
                setItemOclick.setOnItemClick(data);
            }
        });
        managerTypeAdapter.addDatas(list);
        return contentView;
    }

    public void showPopupWindow(View anchorView) {
        View contentView = getPopupWindowContentView();
        int location[] = new int[2];
        anchorView.getLocationOnScreen(location);
       // The height is the space below the anchor minus another 20 px. Example: screen height
       // 1920, anchor top 300 and anchor height 100 give 1920 - 300 - 100 - 20 = 1500 px.
       mPopupWindow = new PopupWindow(contentView, Utils.getScreenWidth(mContext) / 2, Utils.getScreenHeight(mContext) - location[1] - anchorView.getHeight()-20, true);

        // The empty background drawable lets the focusable popup be dismissed by touching outside
        // it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        int windowPos[] = PopupWindowUtil.calculatePopWindowPos(anchorView, contentView);
        // Only x is taken from calculatePopWindowPos, moved 20 px left; y stays 0 because
        // showAsDropDown already drops the window below the anchor.
        windowPos[0] -= 20;
        mPopupWindow.showAsDropDown(anchorView, windowPos[0], 0);
        // Casting needs the constructor's context to be an Activity.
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
        // Only sets the Activity window's alpha; 0.5f fades it while the popup is open and 1f
        // restores it.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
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
        void setOnItemClick(LegalLoginResult.CerUtil data);
    }
}
