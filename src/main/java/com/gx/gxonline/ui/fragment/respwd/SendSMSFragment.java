/*
 * Second page of the reset flow: it runs a 60-second resend countdown on its label, allows another
 * SMS request only while the countdown is idle, and stores the entered code on the activity before
 * moving to page 2. The countdown is a Handler and a Runnable that drive each other: the runnable
 * decrements seconds and sends message 0, and message 0 updates the label and schedules the
 * runnable again one second later. The fragment registers with EventBus so that the type-10 event
 * from the first page starts the countdown.
 */
package com.gx.gxonline.ui.fragment.respwd;

import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.register.VerificationCodeContract;
import com.gx.gxonline.entity.result.EventBusResult;
import com.gx.gxonline.presenter.register.VerificationCodePresent;
import com.gx.gxonline.ui.activity.ResPwdActivity;
import com.gx.gxonline.ui.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SendSMSFragment extends BaseFragment implements VerificationCodeContract.View {


    @InjectView(R.id.bar_btnleft)
    ImageView btn_back;
    @InjectView(R.id.bar_title)
    TextView tv_title;
    @InjectView(R.id.sendsms_tv_phone)
    TextView tv_phone;
    @InjectView(R.id.sendsms_tv_seconds)
    TextView tv_seconds;
    @InjectView(R.id.sendsms_et_phone)
    EditText et_code;
    private ResPwdActivity act;
    /**
     * Countdown state: 60 means idle and permits a resend; the handler puts it back to 60 when it
     * falls below zero or on message 1.
     */
    private int seconds=60;
    private VerificationCodePresent present;
    // 0 ticks the resend countdown, 1 stops it and restores the button text
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // Trace: the first run turns 60 into 59 and shows 59, then one step per second
                    // down to 0; the next run makes it -1, so the else branch resets it to 60 and
                    // restores the label.
                    if (seconds>-1){
                        tv_seconds.setText(" 重新发送("+seconds+")");
                        // postDelayed schedules each tick on the handler one second apart instead
                        // of blocking in a loop.
                        handler.postDelayed(runnable,1000);

                    }else {
                        seconds=60;
                        tv_seconds.setText(getActivity().getString(R.string.getcode));
                        handler.removeCallbacks(runnable);
                    }
                    break;
                case 1:
                    seconds=60;
                    tv_seconds.setText(getActivity().getString(R.string.getcode));
                    handler.removeCallbacks(runnable);
                    break;

            }
        }
    };
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            seconds--;
            handler.sendEmptyMessage(0);
        }
    };
    /**
     * Registration happens here, with the isRegistered check stopping a repeated call from
     * registering the same fragment twice.
     */
    @Override
    protected int getLayoutResource() {
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return R.layout.sendsmsfragment_layout;
    }

    @Override
    protected void initData() {
        act = (ResPwdActivity) getActivity();
        tv_title.setText(getActivity().getResources().getString(R.string.getPwd));
        btn_back.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.t_arrow_left));
        tv_seconds.setText(getActivity().getString(R.string.getcode));
        present = new VerificationCodePresent(this);

    }

    @Override
    protected void initUI() {

    }

    @OnClick({R.id.bar_btnleft, R.id.sendsms_tv_seconds, R.id.sendsms_btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_btnleft:
                act.viewPager.setCurrentItem(0);

                break;
            case R.id.sendsms_tv_seconds:
                // Only an idle countdown (seconds at 60) sends a request, so taps during a
                // countdown do nothing; removing callbacks first keeps two runnables from ticking
                // at once.
                if (seconds==60){
                    act.setDialog();
                    present.getCode("YOUR_APP_ID", "YOUR_APP_KEY", act.phone, Type.SENDTYPE,ResPwdActivity.type);

                    handler.removeCallbacks(runnable);
                    handler.post(runnable);

                }
                break;
            case R.id.sendsms_btn_confirm:
                if (et_code.getText().toString().trim().equals("")){
                    act.showToast(et_code.getHint().toString());
                }else {
                    // The code is not checked on this page; it is kept on the activity for
                    // SetPwdFragment, and message 1 stops the countdown before the pager moves on.
                    act.verficationCode = et_code.getText().toString().trim();
                    handler.sendEmptyMessage(1);
                    act.viewPager.setCurrentItem(2);

                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so the runnable does not update the label after the fragment is
        // destroyed.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onSuccess(Object msg) {
        act.cancel();
        // Resets to 60 and clears queued ticks and messages; message 0 then shows 60 and schedules
        // the first decrement a second later, starting a fresh countdown.
        seconds=60;
        tv_seconds.setText(getActivity().getString(R.string.getcode));
        handler.removeMessages(0);
        handler.removeCallbacks(runnable);
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onError(String msg) {
        act.cancel();
        act.showToast(msg);
    }

    /**
     * Type 10 is what EnterUserFragment posts after its request succeeds; the runnable is posted
     * with no delay, so seconds drops to 59 and the label shows 59 at once.
     */
    @Subscribe
    public void onEventMainThread(EventBusResult msg) {

        switch (msg.getEventType()) {
            case 10:
                seconds=60;
                handler.removeCallbacks(runnable);
                handler.post(runnable);
                break;
        }
    }
}
