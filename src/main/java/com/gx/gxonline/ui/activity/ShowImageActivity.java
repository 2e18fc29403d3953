/*
 * Shows one image file with zoom, titled with a name passed in; the back button in the bar closes
 * it. The file path and the title both come from the launching intent.
 */
package com.gx.gxonline.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.gx.gxonline.R;

public class ShowImageActivity extends BaseActivity {

    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.bar_btnright)
    ImageButton barBtnright;
    @InjectView(R.id.img)
    PhotoView img;

    private String path;
    private int RE_CODE = 8888;
    private String fileName;
    private String substringName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_showimage;
    }

    @Override
    public void initData() {
        barBtnleft.setVisibility(View.VISIBLE);
        barBtnleft.setImageResource(R.drawable.bar_back);
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        fileName = intent.getStringExtra("filename");
        barTitle.setText(fileName);
        // Scaling is set up before the bitmap is loaded; zoom stops at twice the fitted size.
        img.enable();
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        img.setMaxScale(2.0f);
        // decodeFile returns null when the path can't be read or decoded, which leaves the view
        // without an image.
        img.setImageBitmap(BitmapFactory.decodeFile(path));
    }



    /**
     * Takes the text after the last slash, then drops everything from the last dot on:
     * "a/b/photo.jpg" gives "photo". A name with no dot makes the second substring throw, because
     * lastIndexOf returns -1. The result is also kept in substringName.
     */
    public String subName(String path) {
        substringName = path.substring(path.lastIndexOf("/") + 1);
        substringName = substringName.substring(0, substringName.lastIndexOf("."));
        return substringName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @OnClick(R.id.bar_btnleft)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.bar_btnleft:
                finish();
                break;
            default:
                break;
        }
    }
}
