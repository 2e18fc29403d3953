/*
 * Lets a user enter a declaration number, a query password and a captcha shown as an image, then
 * looks up that case. The query button checks the three inputs locally, comparing the captcha
 * without regard to case against the code stored by finishCode. It then shows a dialog and hands
 * the number and password to CaseQueryPresenter. The presenter answers through onCaseQueryerror or
 * onCaseQuerySuccess, both of which close the dialog; a non-null result opens
 * DeclareOnlineActivity with editing disabled.
 */
package com.gx.gxonline.ui.activity.caseactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.PostModel.apply.OnlineResult;
import com.gx.gxonline.R;
import com.gx.gxonline.contract.officetracking.CaseQueryContrack;
import com.gx.gxonline.presenter.officetracking.CaseQueryPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.activity.apply.DeclareOnlineActivity;
import com.gx.gxonline.ui.customview.CodeUtils;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;

public class CaseQueryActivity extends BaseActivity implements CaseQueryContrack.View {
    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.bar_btnright)
    ImageButton barBtnright;
    @InjectView(R.id.edt_declare_number)
    EditText edtDeclareNumber;
    @InjectView(R.id.edt_query_pwd)
    EditText edtQueryPwd;
    @InjectView(R.id.edt_erification_Code)
    EditText edtErificationCode;
    @InjectView(R.id.vc_image)
    ImageView vcImage;
    @InjectView(R.id.btn_case_query)
    Button btnCaseQuery;
    /**
     * Text of the captcha currently drawn in vcImage; it is null until finishCode runs and is
     * replaced together with the image each time.
     */
    String getCode = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_case_query;
    }

    CaseQueryPresenter presenter;


    @Override
    public void initData() {
        // CommitQuery dereferences this presenter, so it must be set before the query button can
        // be pressed.
        presenter = new CaseQueryPresenter(this, this);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences the injected views barTitle, barBtnleft and vcImage.
        initView();
    }

    private void initView() {
        // Draws the first captcha so that getCode holds a value before the user can submit.
        finishCode();
        barTitle.setText("办件跟踪");
        barBtnleft.setImageResource(R.drawable.bar_back);
        barBtnleft.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.vc_image, R.id.btn_case_query, R.id.bar_btnleft})
    public void onClick(View view) {
        // The ids match the three views wired to onClick; tapping the captcha image only redraws
        // it and leaves the typed text alone.
        switch (view.getId()) {
            case R.id.bar_btnleft:
                finish();
                break;
            case R.id.vc_image:
                finishCode();
                break;
            case R.id.btn_case_query:
                CommitQuery();
                break;
        }

    }

    ///查询  进入申报指南
    public void CommitQuery() {
        // A non-empty message means a check failed. It is shown and a fresh captcha is drawn, so
        // the old code can no longer match and the user must read the new image.
        String msg = commitFilter();
        if (!StringUtils.isEmpty(msg)) {
            ShowToast.showAnimToast(this, msg);
            finishCode();
            return;
        }
        // The dialog opened here is closed by cancel() in either presenter callback.
        setDialog();
        presenter.query(edtDeclareNumber.getText().toString().trim(), edtQueryPwd.getText()
                .toString().trim());

    }

    /**
     * Checks run in a fixed order and only the first failure is returned: number, password,
     * captcha present, captcha match. For example, with the number filled in, the password blank
     * and a wrong captcha, only the password prompt comes back. The captcha match ignores case, so
     * typing ab3x passes for the code AB3X.
     */
    private String commitFilter() {
        String edtCode = edtErificationCode.getText().toString().trim();
        String msg = null;
        if (StringUtils.isEmpty(edtDeclareNumber.getText().toString().trim())) {
            msg = "请输入申报号!";
        } else if (StringUtils.isEmpty(edtQueryPwd.getText().toString().trim())) {
            msg = "请输入查询密码!";
        } else if (StringUtils.isEmpty(edtCode)) {
            msg = "请输入验证码!";
        } else if (!edtCode.equalsIgnoreCase(getCode)) {
            msg = "验证码错误!";
        }
        return msg;
    }

    public void finishCode() {
        // Both the bitmap and its code come from the CodeUtils singleton; the stored code is what
        // commitFilter compares against.
        vcImage.setImageBitmap(CodeUtils.getInstance().getBitmap());
        getCode = CodeUtils.getInstance().getCode();
    }


    @Override
    public void onCaseQueryerror(String msg) {
        // Closes the dialog opened in CommitQuery before the error text is shown.
        cancel();
        ShowToast.showToast(this, msg);
    }

    @Override
    public void onCaseQuerySuccess(OnlineResult msg) {
        cancel();
        // A null result only closes the dialog and shows no message.
        if (msg != null)
            openGuide(msg);
    }

    ///进入申报指南
    private void openGuide(OnlineResult msg) {
        Intent it = new Intent(this, DeclareOnlineActivity.class);
        it.putExtra(OnlineResult.ONLINE_RESULT, msg);
        // The handlestate text tells the opened screen that nothing may be changed.
        it.putExtra("handlestate", "全部不能修改");
        startActivity(it);
        // When the user is logged in, this screen closes behind the guide, so back leaves both;
        // when not logged in, it stays on the stack and back returns here.
        if (MyUtil.isLogin())
            finish();
    }
}
