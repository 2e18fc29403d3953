/*
 * Shows and collects the receive-type step of an online declaration hosted in
 * DeclareOnlineActivity, reading and writing that activity's shared result and model. initUI
 * builds a ReceiveTypeAdapter from the json4 section of the result, then setAddress picks the
 * preselected option and posts a message to the Handler, which shows, fills or hides the address
 * block. Choosing an address through the adapter opens AddressListActivity, whose pick returns
 * through onActivityResult as handler message 4. The next button runs isNext, then save writes a
 * Json4Entity into the activity's model and the pager moves on one page.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.applyfor.ReceiveTypeAdapter;
import com.gx.gxonline.config.AppConfig;
import com.gx.gxonline.entity.bean.AddAddressModel;
import com.gx.gxonline.entity.result.EventBusResult;
import com.gx.gxonline.interfaces.ItemListenter;
import com.gx.gxonline.ui.activity.apply.DeclareOnlineActivity;
import com.gx.gxonline.ui.activity.setting.AddressListActivity;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.MyUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 *  收件方式
 */
public class ReceiveTypeFragment extends BaseFragment {
    @InjectView(R.id.receivetype_tv_receiver)
    TextView tv_receiver;
    @InjectView(R.id.receivetype_tv_phone)
    TextView tv_phone;
    @InjectView(R.id.receivetype_tv_telephone)
    TextView tv_telephone;
    @InjectView(R.id.receivetype_et_postCode)
    TextView tv_postCode;
    @InjectView(R.id.receivetype_tv_address)
    TextView tv_address;
    @InjectView(R.id.declare_rv)
    RecyclerView type_RecyclerView;
    @InjectView(R.id.receivetype_address)
    LinearLayout ly_address;
    /**
     * Set in initUI. Its handlestate, isOperator, result, model and viewPager are read throughout,
     * so the methods that use it need initUI to have run first.
     */
    private DeclareOnlineActivity act;
    private ReceiveTypeAdapter adapter;
    private Context context;
    /**
     * Replaced by the activity's result in initUI, by the payload of event type 2 in
     * onEventMainThread, and by the argument of save when the views are null.
     */
    private OnlineResult result;
    /**
     * Null until a pick comes back from AddressListActivity. Its unid is then sent back on the
     * next pick.
     */
    private AddressInfo.DataBean addressBean;

    @Override
    protected int getLayoutResource() {
        // The check keeps a repeated layout request from registering the same subscriber twice,
        // which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.receivetype_info_layout;
    }

    @Override
    protected void initData() {

    }

    /**
     * Calls adapter.setEnable when the handling state is STATE_2, STATE_3 or STATE_4, or whenever
     * act.isOperator is false. Any other case leaves the adapter as it was built.
     */
    public void setState() {
        switch (MyUtil.getHandlerStateByStr(act.handlestate)) {
            case STATE_4:
                adapter.setEnable();
                break;
            case STATE_2:
                this.adapter.setEnable();
                break;
            case STATE_3:
                this.adapter.setEnable();

                break;
        }

        if (!act.isOperator) {
            this.adapter.setEnable();
        }
    }

    @Override
    protected void initUI() {
        result = new OnlineResult();
        context = getActivity();
        // The cast means this fragment only works inside DeclareOnlineActivity.
        act = (DeclareOnlineActivity) getActivity();
        result = act.result;
        // listener, setAddress and setState below all use adapter, so it must be built before
        // them.
        adapter = new ReceiveTypeAdapter(context, result.getJson4(), handler);

       /*
           recyclerview
            */
        LinearLayoutManager manager = new LinearLayoutManager(context);
        type_RecyclerView.setLayoutManager(manager);
        type_RecyclerView.setAdapter(adapter);
        listener();

        setAddress();
        setState();


    }


    /**
     * Returns the index of the first finish_gettype entry whose selected flag is "1" and moves the
     * adapter to that index. For example, flags ["0","1","1"] give 1. Returns -1 when result,
     * json4 or the list is null, or when no entry is selected.
     */
    public int initList() {
        if (result != null && result.getJson4() != null) {
            if (result.getJson4().getFinish_gettype() != null) {
                for (int i = 0; i < result.getJson4().getFinish_gettype().size(); i++) {
                    if (result.getJson4().getFinish_gettype().get(i).getSelected().equals("1")) {
                        adapter.setPosition(i);
                        return i;
                    }
                }
            }
        }

        return -1;
    }


