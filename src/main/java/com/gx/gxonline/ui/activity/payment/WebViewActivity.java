/*
 * Opens a payment page in a WapPayWebView. initData builds the title bar, progress strip and web
 * view in code, wires the clients, then loads the extra "Data" URL. Page start and finish show and
 * hide the progress strip, while the WebChromeClient feeds it percentages. Results from other
 * activities are handed to the web view through onPayResult. The back key steps back through web
 * history before leaving, and onDestroy releases the web view.
 */
package com.gx.gxonline.ui.activity.payment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.utils.StringUtils;

import wap.paysdk.wappaysdk.WapPayWebView;

/**
 * 支付页面：在 WapPayWebView 中打开下单返回的支付地址（extra "Data"），标题为 extra "title"。
 * 支付控件的结果经 onActivityResult 交回网页
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Created in buildContent and null until initData runs, which is why the lifecycle callbacks
     * below check it.
     */
    WapPayWebView webView;
    ProgressBar progressBar;
    TextView barTitle;

    @Override
    public int getLayoutId() {
        // 界面在 initData 中用代码构建
        return 0;
    }

    @Override
    public void initData() {
        // Must run first: buildContent assigns barTitle, webView and progressBar, and every line
        // below uses them.
        setContentView(buildContent());
        String title = getIntent().getStringExtra("title");
        // A missing or empty title falls back to "支付".
        barTitle.setText(StringUtils.isEmpty(title) ? "支付" : title);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same view instead of handing it to another app;
                // returning true tells the WebView the load is handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the strip after each page; onPageStarted shows it again for the next one.
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, matching setMax(100) in buildContent.
                progressBar.setProgress(newProgress);
            }
        });

        String url = getIntent().getStringExtra("Data");
        // With no URL the page stays blank under its title bar, and the user can still leave with
        // the back arrow.
        if (StringUtils.isEmpty(url)) {
            showToast("支付地址为空");
            return;
        }
        webView.loadUrl(url);
    }

    /**
     * Converts dp to pixels for this screen, e.g. 48 dp at density 2.0 gives 96 px; the cast drops
     * any fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 标题栏 + 进度条 + 支付网页
     */
    private View buildContent() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout bar = new RelativeLayout(this);
        bar.setBackgroundResource(R.color.bar_bg);
        ImageView back = new ImageView(this);
        back.setImageResource(R.drawable.bar_back);
        back.setPadding(dp(12), dp(12), dp(12), dp(12));
        // Gives a 48×48 dp touch area; 12 dp of padding on each side leaves room for a 24 dp icon.
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(dp(48), dp(48));
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        bar.addView(back, backParams);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        barTitle = new TextView(this);
        barTitle.setTextColor(Color.WHITE);
        barTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        barTitle.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(barTitle, titleParams);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        // The horizontal style is what makes setProgress draw a filling bar, shown here as a 3 dp
        // strip.
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(3)));

        webView = new WapPayWebView(this);
        // Height 0 with weight 1 lets the web view take all the height left below the 48 dp bar
        // and the 3 dp strip.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    /**
     * 支付控件的返回结果交给网页处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data or no extras are not passed on, so a child activity that returns
        // nothing never reaches the web view.
        if (webView != null && data != null && data.getExtras() != null) {
            webView.onPayResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks through web history first; only on the first page does it fall through to the
        // default, which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Frees the web view's resources when the page closes.
            webView.destroy();
        }
        super.onDestroy();
    }
}
