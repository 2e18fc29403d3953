/*
 * Lets the user pick an identity type, then opens LoginActivity with it. The choice travels as the
 * "type" extra, taken from an entry of Type.MODEL. When the shared ISLOGIN flag is set, this
 * screen closes right after starting LoginActivity, so going back skips it.
 */
package com.gx.gxonline.ui.activity.login;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.utils.CustomSharedpreferences;

/**
 *@description   登录方式
 */

public class LoginTypeActivity extends BaseActivity{


    @InjectView(R.id.logintype_btn_back)
    ImageView btn_back;


    @Override
    public int getLayoutId() {
        return R.layout.logintypeactivity_layout;
    }

    @Override
    public void initData() {
        // getPermission is run before any button can be tapped.
        getPermission();
        btn_back.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.back1));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @OnClick({R.id.logintype_btn_user, R.id.logintype_btn_legal,R.id.logintype_btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logintype_btn_back:
                finish();
                break;
            case R.id.logintype_btn_user://自然人
                // MODEL[1] is passed for the user button and MODEL[2] for the legal button.
                // LoginActivity uses the value to choose which saved account to prefill.
                setActivity(Type.MODEL[1]);
                // The flag is read after startActivity, and this screen closes only if it is set.
                // LoginActivity and the back buttons clear the flag again.
                if (CustomSharedpreferences.getIsLogin(this,Type.ISLOGIN)){
                    finish();
                }
                break;
            case R.id.logintype_btn_legal://法人
                setActivity(Type.MODEL[2]);
                if (CustomSharedpreferences.getIsLogin(this,Type.ISLOGIN)){
                    finish();
                }
                break;
        }
    }
    /**
     * Only the type goes through the intent. Fields such as Type.LOGINTYPE are not touched here.
     */
    public void setActivity(String type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }
}
