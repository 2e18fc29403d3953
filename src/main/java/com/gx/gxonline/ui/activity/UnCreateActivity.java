/*
 * Placeholder screen with a title bar showing a fixed title; the back button closes it.
 */
package com.gx.gxonline.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;

public class UnCreateActivity extends BaseActivity {

    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.bar_btnright)
    ImageButton barBtnright;
    @InjectView(R.id.bar_imgright)
    ImageView barImgright;
    @InjectView(R.id.bar_tvright)
    TextView barTvright;

    @Override
    public int getLayoutId() {
        return R.layout.activity_uncreate;
    }

    @Override
    public void initData() {
        barBtnleft.setVisibility(View.VISIBLE);
        barBtnleft.setImageResource(R.drawable.bar_back);
        barTitle.setText("开发中");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Three views send clicks here, but only the left button has an action, finishing the screen;
     * the right image and right text fall to the default case and do nothing.
     */
    @OnClick({R.id.bar_btnleft, R.id.bar_imgright,R.id.bar_tvright})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_btnleft:
                finish();
                break;
            default:
                break;
        }

    }
}
