/*
 * Shows and edits the signed-in user's basic profile. initData creates a UserPresenter and asks it
 * for the profile of CustomApplication.personalResult's unid, and the reply comes back through
 * UserSuccess. UserSuccess stores it in personalLoginResult, fills the form and locks fields that
 * already have values: name, sex, and the certificate type and number. The document-type view
 * opens a TypeBasicPopWindow whose choice returns through setOnItemClick. The right text runs
 * NextPost, copies the form into the stored result and posts it as JSON with editUser; EditSuccess
 * then makes it the app-wide result and closes the screen.
 */
package com.gx.gxonline.ui.activity.mine.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.login.PersonalLoginResult;
import com.example.m_frame.utils.GsonUtil;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.setting.UserContract;
import com.gx.gxonline.presenter.setting.UserPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.popuwindown.TypeBasicPopWindow;
import com.gx.gxonline.utils.IDCardValidate;
import com.gx.gxonline.utils.StringUtils;
import com.gx.gxonline.utils.VerificationUtil;

/**
 * -----------------------------------------------
 * 描  述：基本信息设置
 * -----------------------------------------------
 */
public class BasicInformationActivity extends BaseActivity implements UserContract.View,
        TypeBasicPopWindow.setItemOclick {

    /**
     * Package-private so BasicInformationActivity$$ViewInjector can assign each field by its id.
     */
    @InjectView(R.id.basic_loginname)
    TextView basicLoginname;
    @InjectView(R.id.basic_fullname)
    EditText basicFullname;
    @InjectView(R.id.btnMan)
    RadioButton btnMan;
    @InjectView(R.id.btnWoman)
    RadioButton btnWoman;
    @InjectView(R.id.basic_gender)
    RadioGroup basicGender;
    @InjectView(R.id.basic_phone)
    TextView basicPhone;
    @InjectView(R.id.basic_documenttype)
    TextView basicDocumenttype;
    @InjectView(R.id.basic_documentnumber)
    EditText basicDocumentnumber;
    @InjectView(R.id.basic_phonenumber)
    EditText basicPhonenumber;
    @InjectView(R.id.basic_emailaddress)
    EditText basicEmailaddress;
    @InjectView(R.id.basic_detailedaddress)
    EditText basicDetailedaddress;
    @InjectView(R.id.activity_basic_information)
    LinearLayout activityBasicInformation;
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.title_text)
    TextView titleText;
    @InjectView(R.id.right_text)
    TextView rightText;

    /**
     * Created in initData; it answers through UserSuccess, EditSuccess and showToast.
     */
    private UserPresenter userPresenter;
    /**
     * Null until UserSuccess receives a profile; after that it is both the data shown and the
     * object edited and posted.
     */
    private PersonalLoginResult personalLoginResult;
    /**
     * Set from the server in UserSuccess or from the radio group listener; NextPost refuses to
     * save while it is empty.
     */
    private String sex;
    /**
     * A new popup is built on each document-type click, and setOnItemClick dismisses that latest
     * one.
     */
    private TypeBasicPopWindow typeBasicPopWindow;


    @Override
    public int getLayoutId() {
        return R.layout.activity_basic_information;
    }

    @Override
    public void initData() {
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        userPresenter = new UserPresenter(this);
        netWork();
        basicGender.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public void netWork() {
        // Every reply path (UserSuccess, EditSuccess, showToast) calls cancel, which pairs with
        // this setDialog.
        setDialog();
        userPresenter.myUserSetting(CustomApplication.personalResult.getUnid(), String.valueOf(Type.TYPE));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These views are used straight after super.onCreate, so they must already be bound by
        // then.
        backImg.setImageResource(R.drawable.bar_back);
        titleText.setText(R.string.mine_basic);
        rightText.setText(R.string.sure);
    }

    @OnClick({R.id.basic_documenttype, R.id.back_img, R.id.right_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.basic_documenttype:
                // The popup needs at least one dictionary entry; before a profile arrives, or with
                // an empty list, only a toast is shown.
                if (personalLoginResult != null && personalLoginResult.getList() != null && personalLoginResult.getList().size() > 0) {
                    typeBasicPopWindow = new TypeBasicPopWindow(this, personalLoginResult.getList());
                    typeBasicPopWindow.setOclick(this);
                    typeBasicPopWindow.showPopupWindow(findViewById(R.id.basic_documenttype));
                } else {
                    ToastUtils.show(this, "无效证件类型");
                }
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.right_text:
                // Fields are copied only when every check in NextPost passes; otherwise the first
                // failing field shows its error and nothing is sent.
                if (NextPost()) {
                    // Text taken from a view is never null, so GetEdit only picks the view's own
                    // text or ""; the name is written to both the top-level result and its User.
                    personalLoginResult.setUsername(GetEdit(basicFullname.getText().toString()) ? "" : basicFullname.getText().toString());
                    personalLoginResult.getUser().setUsername(GetEdit(basicFullname.getText().toString()) ? "" : basicFullname.getText().toString());
                    // An empty sex would fall back to "M", though NextPost has already rejected
                    // that case.
                    personalLoginResult.getUser().setUsersex(GetEdit(sex) ? "M" : sex);
                    // basicPhone is a TextView filled in UserSuccess from getMobile_phone, so the
                    // value read back here is that value.
                    personalLoginResult.getUser().setMobile_phone(GetEdit(basicPhone.getText().toString()) ? "" : basicPhone.getText().toString());
                    personalLoginResult.getUser().setCertificate_number(GetEdit(basicDocumentnumber.getText().toString()) ? "" : basicDocumentnumber.getText().toString());
                    personalLoginResult.getUser().setPhone(GetEdit(basicPhonenumber.getText().toString()) ? "" : basicPhonenumber.getText().toString());
                    personalLoginResult.getUser().setEmail(GetEdit(basicEmailaddress.getText().toString()) ? "" : basicEmailaddress.getText().toString());
                    personalLoginResult.getUser().setUser_address(GetEdit(basicDetailedaddress.getText().toString()) ? "" : basicDetailedaddress.getText().toString());

                    // The whole result, dictionary list included, is serialized; certificate_type
                    // was set earlier by UserSuccess or setOnItemClick.
                    String postStr = GsonUtil.GsonString(personalLoginResult);
                    setDialog();
                    userPresenter.editUser(postStr);

                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure. Name, sex, type, number, email and
     * address are required. The phone number is checked only when filled in. For example, with
     * type "身份证" and number "abc", the Chinese-character check passes and the IDCardValidate check
     * fails.
     */
    public boolean NextPost() {
        if (StringUtils.isEmpty(basicFullname.getText().toString())) {
            basicFullname.setError("请输入姓名");
            return false;
        } else if (StringUtils.isEmpty(sex)) {
            ToastUtils.show(this, "请选择性别");
            return false;
        } else if (StringUtils.isEmpty(basicDocumenttype.getText().toString())) {
            basicDocumenttype.setError("请选择证件类型");
            return false;
        } else if (StringUtils.isEmpty(basicDocumentnumber.getText().toString())) {
            basicDocumentnumber.setError("请输入证件号码");
            return false;
        } else if (VerificationUtil.isContainChinese(basicDocumentnumber.getText().toString())) {
            basicDocumentnumber.setError("请输入正确的证件号码");
            return false;
        } else if (basicDocumenttype.getText().toString().equals("身份证")
                && !IDCardValidate.IDCardValidate(basicDocumentnumber.getText().toString())) {
            basicDocumentnumber.setError("身份证无效，不是合法的身份证号码");
            return false;
        } else if (!StringUtils.isEmpty(basicPhonenumber.getText().toString())
                && !VerificationUtil.isEPhoneNum(basicPhonenumber.getText().toString())) {
            basicPhonenumber.setError("请输入正确的电话号码");
            return false;
        } else if (StringUtils.isEmpty(basicEmailaddress.getText().toString())) {
            basicEmailaddress.setError("请输入邮箱地址");
            return false;
        } else if (!VerificationUtil.isValidEmail(basicEmailaddress.getText().toString())) {
            basicEmailaddress.setError("请输入正确的邮箱地址");
            return false;
        } else if (StringUtils.isEmpty(basicDetailedaddress.getText().toString())) {
            basicDetailedaddress.setError("请输入详细地址");
            return false;
        }

        return true;

    }

    /**
     * Returns true for null or empty text, so callers can swap in "" or a default.
     */
    public boolean GetEdit(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        return false;
    }

    @Override
    public void UserSuccess(PersonalLoginResult info) {
        // The dialog is closed before the null check, so it also closes when info is null.
        cancel();

        if (info != null) {
            personalLoginResult = info;
            // A missing User is replaced by an empty one, so the many getUser() calls below and in
            // onClick have an object to work on.
            if (personalLoginResult.getUser() == null) {
                personalLoginResult.setUser(new PersonalLoginResult.User());
            }
            // Taking sex from the server lets NextPost pass without a tap on the radio group when
            // it is already known.
            sex = personalLoginResult.getUser().getUsersex();
            basicLoginname.setText(GetEdit(personalLoginResult.getLoginname()) ? "" : personalLoginResult.getLoginname());
            basicFullname.setText(GetEdit(personalLoginResult.getUser().getUsername()) ? "" : personalLoginResult.getUser().getUsername());

            if (!StringUtils.isEmpty(personalLoginResult.getUser().getUsername())) {
                basicFullname.setEnabled(false);
            }

            // Once a sex is stored the buttons are disabled. setChecked also fires the listener,
            // which sets sex to the same constant. A value equal to neither constant leaves both
            // unchecked while sex still holds it.
            if (!TextUtils.isEmpty(personalLoginResult.getUser().getUsersex())) {
                disableRadioGroup(basicGender);
                if (personalLoginResult.getUser().getUsersex().equals(Type.MAN)) {
                    btnMan.setChecked(true);
                }
                if (personalLoginResult.getUser().getUsersex().equals(Type.WOMEN)) {
                    btnWoman.setChecked(true);
                }
            }
            if (info.getList() != null && info.getList().size() > 0) {
                // With no certificate number yet, the first dictionary entry is shown and set as
                // the user's certificate_type until another one is picked in the popup.
                if (StringUtils.isEmpty(info.getUser().getCertificate_number())) {
                    basicDocumenttype.setText(info.getList().get(0).getDictname());
                    info.getUser().setCertificate_type(info.getList().get(0).getDictvalue());
                } else {
                    // An existing certificate number locks the type (no click) and the number (no
                    // key input); setText below still fills it in from code.
                    basicDocumenttype.setClickable(false);
                    basicDocumentnumber.setKeyListener(null);
                    // Shows the name of the entry whose dictvalue equals the stored
                    // certificate_type; if none matches, the text stays as it was.
                    for (PersonalLoginResult.CerUtil str : info.getList()) {
                        if (str.getDictvalue().equals(info.getUser().getCertificate_type())) {
                            basicDocumenttype.setText(str.getDictname());
                        }
                    }
                }
            }
            basicPhone.setText(personalLoginResult.getUser().getMobile_phone());
            basicDocumentnumber.setText(personalLoginResult.getUser().getCertificate_number());
            basicPhonenumber.setText(personalLoginResult.getUser().getPhone());
            basicEmailaddress.setText(personalLoginResult.getUser().getEmail());
            basicDetailedaddress.setText(personalLoginResult.getUser().getUser_address());
        }
    }

    /**
     * Only the children are disabled; the group itself stays enabled, but its buttons no longer
     * take taps.
     */
    public void disableRadioGroup(RadioGroup testRadioGroup) {
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(false);
        }
    }

    @Override
    public void EditSuccess(BaseResultEntity msg) {
        // The edited result replaces the app-wide one, so later requests such as netWork's unid
        // lookup see the saved data.
        CustomApplication.personalResult = personalLoginResult;
        cancel();
        finish();
        ToastUtils.show(this, "修改成功");
    }

    @Override
    public void showToast(String msg) {
        cancel();
        ToastUtils.show(this, msg);
    }

    @Override
    public void setOnItemClick(PersonalLoginResult.CerUtil data) {
        basicDocumenttype.setText(data.getDictname());
        // Stored on the User so the next save sends this value; personalLoginResult is set here
        // because the popup only opens after that object exists.
        personalLoginResult.getUser().setCertificate_type(data.getDictvalue());
        typeBasicPopWindow.dimiss();
    }

    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Reads the group's checked id rather than checkedId; an id matching neither button
            // leaves sex unchanged.
            switch (group.getCheckedRadioButtonId()) {
                case R.id.btnMan:
                    sex = Type.MAN;
                    break;
                case R.id.btnWoman:
                    sex = Type.WOMEN;
                    break;
            }
        }
    };
}
