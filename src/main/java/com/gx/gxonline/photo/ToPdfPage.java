/*
 * Activity that only supplies its layout resource; initData performs no further setup.
 */
package com.gx.gxonline.photo;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.activity.BaseActivity;

public class ToPdfPage extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.photo_to_pdf_page_activity;
    }

    @Override
    public void initData() {

    }
}
