/*
 * Shows the declaration info of an online application held by the host DeclareOnlineActivity and
 * lets the user edit the project name and project code, depending on the handling state. Data
 * comes from act.result in initData, or later from an EventBus event of type 2. In both cases it
 * goes through setUI, which fills the rows, shows or hides the optional rows and then calls
 * setState. setState locks inputs according to act.handlestate and act.isOperator. When the next
 * button is pressed, isNext validates the input. save then writes a fresh Json1Entity into
 * act.model, and only after that does the activity's ViewPager move forward.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：报建信息Fragment
 */
public class InfoFragment extends BaseFragment {

    @InjectView(R.id.declareinfo_tv_project)
    TextView tv_project;
    @InjectView(R.id.declareinfo_tv_dept)
    TextView tv_dept;
    @InjectView(R.id.declareinfo_tv_type)
    TextView tv_type;
    @InjectView(R.id.declareinfo_tv_code)
    TextView tv_code;
    @InjectView(R.id.declareinfo_tv_date)
    TextView tv_date;
    @InjectView(R.id.declareinfo_tv_state)
    TextView tv_state;
    @InjectView(R.id.declareinfos_et_name)
    EditText et_name;
    @InjectView(R.id.declareinfo_et_projectCode)
    EditText et_projectCode;
    @InjectView(R.id.declareinfo_tv_applyTime)
    TextView tv_applyTime;               //创建时间和申报时间
    @InjectView(R.id.declareinfo_tv_applyTimeName)
    TextView tv_applyTimeName=null;        //动态设置上一个
    @InjectView(R.id.declareinfo_tv_applyNumber)
    TextView tv_applyNumber;
    @InjectView(R.id.rl_applyNumber)
    RelativeLayout rl_applyNumber;
    @InjectView(R.id.v_applyNumber)
    View v_applyNumber;
    @InjectView(R.id.declareinfo_rl_applyTime)
    RelativeLayout rl_applyTime;
    @InjectView(R.id.v_applyTime)
    View v_applyTime;
    @InjectView(R.id.rl_projectcode)
    RelativeLayout rl_projectCode;
    @InjectView(R.id.v_projectCode)
    View v_projectCode;
    /**
     * The data currently shown. It is replaced by initData and by type-2 events.
     */
    private OnlineResult result;
    private DeclareOnlineActivity act;

    @Override
    protected int getLayoutResource() {
        // The fragment subscribes when its layout is requested. The check stops a second request
        // from registering it twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return R.layout.declare_info_layout;
    }

    @Override
    protected void initData() {
        context = getActivity();
        // The cast requires the host to be DeclareOnlineActivity; under any other activity it
        // throws ClassCastException.
        act = (DeclareOnlineActivity) getActivity();
        result = act.result;
        setUI(result);
    }

    @Override
    protected void initUI() {

    }

    public void setUI(OnlineResult result) {
        // If result or its json1 is null, setUI returns without touching the views, and setState
        // is not run either.
        if (result != null && result.getJson1() != null) {
            tv_project.setText(getString(result.getJson1().getServicename()));
            tv_dept.setText(getString(result.getJson1().getDeptname()));

            tv_type.setText(getString(result.getJson1().getServicetype()));
            tv_code.setText(getString(result.getJson1().getInfoprojid()));
            // An empty or "0" promise day shows "无". Otherwise, for example, promiseday "5" with
            // method "工作日" gives "受理后5个工作日".
            if (getString(result.getJson1().getPromiseday()).equals("")
                    || getString(result.getJson1().getPromiseday()).equals("0")) {
                tv_date.setText(getString("无"));
            } else {
                tv_date.setText("受理后" + getString(result.getJson1().getPromiseday()) + "个" + getString(result.getJson1().getPromiseday_method()));
            }
            tv_state.setText(getString(result.getJson1().getHandlestate()));
            et_projectCode.setText(getString(result.getJson1().getProject_code()));
            et_name.setText(getString(result.getJson1().getProjectname()));
            // The time row and its divider v_applyTime are hidden together when the time is empty,
            // so no stray divider is left behind.
            if (getString(result.getJson1().getTime()).equals("")) {
                rl_applyTime.setVisibility(View.GONE);
                v_applyTime.setVisibility(View.GONE);
            } else {
                rl_applyTime.setVisibility(View.VISIBLE);
                v_applyTime.setVisibility(View.VISIBLE);
                tv_applyTime.setText(getString(result.getJson1().getTime()));
            }
            if (getString(result.getJson1().getProjid()).equals("")) {
                rl_applyNumber.setVisibility(View.GONE);
                v_applyNumber.setVisibility(View.GONE);
            } else {
                rl_applyNumber.setVisibility(View.VISIBLE);
                v_applyNumber.setVisibility(View.VISIBLE);
                tv_applyNumber.setText(getString(result.getJson1().getProjid()));
            }
            // Only the exact string "Y" shows the project code row; null or any other value hides
            // it.
            if (result.getJson1().getIs_invest_project() != null && result.getJson1().getIs_invest_project().equals("Y")) {
                setProjectCode(true);
            } else {
                setProjectCode(false);
            }
            setState();
        }
    }

