/*
 * Shows a static introduction to the E-sign service in styled paragraphs and offers to download
 * the reader app. initData fills the title and four text views from the string fields, using spans
 * for a first-line indent and bold headings. A click on the button checks whether the reader
 * package is installed, then the network state, and shows a confirmation dialog whose confirm
 * button starts the download.
 */
package com.gx.gxonline.ui.activity.esignlogin;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.photo.utils.ApplicationInfoUtil;
import com.gx.gxonline.photo.utils.ImageUtils;
import com.gx.gxonline.presenter.setting.AppInnerDownLoder;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.customview.dialog.HintDialog;
import com.gx.gxonline.utils.NetworkUtils;

public class EsignIntroduceActivity extends BaseActivity {

    @InjectView(R.id.tv_show)
    TextView tvShow;
    @InjectView(R.id.bt_android)
    Button btCommit;

    @InjectView(R.id.tv_content1)
    TextView tvContent1;
    @InjectView(R.id.tv_content2)
    TextView tvContent2;
    @InjectView(R.id.tv_content3)
    TextView tvContent3;
    @InjectView(R.id.tv_content4)
    TextView tvContent4;

    private SpannableStringBuilder span;
    @InjectView(R.id.tv_nav_title)
    TextView tvNavTitle;

    private HintDialog hintDialog;

    String s1 = "E手签是由第三方提供的认证增值服务，为用户提供可靠电子签名、电子签章、身份认证服务，用户可以随时随地、简单便捷地完成可信电子文书在线签署，提高办事效率。申请用户需向第三方支付服务费用。";
    String s2 = "远程发放证书：原本申请数字证书需要三个工作日及提交繁琐的纸质材料，现在可以通过远程的方式一分钟申请。";
    String s3 = "快速注册登录：可使用E手签中的代表身份的个人数字证书，进行快速注册登录。";
    String s4 = "在线签署电子文件：经过E手签身份认证的应用系统，可以直接为电子文件进行数字签名，签署电子文件。";

    @Override
    public int getLayoutId() {
        return R.layout.activity_esign_introduce;
    }

    @Override
    public void initData() {
        tvNavTitle.setText("E手签简介");
        // tvShow is sized to half the screen width in pixels.
        tvShow.setWidth(ImageUtils.getScreenWidth(getApplicationContext()) / 2);

        // 用透明文字实现首行缩进
        span = new SpannableStringBuilder("缩进" + s1);
        // The two prefix characters are drawn transparent, so they take space as an indent without
        // being seen.
        span.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent1.setText(span);
        span = new SpannableStringBuilder(s2);
        // Bold spans index 0 to 7, the heading of s2 up to and including its full-width colon; the
        // end indexes 7, 7 and 9 must change if the headings of s2, s3 or s4 change.
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent2.setText(span);
        span = new SpannableStringBuilder(s3);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent3.setText(span);
        span = new SpannableStringBuilder(s4);
        // Nine here because this heading is eight characters plus the colon.
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent4.setText(span);
    }

    @OnClick({R.id.bt_android, R.id.iv_nav_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_android:
                // If the reader package is already present, only a toast is shown; the download is
                // offered only when it is absent.
                boolean res = ApplicationInfoUtil.isAppInstalled(this, "com.kinsec.reader");
                if (res) {
                    showToast("您已安装了E手签请勿重复安装");
                } else {
                    // wifiEnabled only changes the dialog wording; the download is offered on any
                    // available network.
                    wifiEnabled = NetworkUtils.isWifiEnabled(getApplicationContext());
                    if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        if (wifiEnabled) {
                            showHintDialog("您是否下载安装\"E手签\"?");
                        } else {
                            showHintDialog("您还未开启wifi是否下载安装\"E手签\"?");
                        }
                    } else {
                        showToast("请检查网络");
                    }
                }
                break;
            case R.id.iv_nav_back:
                finish();
                break;
        }
    }

    private boolean wifiEnabled;


    /**
     * Each call builds a new dialog and replaces the field, so hintDialog always refers to the
     * latest one.
     */
    private void showHintDialog(String msg) {
        hintDialog = new HintDialog(this, "温馨提示!", msg);
        hintDialog.setOnBtnClickListener(new HintDialog.OnBtnClickListener() {
            @Override
            public void onDialogClick(View view, int type) {
                switch (view.getId()) {
                    case R.id.btn_cancle:
                        hintDialog.cancel();
                        break;
                    case R.id.btn_commit:
                        // Confirm starts the download with the server address, a file name and a
                        // title; the dialog is then closed by the line after the switch.
                        AppInnerDownLoder.downLoadApk(EsignIntroduceActivity.this, "http://203.0.113.10:8080/sl/pki.do?action=5&type=3", "SecReader", "E手签下载");

                        break;
                }
                // Runs after either button, so the dialog always ends closed; for cancel this
                // follows the cancel in its own branch.
                hintDialog.cancel();
            }
        });
        hintDialog.show();
    }

}
