/*
 * Screen that only supplies its layout and does no data setup.
 */
package com.gx.gxonline.photo;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.activity.BaseActivity;

public class NativeDocActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_native_doc;
    }

    @Override
    public void initData() {


    }
}
