/*
 * First step of a password reset shown in ResPwdActivity's view pager: it collects an account name
 * and an on-screen image code, checks the code locally, then asks VerificationCodePresent to send
 * an SMS code. The presenter answers through onSuccess or onError. On success the returned string
 * becomes ResPwdActivity.smsunid, the pager moves to page 1 and an EventBusResult of type 10 is
 * posted for the SMS page. The account typed here is kept as act.phone, which the later pages
 * reuse.
 */
package com.gx.gxonline.ui.fragment.respwd;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.login.UserEntity;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.register.VerificationCodeContract;
import com.gx.gxonline.entity.result.EventBusResult;
import com.gx.gxonline.presenter.register.VerificationCodePresent;
import com.gx.gxonline.ui.activity.ResPwdActivity;
import com.gx.gxonline.ui.customview.CodeUtils;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.CustomSharedpreferences;

import org.greenrobot.eventbus.EventBus;

public class EnterUserFragment extends BaseFragment implements VerificationCodeContract.View {

    @InjectView(R.id.bar_btnleft)
    ImageView btn_back;
    @InjectView(R.id.enteruser_iv_code)
    ImageView iv_code;
    @InjectView(R.id.bar_title)
    TextView tv_title;
    @InjectView(R.id.enteruser_et_userName)
    EditText et_userName;

    /**
     * Host activity, set in initData; every click path and both callbacks depend on it.
     */
    private ResPwdActivity act;
    /**
     * Expected text of the image code currently shown; finishCode replaces it together with the
     * bitmap.
     */
    private String code;
    @InjectView(R.id.enteruser_et_code)
    EditText et_code;
    private VerificationCodePresent present;

    @Override
    protected int getLayoutResource() {
        return R.layout.enteruserfragment_layout;
    }

    @Override
    protected void initData() {
        act = (ResPwdActivity) getActivity();
        tv_title.setText(getActivity().getResources().getString(R.string.getPwd));
        present = new VerificationCodePresent(this);
        btn_back.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.t_arrow_left));
    }

    @Override
    protected void initUI() {
        // Prefills the account saved under the intent's "type" extra, but only when an entry
        // exists and its account is non-null.
        UserEntity entity=CustomSharedpreferences.getLoginAccount(getActivity(),getActivity().getIntent().getStringExtra("type"));
        if (entity!=null&&entity.getAccount()!=null){
            et_userName.setText(entity.getAccount());
        }
        finishCode();
    }


    /**
     * Shows the image from CodeUtils and records its code for the comparison on confirm; tapping
     * the image calls this again to refresh both.
     */
    public void finishCode() {
        iv_code.setImageBitmap(CodeUtils.getInstance().getBitmap());
        code = CodeUtils.getInstance().getCode();
    }

    @OnClick({R.id.bar_btnleft, R.id.enteruser_iv_code, R.id.enteruser_btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_btnleft:
                act.finish();
                break;
            case R.id.enteruser_iv_code:
                finishCode();
                break;
            case R.id.enteruser_btn_confirm:
                // Checks run in order: an empty account, then an empty code, each showing that
                // field's hint as the message; only then is the typed code compared with the
                // stored one.
                if (et_userName.getText().toString().trim().equals("")){
                    act.showToast(et_userName.getHint().toString());
                }else if (et_code.getText().toString().trim().equals("")){
                    act.showToast(et_code.getHint().toString());
                }else {
                    // TextUtils.equals is null-safe; the trimmed input must match the stored code
                    // exactly, including letter case.
                    if(!TextUtils.equals(code,et_code.getText().toString().trim())) {
                        ToastUtils.show(getActivity(),getActivity().getResources().getString(R.string.get_sms_code_error));
                    }else {
                        // The phone is stored before the request so onSuccess and the later pages
                        // find it on the activity; setDialog opens the activity's dialog, which
                        // both callbacks close with act.cancel.
                        act.phone=et_userName.getText().toString().trim();
                        act.setDialog();
                        present.getCode("YOUR_APP_ID", "YOUR_APP_KEY", act.phone, Type.SENDTYPE,ResPwdActivity.type);

                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object msg) {
        // The cast requires the presenter to pass a String; the same value goes into the event so
        // SendSMSFragment can start its countdown.
        ResPwdActivity.smsunid=((String)msg);
        act.cancel();
        act.viewPager.setCurrentItem(1);
        EventBus.getDefault().post(new EventBusResult(10,(String)msg));
    }

    @Override
    public void onError(String msg) {
        act.cancel();
        act.showToast(msg);
    }
}
