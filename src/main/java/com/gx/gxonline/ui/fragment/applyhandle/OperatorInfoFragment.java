/*
 * Shows and collects the operator's identity details as one page of DeclareOnlineActivity's view
 * pager. initUI takes the activity's result and setView fills the form, builds the ID-type spinner
 * and then calls setState, which locks the form in handle states 2, 3 and 4 or when act.isOperator
 * is false. The next button runs isNext, then save writes a SubmitModel.Json3Entity into
 * act.model, then the pager moves one page on. An EventBus event of type 2 replaces result and
 * refills the form once views are bound. save reads straight from the result when the form views
 * are not bound.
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
 * ------------------------------
 * 经办人身份信息界面
 * -------------------------------
 */
public class OperatorInfoFragment extends BaseFragment {
    @InjectView(R.id.operator_et_name)
    EditText et_name;                 //经办人姓名
    @InjectView(R.id.operator_rg)
    RadioGroup rg;                    //性别选择
    @InjectView(R.id.operator_et_phone)
    EditText et_phone;                //手机号码
    @InjectView(R.id.operator_sp)
    Spinner sp;                       //证件类型选择
    @InjectView(R.id.operator_et_number)
    EditText et_number;               //证件号码
    @InjectView(R.id.operator_et_telphone)
    EditText et_telphone;             //联系电话
    @InjectView(R.id.operator_et_email)
    EditText et_email;                //电子邮件
    @InjectView(R.id.operator_et_address)
    EditText et_address;              //联系地址
    @InjectView(R.id.declareinfos_et_remark)
    EditText et_remark;               //申报备注
    @InjectView(R.id.operator_rb_man)
    RadioButton rb_man;               //男
    @InjectView(R.id.operator_rb_woman)
    RadioButton rb_woman;             //女
    private DeclareOnlineActivity act;
    private Context context;
    private OnlineResult result;            //返回结果
    private List<String> idType;
    private ArrayAdapter<String> typeAdapter;          //证件类型下拉适配器

    @Override
    protected int getLayoutResource() {
        // Registration happens here, before any views are bound, so the event handler checks
        // et_name and act before touching the form.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.operator_info_layout;
    }

    @Override
    protected void initUI() {
        // This new object is replaced at once by act.result, so result is null whenever the
        // activity's result is null, and setView then does nothing.
        result = new OnlineResult();
        context = getActivity();
        act = (DeclareOnlineActivity) getActivity();
        result = act.result;  //接收数据
        setView();
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.operator_info_btn_next)
    public void onClick() {
        // save runs before the page change, so the next page finds this page's data already in
        // act.model.
        if (isNext(MyUtil.getHandlerStateByStr(act.handlestate))) {
            save(result, act.model);
            act.closedSoftInput();
            act.viewPager.setCurrentItem(act.viewPager.getCurrentItem() + 1);
        }
    }

    /**
     * 判断是否能够进入下一步
     */
    public boolean isNext(AppConfig.HANDLER_STATE state) {
        boolean isNext;
        // States 2, 3 and 4 are the ones setState locks, so a read-only form passes without field
        // checks.
        switch (state) {    //根据状态去判断是否有可编辑项
            case STATE_2:   //变更申请
            case STATE_3:   //变更通过
            case STATE_4:   //已撤销状态
                isNext = true;
                break;
            default:
                isNext = false;
                break;
        }
        if (isNext)//不能编辑
            return isNext;
        // Checks run top to bottom and stop at the first failure, which has already shown a toast
        // and focused its field.
        if (!isEdit(et_name)) {                 //经办人姓名
            isNext = false;
        } else if (!isEdit(et_phone)) {         //手机号码
            isNext = false;
        } else if (et_phone == null) {          //控件未绑定时直接通过
            isNext = true;
        } else if (!VerificationUtil.isPhoneNum(et_phone.getText().toString().trim())) {
            act.showToast("请输入正确的手机号");
            et_phone.requestFocus();
            isNext = false;
        } else if (!isEdit(et_number)) {       //证件号码
            isNext = false;
        } else if (!et_telphone.getText().toString().trim().equals("")
                && !VerificationUtil.isEPhoneNum(et_telphone.getText().toString().trim())) {
            act.showToast("请输入正确的电话号码格式");    //联系电话
            et_telphone.requestFocus();
            isNext = false;
        } else if (!isEdit(et_email)) {        //电子邮件
            isNext = false;
        } else if (!VerificationUtil.isValidEmail(et_email.getText().toString().trim())) {        //电子邮件格式验证
            et_email.requestFocus();
            act.showToast("请输入正确的电子邮箱格式");
            isNext = false;
        } else if (!isEdit(et_address)) {      //联系地址
            isNext = false;
        } else {
            isNext = true;
        }
        return isNext;
    }

