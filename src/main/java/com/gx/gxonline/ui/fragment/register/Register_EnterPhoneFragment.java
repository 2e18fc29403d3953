/*
 * First registration step: validates the typed phone number and asks VerificationCodePresent for
 * an SMS code. On success it advances the shared RegisterActivity pager and hands the result to
 * the next step over EventBus. initData must run before any click, because it sets act and
 * present, which onClick and both callbacks use. The number is kept on the activity so later steps
 * can read it.
 */
package com.gx.gxonline.ui.fragment.register;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.register.VerificationCodeContract;
import com.gx.gxonline.entity.result.EventBusResult;
import com.gx.gxonline.presenter.register.VerificationCodePresent;
import com.gx.gxonline.ui.activity.RegisterActivity;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.VerificationUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册的第一个页面:输入手机号界面
 */
public class Register_EnterPhoneFragment extends BaseFragment implements VerificationCodeContract.View{
    @InjectView(R.id.bar_btnleft)
    ImageView btn_back;
    @InjectView(R.id.bar_title)
    TextView tv_title;
    @InjectView(R.id.enteruser_et_phone)
    EditText et_phone;//用户手机号码
    private RegisterActivity act;
    private VerificationCodePresent present;

    @Override
    protected int getLayoutResource() {
        return R.layout.enterphonefragment_layout;
    }

    @Override
    protected void initData() {
        act = (RegisterActivity) getActivity();
        btn_back.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.mipmap.t_arrow_left));
        present = new VerificationCodePresent(this);
        // The title depends on Type.LOGINTYPE; when it matches neither MODEL[0] nor MODEL[2], the
        // layout's own title stays.
        if (Type.LOGINTYPE.equals(Type.MODEL[0])) {
            tv_title.setText(getActivity().getResources().getString(R.string.phoneRegister));
        } else if (Type.LOGINTYPE.equals(Type.MODEL[2])) {
            tv_title.setText("登录");
        }
    }

    @Override
    protected void initUI() {

    }

    @OnClick({R.id.bar_btnleft, R.id.enterphone_btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_btnleft:
                act.finish();
                break;
            case R.id.enterphone_btn_confirm:
                if (isNext()) {
                    // The dialog opens before the request and is closed in both onSuccess and
                    // onError.
                    act.setDialog();
                    act.phoneNumber = et_phone.getText().toString().trim();
                    present.getCode("YOUR_SIGN_KEY", "YOUR_APP_ID", act.phoneNumber, Type.SENDTYPE, act.type);
                }
                break;
        }
    }

    /**
     * 判断电话号码是否正确
     */
    public boolean isNext() {
        String phone = et_phone.getText().toString().trim();
        // Length is checked first so short input gets its own hint; a 10-character entry returns
        // false here before isPhoneNum ever runs.
        if (phone.length() < 11) {
            act.showToast(context.getString(R.string.hint_eleven));
            return false;
        } else if (!VerificationUtil.isPhoneNum(et_phone.getText().toString().trim())) {
            act.showToast(context.getString(R.string.hint_truePhone));
            return false;
        } else {
            return true;
        }
    }


    @Override
    public void onSuccess(Object date) {
        act.cancel();
        // The SMS step subscribes to event type 10, turning this String into its smsunid and
        // restarting its countdown. onSuccess therefore expects the presenter to pass a String
        // here.
        act.viewPager.setCurrentItem(1);
        EventBus.getDefault().post(new EventBusResult(10, (String) date));

    }

    @Override
    public void onError(String msg) {
        act.cancel();
        act.showToast(msg);
    }

}
