/*
 * Edits the agent (经办人) fields of a legal-person account on the personal information layout.
 * initData binds the views, then netWork asks UserPresenter for the account. LegalUserSuccess
 * keeps the reply in legalLoginResult, makes sure umcEnterpriseUser exists, and fills the form and
 * the certificate-type dictionary. The confirm text runs NextPost, copies the form into that same
 * object and posts it as JSON through LegalEditUser; only EditSuccess replaces
 * CustomApplication.legalResult. The radio group keeps sex up to date, and a chosen certificate
 * type stores its dictvalue in the user object while the screen shows its dictname.
 */
package com.gx.gxonline.ui.activity.setting;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.login.LegalLoginResult;
import com.example.m_frame.entity.Model.setting.upDateFile;
import com.example.m_frame.utils.GsonUtil;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.setting.UserContract;
import com.gx.gxonline.presenter.setting.UserPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.popuwindown.TypeManagerPopWindow;
import com.gx.gxonline.utils.IDCardValidate;
import com.gx.gxonline.utils.StringUtils;
import com.gx.gxonline.utils.VerificationUtil;

/**
 * 法人账号的经办人信息：姓名、性别、证件类型/号码、手机、邮箱、地址，
 * 存在法人信息的 umcEnterpriseUser 中，与法人信息一起提交。界面与个人基本信息相同
 */
public class ManagerActivity extends BaseActivity implements UserContract.LegalView, TypeManagerPopWindow.setItemOclick {

    TextView basicLoginname;
    EditText basicFullname;
    RadioButton btnMan;
    RadioButton btnWoman;
    RadioGroup basicGender;
    TextView basicPhone;
    TextView basicDocumenttype;
    EditText basicDocumentnumber;
    EditText basicPhonenumber;
    EditText basicEmailaddress;
    EditText basicDetailedaddress;
    ImageView backImg;
    TextView titleText;
    TextView rightText;

