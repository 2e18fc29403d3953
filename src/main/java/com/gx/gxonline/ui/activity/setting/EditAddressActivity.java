/*
 * Lets the user edit, add or delete a delivery address, validating the form locally and handing
 * each request to EditAddressPresenter, which reports back through the EditAddressContract.View
 * callbacks here. The intent supplies the address bean and a UI type: types 0 and 1 show the edit
 * labels, and type 2 shows the add labels. On commit, commitFilter checks the fields in order,
 * fillData copies them into addressBean, and the type chooses editAddress, submit or no request.
 * Success callbacks set RESULT_OK and finish, while error callbacks end the wait and re-enable the
 * commit button.
 */
package com.gx.gxonline.ui.activity.setting;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.setting.AddressInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.contract.setting.EditAddressContract;
import com.gx.gxonline.presenter.setting.EditAddressPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.customview.dialog.HintDialog;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;
import com.gx.gxonline.utils.VerificationUtil;

public class EditAddressActivity extends BaseActivity implements EditAddressContract.View {
    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.bar_btnright)
    ImageButton barBtnright;
    @InjectView(R.id.edt_receiver)
    EditText edtReceiver;
    @InjectView(R.id.edt_mobile)
    EditText edtMobile;
    @InjectView(R.id.edt_telePhone)
    EditText edtTelePhone;
    @InjectView(R.id.edt_postCode)
    EditText edtPostCode;
    @InjectView(R.id.edt_receiveAddress)
    EditText edtReceiveAddress;
    @InjectView(R.id.btn_commit)
    Button btnCommit;
    EditAddressPresenter presenter;
    Resources resources;
    String userId;
    /**
     * Address passed in under the extra "AddressBean". It is null when adding, and then fillData
     * creates one with an empty unid.
     */
    AddressInfo.DataBean addressBean;
    /**
     * 界面类型
     */
    private int type;
    HintDialog hintDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void initData() {
        resources = getResources();
        userId = MyUtil.getUserId();
        // Both extras are optional: a missing "UI_TYPE" yields 0, and any value other than 0, 1 or
        // 2 leaves the layout's default title and button text.
        addressBean = (AddressInfo.DataBean) getIntent().getSerializableExtra("AddressBean");
        type = getIntent().getIntExtra("UI_TYPE", 0);
        switch (type) {
            case 0:
                barTitle.setText("编辑地址");
                btnCommit.setText("保存");
                break;
            case 1:
                barTitle.setText("编辑地址");
                btnCommit.setText("保存");
                break;
            case 2:
                barTitle.setText("新增地址");
                btnCommit.setText("提交");
                break;
        }
        update();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        barBtnleft.setVisibility(View.VISIBLE);
        barBtnleft.setImageResource(R.drawable.bar_back);
        // The presenter receives this activity as its view, so its results come back through the
        // callbacks below.
        presenter = new EditAddressPresenter(this);
    }

    /**
     * 设置数据
     */
    private void update() {
        // When no bean was passed, as in add mode, the fields keep what the layout gave them.
        if (addressBean != null) {
            edtReceiver.setText(addressBean.getUserName());
            edtMobile.setText(addressBean.getMobile());
            edtTelePhone.setText(addressBean.getPhone());
            edtPostCode.setText(addressBean.getPostCode());
            edtReceiveAddress.setText(addressBean.getAddress());
        }
    }

    private void initListener() {

    }

    /**
     * Back finishes without a result, commit runs validation, and the right-hand bar text asks for
     * confirmation before any delete request.
     */
    @OnClick({R.id.bar_btnleft,R.id.btn_commit,R.id.bar_tvright})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_btnleft://取消
                finish();
                break;
            case R.id.btn_commit://提交
                CommitData();
                break;
            case R.id.bar_tvright://删除
                showHintDialog("删除","是否要删除当前地址");
                break;
        }
    }
    public void showHintDialog(String titel,String content){
        hintDialog=new HintDialog(this,titel,content);
        hintDialog.setOnBtnClickListener(new HintDialog.OnBtnClickListener() {
            @Override
            public void onDialogClick(View view, int type) {
                // Only the dialog view with id btn_commit triggers the delete, and any button
                // closes the dialog afterwards.
                switch (view.getId()){
                    case R.id.btn_commit:
                        CommitDel();
                        break;
                }
                hintDialog.cancel();
            }
        });
        hintDialog.show();
    }
    /**
     * 删除地址
     */
    private void CommitDel() {
        setDialog();
        // A bean without a unid, or an empty user id, cannot be deleted, so the attempt stops with
        // a toast and cancel() before reaching the presenter.
        if (addressBean == null || StringUtils.isEmpty(addressBean.getUnid()) || StringUtils.isEmpty(userId)) {
            ShowToast.showToast(this, "数据错误,无法提交");
            cancel();
            return;
        }
        setDialog();
        btnCommit.setEnabled(true);
        presenter.delAddress(addressBean.getUnid(), userId);
    }

    /**
     * 提交或者修改操作
     */
    private void CommitData() {
        // commitFilter returns null when every check passes, so a non-empty message means one
        // field failed and nothing is sent; that field already shows its error.
        String msg = commitFilter();
        if (StringUtils.isEmpty(msg)) {
            fillData();
            setDialog();
            // The button stays disabled until a presenter callback or commitError turns it back
            // on, so a second tap cannot send a duplicate request meanwhile.
            btnCommit.setEnabled(false);
            switch (type) {
                case 0:
                    // Type 0 sends nothing: commitError only ends the wait and re-enables the
                    // button.
                    commitError();
                    break;
                case 1:
                    presenter.editAddress(addressBean);
                    break;
                case 2:
                    presenter.submit(addressBean);
                    break;
            }
        }
    }

    /**
     * 判断是否数据可以提交
     */
    private String commitFilter() {
        // Checks run in a fixed order and stop at the first failure, so only one field shows an
        // error at a time. For example, a receiver of nine characters after trimming gets
        // hint_receiver2 even if the mobile number is also empty. Landline and postcode are
        // optional and are checked only when not blank.
        String result = null;
        if (StringUtils.isEmpty(edtReceiver.getText().toString().trim())) {
            result = resources.getString(R.string.hint_receiver1);
            edtReceiver.setError(resources.getString(R.string.hint_receiver1));
        } else if (edtReceiver.getText().toString().trim().length() > 8) {
            result = resources.getString(R.string.hint_receiver2);
            edtReceiver.setError(resources.getString(R.string.hint_receiver2));
        } else if (StringUtils.isEmpty(edtMobile.getText().toString().trim())) {
            result = resources.getString(R.string.hint_mobile);
            edtMobile.setError(resources.getString(R.string.hint_mobile));
        } else if (!VerificationUtil.isPhoneNum(edtMobile.getText().toString().trim())) {
            result = "请输入有效的手机号!";
            edtMobile.setError(result);
        } else if (!StringUtils.isEmpty(edtTelePhone.getText().toString().trim()) && !VerificationUtil.isEPhoneNum(edtTelePhone.getText().toString().trim())) {
            result = "请输入有效的固定电话号!";
            edtTelePhone.setError(result);
        } else if (!StringUtils.isEmpty(edtPostCode.getText().toString().trim()) && !VerificationUtil.isPostCode(edtPostCode.getText().toString())) {
            result = "请输入有效的邮政编码!";
            edtPostCode.setError(result);
        } else if (StringUtils.isEmpty(edtReceiveAddress.getText().toString().trim())) {
            result = "请输入收件地址!";
            edtReceiveAddress.setError(result);
        }

        return result;
    }

    public void fillData() {
        // In add mode there is no bean yet, so a new one with an empty unid is created; the user
        // unid is read again from MyUtil rather than taken from the userId field.
        if (addressBean == null) {
            addressBean = new AddressInfo.DataBean();
            addressBean.setUnid("");
        }
        addressBean.setUserName(edtReceiver.getText().toString());
        addressBean.setMobile(edtMobile.getText().toString());
        addressBean.setPhone(edtTelePhone.getText().toString());
        addressBean.setPostCode(edtPostCode.getText().toString());
        addressBean.setAddress(edtReceiveAddress.getText().toString());
        addressBean.setUserUnid(MyUtil.getUserId());
    }

    /**
     * Ends the wait, shows the server message when a result came back, and returns RESULT_OK to
     * the launching screen before closing.
     */
    @Override
    public void onEditAddressSuccess(BaseResultEntity data) {
        cancel();
        btnCommit.setEnabled(true);
        if (data != null) {
            showToast(data.getMsg());
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void commitError() {
        cancel();
        btnCommit.setEnabled(true);
    }

    @Override
    public void onEditAddressError(String msg) {
        cancel();
        btnCommit.setEnabled(true);
        showToast(msg);
    }

    @Override
    public void onDelAddressError(String msg) {
        // Shares commitError's cleanup, so the button is re-enabled after a failed delete as well.
        commitError();
        showToast(msg);
    }

    @Override
    public void onDelAddressSuccess(BaseResultEntity data) {
        cancel();
        if (data != null) {
            showToast(data.getMsg());
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onSubmitSuccess(BaseResultEntity data) {
        cancel();
        btnCommit.setEnabled(true);
        if (data != null) {
            showToast(data.getMsg());
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onSubmitAddressError(String mgs) {
        cancel();
        btnCommit.setEnabled(true);
        showToast(mgs);
    }

}
