/*
 * Shows the QR code layout through BaseActivity's layout hook; initData loads nothing.
 */
package com.gx.gxonline.ui.activity.homepage;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.activity.BaseActivity;

/*
* 二维码页面
* */
public class QRCodeActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initData() {

    }

}
