/*
 * Shows one payment order and lets the user pick a payment method and submit it. initData reads
 * the business id and UI type from the intent, creates both presenters and, when the id is
 * non-empty, asks PayInfoPresenter for the order; onPayInfoSuccess stores it in mOrder and fills
 * the views. In "PAY_UI_LOOK" mode the preselected method is shown read-only; in "PAY_UI_COMMIT"
 * mode the methods are laid out two per row as RadioGroups inside lineGroup, and the chosen
 * dictValue is kept in mertype. Commit sends it through PayOrderPresenter, and onPayOrderSuccess
 * opens WebViewActivity with the returned URL. Each request opens a dialog with setDialog that the
 * matching callback closes with cancel.
 */
package com.gx.gxonline.ui.activity.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.payment.MerType;
import com.example.m_frame.entity.Model.payment.PayOrder;
import com.example.m_frame.entity.Model.payment.PayOrderDetail;
import com.gx.gxonline.R;
import com.gx.gxonline.contract.payment.PayInfoContrack;
import com.gx.gxonline.contract.payment.PayOrderContrack;
import com.gx.gxonline.entity.result.EventBusResult;
import com.gx.gxonline.presenter.payment.PayInfoPresenter;
import com.gx.gxonline.presenter.payment.PayOrderPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class OrderDetailedActivity extends BaseActivity implements PayInfoContrack.View, PayOrderContrack.View {

    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.bar_btnright)
    ImageButton barBtnright;
    @InjectView(R.id.bar_imgright)
    ImageView barImgright;
    @InjectView(R.id.bar_tvright)
    TextView barTvright;
    @InjectView(R.id.tv_order_id)
    TextView tvOrderId;
    @InjectView(R.id.tv_create_time)
    TextView tvCreateTime;
    @InjectView(R.id.tv_department)
    TextView tvDepartment;
    @InjectView(R.id.tv_people)
    TextView tvPeople;
    @InjectView(R.id.tv_pay_state)
    TextView tvPayState;
    @InjectView(R.id.tv_pay_time)
    TextView tvPayTime;
    @InjectView(R.id.tv_protect_name)
    TextView tvProtectName;
    @InjectView(R.id.tv_payment_content)
    TextView tvPaymentContent;
    @InjectView(R.id.tv_payment_money)
    TextView tvPaymentMoney;
    @InjectView(R.id.btn_cancle)
    Button btnCancle;
    @InjectView(R.id.btn_commit)
    Button btnCommit;
    @InjectView(R.id.layout_button)
    LinearLayout layoutButton;
    @InjectView(R.id.line_group)
    LinearLayout lineGroup;
    @InjectView(R.id.radio_value)
    RadioButton radioValue;

    @Override
    public int getLayoutId() {
        return R.layout.activity_orderdetailed;
    }

    Context mContext;
    /**
     * MerType behind the last checked radio; its radioGroupIndex is the row that radio sits in.
     */
    MerType selectedOptionItem;
    /**
     * Row index of the current choice, compared with a newly checked option's row to decide
     * whether the other rows must be cleared.
     */
    int selectedRadioGroupIndex;
    /**
     * dictValue of the chosen payment method, sent to onPayOrder; while it is empty, commit only
     * shows a toast.
     */
    String mertype = "";
    /**
     * dictName of the chosen method, passed as the web page title after a successful order.
     */
    String mertypeValue = "";

    PayInfoPresenter presenter;
    PayOrderPresenter payOrderPresenter;
    //业务ID
    private String bussinessId;
    //UI类型
    private String uiType;
    //订单数据
    PayOrderDetail mOrder;


    @Override
    public void initData() {
        // initView has to run first because getOrderData uses the bussinessId and presenter that
        // it sets.
        initView();
        getOrderData();
    }

    private void initView() {
        mContext = this;
        // Both extras may be absent, and then the fields are null.
        bussinessId = getIntent().getStringExtra("bussinessid");
        uiType = getIntent().getStringExtra("UI_TYPE");
        barBtnleft.setVisibility(View.VISIBLE);
        barBtnleft.setImageResource(R.drawable.bar_back);
        barTitle.setText("订单信息");

        // Both presenters get this activity as their view and report back through the onPayInfo
        // and onPayOrder callbacks below.
        presenter = new PayInfoPresenter(this);
        payOrderPresenter = new PayOrderPresenter(this);
    }

    private void getOrderData() {
        // With an empty id no request is sent, no dialog opens and the detail views stay as the
        // layout defines them.
        if (!StringUtils.isEmpty(bussinessId)) {
            setDialog();
            presenter.onPayInfo(bussinessId);
        }
    }

    @OnClick({R.id.btn_cancle, R.id.btn_commit, R.id.bar_btnleft})
    public void onClick(View view) {
        // Cancel and back both just finish; commit acts only once the order and both its orderinfo
        // and payinfo parts have loaded, otherwise the click does nothing.
        switch (view.getId()) {
            case R.id.btn_cancle:
                finish();
                break;
            case R.id.btn_commit:
                if (mOrder != null && mOrder.getOrderinfo() != null && mOrder.getPayinfo() != null) {
                    if (!StringUtils.isEmpty(mertype)) {
                        setDialog();
                        // Sends the order's unid, the chosen mertype, the payinfo department unid,
                        // the phone from MyUtil and the business id; the dialog is closed by
                        // onPayOrderSuccess or onPayOrderError.
                        payOrderPresenter.onPayOrder(mOrder.getOrderinfo().getUnid(), mertype, mOrder.getPayinfo().getDeptUnid(), MyUtil.getPhone(), bussinessId);
                    } else {
                        ShowToast.showToast(this, "请选择支付方式!");
                    }
                }
                break;
            case R.id.bar_btnleft:
                finish();
                break;
        }
    }

    /**
     * Each block fills its views only when its part of mOrder is present, so a missing payinfo
     * leaves those three views unchanged.
     */
    private void updateData() {
        if (mOrder != null) {
            if (mOrder.getOrderinfo() != null) {
                tvOrderId.setText(mOrder.getOrderinfo().getOrdernumber());
                tvCreateTime.setText(mOrder.getOrderinfo().getCreatetime());
                tvDepartment.setText(mOrder.getOrderinfo().getDeptname());
                tvPeople.setText(mOrder.getOrderinfo().getUsername());
                tvPayState.setText(mOrder.getOrderinfo().getStatus());
                tvPayTime.setText(mOrder.getOrderinfo().getPaytime());
            }

            if (mOrder.getPayinfo() != null) {
                tvProtectName.setText(mOrder.getPayinfo().getPayitemname());
                tvPaymentContent.setText(mOrder.getPayinfo().getFinename());
                tvPaymentMoney.setText(mOrder.getPayinfo().getPrice());
            }

            // Any uiType other than the two cases leaves radioValue and layoutButton as they were.
            switch (uiType) {
                case "PAY_UI_LOOK":
                    radioValue.setVisibility(View.VISIBLE);
                    layoutButton.setVisibility(View.GONE);
                    // Shows the name of the first method whose selected flag is "1"; if none has
                    // it, radioValue keeps its previous text.
                    if (mOrder.getMertype() != null && mOrder.getMertype().size() > 0) {
                        for (MerType info : mOrder.getMertype()) {
                            if ("1".equals(info.getSelected())) {
                                radioValue.setText(info.getDictName());
                                break;
                            }
                        }
                    }
                    break;
                case "PAY_UI_COMMIT":
                    updateOptionsView(mOrder.getMertype());
                    radioValue.setVisibility(View.GONE);
                    layoutButton.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Builds ceil(size/2) rows of two radios each. For example 5 options give count 3, and row 2
     * holds only option 4; an empty list gives 0 rows, so lineGroup is just cleared.
     */
    private void updateOptionsView(List<MerType> optionsList) {
        if (optionsList != null) {
            // 先移除原来所有的子View
            lineGroup.removeAllViews();
            //总选项数
            int size = optionsList.size();
            // 放置radiogroup容器个数
            int count = size % 2 == 0 ? size / 2 : size / 2 + 1;

            RadioGroup.LayoutParams groupLayoutParam = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);

            // Weight 1 inside a row whose weightSum is 2 gives each radio half the row width.
            RadioGroup.LayoutParams radioLayoutParam = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);// 定义radio在容器的布局属性
            // 循环添加子View,
            for (int i = 0; i < count; i++) {
                // 给每行的父类做间隔
                if (i != count - 1) {
                    groupLayoutParam.setMargins(0, 0, 0, 24);
                }
                RadioGroup rg = new RadioGroup(this);
                rg.setLayoutParams(groupLayoutParam);
                rg.setOrientation(RadioGroup.HORIZONTAL);
                rg.setWeightSum(2f);
                // Row i holds options 2i and 2i+1, and the m < size bound stops the last row of an
                // odd-length list after one radio.
                int mtempLast = (i + 1) * 2;
                for (int m = i * 2; m < mtempLast && m < size; m++) {
                    MerType optionItem = optionsList.get(m);
                    // Records the row on the option itself so the change listener can tell which
                    // row a choice came from.
                    optionItem.setRadioGroupIndex(i);
                    RadioButton radio = new RadioButton(this);
                    radio.setLayoutParams(radioLayoutParam);
                    radio.setText(optionItem.getDictName());
                    radio.setTag(optionItem);
                    radio.getId();
                    // A preselected option fills mertype and the title as if the user had picked
                    // it; if several are flagged "1", the last one processed sets mertype.
                    if ("1".equals(optionItem.getSelected())) {
                        mertype = optionItem.getDictValue();
                        mertypeValue = optionItem.getDictName();
                        selectedOptionItem = (MerType) radio.getTag();
                        selectedRadioGroupIndex = selectedOptionItem.radioGroupIndex;
                        radio.setChecked(true);
                    }
                    // For example option 3 in row 1 gets id 301; ids differ for each m, and the
                    // listener finds the checked radio by this id.
                    radio.setId(m * 100 + i);
                    radio.setPadding(0, 0, 0, 0);
                    rg.addView(radio);
                }

                // One listener per row: checking a radio in a row updates the choice, and checking
                // in a new row clears the other rows.
                rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton rb = (RadioButton) group.findViewById(checkedId);
                        // 每行两个选项，按行号换算出在整个列表中的位置
                        int index = lineGroup.indexOfChild(group) * 2 + group.indexOfChild(rb);
                        // The list position is row times two plus position in the row; for example
                        // the second radio in row 2 gives 2*2+1 = 5. clearCheck calls this
                        // listener with -1, findViewById finds nothing, and the null check skips
                        // the block so mertype is not overwritten.
                        if (rb != null && rb.isChecked()) {
                            if (mOrder != null && mOrder.getMertype() != null && mOrder.getMertype().size() > index) {
                                mertype = mOrder.getMertype().get(index).getDictValue();
                                mertypeValue = mOrder.getMertype().get(index).getDictName();
                            }

                            //获取被选中的选项项
                            selectedOptionItem = (MerType) rb.getTag();
                            //查看当前组是否是第一次选中以及第一次之后是否重选，满足条件时同时要清空上一个被选中的按钮
                            if (selectedOptionItem != null && (-1 != selectedRadioGroupIndex)
                                    && (selectedRadioGroupIndex != selectedOptionItem.radioGroupIndex)) {
                                // Clears every row except the one just picked, so only one option
                                // stays checked across all rows.
                                resetUnselectedRadioGroupStatus(selectedOptionItem.radioGroupIndex);
                            }
                            //保持当前选中的按钮组索引
                            selectedRadioGroupIndex = selectedOptionItem.radioGroupIndex;
                        }

                    }
                });
                lineGroup.addView(rg);
            }
        }

    }

    /**
     * Calls clearCheck on each RadioGroup child of lineGroup whose position differs from index.
     */
    private void resetUnselectedRadioGroupStatus(int index) {
        if (lineGroup != null) {
            int count = lineGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                if (i != index) {
                    View v = lineGroup.getChildAt(i);
                    if (v != null && (v instanceof RadioGroup)) {
                        RadioGroup rg = (RadioGroup) v;
                        rg.clearCheck();
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Closes the dialog from getOrderData and shows the server message, or a default text when it
     * is empty.
     */
    @Override
    public void onPayInfoError(String message) {
        cancel();
        ShowToast.showToast(this, StringUtils.isEmpty(message) ? "数据获取失败!" : message);
    }

    /**
     * Posts EventBusResult(2000, "") only for a non-null order; updateData runs either way and
     * does nothing while mOrder is null.
     */
    @Override
    public void onPayInfoSuccess(PayOrderDetail data) {
        cancel();
        this.mOrder = data;
        if (data != null)
            EventBus.getDefault().post(new EventBusResult(2000, ""));
        updateData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Same handling as onPayInfoError, for the dialog opened by commit.
     */
    @Override
    public void onPayOrderError(String message) {
        cancel();
        ShowToast.showToast(this, StringUtils.isEmpty(message) ? "数据获取失败!" : message);
    }

    /**
     * Opens the payment page with the returned URL as "Data" and the chosen method name as
     * "title"; this activity stays open underneath.
     */
    @Override
    public void onPayOrderSuccess(PayOrder data) {
        cancel();
        if (data != null) {
            Intent it = new Intent(this, WebViewActivity.class);
            it.putExtra("Data", data.getUrl());
            it.putExtra("title", mertypeValue);
            startActivity(it);
        }
    }
}