    /**
     * Created in initData after initView; netWork calls it immediately, so it must exist first.
     */
    private UserPresenter userPresenter;
    /**
     * The server copy of the account, null until LegalUserSuccess runs; this same object is edited
     * and posted on confirm.
     */
    private LegalLoginResult legalLoginResult;
    /**
     * Holds Type.MAN or Type.WOMEN, set by the radio group or loaded from the server; an empty
     * value stops NextPost.
     */
    private String sex;
    private TypeManagerPopWindow typeManagerPopWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_basic_information;
    }

    @Override
    public void initData() {
        // FLAG_DIM_BEHIND dims whatever lies behind this window.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        initView();
        userPresenter = new UserPresenter(this, this);
        netWork();
    }

    private void initView() {
        basicLoginname = (TextView) findViewById(R.id.basic_loginname);
        basicFullname = (EditText) findViewById(R.id.basic_fullname);
        btnMan = (RadioButton) findViewById(R.id.btnMan);
        btnWoman = (RadioButton) findViewById(R.id.btnWoman);
        basicGender = (RadioGroup) findViewById(R.id.basic_gender);
        basicPhone = (TextView) findViewById(R.id.basic_phone);
        basicDocumenttype = (TextView) findViewById(R.id.basic_documenttype);
        basicDocumentnumber = (EditText) findViewById(R.id.basic_documentnumber);
        basicPhonenumber = (EditText) findViewById(R.id.basic_phonenumber);
        basicEmailaddress = (EditText) findViewById(R.id.basic_emailaddress);
        basicDetailedaddress = (EditText) findViewById(R.id.basic_detailedaddress);
        backImg = (ImageView) findViewById(R.id.back_img);
        titleText = (TextView) findViewById(R.id.title_text);
        rightText = (TextView) findViewById(R.id.right_text);

        backImg.setImageResource(R.drawable.bar_back);
        titleText.setText("经办人信息");
        rightText.setText(R.string.sure);
        // 个人页的“绑定手机”一栏在这里不用，经办人手机号填在号码栏
        basicPhone.setVisibility(View.GONE);
        basicFullname.setHint("经办人姓名");
        basicDocumenttype.setHint("证件类型");
        basicDocumentnumber.setHint("证件号码");
        basicPhonenumber.setHint("手机号码");
        basicEmailaddress.setHint("邮箱地址");
        basicDetailedaddress.setHint("详细地址");
        basicGender.setOnCheckedChangeListener(onCheckedChangeListener);

        // One listener forwards all three clickable views to onClick, which switches on the view
        // id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerActivity.this.onClick(v);
            }
        };
        backImg.setOnClickListener(clickListener);
        rightText.setOnClickListener(clickListener);
        basicDocumenttype.setOnClickListener(clickListener);
    }

    /**
     * 取法人账号信息（含经办人字段和证件类型字典）
     */
    public void netWork() {
        // The loading dialog shown here is closed by cancel() in LegalUserSuccess or showToast.
        setDialog();
        // Requires CustomApplication.legalResult to be set; if it is null, this line throws.
        userPresenter.LegalUser(CustomApplication.legalResult.getUnid(), String.valueOf(Type.TYPE));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.basic_documenttype:
                // The popup opens only once the dictionary has loaded; before LegalUserSuccess, or
                // with an empty list, a toast appears instead.
                if (legalLoginResult != null && legalLoginResult.getList() != null && legalLoginResult.getList().size() > 0) {
                    typeManagerPopWindow = new TypeManagerPopWindow(this, legalLoginResult.getList());
                    // The chosen entry comes back through setOnItemClick.
                    typeManagerPopWindow.setOclick(this);
                    typeManagerPopWindow.showPopupWindow(basicDocumenttype);
                } else {
                    ToastUtils.show(this, "无效证件类型");
                }
                break;
            case R.id.right_text:
                // Guards against confirming before the account has loaded; NextPost reads
                // getUmcEnterpriseUser() and must not run on null.
                if (legalLoginResult == null || legalLoginResult.getUmcEnterpriseUser() == null) {
                    ToastUtils.show(this, "数据获取失败，请返回重试");
                    return;
                }
                if (NextPost()) {
                    // Writes the form into the loaded object in place, so fields that are not on
                    // this form, and the certificate type already set, go to the server unchanged.
                    LegalLoginResult.UmcEnterpriseUser user = legalLoginResult.getUmcEnterpriseUser();
                    user.setUsername(basicFullname.getText().toString().trim());
                    user.setUsersex(sex);
                    user.setCertificate_number(basicDocumentnumber.getText().toString().trim());
                    user.setMobile_phone(basicPhonenumber.getText().toString().trim());
                    user.setEmail(basicEmailaddress.getText().toString().trim());
                    user.setUser_address(basicDetailedaddress.getText().toString().trim());
                    // The whole account object is serialized and posted, not only the agent part.
                    String postStr = GsonUtil.GsonString(legalLoginResult);
                    setDialog();
                    userPresenter.LegalEditUser(postStr);
                }
                break;
        }
    }

    /**
     * 依次校验，遇到第一个错误即停：姓名、性别、证件类型、证件号码、手机、邮箱、地址都必填
     */
    public boolean NextPost() {
        // Checks run in order and stop at the first failure, so one problem is reported at a time:
        // field errors mark the EditText, and the others show a toast.
        String number = basicDocumentnumber.getText().toString().trim();
        if (StringUtils.isEmpty(basicFullname.getText().toString().trim())) {
            basicFullname.setError("请输入姓名");
            return false;
        } else if (StringUtils.isEmpty(sex)) {
            ToastUtils.show(this, "请选择性别");
            return false;
        } else if (StringUtils.isEmpty(legalLoginResult.getUmcEnterpriseUser().getCertificate_type())
                || StringUtils.isEmpty(basicDocumenttype.getText().toString())) {
            ToastUtils.show(this, "请选择证件类型");
            return false;
        } else if (StringUtils.isEmpty(number)) {
            basicDocumentnumber.setError("请输入证件号码");
            return false;
        } else if (VerificationUtil.isContainChinese(number)) {
            basicDocumentnumber.setError("请输入正确的证件号码");
            return false;
        } else if (basicDocumenttype.getText().toString().equals("身份证") && !IDCardValidate.IDCardValidate(number)) {
            basicDocumentnumber.setError("身份证无效，不是合法的身份证号码");
            return false;
        } else if (StringUtils.isEmpty(basicPhonenumber.getText().toString().trim())) {
            basicPhonenumber.setError("请输入手机号码");
            return false;
        } else if (!VerificationUtil.isPhoneNum(basicPhonenumber.getText().toString().trim())) {
            basicPhonenumber.setError("请输入正确的手机号码");
            return false;
        } else if (StringUtils.isEmpty(basicEmailaddress.getText().toString().trim())) {
            basicEmailaddress.setError("请输入邮箱地址");
            return false;
        } else if (!VerificationUtil.isValidEmail(basicEmailaddress.getText().toString().trim())) {
            basicEmailaddress.setError("请输入正确的邮箱地址");
            return false;
        } else if (StringUtils.isEmpty(basicDetailedaddress.getText().toString().trim())) {
            basicDetailedaddress.setError("请输入详细地址");
            return false;
        }
        return true;
    }

    @Override
    public void LegalUserSuccess(LegalLoginResult info) {
        cancel();
        // A null reply only closes the dialog and leaves the form empty; pressing confirm then
        // shows the retry toast.
        if (info == null) {
            return;
        }
        legalLoginResult = info;
        // Creates an empty agent record so the form and the later edits have an object to write
        // into.
        if (legalLoginResult.getUmcEnterpriseUser() == null) {
            legalLoginResult.setUmcEnterpriseUser(new LegalLoginResult.UmcEnterpriseUser());
        }
        LegalLoginResult.UmcEnterpriseUser user = legalLoginResult.getUmcEnterpriseUser();
        basicLoginname.setText(TextUtils.isEmpty(info.getLoginname()) ? "" : info.getLoginname());
        basicFullname.setText(TextUtils.isEmpty(user.getUsername()) ? "" : user.getUsername());
        // Only the two known values check a button; any other value leaves both buttons unchecked
        // while sex still holds it.
        sex = user.getUsersex();
        if (Type.MAN.equals(sex)) {
            btnMan.setChecked(true);
        } else if (Type.WOMEN.equals(sex)) {
            btnWoman.setChecked(true);
        }
        if (info.getList() != null && info.getList().size() > 0) {
            if (StringUtils.isEmpty(user.getCertificate_type())) {
                // 未选过证件类型时默认第一项
                basicDocumenttype.setText(info.getList().get(0).getDictname());
                user.setCertificate_type(info.getList().get(0).getDictvalue());
            } else {
                // Looks up the display name for the stored value; if no entry matches, the type
                // field keeps its empty text and NextPost asks for a type.
                for (LegalLoginResult.CerUtil item : info.getList()) {
                    if (user.getCertificate_type().equals(item.getDictvalue())) {
                        basicDocumenttype.setText(item.getDictname());
                    }
                }
            }
        }
        // A null field from the server shows as empty text.
        basicDocumentnumber.setText(user.getCertificate_number());
        basicPhonenumber.setText(user.getMobile_phone());
        basicEmailaddress.setText(user.getEmail());
        basicDetailedaddress.setText(user.getUser_address());
    }

    /**
     * 服务器确认后才替换全局的法人信息
     */
    @Override
    public void EditSuccess(BaseResultEntity baseResultEntity) {
        // legalLoginResult already holds the edited fields, written in onClick before posting.
        CustomApplication.legalResult = legalLoginResult;
        cancel();
        ToastUtils.show(this, "修改成功");
        finish();
    }

    /**
     * Required by UserContract.LegalView; file download and upload results are not used on this
     * page.
     */
    @Override
    public void DownFileSuccess(String file) {
    }

    @Override
    public void upDateFileSuccess(upDateFile file) {
    }

    /**
     * The presenter's failure path closes the loading dialog before showing the message, so an
     * error on either request ends the wait.
     */
    @Override
    public void showToast(String msg) {
        cancel();
        ToastUtils.show(this, msg);
    }

    @Override
    public void setOnItemClick(LegalLoginResult.CerUtil data) {
        // Shows the dictname but stores the dictvalue; NextPost checks both.
        basicDocumenttype.setText(data.getDictname());
        legalLoginResult.getUmcEnterpriseUser().setCertificate_type(data.getDictvalue());
        // typeManagerPopWindow was assigned in onClick before this popup could report a choice.
        typeManagerPopWindow.dimiss();
    }

    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Maps the checked button to Type.MAN or Type.WOMEN; any other id leaves sex
            // unchanged.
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
