/*
 * Collects and checks the applicant's details for the online declaration flow hosted by
 * DeclareOnlineActivity. initUI takes the activity's result, and setView fills the text fields,
 * the sex buttons and the ID-type spinner from its json2 part. setState then locks the inputs when
 * the handling state or the operator flag calls for it. A result posted on EventBus with event
 * type 2 replaces the stored one and refills the view. Pressing next runs isNext; when it passes,
 * save writes a SubmitModel.Json2Entity into the activity's model and the pager moves one page on.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.applyfor.SubmitModel;
import com.example.m_frame.entity.PostModel.apply.OnlineResult;
import com.gx.gxonline.R;
import com.gx.gxonline.config.AppConfig;
import com.gx.gxonline.entity.result.EventBusResult;
import com.gx.gxonline.ui.activity.apply.DeclareOnlineActivity;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.VerificationUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @描述：申报人的信息
 */

public class DeclarerInfoFragment extends BaseFragment {
    @InjectView(R.id.declareinfos_et_user)
    EditText et_user;
    @InjectView(R.id.declareinfos_et_number)
    EditText et_number;
    @InjectView(R.id.declareinfos_et_phone)
    EditText et_phone;
    @InjectView(R.id.declareinfos_et_telphone)
    EditText et_telePhone;
    @InjectView(R.id.declareinfos_et_email)
    EditText et_mail;
    @InjectView(R.id.declareinfos_et_address)
    EditText et_address;
    @InjectView(R.id.declareinfos_sp)
    Spinner sp;
    @InjectView(R.id.declare_rb_man)
    RadioButton rb_man;
    @InjectView(R.id.declare_rb_woman)
    RadioButton rb_woman;
    @InjectView(R.id.operator_rg)
    RadioGroup rg;

    private DeclareOnlineActivity act;
    private OnlineResult result;
    private Context context;
    private List<String> idType;
    private ArrayAdapter<String> typeAdapter;

    @Override
    protected int getLayoutResource() {
        // getLayoutResource may run more than once. EventBus rejects registering the same
        // subscriber twice, so this check keeps a second call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        return R.layout.declarer_info_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        // This new object is replaced at once by the activity's result, which may be null; in that
        // case setView returns without filling anything.
        result = new OnlineResult();
        context = getActivity();
        act = (DeclareOnlineActivity) getActivity();
        result = act.result;
        setView();
    }

    @OnClick(R.id.declarerinfo_btn_next)
    public void onClick() {
        // Validation comes before saving, so act.model is only updated from input that passed the
        // checks.
        if (isNext(MyUtil.getHandlerStateByStr(act.handlestate), act)) {
            save(act.result);
            act.closedSoftInput();
            act.viewPager.setCurrentItem(act.viewPager.getCurrentItem() + 1);
        }
    }

    /**
     * 跳转逻辑
     * 1.判空
     * 2.是否为正确手机号，邮箱等
     *
     * @param state
     * @param acts
     * @return
     */
    public boolean isNext(AppConfig.HANDLER_STATE state, DeclareOnlineActivity acts) {
        // b is true for handling states 2, 3 and 4, the states in which setState locks the inputs.
        // In those states every check is skipped and the step is allowed.
        boolean b = false;
        switch (state) {
            case STATE_2:
            case STATE_3:
            case STATE_4:
                b = true;
                break;
            default:
                break;
        }
        // Checks run top to bottom and stop at the first failure, which gets focus and a toast.
        // Name, ID number and mobile must be filled, and the mobile must pass isPhoneNum. The
        // landline is checked only when it is not blank. Email is then required and validated, and
        // the address is required.
        if (!b) {//需要判断什么时当前状态需要判断的
            //申报人信息，需要所有的类型都填写完整
            if (!isEdit(et_user, acts))
                return false;
            if (!isEdit(et_number, acts))
                return false;
            if (!isEdit(et_phone, acts))
                return false;
            if (!VerificationUtil.isPhoneNum(et_phone.getText().toString().trim())) {
                et_phone.requestFocus();
                act.showToast("请输入正确的手机号");
                return false;
            }

            if (!et_telePhone.getText().toString().trim().equals("") && !VerificationUtil.isEPhoneNum(et_telePhone.getText().toString().trim())) {
                act.showToast("请输入正确的电话号码");
                et_telePhone.requestFocus();
                return false;
            }
            if (!isEdit(et_mail, acts))
                return false;
            if (!VerificationUtil.isValidEmail(et_mail.getText().toString().trim())) {
                et_mail.requestFocus();
                act.showToast("请输入正确的电子邮件");
                return false;
            }

            if (!isEdit(et_address, acts))
                return false;
        }
        return true;
    }

