/*
 * Third page of the reset flow: it validates a new password entered twice, then sends it through
 * ForgetPwdPrestener together with the phone and SMS code that the earlier pages left on
 * ResPwdActivity. On success it saves the account and password for the current type and moves the
 * pager on; on failure it only shows the message. The activity's dialog is opened before the
 * request and closed in both callbacks.
 */
package com.gx.gxonline.ui.fragment.respwd;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.login.UserEntity;
import com.gx.gxonline.R;
import com.gx.gxonline.contract.ForgetPwdContract;
import com.gx.gxonline.presenter.login.ForgetPwdPrestener;
import com.gx.gxonline.ui.activity.ResPwdActivity;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.gx.gxonline.utils.StringUtils;
import com.gx.gxonline.utils.VerificationUtil;

public class SetPwdFragment extends BaseFragment implements ForgetPwdContract.View {


    @InjectView(R.id.bar_btnleft)
    ImageView btn_back;
    @InjectView(R.id.bar_title)
    TextView tv_title;
    @InjectView(R.id.setpwd_et_pwd)
    EditText et_pwd;
    @InjectView(R.id.setpwd_et_pwdagain)
    EditText et_pwdAgain;

    private ForgetPwdPrestener prestener;
    private ResPwdActivity act;

    @Override
    protected int getLayoutResource() {
        return R.layout.setpwdfragment_layout;
    }

    @Override
    protected void initData() {
        act = (ResPwdActivity) getActivity();

        tv_title.setText(getActivity().getResources().getString(R.string.getPwd));
        btn_back.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.t_arrow_left));
        prestener = new ForgetPwdPrestener(this);

    }

    @Override
    protected void initUI() {

    }
    @OnClick({R.id.bar_btnleft, R.id.setpwd_btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_btnleft:
                // Back returns to the SMS page at index 1.
                act.viewPager.setCurrentItem(1);
                break;
            case R.id.setpwd_btn_confirm:
                if (isNext()) {
                    act.setDialog();
                    // smsunid is sent as an empty string whenever StringUtils.isEmpty reports it
                    // empty, so the request always gets a value.
                    prestener.forgetPwd("YOUR_APP_ID","YOUR_APP_KEY", act.phone,
                            act.verficationCode, et_pwd.getText().toString().trim(),  ResPwdActivity.type, "2", StringUtils.isEmpty(ResPwdActivity.smsunid) ? "" : ResPwdActivity.smsunid);

                }
                break;
        }
    }

    @Override
    public void onSuccess(String msg) {
        act.cancel();
        act.showToast(msg);

        // The save runs before the page change and takes the password from the field, so it stores
        // what was just sent; the pager then moves one page past the current one.
        save();

        act.viewPager.setCurrentItem(act.viewPager.getCurrentItem() + 1);
    }
    public void save(){
        UserEntity entity = new UserEntity();
        entity.setAccount(act.phone);
        entity.setPwd(et_pwd.getText().toString().trim());
        CustomSharedpreferences.setLoginAccount(context, entity,ResPwdActivity.type);
    }
    @Override
    public void onError(String msg) {
        act.cancel();
        act.showToast(msg);
    }
    /**
     * Rules run in order, and the first failure shows its message and returns false: at least 6
     * characters after trimming, then VerificationUtil.isLetterDigit, then an exact match with the
     * repeat. For example, "abc12" fails the length check before the letter-digit rule runs.
     */
    public boolean isNext() {
        String pwd=et_pwd.getText().toString().trim();
        String pwdAgain=et_pwdAgain.getText().toString().trim();


        if (pwd.length() < 6){
           act.showToast(context.getString(R.string.hint_sixpwd));
            return false;
        }

        if(!VerificationUtil.isLetterDigit(pwd)) {
           act.showToast(context.getString(R.string.hint_pwdrule));
            return false;
        }

        if(!pwdAgain.equals(pwd)) {
            act.showToast(context.getString(R.string.hint_pwdDifferent));
            return false;
        }
        return true;
    }

}
