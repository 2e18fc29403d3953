/*
 * Shows and changes the folder path used for files, kept in shared preferences. setTv loads the
 * stored path and shows it. On first use it stores a default built from Constants.sd_path followed
 * by Constants.attr_path. The selector opens FilePathActivity rooted at Constants.sd_path. A
 * chosen path comes back through onActivityResult and only updates fileName and the label; it is
 * written to preferences when the save button is pressed.
 */
package com.gx.gxonline.ui.activity.apply;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.utils.CustomSharedpreferences;

public class SetFilePathActivity extends BaseActivity {
    @InjectView(R.id.bar_btnleft)
    ImageView btn_back;
    @InjectView(R.id.bar_title)
    TextView tv_title;
    @InjectView(R.id.setPath_tv_selector)
    TextView tv_selector;
    @InjectView(R.id.setpath_tv_set)
    TextView tv_set;

    String fileName;

    /**
     * Request code for the folder picker, matched again in onActivityResult.
     */
    public static final int code = 8;

    @Override
    public int getLayoutId() {
        return R.layout.setfilepath_layout;
    }

    @Override
    public void initData() {
        tv_title.setText(getString(R.string.filepath));
        setImg(btn_back);
        setTv();
    }

    public void setTv() {
        fileName = CustomSharedpreferences.getFilePath(this);
        if (fileName.equals("")) {
            fileName = Constants.sd_path + Constants.attr_path;
            CustomSharedpreferences.setFilePath(this,fileName);
        }
        tv_set.setText(fileName);
    }

    @OnClick({R.id.bar_btnleft, R.id.setPath_tv_selector, R.id.setpath_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_btnleft:
                finish();
                break;
            case R.id.setPath_tv_selector:
                Intent intent = new Intent(this,FilePathActivity.class);
                intent.putExtra("rootPath",Constants.sd_path);
                startActivityForResult(intent,SetFilePathActivity.code);
                break;
            case R.id.setpath_btn:
                CustomSharedpreferences.setFilePath(this,fileName);
                showToast("修改成功");
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code must match, and the result code must equal FilePathActivity.code; any
        // other result leaves the path unchanged.
        if (requestCode == SetFilePathActivity.code && resultCode == FilePathActivity.code){
            String temp = data.getStringExtra("filePath");
            // A null or empty path is ignored, which keeps the previous choice.
            if (temp != null && !temp.equals("")){
                fileName = temp;
                tv_set.setText(fileName);
            }
        }
    }
}