    public void setView() {
        // With no result or no json2 part, the fields keep whatever they already show.
        if (result == null || result.getJson2() == null) return;

        OnlineResult.Json2Bean entity = result.getJson2();

        et_user.setText(getString(entity.getApplyname()));
        et_number.setText(getString(entity.getIdcard()));
        et_phone.setText(getString(entity.getMobile()));
        et_telePhone.setText(getString(entity.getPhone()));
        et_mail.setText(getString(entity.getEmail()));
        et_address.setText(getString(entity.getAddress()));

        // getChecked falls back to the same string compared here, so a missing or unselected sex
        // list checks rb_man. Any other selected name, including an empty one, checks rb_woman.
        if (getChecked(result).equals("男")) {
            rb_man.setChecked(true);
        } else {
            rb_woman.setChecked(true);
        }

        //设置证件类型
        idType = new ArrayList<>();
        // Entries with a null or empty name are skipped, so a type's spinner position is the
        // place of its name in idType.
        setIdType(entity);
        // Both the closed spinner and getDropDownView read idType, so spinner positions match
        // indexes in idType.
        typeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_bg, idType) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                LayoutInflater mInflater = LayoutInflater.from(context);
                View v = mInflater.inflate(R.layout.spinneritem_dialogspinselect, null);
                TextView tvValue = (TextView) v.findViewById(R.id.spinner_tv_value);
                tvValue.setText(idType.get(position));
                return v;
            }
        };
        typeAdapter.setDropDownViewResource(R.layout.spinner_righttext);
        sp.setAdapter(typeAdapter);

        // Each ID type marked selected '1' moves the spinner to its name's place in idType. If
        // several are marked, the last one wins, and a name missing from idType (indexOf gives -1)
        // falls back to position 0. Example: types X, an unnamed one, and a selected Y give idType
        // [X, Y] and selection 1.
        if (entity.getIdcard_type() != null) {
            for (int i = 0; i < entity.getIdcard_type().size(); i++) {
                if (entity.getIdcard_type().get(i).getSelected().equals("1")) {
                    sp.setSelection(Math.max(0, idType.indexOf(entity.getIdcard_type().get(i).getDictname())));
                }
            }
        }

        //设置状态
        setState();
    }

    //性别
    public String getChecked(OnlineResult result) {
        // Returns the selected entry's name, or an empty string when that name is null. It returns
        // the default 男 when the sex list is null or no entry has selected '1'.
        if (result.getJson2().getSex() == null) return "男";
        for (int i = 0; i < result.getJson2().getSex().size(); i++) {
            if (result.getJson2().getSex().get(i).getSelected().equals("1")) {
                return result.getJson2().getSex().get(i).getDictName() == null ? "" : result.getJson2().getSex().get(i).getDictName();
            }
        }
        return "男";
    }

    public void setIdType(OnlineResult.Json2Bean entity) {
        // idType is not cleared here; setView creates a new list just before calling this.
        if (entity.getIdcard_type() != null) {
            for (int i = 0; i < entity.getIdcard_type().size(); i++) {
                if (entity.getIdcard_type().get(i).getDictname() != null && !entity.getIdcard_type().get(i).getDictname().equals(""))
                    idType.add(entity.getIdcard_type().get(i).getDictname());
            }
        }
    }

    public void setState() {
        // States 2, 3 and 4 lock every input, and so does a user who is not the operator, in any
        // state; running setEnable twice does no harm.
        switch (MyUtil.getHandlerStateByStr(act.handlestate)) {
            case STATE_2:
                setEnable();
                break;
            case STATE_3:
                setEnable();
                break;
            case STATE_4:
                setEnable();
                break;
            default:
                break;
        }
        if (!act.isOperator) {
            setEnable();
        }
    }

    /**
     * Turns off the six text fields, the spinner and both sex buttons so the data shown cannot be
     * changed.
     */
    public void setEnable() {
        setEt(et_user);
        setEt(et_number);
        setEt(et_phone);
        setEt(et_telePhone);
        setEt(et_mail);
        setEt(et_address);

        sp.setEnabled(false);
        rb_woman.setEnabled(false);
        rb_man.setEnabled(false);
    }

    public void setEt(EditText et) {
        et.setEnabled(false);
        et.setFocusable(false);
        // The hint is emptied so that an empty locked field shows nothing. isEdit also uses this
        // hint as its toast text.
        et.setHint("");
    }

    @Subscribe
    public void onEventMainThread(EventBusResult msg) {
        // Only event type 2 is handled, and its object is cast to OnlineResult; any other object
        // sent with that type throws ClassCastException.
        switch (msg.getEventType()) {
            case 2:
                result = (OnlineResult) msg.getObject();
                setView();
                break;
            default:
                break;
        }
    }

    /**
     * 保存界面上的数据，保留在model中
     *
     * @param result
     */
    public void save(OnlineResult result) {
        SubmitModel.Json2Entity entity = new SubmitModel.Json2Entity();

        // Nothing is saved until the activity's result has its json2 part.
        if (result == null || result.getJson2() == null) {
            return;
        }
        entity.setApply_type(getString(result.getJson2().getApplyType()));
        //如果没有控件，取上次result中的值
        if (rb_man == null) {
            if (result == null || result.getJson2() == null) {
                return;
            }

            // Sex is saved as '1' for the default 男 and as '0' for anything else, the same codes
            // the button branch below uses.
            if (getChecked(result).equals("男")) {
                entity.setSex("1");
            } else {
                entity.setSex("0");
            }
            entity.setApplyname(getString(result.getJson2().getApplyname()));
            entity.setIdcard(getString(result.getJson2().getIdcard()));
            entity.setMobile(getString(result.getJson2().getMobile()));
            entity.setPhone(getString(result.getJson2().getPhone()));
            entity.setEmail(getString(result.getJson2().getEmail()));
            entity.setPostcode(getString(result.getJson2().getPostCode()));
            entity.setAddress(getString(result.getJson2().getAddress()));
            // Every selected ID type is visited here, so the last one with selected '1' sets the
            // value; if none is selected, idcard_type stays unset.
            if (result.getJson2().getIdcard_type() != null) {
                for (int i = 0; i < result.getJson2().getIdcard_type().size(); i++) {
                    if (result.getJson2().getIdcard_type().get(i).getSelected().equals("1")) {
                        entity.setIdcard_type(result.getJson2().getIdcard_type().get(i).getDictvalue());
                    }
                }
            }
        } else {
            if (rb_man.isChecked()) {
                entity.setSex("1");
            } else {
                entity.setSex("0");
            }
            entity.setApplyname(et_user.getText().toString().trim());
            entity.setIdcard(et_number.getText().toString().trim());
            entity.setMobile(et_phone.getText().toString().trim());
            // The spinner shows only the named types (setIdType), so the chosen one is found by its name.
            if (this.result.getJson2().getIdcard_type() != null) {
                // The lookup uses this.result, the fragment's own copy, not the result parameter.
                // The first type whose name equals the selected spinner text wins, and a null
                // selection matches nothing.
                for (int i = 0; i < this.result.getJson2().getIdcard_type().size(); i++) {
                    if (this.result.getJson2().getIdcard_type().get(i).getDictname() != null
                            && this.result.getJson2().getIdcard_type().get(i).getDictname().equals(sp.getSelectedItem())) {
                        entity.setIdcard_type(this.result.getJson2().getIdcard_type().get(i).getDictvalue());
                        break;
                    }
                }
            }
            entity.setPhone(et_telePhone.getText().toString().trim());
            entity.setEmail(et_mail.getText().toString().trim());
            // There is no postcode input, so the postcode is carried over from the activity's
            // result.
            entity.setPostcode(getString(act.result.getJson2().getPostCode()));
            entity.setAddress(et_address.getText().toString().trim());
        }

        act.model.setJson2(entity);
    }

    /**
     * 判断是否已填写
     *
     * @param et
     * @return
     */
    public boolean isEdit(EditText et, DeclareOnlineActivity act) {
        // Blank means empty after trimming, so a field holding only spaces counts as missing; the
        // field's hint becomes the toast text.
        if (et.getText().toString().trim().equals("")) {
            et.requestFocus();
            act.showToast(et.getHint().toString());
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only the six text fields are emptied; the spinner and the sex buttons keep their state.
     */
    public void clearAllEt() {
        clearEt(et_user);
        clearEt(et_number);
        clearEt(et_phone);
        clearEt(et_telePhone);
        clearEt(et_mail);
        clearEt(et_address);
    }

    public void clearEt(EditText et) {
        et.setText("");
    }
}
