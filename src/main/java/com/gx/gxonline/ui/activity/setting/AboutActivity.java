/*
 * Shows the about screen: initData sets the back icon and title and fills the version text from
 * getVersion, and the back button finishes the activity.
 */
package com.gx.gxonline.ui.activity.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.activity.BaseActivity;

public class AboutActivity extends BaseActivity {


    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.vision)
    TextView vision;
    @InjectView(R.id.activity_about)
    RelativeLayout activityAbout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        barBtnleft.setImageResource(R.drawable.bar_back);
        barTitle.setText(R.string.mine_setting_about);
        vision.setText(getVersion());


    }

    @OnClick(R.id.bar_btnleft)
    public void onClick() {
        finish();
    }



    /**
     * Prefixes the installed package's versionName with the version_name string; for example, a
     * versionName of 1.2 gives that prefix followed by 1.2. Any failure of the lookup returns the
     * can_not_find_version_name string instead.
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            // A null versionName would be appended as the text "null" by string concatenation.
            String version = info.versionName;
            return getString(R.string.version_name) + version;
        } catch (Exception e) {
            e.printStackTrace();
            return getString(R.string.can_not_find_version_name);
        }
    }
}
