/*
 * Is one page of DeclareOnlineActivity's pager: it lists the extra fields of the declaration's
 * json6 section and, on next, checks them, copies them into the activity's submit model and
 * advances the pager. initUI takes the shared OnlineResult from the activity, builds the adapter
 * and applies setState. setState makes the adapter read-only for handle states 2 to 4 or for a
 * non-operator. An EventBus event of type 2 swaps in a new OnlineResult and rebuilds the adapter,
 * and the fragment registers with the default bus when its layout is requested.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.applyfor.SubmitModel;
import com.example.m_frame.entity.Model.setting.AddressInfo;
import com.example.m_frame.entity.PostModel.apply.OnlineResult;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.applyfor.DetailedInformationAdapter;
import com.gx.gxonline.config.AppConfig;
import com.gx.gxonline.entity.result.EventBusResult;
import com.gx.gxonline.ui.activity.apply.DeclareOnlineActivity;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DetailedInformationFragment extends BaseFragment {

    @InjectView(R.id.receivetype_tv_receiver)
    TextView tv_receiver;//联系人
    @InjectView(R.id.receivetype_tv_phone)
    TextView tv_phone;//手机号
    @InjectView(R.id.receivetype_tv_telephone)
    TextView tv_telephone;//固定电话
    @InjectView(R.id.receivetype_et_postCode)
    TextView tv_postCode;//邮编
    @InjectView(R.id.receivetype_tv_address)
    TextView tv_address;//地址
    @InjectView(R.id.declare_rv)
    RecyclerView type_RecyclerView;//列表
    @InjectView(R.id.receivetype_address)
    LinearLayout ly_address;
    private DeclareOnlineActivity act;
    private OnlineResult result;
    private DetailedInformationAdapter adapter;//列表适配器
    private AddressInfo.DataBean addressBean;
    private Context context;

    @Override
    protected int getLayoutResource() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return R.layout.receivetype_detailedinformation_layout;
    }

    @Override
    protected void initData() {


    }

    public void setState() {
        // STATE_1 leaves the adapter editable here, but the operator check below can still lock
        // it.
        switch (MyUtil.getHandlerStateByStr(act.handlestate)) {
            case STATE_1:
                break;
            case STATE_2:
            case STATE_3:
            case STATE_4:
                //只读状态
                adapter.setEnable();
                break;
        }
        // A non-operator always gets a read-only adapter, whatever the handle state.
        if (!act.isOperator) {//只读状态
            adapter.setEnable();
        }
    }

    @Override
    protected void initUI() {
        // This instance is replaced by the activity's result before the adapter uses it.
        result = new OnlineResult();
        context = getActivity();
        act = (DeclareOnlineActivity) getActivity();
        result = act.result;
        adapter = new DetailedInformationAdapter(context, result.getJson6());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        type_RecyclerView.setLayoutManager(manager);
        type_RecyclerView.setAdapter(adapter);
        // setState needs both act and adapter, so it runs last.
        setState();
    }

    @OnClick({R.id.receivetype_info_btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.receivetype_info_btn_next://下一步
                if (isNext(act.result, MyUtil.getHandlerStateByStr(act.handlestate))) {
                    // json6 is copied into the activity's model first, then the pager moves
                    // forward by exactly one page.
                    save(result, act.model);
                    act.viewPager.setCurrentItem(act.viewPager.getCurrentItem() + 1);
                }
                break;

        }
    }

    /**
     * Returns true without checking for states 2 to 4 or when no adapter exists. For STATE_1,
     * every list entry needs a non-empty value: the first empty one shows a prompt with its text
     * name and returns false. Example: values "a", "", "b" stop at the second entry.
     */
    public boolean isNext(OnlineResult resultModel, AppConfig.HANDLER_STATE handlerState) {
        boolean flag = false;
        switch (handlerState) {
            case STATE_1:
                flag = false;
                break;
            case STATE_2:
            case STATE_3:
            case STATE_4:
                //只读状态
                flag = true;
                break;
        }
        if (!flag) {
            if (adapter == null)
                return true;
            if (result.getJson6() != null && result.getJson6().getListExt() != null) {
                for (OnlineResult.Json6Bean.ListExtBean b : result.getJson6().getListExt()) {
                    if (StringUtils.isEmpty(b.getValue())) {
                        ToastUtils.show(getActivity(), "请输入" + b.getTextname());
                        return false;
                    }
                }
            }
        }
        return true;
    }


    @Subscribe
    public void onEventMainThread(EventBusResult msg) {
        switch (msg.getEventType()) {
            case 2:
                result = (OnlineResult) msg.getObject();
                if (adapter != null) {
                    adapter = new DetailedInformationAdapter(context, result.getJson6());
                    type_RecyclerView.setAdapter(adapter);
                    setState();
                }
                break;
        }
    }

    private final int requestCode = 100;

    public void save(OnlineResult result, SubmitModel model) {
        OnlineResult.Json6Bean bean = new OnlineResult.Json6Bean();
        bean = result.getJson6();
        // model is the activity's submit model, passed in from onClick.
        model.setJson6Bean(bean);
    }
}