    /**
     * Sets the starting state of the address block. If the selected option has dictvalue "02",
     * message 3 fills the block from json4 when json4 has an address, and message 2 hides it
     * otherwise. Message 2 also hides it when nothing is selected. Any other selected option posts
     * nothing.
     */
    public void setAddress() {

        int pos = initList();

        if (pos != -1) {
            if (result.getJson4().getFinish_gettype().get(pos).getDictvalue().equals("02")) {
                if (result.getJson4().getAddress() != null) {
                    handler.sendEmptyMessage(3);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        } else {
            handler.sendEmptyMessage(2);
        }
    }

    //  监听事件
    public void listener() {
        adapter.addListener(new ItemListenter() {
            @Override
            public void onClick(int position) {
                // Opens the address list in select mode. When the current address's unid is known,
                // it is passed as SELECT_ID.
                Intent intent = new Intent(context, AddressListActivity.class);
                intent.putExtra("IS_SELECT", true);
                if (addressBean != null) {
                    if (addressBean.getUnid() != null) {
                        intent.putExtra("SELECT_ID", addressBean.getUnid());
                    }
                }
                startActivityForResult(intent, requestCode);

            }
        });
    }

    @OnClick({
            R.id.receivetype_info_btn_next,
    })

    public void onClick(View  v) {
        switch (v.getId()) {
            case R.id.receivetype_info_btn_next:

                /**
                 *   参数信息保存在model里面的json4
                 */
                if (isNext(act.result, MyUtil.getHandlerStateByStr(act.handlestate))) {
                    save(result, act.model);
                    act.viewPager.setCurrentItem(act.viewPager.getCurrentItem() + 1);
                }
                break;
            default:
                break;
        }
    }


    /**
     * STATE_2, STATE_3 and STATE_4 pass without any checks. In other states the step passes when
     * there is no adapter, when the option list is null or empty, or when the option at
     * adapter.position is not "02". For "02" it passes only once tv_address has text; otherwise it
     * shows a toast and returns false.
     */
    public boolean isNext(OnlineResult resultModel, AppConfig.HANDLER_STATE state) {
        boolean istrue = false;

        switch (state) {
            case STATE_2:
                istrue = true;
                break;
            case STATE_3:
                istrue = true;
                break;
            case STATE_4:
                istrue = true;
                break;
        }

        if (!istrue) {

            if (this.adapter == null) {
                istrue = true;
            } else {
                /**
                 *   若存在收件方式则判断收件地址
                 */
                if (resultModel.getJson4().getFinish_gettype() != null && resultModel.getJson4().getFinish_gettype().size() != 0) {

                    // adapter.position is used as an index into the option list, so it must lie
                    // within the list's size.
                    if (resultModel.getJson4().getFinish_gettype().get(adapter.position).getDictvalue().equals("02")) {
                        if (tv_address.getText().toString().equals("")) {

                            act.showToast("请选择快递地址");
                        } else {
                            istrue = true;
                        }
                    } else {

                        istrue = true;
                    }


                } else {

                    istrue = true;
                }
            }

        }
        return istrue;
    }

    public void setView(AddAddressModel model) {

        tv_receiver.setText(getString(model.getName()));
        tv_phone.setText(getString(model.getPhone()));
        tv_telephone.setText(getString(model.getTelePhone()));
        tv_postCode.setText(getString(model.getPostCode()));
        tv_address.setText(getString(model.getAddress()));
    }

    /**
     * Used by message 2, so that a hidden block leaves no old address for isNext or save to read.
     */
    public void clearAddress() {

        tv_receiver.setText("");
        tv_phone.setText("");
        tv_telephone.setText("");
        tv_postCode.setText("");
        tv_address.setText("");
    }

    //  接收消息
    @Subscribe
    public void onEventMainThread(EventBusResult msg) {
        switch (msg.getEventType()) {
            case 2:
                result = (OnlineResult) msg.getObject();
                break;

        }
    }

    /**
     * When tv_address is null, the data comes from resultModel, which is kept as result; it copies
     * the saved post fields for the option picked by getFinishTye. When views exist, it uses
     * act.result's option at adapter.position and copies the on-screen address only for "02". In
     * both cases it returns without touching model when the option list is missing.
     */
    public void save(OnlineResult resultModel, SubmitModel model) {

        SubmitModel.Json4Entity entity = new SubmitModel.Json4Entity();

        if (tv_address == null) {
            result = resultModel;

            if (result == null || result.getJson4() == null) {
                return;
            }
            if (result.getJson4().getFinish_gettype() == null) {
                return;
            }
            entity.setFinish_gettype(result.getJson4().getFinish_gettype().get(getFinishTye(result)).getDictvalue());
            entity.setPost_username(getString(result.getJson4().getPost_username()));
            entity.setPost_mobliephone(result.getJson4().getPost_mobliephone());
            entity.setPost_phone(getString(result.getJson4().getPost_phone()));
            entity.setPost_postcode(getString(result.getJson4().getPostCode()));
            entity.setPost_address(getString(result.getJson4().getPost_address()));


        } else {
            if (act.result.getJson4().getFinish_gettype() == null || act.result.getJson4().getFinish_gettype().size() == 0) {

                return;
            }
            entity.setFinish_gettype(act.result.getJson4().getFinish_gettype().get(adapter.position).getDictvalue());

            if (act.result.getJson4().getFinish_gettype().get(adapter.position).getDictvalue().equals("02")) {
                entity.setPost_username(tv_receiver.getText().toString().trim());
                entity.setPost_mobliephone(tv_phone.getText().toString().trim());
                entity.setPost_phone(tv_telephone.getText().toString().trim());
                entity.setPost_postcode(tv_postCode.getText().toString().trim());
                entity.setPost_address(tv_address.getText().toString().trim());
            }
        }
        model.setJson4(entity);
    }

    /**
     * Works like initList but falls back to 0 when no flag is "1". For example, flags ["0","0"]
     * give 0. The list must not be null.
     */
    public int getFinishTye(OnlineResult model) {
        int pos = 0;
        for (int i = 0; i < model.getJson4().getFinish_gettype().size(); i++) {
            if (model.getJson4().getFinish_gettype().get(i).getSelected().equals("1")) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * Message codes: 0 shows the block and fills it from an AddAddressModel in obj; 1 only shows
     * it; 2 hides and clears it; 3 fills it from result's json4; 4 fills it from addressBean.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case 0:
                    ly_address.setVisibility(View.VISIBLE);
                    setView((AddAddressModel) msg.obj);
                    break;
                case 1:
                    ly_address.setVisibility(View.VISIBLE);
                    break;

                case 2:
                    ly_address.setVisibility(View.GONE);
                    clearAddress();
                    break;
                case 3:
                    ly_address.setVisibility(View.VISIBLE);
                    tv_receiver.setText(getString(result.getJson4().getPost_username()));
                    tv_phone.setText(getString(result.getJson4().getPost_mobliephone()));
                    tv_telephone.setText(getString(result.getJson4().getPost_phone()));
                    tv_postCode.setText(getString(result.getJson4().getPostCode()));
                    tv_address.setText(getString(result.getJson4().getPost_address()));
                    break;
                case 4:
                    ly_address.setVisibility(View.VISIBLE);
                  tv_receiver.setText(getString(addressBean.getUserName()));
                    tv_phone.setText(getString(addressBean.getMobile()));
                    tv_telephone.setText(getString(addressBean.getPhone()));
                    tv_postCode.setText(getString(addressBean.getPostCode()));
                    tv_address.setText(getString(addressBean.getAddress()));
                    break;
            }


        }
    };





    /**
     * Used both by startActivityForResult and by the check in onActivityResult. There the
     * parameter of the same name shadows it, hence this.requestCode.
     */
    private final int requestCode = 100;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The picked address arrives as the serializable extra AddressBean, and message 4
                // then writes it into the address fields.
                addressBean=(AddressInfo.DataBean) data.getSerializableExtra("AddressBean");
                handler.sendEmptyMessage(4);
            }
        }
    }
}
