/*
 * Shows an order for the user to confirm and then starts its payment. initData reads the order
 * keys from the intent and creates two presenters with this activity as their view. It then asks
 * the confirm presenter for order details, which arrive in onConfirmSuccess or onConfirmError.
 * Commit sends a pay request through the second presenter, and its success opens a web page at the
 * returned URL. Each request shows a dialog with setDialog, and each callback closes it with
 * cancel.
 */
package com.gx.gxonline.ui.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.payment.OrderCommit;
import com.example.m_frame.entity.Model.payment.PayOrder;
import com.gx.gxonline.R;
import com.gx.gxonline.contract.payment.ConfirmContrack;
import com.gx.gxonline.contract.payment.PayOrderContrack;
import com.gx.gxonline.presenter.payment.ConfirmPresenter;
import com.gx.gxonline.presenter.payment.PayOrderPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;

public class ConfirmActivity extends BaseActivity implements ConfirmContrack.View, PayOrderContrack.View {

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
    @InjectView(R.id.tv_cust_id)
    TextView tvCustId;
    @InjectView(R.id.tv_order_time)
    TextView tvOrderTime;
    @InjectView(R.id.tv_subject)
    TextView tvSubject;
    @InjectView(R.id.tv_pay_order_amount)
    TextView tvPayOrderAmount;
    @InjectView(R.id.btn_cancle)
    Button btnCancle;
    @InjectView(R.id.btn_commit)
    Button btnCommit;
    @InjectView(R.id.layout_button)
    LinearLayout layoutButton;
    /**
     * Loads the order details; its results come back through the ConfirmContrack.View callbacks
     * below.
     */
    ConfirmPresenter presenter;
    /**
     * Issues the pay request; results come back through onPayOrderSuccess and onPayOrderError.
     */
    PayOrderPresenter payOrderPresenter;
    /**
     * Copied from intent extras in initView, and any may be null when the launcher left it out.
     * title is only passed on to the web page screen.
     */
    String title,unid, mertype,bussinessid;
    /**
     * Last order returned by the confirm request; stays null until onConfirmSuccess runs.
     */
    OrderCommit mdata;
    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm;
    }

    @Override
    public void initData() {
        initView();
        getOrderData();
    }

    private void initView() {
        // Extras must be read here before getOrderData, which runs right after initView and needs
        // unid and mertype.
        title=getIntent().getStringExtra("title");
        unid = getIntent().getStringExtra("unid");
        mertype = getIntent().getStringExtra("mertype");
        bussinessid=getIntent().getStringExtra("bussinessid");
        barBtnleft.setVisibility(View.VISIBLE);
        barBtnleft.setImageResource(R.drawable.bar_back);
        barTitle.setText("确认支付");
        presenter = new ConfirmPresenter(this);
        payOrderPresenter=new PayOrderPresenter(this);
    }

    private void updateData() {
        // A null response leaves the text views as the layout sets them.
        if (mdata != null) {
            tvOrderId.setText(mdata.getMercOrderNo());
            tvCustId.setText(mdata.getCustId());
            tvOrderTime.setText(mdata.getOrderTime());
            tvSubject.setText(mdata.getSubject());
            tvPayOrderAmount.setText(mdata.getOrderAmount());


        }
    }

    private void getOrderData() {
        // Both keys are required. If either is null or empty, no request is made and no dialog is
        // shown, so the fields stay as the layout sets them.
        if (!StringUtils.isEmpty(unid)&&!StringUtils.isEmpty(mertype)) {
            // Opened before the call; both confirm callbacks close it with cancel.
            setDialog();
            presenter.confirm(unid,mertype);
        }
    }


    @OnClick({R.id.bar_btnleft, R.id.btn_cancle, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_btnleft:
                finish();
                break;
            // Cancel and the back arrow behave the same: both just close the screen without
            // sending any request.
            case R.id.btn_cancle:
                finish();
                break;
            case R.id.btn_commit:
                // The order is paid by its unid; this screen has no department to send.
                setDialog();
                // MyUtil.getPhone supplies the phone number; bussinessid may be null if its extra
                // was absent.
                payOrderPresenter.onPayOrder(unid, mertype, null, MyUtil.getPhone(), bussinessid);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfirmError(String msg) {
        cancel();
        // An empty or null message falls back to a fixed generic text.
        ShowToast.showToast(this, StringUtils.isEmpty(msg) ? "数据获取失败!" : msg);
    }

    @Override
    public void onConfirmSuccess(OrderCommit data) {
        cancel();
        mdata=data;
        // Stored first so that updateData can read it.
        updateData();
    }

    private String SpringXml(String sinture,String orderAmount,String orderTime,String subject,String mercNo,
    String mercOrderNo,String returnUrl,String notifyUr){
        String xml= String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n" +
                "<title>支付网关跳转接口</title>\n" +
                "</head>\n" +
                "<form id=\"epayredirect\" name=\"epayredirect\" action=\"http://gateway.example:18015/paying/pay/go.do\" method=\"post\">\n" +
                "\t<input type=\"hidden\" name=\"signType\" value=\"RSA\"/>\n" +
                "\t<input type=\"hidden\" name=\"sinture\" value=\"%s\" />\n" +
                "\t<input type=\"hidden\" name=\"tradeType\" value=\"01\" />\n" +
                "\t<input type=\"hidden\" name=\"orderAmount\" value=\"%s\" />\n" +
                "\t<input type=\"hidden\" name=\"orderTime\" value=\"%s\" />\n" +
                "\t<input type=\"hidden\" name=\"subject\" value=\"%s\" />\n" +
                "\t<input type=\"hidden\" name=\"mercNo\" value=\"%s\" />\n" +
                "\t<input type=\"hidden\" name=\"mercOrderNo\" value=\"%s\" />\n" +
                "\t<input type=\"hidden\" name=\"returnUrl\" value=\"%s\" />\n" +
                "\t<input type=\"hidden\" name=\"notifyUrl\" value=\"%s\" />\n" +
                "\t<input type=\"hidden\" name=\"channelType\" value=\"03\" />\n" +
                "\t<input type=\"submit\" value=\"submit\" style=\"display: none;\">\n" +
                "</form>\n" +
                "<script>document.forms['epayredirect'].submit();</script>\n" +
                "<body></body>\n" +
                "</html>",sinture,orderAmount,orderTime,subject,mercNo,mercOrderNo,returnUrl,notifyUr);
        return xml;
    }

    @Override
    public void onPayOrderError(String msg) {
        cancel();
        ShowToast.showToast(this, StringUtils.isEmpty(msg) ? "数据获取失败!" : msg);
    }

    @Override
    public void onPayOrderSuccess(PayOrder data) {
        cancel();
        // A null result only closes the dialog; nothing opens and no message is shown.
        if (data!=null) {
            Intent it = new Intent(this, WebViewActivity.class);
            // The web screen receives the payment URL under the key Data and reuses the title
            // passed into this screen.
            it.putExtra("Data", data.getUrl());
            it.putExtra("title", title);
            startActivity(it);
        }

    }
}
