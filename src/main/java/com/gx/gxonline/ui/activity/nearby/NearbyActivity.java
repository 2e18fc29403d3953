/*
 * Shows the NearFragment map as a page of its own: getLayoutId returns 0, and initData places the
 * fragment directly into the window's content view.
 */
package com.gx.gxonline.ui.activity.nearby;

import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.fragment.NearFragment;

/**
 * 附近：服务大厅地图（NearFragment）单独成页，MainActivity 的标签页里没有它。
 */
public class NearbyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        // 内容就是 NearFragment
        return 0;
    }

    @Override
    public void initData() {
        // Adds the fragment only when none is there, so a recreated activity that already restored
        // it does not get a second copy.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NearFragment()).commit();
        }
    }
}
