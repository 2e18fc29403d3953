/*
 * Shows a titleless dialog with an optional title row, one text field and cancel and commit
 * buttons, and passes the trimmed text to a registered listener. The constructor stores the title,
 * the starting content and the hint name. onCreate inflates the layout, then initView finds the
 * views, initData fills them and initListener routes both buttons to onClick. Cancel always
 * reports the current text, while commit reports it only when it is non-empty after trimming.
 * onClick never calls dismiss, so closing the dialog is left to the listener.
 */
package com.gx.gxonline.ui.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;

/**
 * Function:自定义EDittext 的dialog
 */
public class EditInpytDialog extends Dialog implements View.OnClickListener{

    TextView tvTitle;
    EditText editContent;
    Button btnCancle;
    Button btnCommit;
    LinearLayout layoutTitle;

    Context mContext;
    String hintName;

    String title;
    String content;
    OnEditDialogClickListener onEditDialogClickListener;

    public EditInpytDialog(Context context,String title,String content,String hintname) {
        super(context, 0);
        mContext = context;
        this.title = title;
        this.content = content;
        this.hintName = hintname;
        // The no-title feature has to be requested before content is set, so it is done here,
        // ahead of setContentView in onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public EditInpytDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected EditInpytDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);

        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        layoutTitle = (LinearLayout) findViewById(R.id.layout_title);
        editContent = (EditText) findViewById(R.id.edit_content);
        btnCancle = (Button) findViewById(R.id.btn_cancle);
        btnCommit = (Button) findViewById(R.id.btn_commit);
    }

    private void initData() {
        // With a hint name such as "name", the hint becomes the fixed prompt followed by "name";
        // with an empty hint name the layout's own hint is kept.
        if(!StringUtils.isEmpty(hintName))
            editContent.setHint("请输入"+hintName);

        // The whole title row is hidden when no title is given, not just its text.
        if(!StringUtils.isEmpty(title)){
            tvTitle.setText(title);
            layoutTitle.setVisibility(View.VISIBLE);
        }else{
            layoutTitle.setVisibility(View.GONE);
        }

        editContent.setText(content);
        if(!StringUtils.isEmpty(content)){
            // Moves the cursor after the last character of the preset content, so typing continues
            // at the end.
            editContent.setSelection(content.length());
        }
    }

    private void initListener() {
        btnCancle.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed before it is dispatched, so "  abc " reaches the listener as "abc"
        // and input made only of spaces counts as empty.
        String msg = editContent.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_cancle:
                // Cancel passes the text along as well; the listener tells the two buttons apart
                // by the view's id.
                MyUtil.HideKeyboard(v);
                if(onEditDialogClickListener!=null){
                    onEditDialogClickListener.OnEditDialog(v,msg);
                }
                break;
            case R.id.btn_commit:
                // On empty input the keyboard stays open and a toast naming the field is shown;
                // the listener is not called.
                if(StringUtils.isEmpty(msg)){
                    ShowToast.showToast(mContext, hintName+"不能为空!");
                }else{
                    MyUtil.HideKeyboard(v);
                    if(onEditDialogClickListener!=null){
                        onEditDialogClickListener.OnEditDialog(v,msg);
                    }
                }
                break;
        }
    }

    public OnEditDialogClickListener getOnEditDialogClickListener() {
        return onEditDialogClickListener;
    }

    public void setOnEditDialogClickListener(OnEditDialogClickListener onEditDialogClickListener) {
        this.onEditDialogClickListener = onEditDialogClickListener;
    }

    /**
     * Receives the tapped button and the trimmed text, for both cancel and commit.
     */
    public interface OnEditDialogClickListener{
        void OnEditDialog(View view,String msg);
    }
}
