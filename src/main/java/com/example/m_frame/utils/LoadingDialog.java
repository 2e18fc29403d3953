/*
 * Wraps an Android Dialog that shows the dialog_loading layout with an optional message. Each
 * constructor stores its arguments before calling init, which builds the dialog, so the message
 * and cancel settings must be set first. show, dismiss and isShowing pass straight through to the
 * dialog.
 */
package com.example.m_frame.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.m_frame.R;

public class LoadingDialog {


    private  Context mContext;
    private  Dialog mDialog;
    private  TextView tv_mes;
    private  String message;
    /**
     * Defaults to true, so the one- and two-argument constructors build a dialog that can be
     * cancelled.
     */
    private boolean isCancel = true;


    public LoadingDialog(Context context){
        this.mContext = context;
        init();
    }

    public LoadingDialog(Context context,String mes){
        this.mContext = context;
        this.message = mes;
        init();
    }

    public LoadingDialog(Context context,String mes,boolean isCancel){
        this.mContext = context;
        this.message = mes;
        this.isCancel = isCancel;
        init();
    }

    private void  init(){
        mDialog = new Dialog(mContext, R.style.dialogstyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);
        tv_mes = (TextView) view.findViewById(R.id.tv_msg);
        mDialog.setCancelable(isCancel);
        // A null message leaves the layout's own text in place.
        if (message != null) {
            tv_mes.setText(message);
        }
        mDialog.setContentView(view);
    }
    public  void setMsg(String msg){
        tv_mes.setText(msg);
    }

    public  void show(){
        mDialog.show();
    }

    public  void dismiss(){
        mDialog.dismiss();
    }

    public  boolean isShowing() {
        return mDialog.isShowing();
    }
}
