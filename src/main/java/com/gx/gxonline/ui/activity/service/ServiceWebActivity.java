/*
 * Shows a web page inside the app: initData reads the "url" and "titlename" intent extras and sets
 * the title, falling back to a fixed default. Only when a URL is given does it enable JavaScript,
 * wide viewport and zoom, and load the page. A WebViewClient shows the progress bar when a page
 * starts and hides it when the page finishes, while a WebChromeClient feeds the load percentage
 * into that bar. The back key first walks the web view's history and finishes the activity only
 * once there is no earlier page; the toolbar back icon finishes at once.
 */
package com.gx.gxonline.ui.activity.service;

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

public class ServiceWebActivity extends BaseActivity {




    @InjectView(R.id.wb)
    WebView wb;
    @InjectView(R.id.pb_web)
    ProgressBar pbWeb;
    @InjectView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @InjectView(R.id.tv_nav_title)
    TextView tvNavTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_serviceweb;
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        String titlename = getIntent().getStringExtra("titlename");
        if (!TextUtils.isEmpty(titlename)) {
            tvNavTitle.setText(titlename);
        } else {
            tvNavTitle.setText("便民服务");
        }
        // With an empty or missing URL nothing is loaded, and the web view keeps its default
        // client and settings.
        if (!TextUtils.isEmpty(url)) {
            WebSettings webSettings = wb.getSettings();
            //设置与Js交互的权限
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            wb.getSettings().setJavaScriptEnabled(true);
            wb.setWebViewClient(new WebViewClient() {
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
        // The progress client is set outside the URL check, so it is attached even when no page is
        // loaded.
        wb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbWeb.setProgress(newProgress);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first pops the in-page history; for example, after following two links, back
        // returns to the previous page and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && wb.canGoBack()) {
            wb.goBack();
            return true;
        } else {
            // Back with no earlier page finishes the activity before default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }
            return super.onKeyDown(keyCode, event);
        }

    }

    @OnClick({R.id.iv_nav_back, R.id.tv_nav_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            // Clicks on the title reach this case but do nothing.
            case R.id.tv_nav_title:
                break;
        }
    }
}
