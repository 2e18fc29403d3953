/*
 * Final registration screen: its back button returns the pager to item 2. Its confirm button calls
 * ActivityManger.killAll and opens LoginActivity with the account type and a UserEntity holding
 * the registered phone number. Both values are read from RegisterActivity, so initData must have
 * set act before any click.
 */
package com.gx.gxonline.ui.fragment.register;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.login.UserEntity;
import com.gx.gxonline.R;
import com.gx.gxonline.ui.activity.RegisterActivity;
import com.gx.gxonline.ui.activity.login.LoginActivity;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.ActivityManger;

/**
 * 注册成功页面
 */
public class Register_SuccessFragment extends BaseFragment {
    @InjectView(R.id.bar_btnleft)
    ImageView btn_back;
    @InjectView(R.id.bar_title)
    TextView tv_title;
    @InjectView(R.id.statu_tv_result)
    TextView tv_result;
    @InjectView(R.id.statu_tv_result_newHint)
    TextView tv_newHint;//新提示
    private RegisterActivity act;

    @Override
    protected int getLayoutResource() {
        return R.layout.register_successfragment_layout;
    }

    @Override
    protected void initData() {
        act = (RegisterActivity) getActivity();
        tv_title.setText(getActivity().getResources().getString(R.string.getPwd));
        btn_back.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.mipmap.t_arrow_left));
    }

    @Override
    protected void initUI() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields once the view is gone, through the injector's reset.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.bar_btnleft, R.id.success_btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_btnleft:
                act.viewPager.setCurrentItem(2);
                break;
            case R.id.success_btn_confirm:
                // act.finish() is still called after killAll and the new start, so the register
                // screen closes whatever killAll covers.
                ActivityManger.killAll();
                Intent intent = new Intent();
                // The account is passed without a password, under the extra keys "type" and
                // "user".
                intent.putExtra("type", act.type);
                UserEntity user = new UserEntity();
                user.setAccount(act.phoneNumber);
                intent.putExtra("user", user);
                intent.setClass(context, LoginActivity.class);
                context.startActivity(intent);
                act.finish();
                break;

        }
    }
}
