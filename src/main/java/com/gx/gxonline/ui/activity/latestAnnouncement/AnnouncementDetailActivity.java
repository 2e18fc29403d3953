/*
 * Shows one announcement: a header with title, date, publisher and HTML body, followed by its
 * attachments as list rows. initData reads articleId and creates the presenter. onCreate then
 * binds views, requests the detail, builds the list and attaches the header. The presenter reports
 * back through onSuccess, showToast, DownSuccess and DownFail. Tapping an attachment opens a local
 * copy if one exists and otherwise downloads it first. checkFileName carries the tapped file's
 * name from the click through to openFile.
 */
package com.gx.gxonline.ui.activity.latestAnnouncement;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.latestAnnouncement.AnnouncementDetailInfo;
import com.example.m_frame.entity.Model.latestAnnouncement.GXAnnouncementDetailInfo;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.latestAnnouncement.AnnouncementDetailAdapter;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.contract.AnnouncementContract;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.presenter.latestAnnouncement.AnnouncementPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.customview.error.ErrorLayout;
import com.gx.gxonline.utils.MapHelp.OpenFileUtil;
import com.gx.gxonline.utils.StringUtils;
import com.gx.gxonline.utils.VerificationUtil;

/**
 * 通知公告--详情
 */

public class AnnouncementDetailActivity extends BaseActivity implements AnnouncementContract.View_Next {
    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.bar_btnright)
    ImageButton barBtnright;
    @InjectView(R.id.bar_tvright)
    TextView barTvright;
    @InjectView(R.id.can_content_view)
    RecyclerView canContentView;
    @InjectView(R.id.error_layout)
    ErrorLayout mErrorLayout;

    private AnnouncementDetailAdapter announcementDetailAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private ViewHolder viewHolder;
    private AnnouncementPresenter announcementPresenter;
    /**
     * Taken from the starting intent's "articleId" int extra. Every detail request uses it,
     * including retries from the error overlay.
     */
    private int articleId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_announcement_detail;
    }

    @Override
    public void initData() {
        articleId = getIntent().getExtras().getInt("articleId");
        announcementPresenter = new AnnouncementPresenter(this, null, this);
    }

    /**
     * Holds the header views that onSuccess fills with the announcement's text. It is created once
     * in setHeader.
     */
    static class ViewHolder {
        @InjectView(R.id.accouncement_detail_title)
        TextView accouncementDetailTitle;
        @InjectView(R.id.accouncement_detail_date)
        TextView accouncementDetailDate;
        @InjectView(R.id.accouncement_detail_articledeptname)
        TextView accouncementDetailArticledeptname;
        @InjectView(R.id.accouncement_detail_content)
        WebView accouncementDetailContent;
        @InjectView(R.id.down_files)
        LinearLayout downFiles;//下载附件 容器

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * The header is inflated against the list so it gets RecyclerView layout params, but it is not
     * attached, because the adapter places it. This must run before onSuccess, which writes into
     * viewHolder.
     */
    private void setHeader(RecyclerView view) {
        View v = LayoutInflater.from(this).inflate(R.layout.announcementdetail_head_layout, view, false);
        viewHolder = new ViewHolder(v);
        announcementDetailAdapter.setHeaderView(v);
        // Tapping the error overlay re-requests the same article.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                announcementPresenter.getAnnouncementDetail(articleId);
            }
        });
    }

    /**
     * onCreate calls this before creating the adapter, so it takes the loading branch there. That
     * branch needs announcementPresenter to have been set by initData already.
     */
    private void setEmtey() {
        if (announcementDetailAdapter != null) {
            mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);//内容装载完成
        } else {
            mErrorLayout.setErrorType(ErrorLayout.NETWORK_LOADING);//网络动画正在加载
            announcementPresenter.getAnnouncementDetail(articleId);
        }
    }

    @Override
    public void showToast(String msg) {
        // Closes any prompt left open by an attachment tap, then shows the error overlay.
        cancel();
        mErrorLayout.setErrorType(ErrorLayout.NETWORK_ERROR);//加载错误
        if (!msg.equals("网络异常，请检查您的网络状态")) {
            ToastUtils.show(this, msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        barBtnleft.setImageResource(R.drawable.bar_back);
        barTitle.setText(R.string.home_latest_announcement_detail);
        setEmtey();
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        canContentView.setLayoutManager(mLayoutManager);
        canContentView.setItemAnimator(new DefaultItemAnimator());
        canContentView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        announcementDetailAdapter = new AnnouncementDetailAdapter();
        canContentView.setAdapter(announcementDetailAdapter);
        // The header is attached only after the adapter is set on the list, so the adapter exists
        // to receive it.
        setHeader(canContentView);
        announcementDetailAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<AnnouncementDetailInfo.FileBean>() {
            @Override
            public void onItemClick(int position, AnnouncementDetailInfo.FileBean data) {
                // The name is saved before the open-or-download branch so that openFile, reached
                // directly or later through DownSuccess, can use it.
                checkFileName = data.getFile_name();
                setDialog();//加载提示框
                // The local path is built from unid and extension. For example, unid "a1" with
                // extension "pdf" gives online_path + "/a1.pdf".
                String filePath = Constants.online_path + "/" + data.getFile_unid() + "." + data.getFile_ext();
                if (VerificationUtil.fileIsExists(filePath)) {
                    cancel();
                    openFile(filePath);
                } else {
                    // The result arrives in DownSuccess or DownFail, and both close the prompt
                    // shown above.
                    announcementPresenter.downFile(data.getFile_unid(), data.getFile_ext());
                }
            }
        });
    }

    private String checkFileName;
    private String sharpTitle;
    private String sharpUrl;
    private String sharpContent;

    @Override
    public void onSuccess(GXAnnouncementDetailInfo data) {
        mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);//内容装载完成
        // With null data the overlay is still hidden and the header stays blank.
        if (data != null) {
            sharpTitle = data.getTitle();
            // A plain-text form of the HTML is kept in sharpContent, while the raw HTML goes to
            // the WebView below.
            Spanned spanned = Html.fromHtml(data.getContent());
            sharpContent = spanned.toString();
            viewHolder.accouncementDetailTitle.setText(data.getTitle());
            viewHolder.accouncementDetailDate.setText("发布日期: " + data.getPublish_time());
            // An empty publisher leaves the line blank rather than showing a bare label.
            viewHolder.accouncementDetailArticledeptname.setText(StringUtils.isEmpty(data.getWzly()) ? "" : "发布人: " + data.getWzly());
            // The HTML is loaded as UTF-8 with no base URL and no history URL.
            viewHolder.accouncementDetailContent.loadDataWithBaseURL(null, data.getContent(), "text/html", "UTF-8", null);
            announcementDetailAdapter.addDatas(data.getFile(), true);
        }
    }

    @Override
    public void DownSuccess(String data) {
        // data is the downloaded file's path. It is opened under the name saved when the
        // attachment was tapped.
        cancel();
        openFile(data);
        ToastUtils.show(this, "下载成功");
    }

    @Override
    public void DownFail(String msg) {
        cancel();
        ToastUtils.show(this, "获取失败");
    }

    //打开文件
    private void openFile(String filePath) {
        // Passes the file path together with the display name remembered from the last attachment
        // tap.
        OpenFileUtil.MyOpenFile(this, filePath, checkFileName);
    }

    @OnClick({R.id.bar_btnleft, R.id.bar_btnright})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_btnleft:
                finish();
                break;
            case R.id.bar_btnright:

                break;
        }
    }


}