    /**
     * 设置视图显示
     */
    public void setView() {
        if (result != null && result.getJson3() != null) {
            OnlineResult.Json3Bean entity = result.getJson3();
            et_name.setText(getString(entity.getContactman()));
            // getChecked gives "男" when no sex entry is selected, so the woman button is checked
            // only when the selected entry's name is something else, including an empty name.
            if (getChecked().equals("男")) {
                rb_man.setChecked(true);
            } else {
                rb_woman.setChecked(true);
            }
            et_phone.setText(getString(entity.getMobile_phone()));
            et_number.setText(getString(entity.getIdcard()));
            et_telphone.setText(getString(entity.getPhone()));
            et_email.setText(getString(entity.getEmail()));
            et_address.setText(getString(entity.getAddress()));
            et_remark.setText(getString(entity.getMemo()));
            // The list is rebuilt on every setView call, so a refill after an event does not add
            // the same names twice.
            idType = new ArrayList<String>();
            setIdType();
            // Each drop-down row is inflated fresh from spinneritem_dialogspinselect and shows the
            // idType name at that position.
            typeAdapter = new ArrayAdapter<String>(context, R.layout.spinner_bg, idType) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View v = LayoutInflater.from(context).inflate(R.layout.spinneritem_dialogspinselect, null);
                    TextView tv = (TextView) v.findViewById(R.id.spinner_tv_value);
                    tv.setText(idType.get(position));
                    return v;
                }
            };
            // 自定义下拉列表样式
            typeAdapter.setDropDownViewResource(R.layout.spinner_righttext);
            sp.setAdapter(typeAdapter);
            if (entity.getContact_idcard_type() != null) {
                // The loop does not stop at a match, so if several entries have selected "1" the
                // last one is the spinner's selection.
                for (int i = 0; i < entity.getContact_idcard_type().size(); i++) {
                    if (entity.getContact_idcard_type().get(i).getSelected().equals("1")) {
                        sp.setSelection(i); //设置默认选择
                    }
                }
            }
            setState();
        }
    }

    /**
     * 设置空间是否可编辑
     */
    public void setState() {
        // States 2, 3 and 4 lock the form; the isOperator check below locks it as well, whatever
        // the state.
        switch (MyUtil.getHandlerStateByStr(act.handlestate)) {
            case STATE_2:   //变更申请
                setEnable();
                break;
            case STATE_3:   //变更通过
                setEnable();
                break;
            case STATE_4:   //已撤销状态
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
     * 获取性别
     */
    public String getChecked() {
        // Returns the name of the first entry whose selected flag is "1", or "" if that name is
        // null; with no entry selected it keeps the default "男".
        String value = "男";
        for (int i = 0; i < result.getJson3().getContact_sex().size(); i++) {
            if (result.getJson3().getContact_sex().get(i).getSelected().equals("1")) {
                value = result.getJson3().getContact_sex().get(i).getDictName() == null ? "" : result.getJson3().getContact_sex().get(i).getDictName();
                return value;
            }
        }
        return value;
    }

    @Subscribe
    public void onEventMainThread(EventBusResult msg) {    //从申报信息过来
        // Only event type 2 is handled, and setView runs only once the views and the host activity
        // are set; otherwise just the result field changes.
        switch (msg.getEventType()) {
            case 2:    //从申报信息过来刷新数据
                result = (OnlineResult) msg.getObject();
                if (et_name != null && act != null) {
                    setView();
                }
                break;
        }
    }

    /**
     * 获取证件类型键值对
     */
    public void setIdType() {
        // Names are read from act.result, not from the result field that setView reads, so the
        // spinner list follows the activity's copy.
        if (act.result != null && act.result.getJson3() != null &&
                act.result.getJson3().getContact_idcard_type() != null) {
            for (int i = 0; i < act.result.getJson3().getContact_idcard_type().size(); i++) {
                // Null or empty names are skipped, so spinner positions can run behind the full
                // type list; getTypeIndex maps them back.
                if (act.result.getJson3().getContact_idcard_type().get(i).getDictname() != null &&
                        !act.result.getJson3().getContact_idcard_type().get(i).getDictname().equals("")) {
                    idType.add(act.result.getJson3().getContact_idcard_type().get(i).getDictname());
                }
            }
        }
    }

    /**
     * 保存经办人信息
     */
    public void save(OnlineResult resultModel, SubmitModel model) {
        SubmitModel.Json3Entity entity = new SubmitModel.Json3Entity();
        // A null et_name means the form views are not bound, so values are copied straight from
        // resultModel, which also becomes this fragment's result.
        if (et_name == null) {
            result = resultModel;
            if (result == null || result.getJson3() == null) {
                return;
            }
            entity.setContactman(getString(result.getJson3().getContactman()));
            if (getChecked().equals("男")) {
                entity.setContact_sex("1");
            } else {
                entity.setContact_sex("0");
            }
            entity.setContact_mobile(getString(result.getJson3().getMobile_phone()));
            // The ID number is written to the contact idcard field, as the form branch does.
            entity.setContact_idcard(getString(result.getJson3().getIdcard()));
            entity.setContact_phone(getString(result.getJson3().getPhone()));
            entity.setContact_email(getString(result.getJson3().getEmail()));
            entity.setContact_address(getString(result.getJson3().getAddress()));
            entity.setMemo(getString(result.getJson3().getMemo()));
            // The ID type is the dictvalue of the last entry with selected "1", and it stays unset
            // when none is selected.
            if (result.getJson3().getContact_idcard_type() != null) {
                for (int i = 0; i < result.getJson3().getContact_idcard_type().size(); i++) {
                    if (result.getJson3().getContact_idcard_type().get(i).getSelected().equals("1")) {
                        entity.setContact_idcard_type(getString(result.getJson3().getContact_idcard_type().get(i).getDictvalue()));
                    }
                }
            }
        } else {
            entity.setContactman(getWord(et_name));
            // The sex code is "1" for the man button and "0" otherwise, the same coding as the
            // unbound branch.
            if (rb_man.isChecked()) {
                entity.setContact_sex("1");
            } else {
                entity.setContact_sex("0");
            }
            entity.setContact_mobile(getWord(et_phone));
            // Maps the spinner position back to the full type list, skipping the blank names that
            // the spinner leaves out.
            entity.setContact_idcard_type(getString(result.getJson3().getContact_idcard_type().get(getTypeIndex(sp.getSelectedItemPosition())).getDictvalue()));
            entity.setContact_idcard(getWord(et_number));
            entity.setContact_phone(getWord(et_telphone));
            entity.setContact_email(getWord(et_email));
            entity.setContact_address(et_address.getText().toString().trim());
            entity.setMemo(getWord(et_remark));
        }
        // The whole Json3 part of the submit model is replaced with the new entity.
        model.setJson3(entity);
    }

    /**
     * Counts only entries with non-blank names until the count reaches the spinner position. For
     * names "", "A", "B" and position 1, the count becomes 0 at index 1 and 1 at index 2, so it
     * returns 2. A position past every named entry is returned unchanged.
     */
    private int getTypeIndex(int position) {
        int count = -1;
        for (int i = 0; i < result.getJson3().getContact_idcard_type().size(); i++) {
            String name = result.getJson3().getContact_idcard_type().get(i).getDictname();
            if (name != null && !name.equals("") && ++count == position) {
                return i;
            }
        }
        return position;
    }

    /**
     * 判断EditText是否有值
     */
    public boolean isEdit(EditText et) {
        // An empty field shows its hint text as the toast and takes focus; a null EditText counts
        // as filled.
        boolean isEdit = true;
        if (et != null && et.getText().toString().trim().equals("")) {
            act.showToast(et.getHint().toString());
            et.requestFocus();
            isEdit = false;
        }
        return isEdit;
    }

    /**
     * Locks one field and clears its hint, so a locked empty field shows nothing.
     */
    public void setEt(EditText et) {
        et.setEnabled(false);
        et.setFocusable(false);
        et.setHint("");
    }

    /**
     * 设置空间是否可编辑
     */
    public void setEnable() {
        // Besides the text fields, both sex buttons and the ID-type spinner are disabled, leaving
        // no input on the page.
        et_remark.setHint("");
        setEt(et_name);
        setEt(et_phone);
        setEt(et_number);
        setEt(et_telphone);
        setEt(et_email);
        setEt(et_address);
        setEt(et_remark);
        rb_man.setEnabled(false);
        rb_woman.setEnabled(false);
        sp.setEnabled(false);
    }
}
