/*
 * Shows a no-title dialog with an optional heading, a block of text and one button that closes it.
 * The three-argument constructor stores the title and content. onCreate inflates the layout, looks
 * up the views by id, attaches the button listener and then fills in the text.
 */
package com.gx.gxonline.ui.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gx.gxonline.R;
import com.gx.gxonline.utils.StringUtils;

public class RemarkDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String title;
    private String content;
    private TextView tv_title;
    private LinearLayout layoutTitle;
    private TextView tv_content;
    private Button btnCommit;

    public RemarkDialog(Context context, String title, String content) {
        super(context, 0);
        this.context = context;
        this.title = title;
        this.content = content;
        // Requested here because the feature has to be set before setContentView runs in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public RemarkDialog(Context context, int theme) {
        super(context, theme);
    }

    protected RemarkDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submit_explain_layout);
        initView();
        initData();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        layoutTitle = (LinearLayout) findViewById(R.id.layout_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        btnCommit = (Button) findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(this);
    }

    private void initData() {
        // An empty title hides the whole title row, not only its text view.
        if (!StringUtils.isEmpty(title)) {
            tv_title.setText(title);
            layoutTitle.setVisibility(View.VISIBLE);
        } else {
            layoutTitle.setVisibility(View.GONE);
        }
        // The content is set as given, even when it is empty.
        tv_content.setText(content);
    }

    @Override
    public void onClick(View v) {
        // The commit button is the only view with this listener, so any click here simply closes
        // the dialog.
        dismiss();
    }
}