    /**
     * 功能：按办理状态设置输入框是否可编辑
     */
    public void setState() {
        boolean isCreate = false;
        // The state comes from act.handlestate, not from the handlestate in result. Only STATE_1
        // labels the time row "创建时间". STATE_2 locks just the project code field. STATE_3 and
        // STATE_4 lock both inputs. Any other value leaves both editable.
        switch (MyUtil.getHandlerStateByStr(act.handlestate)) {
            case STATE_1:        //已创建
                isCreate = true;
                break;
            case STATE_2:
                et_projectCode.setHint(et_projectCode.getHint().toString());
                et_projectCode.setEnabled(false);
                et_projectCode.setFocusable(false);
                break;
            case STATE_3:
                setEnable();
                break;
            case STATE_4:
                setEnable();
                break;
        }
        setApplyTimeName(isCreate);
        // A user who is not an operator gets both inputs locked, whatever the state.
        if (!act.isOperator) {
            setEnable();
        }
    }


    /**
     * 功能：设置申报日期 或创建日期
     */
    public void setApplyTimeName(boolean isCreate) {
        if (isCreate) {
            tv_applyTimeName.setText("创建时间");
        } else {
            tv_applyTimeName.setText("申报时间");
        }
    }

    /**
     * Clears the project code hint and disables and unfocuses both input fields, making them
     * read-only.
     */
    public void setEnable() {
        et_projectCode.setHint("");
        et_projectCode.setEnabled(false);
        et_projectCode.setFocusable(false);
        et_name.setEnabled(false);
        et_name.setFocusable(false);
        et_projectCode.setHint("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super has built the root view, so the annotated fields are usable
        // from here on.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and nulls the bound fields.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.declare_info_btn_next)
    public void onClick() {
        if (isNext(MyUtil.getHandlerStateByStr(act.handlestate))) {
            save();
            // save runs before the page changes, so act.model already holds this page's edits when
            // the next page shows.
            act.closedSoftInput();
            act.viewPager.setCurrentItem(act.viewPager.getCurrentItem() + 1);

        }
    }

    /**
     * For STATE_2, STATE_3 and STATE_4 the check passes without looking at the inputs. STATE_1 and
     * any other value go through validation: the trimmed name must be non-empty. For an investment
     * project ("Y"), the trimmed project code must be non-empty too. On failure the field's hint
     * is shown as a toast and that field gets focus. For example, in STATE_1 a name of "  " trims
     * to "" and the method returns false.
     */
    public boolean isNext(AppConfig.HANDLER_STATE state) {
        boolean isNext = false;
        switch (state) {
            case STATE_1:  //已创建
                break;
            case STATE_2:
                isNext = true;
                break;
            case STATE_3:
                isNext = true;
                break;
            case STATE_4:
                isNext = true;
                break;

        }
        if(!isNext) {
            if (et_name.getText().toString().trim().equals("")) {
                act.showToast(et_name.getHint().toString());
                et_name.requestFocus();
                return false;
            } else {
                if (result.getJson1().getIs_invest_project() != null && result.getJson1().getIs_invest_project().equals("Y")) {
                    // The project code row is shown or hidden again here, so a required code field
                    // is visible when it gets focus.
                    setProjectCode(true);
                    if (et_projectCode.getText().toString().trim().equals("")) {
                        act.showToast(et_projectCode.getHint().toString());
                        et_projectCode.requestFocus();
                        return false;
                    }
                } else {
                    setProjectCode(false);
                }
                isNext = true;
            }
        }
        return isNext;
    }

    /**
     * 功能：控制投资立项控件显示及隐藏
     */
    public void setProjectCode(boolean isVisible) {
        if (isVisible) {
            rl_projectCode.setVisibility(View.VISIBLE);
            v_projectCode.setVisibility(View.VISIBLE);
        } else {
            rl_projectCode.setVisibility(View.GONE);
            v_projectCode.setVisibility(View.GONE);
        }
    }

    /**
     * 功能：接收EventBus消息
     *
     * @param msg
     */
    @Subscribe
    public void onEventMainThread(EventBusResult msg) {
        // Only event type 2 is handled. Its object replaces result and the whole UI is redrawn;
        // other types are ignored.
        switch (msg.getEventType()) {
            case 2:
                result = (OnlineResult) msg.getObject();
                setUI(result);
                break;
        }
    }

    /**
     * 功能：保存对象数据
     */
    public void save() {

        // Each call builds a new entity and replaces act.model's json1. The fixed fields are read
        // from act.result, not from this fragment's result field. The name and code come from the
        // edit boxes, trimmed, and the time comes from the text that is displayed.
        SubmitModel.Json1Entity json1 = new SubmitModel.Json1Entity();
        json1.setServiceunid(getString(act.result.getJson1().getServiceunid()));
        json1.setServicename(getString(act.result.getJson1().getServicename()));
        json1.setDeptname(getString(act.result.getJson1().getDeptname()));
        json1.setServicetype(getString(act.result.getJson1().getServicetype()));
        json1.setInfoprojid(getString(act.result.getJson1().getInfoprojid()));
        json1.setPromiseday(getString(act.result.getJson1().getPromiseday()));
        json1.setHandlestate(getString(act.result.getJson1().getHandlestate()));
        json1.setProjectname(et_name.getText().toString().trim());
        json1.setProject_code(et_projectCode.getText().toString().trim());
        json1.setTime(tv_applyTime.getText().toString().trim());
        json1.setProjid(getString(act.result.getJson1().getProjid()));
        act.model.setJson1(json1);

    }


}
