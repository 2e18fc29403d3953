/*
 * Shows a banner's detail as a web page. initData reads the banner from the intent, requests its
 * detail by id through BannerDetailPresenter and sets a placeholder title. onSuccess replaces that
 * title and loads the detail URL. Its WebViewClient shows the title bar only while the first URL
 * is displayed and hides it on any other page. The back key steps back through the WebView's
 * history before it closes the screen.
 */
package com.gx.gxonline.ui.activity.homepage;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.homepage.GXBannerInfo;
import com.example.m_frame.entity.Model.latestAnnouncement.GXAnnouncementDetailInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.contract.BannerDetailContract;
import com.gx.gxonline.presenter.homepage.BannerDetailPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.utils.StringUtils;

public class BannerDetailWebActivity extends BaseActivity implements BannerDetailContract.View{

    @InjectView(R.id.iv_nav_back)
    ImageView ivNavBack;
@InjectView(R.id.wb)
WebView wb;
    @InjectView(R.id.pb_web)
    ProgressBar pbWeb;
    @InjectView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @InjectView(R.id.rl_chat_title)
    RelativeLayout rlChatTitle;
    /**
     * initData needs a GXBannerInfo.DataBean under "bannerInfo" in the intent extras, otherwise
     * the lookup or the cast throws.
     */
    private GXBannerInfo.DataBean bannerInfo;
    private BannerDetailPresenter bannerDetailPresenter;
    /**
     * Holds the URL from the first successful detail, which onPageStarted compares against each
     * page it starts.
     */
    private String firsturl;
    @Override
    public int getLayoutId() {
        return R.layout.activity_bannerdetailweb;
    }

    @Override
    public void initData() {
        bannerInfo= (GXBannerInfo.DataBean) getIntent().getExtras().getSerializable("bannerInfo");
        bannerDetailPresenter=new BannerDetailPresenter(this);
        bannerDetailPresenter.getBnnerDetail(bannerInfo.getId());
        tvNavTitle.setText(R.string.home_latest_announcement_detail);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by the WebView whenever it has history to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && wb.canGoBack()) {
            wb.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no history, back closes the screen; other keys get the default handling.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_nav_back, R.id.tv_nav_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            // A tap on the title is received but does nothing.
            case R.id.tv_nav_title:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void onSuccess(GXAnnouncementDetailInfo data) {
        // data is used without a null check. A title for which StringUtils.isEmpty holds is shown
        // as "".
        tvNavTitle.setText(StringUtils.isEmpty(data.getTitle())?"":data.getTitle());
        String url = data.getUrl();
        // With an empty URL no WebViewClient is set and nothing is loaded, and only the chrome
        // client below is installed.
        if(!TextUtils.isEmpty(url)) {
            firsturl = url;
            WebSettings settings = wb.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setBuiltInZoomControls(true);
            wb.getSettings().setJavaScriptEnabled(true);
            wb.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // The url parameter here is the page being started, not the outer url.
                    // Example: if firsturl is "a", starting "a" shows the bar, following a link to
                    // "b" hides it, and going back to "a" shows it again.
                    if(!firsturl.equals(url)){
                        rlChatTitle.setVisibility(View.GONE);
                    }else{
                        rlChatTitle.setVisibility(View.VISIBLE);
                    }
                    pbWeb.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    pbWeb.setVisibility(View.GONE);
                }
            });
            wb.loadUrl(url);
        }
        // Set whether or not a URL was loaded. It only updates the progress value, because hiding
        // the bar is left to onPageFinished.
        wb.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbWeb.setProgress(newProgress);
            }
        });
    }
}
