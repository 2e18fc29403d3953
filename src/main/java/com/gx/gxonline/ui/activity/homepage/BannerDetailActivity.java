/*
 * Shows a banner's detail page. initData reads the banner from the intent, asks
 * BannerDetailPresenter for its detail by id and loads the banner picture into the header. Results
 * come back through the contract's onSuccess and showToast. onSuccess fills in the title, publish
 * date and source lines, then either renders the returned HTML inline under the header or hides
 * the header and title block and loads the detail's URL. The web progress bar is driven by both a
 * WebChromeClient and a WebViewClient.
 */
package com.gx.gxonline.ui.activity.homepage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.homepage.GXBannerInfo;
import com.example.m_frame.entity.Model.latestAnnouncement.GXAnnouncementDetailInfo;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.contract.BannerDetailContract;
import com.gx.gxonline.presenter.homepage.BannerDetailPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.utils.glide.ImageManager;

public class BannerDetailActivity extends BaseActivity implements BannerDetailContract.View{

    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.bar_btnright)
    ImageButton barBtnright;
    @InjectView(R.id.banner_image)
    ImageView bannerImage;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.accouncement_detail_date)
    TextView accouncementDetailDate;
    @InjectView(R.id.accouncement_detail_articledeptname)
    TextView accouncementDetailArticledeptname;

    @InjectView(R.id.activity_banner_detail)
    LinearLayout activityBannerDetail;
    @InjectView(R.id.bar_imgright)
    ImageView barImgright;
    @InjectView(R.id.bar_tvright)
    TextView barTvright;

    /**
     * Created in initData and used only for the header picture.
     */
    private ImageManager imageManager;
    /**
     * initData needs the intent to carry a GXBannerInfo.DataBean under the key "bannerInfo". With
     * no extras at all, or an object of another type, the lookup or the cast throws.
     */
    private GXBannerInfo.DataBean bannerInfo;
    private BannerDetailPresenter bannerDetailPresenter;
    @InjectView(R.id.pb_web)
    ProgressBar pbWeb;
    @InjectView(R.id.wb)
    WebView mWebview;
    @InjectView(R.id.lin_image)
    FrameLayout linImage;
    @InjectView(R.id.lin_title)
    LinearLayout linTitle;

    /**
     * Assigned only in onSuccess, when a non-null detail arrives.
     */
    WebSettings mWebSettings;
    private String firsturl;
    private String unid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_banner_detail;
    }

    @Override
    public void initData() {
        imageManager = new ImageManager(this);
        bannerInfo= (GXBannerInfo.DataBean) getIntent().getExtras().getSerializable("bannerInfo");
        bannerDetailPresenter=new BannerDetailPresenter(this);
            // The detail request and the picture load on the next line do not depend on each
            // other, so the picture can show before the text arrives.
            bannerDetailPresenter.getBnnerDetail(bannerInfo.getId());
        imageManager.loadUrlImage(bannerInfo.getPic(),bannerImage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields through the view injector, and it must run before the two lines below
        // touch barBtnleft and barTitle.
        ButterKnife.inject(this);
        barBtnleft.setImageResource(R.drawable.bar_back);
        barTitle.setText(R.string.home_latest_announcement_detail);
    }

    @OnClick(R.id.bar_btnleft)
    public void onClick() {
        finish();
    }
    @Override
    public void onSuccess(GXAnnouncementDetailInfo data) {
        // cancel() runs first on both result paths, here and in showToast.
        cancel();
        // With null data only cancel() runs: the text stays as laid out and no web clients are
        // set.
        if(data!=null){
        title.setText(data.getTitle());
        accouncementDetailDate.setText("发布日期: "+data.getPublish_time());
        accouncementDetailArticledeptname.setText("文章来源: "+data.getWzly());

        String url = data.getContent();
        // Example: if the content is "<p>text</p>", the header image and title block are shown and
        // the HTML is rendered inline. If the content is null or "", both are hidden and the page
        // at getUrl() is loaded instead.
        if(!TextUtils.isEmpty(url)){
            linImage.setVisibility(View.VISIBLE);
            linTitle.setVisibility(View.VISIBLE);
            // A null base URL and encoding "utf-8" render the content string directly as an HTML
            // document.
            mWebview.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }else{
            linImage.setVisibility(View.GONE);
            linTitle.setVisibility(View.GONE);
            mWebview.loadUrl(data.getUrl());
        }
        //得到WebSettings对象
        mWebSettings = mWebview.getSettings();
        //设置缓存
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setJavaScriptEnabled(true);//设置支持javascript
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(true);//设置出现缩放工具
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //加载进度
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbWeb.setProgress(newProgress);

                // Only a value of exactly 100 hides the bar. For example, 60 only moves the
                // progress, and a value above 100 passes the outer check but fails the inner one.
                if (newProgress >= 100) {
                    if (newProgress == 100) {
                        pbWeb.setVisibility(View.GONE);
                    }
                }
            }
        });
        //开始，结束
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("开始加载了");
                pbWeb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pbWeb.setVisibility(View.GONE);

            }
        });
        }
    }

    @Override
    public void showToast(String msg) {
        // Closes whatever cancel() dismisses, then shows the presenter's message.
        cancel();
        ToastUtils.show(this,msg);
    }
}
