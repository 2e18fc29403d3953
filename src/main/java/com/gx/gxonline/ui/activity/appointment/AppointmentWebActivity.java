/*
 * Shows a web page whose address and title come from the launching intent's "url" and "titlename"
 * extras. The WebViewClient shows the progress bar when a page starts and hides it when the page
 * finishes, while the WebChromeClient feeds the load percentage into the bar. The back key steps
 * back through the WebView's history before it leaves the activity.
 */
package com.gx.gxonline.ui.activity.appointment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.activity.BaseActivity;

public class AppointmentWebActivity extends BaseActivity {


    @InjectView(R.id.wb)
    WebView wb;
    @InjectView(R.id.pb_web)
    ProgressBar pbWeb;
    @InjectView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @InjectView(R.id.tv_nav_title)
    TextView tvNavTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointmentweb;
    }

    @Override
    public void initData() {

        String url = getIntent().getStringExtra("url");
        String titlename = getIntent().getStringExtra("titlename");
        // A missing or empty title extra falls back to a fixed title.
        if (!TextUtils.isEmpty(titlename)) {
            tvNavTitle.setText(titlename);
        } else {
            tvNavTitle.setText("预约服务");
        }
        // With no url, no settings are changed and no page is loaded, but the chrome client below
        // is still attached.
        if (!TextUtils.isEmpty(url)) {
            WebSettings settings = wb.getSettings();
            //支持javascript
            settings.setJavaScriptEnabled(true);
            // 使用宽视口
            settings.setUseWideViewPort(true);
            // 设置出现缩放工具
            settings.setBuiltInZoomControls(true);
            wb.getSettings().setJavaScriptEnabled(true);
            // The client is set before loadUrl, so the first page's start and finish callbacks
            // reach the progress bar.
            wb.setWebViewClient(new WebViewClient() {
                //设置 webview 开始加载页面
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    pbWeb.setVisibility(View.VISIBLE);


                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    pbWeb.setVisibility(View.GONE);


                }
            });
            wb.loadUrl(url);

        }
        wb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // newProgress runs from 0 to 100, which matches the ProgressBar's default maximum;
                // for example, 60 fills the bar to sixty percent.
                pbWeb.setProgress(newProgress);

            }
        });
    }

    //点击webview返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, the back key moves one page back and the activity stays
        // open.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wb.canGoBack()) {

            wb.goBack();   //后退

            return true;    //已处理

        }
        // Only the back key finishes here; any other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only the back arrow does anything, and it finishes the activity.
     */
    @OnClick({R.id.iv_nav_back, R.id.tv_nav_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_nav_title:


                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound after super.onCreate, through AppointmentWebActivity$$ViewInjector.
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }
}
