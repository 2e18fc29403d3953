/*
 * Lists the opinions (SuggestInfo) recorded for one case, named by the unid intent extra, and
 * opens the files attached to them. Loading goes through CaseEnclosurePresenter.enclosure and runs
 * again on pull-to-refresh or a tap on the error layout. Results return through
 * onCaseEnclosureSuccess or onCaseEnclosureError, which fill mlist, stop the refresh and switch
 * the error and empty views. Tapping a file in SuggestAdapter reaches onMyClickObject. It either
 * opens a copy already saved under Constants.note_path or downloads the file through
 * DownNoteFilePresenter, whose callbacks open the file or delete whatever is at savePath.
 */
package com.gx.gxonline.ui.activity.caseactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.google.GoogleCircleHookRefreshView;
import com.example.m_frame.entity.Model.officetracking.SuggestFiles;
import com.example.m_frame.entity.Model.officetracking.SuggestInfo;
import com.example.m_frame.entity.Model.officetracking.SuggestInfoList;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.casetrackadapter.SuggestAdapter;
import com.gx.gxonline.contract.officetracking.CaseEnclosureContrack;
import com.gx.gxonline.contract.officetracking.DownNoteFileContract;
import com.gx.gxonline.interfaces.MyClickListenerObject;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.presenter.officetracking.CaseEnclosurePresenter;
import com.gx.gxonline.presenter.officetracking.DownNoteFilePresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.customview.error.ErrorLayout;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.utils.FileUtil;
import com.gx.gxonline.utils.MapHelp.OpenFileUtil;
import com.gx.gxonline.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

///查看意见
public class SuggestActivity extends BaseActivity implements MyClickListenerObject, CaseEnclosureContrack.View
        , DownNoteFileContract.View {
    /**
     * Intent key for the case id; initData reads the same text as a literal.
     */
    public final static String UNID = "unid";
    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_btnright)
    ImageButton barBtnright;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.bar_tvright)
    TextView barTvright;
    @InjectView(R.id.can_refresh_header)
    GoogleCircleHookRefreshView canRefreshHeader;
    @InjectView(R.id.can_refresh_footer)
    GoogleCircleHookRefreshView canRefreshFooter;
    @InjectView(R.id.can_content_view)
    RecyclerView canContentView;
    @InjectView(R.id.refresh)
    CanRefreshLayout refresh;
    @InjectView(R.id.error_layout)
    ErrorLayout mErrorLayout;
    @InjectView(R.id.id_empty_view)
    View ivEmpty;
    @InjectView(R.id.tv_empty_hint)
    TextView tv_empty_hint;
    /**
     * Case id from the intent; when it is empty, postDatat shows an error instead of sending a
     * request.
     */
    private String unid;


    SuggestAdapter adapter;
    /**
     * This list is handed to SuggestAdapter once and later cleared and refilled in place, so the
     * adapter keeps the same list object.
     */
    ArrayList<SuggestInfo> mlist = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    public void initData() {
        unid = getIntent().getStringExtra("unid");
        // Presenters are created first because setEmtey can start a request straight away.
        initPresenter();
        initTitle();
        // initAdapter has not run yet, so adapter is still null here; setEmtey therefore takes its
        // loading branch and starts the first request.
        setEmtey();
        initAdapter();
        initListener();
    }

    CaseEnclosurePresenter presenter;
    DownNoteFilePresenter downNoteFilePresenter;

    private void initPresenter() {
        presenter = new CaseEnclosurePresenter(this);
        downNoteFilePresenter = new DownNoteFilePresenter(this);
    }

    private void initTitle() {
        tv_empty_hint.setText("暂无意见");
        barBtnleft.setVisibility(View.VISIBLE);
        barBtnleft.setImageResource(R.drawable.bar_back);
        barTitle.setText("查看意见");
        // Load-more is off, so the whole list comes in one request and only pull-to-refresh
        // reloads it.
        refresh.setLoadMoreEnabled(false);
    }

    private void initAdapter() {
        adapter = new SuggestAdapter(this, mlist);
        adapter.setMyClickListenerObject(this);
        linearLayoutManager = new LinearLayoutManager(this);
        canContentView.setLayoutManager(linearLayoutManager);
        canContentView.setAdapter(adapter);
    }

    private void initListener() {
        refresh.setOnRefreshListener(new CanRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                postDatat();
            }
        });
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry from the error state goes through refresh.autoRefresh() rather than
                // calling postDatat directly.
                refresh.autoRefresh();
            }
        });
    }

    private void setEmtey() {
        // A non-null adapter means the list is already set up, so the error layout is only hidden;
        // otherwise the loading state is shown and data is requested.
        if (adapter != null) {
            mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        } else {
            mErrorLayout.setErrorType(ErrorLayout.NETWORK_LOADING);
            postDatat();
        }
    }

    /**
     * The file is cached as note_path/unid.ext. For example, unid a1 with ext pdf gives note_path
     * + "/a1.pdf", so a second tap opens the saved copy without downloading. The dialog opened
     * here is closed on the cached path below, or otherwise by the download callbacks.
     */
    public void doClickFile(String unid, String name, String ext) {
        try {
            setDialog("下载文件...", false);
            this.checkFileName = name;
            String dir = Constants.note_path;
            savePath = dir + "/" + unid + "." + ext;
            if (!OpenFileUtil.fileIsExists(savePath)) {
                FileUtil.isFolderExists(dir);
                downNoteFilePresenter.onDownNoteFile(unid, savePath);
            } else {
                cancel();
                openFile(savePath);
            }
        } catch (Exception e) {

        }
    }

    private void openFile(String path) {
        OpenFileUtil.MyOpenFile(this, path, checkFileName);
    }

    /**
     * These hold the last tapped file between doClickFile and the download callbacks; a second tap
     * before the first download ends overwrites them.
     */
    String checkFileName;
    String savePath;

    private void postDatat() {
        // Without a case id no request is sent, but finishLoad still stops a running refresh.
        if (StringUtils.isEmpty(unid)) {
            ShowToast.showToast(this, "数据错误,无法访问!");
            finishLoad();
            return;
        }
        presenter.enclosure(unid);
    }

    private void finishLoad() {
        // refreshComplete is only called while the refresh layout exists and is shown.
        if (refresh != null && refresh.isShown()) {
            refresh.refreshComplete();
        }
    }


    @OnClick({R.id.bar_btnleft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_btnleft:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMyClickObject(View view, int position, Object object) {
        // The cast expects SuggestAdapter to pass a SuggestFiles here; any other type throws a
        // ClassCastException.
        SuggestFiles info = (SuggestFiles) object;
        doClickFile(info.getFile_unid(), info.getFile_name(), info.getFile_ext());
    }

    public void showEmptyView(String errorHint) {
        ivEmpty.setVisibility(View.VISIBLE);
        // An empty errorHint keeps the current hint, such as the default set in initTitle.
        if (!StringUtils.isEmpty(errorHint)) {
            tv_empty_hint.setText(errorHint);
        }
    }

    public void hidEmpTyView() {
        ivEmpty.setVisibility(View.GONE);
    }

    /**
     * Only stops the refresh; mlist is left as it was, so items from an earlier load stay on
     * screen.
     */
    private void doDataEmpty(List<SuggestInfo> list) {
        if (list.size() == 0)
            finishLoad();

    }

    @Override
    public void onCaseEnclosureError(String msg) {
        finishLoad();
        // An empty message falls back to a generic load-failure text.
        msg = StringUtils.isEmpty(msg) ? "数据加载失败!" : msg;
        // From this state, the error layout's click listener set in initListener is the retry
        // path.
        mErrorLayout.setErrorType(ErrorLayout.NETWORK_ERROR);
        ShowToast.showToast(this, msg);
    }

    @Override
    public void onCaseEnclosureSuccess(SuggestInfoList info) {
        // When info or its data is null, only the error layout is hidden and setEmptyView runs;
        // finishLoad is not called here.
        mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        if (info != null && info.getData() != null) {
            finishLoad();
            if (info.getData().size() == 0) {
                doDataEmpty(info.getData());
            } else {
                // The list is replaced rather than appended to, so a reload never duplicates
                // entries.
                mlist.clear();
                mlist.addAll(info.getData());
                // After one non-empty load, pull-to-refresh is turned off.
                refresh.setRefreshEnabled(false);
                adapter.notifyDataSetChanged();
            }
        }
        // Runs after every success, including null and empty data.
        setEmptyView(ivEmpty, canContentView, refresh);
    }


    @Override
    public void OnDownNoteSuccess(String path) {
        // The dialog from doClickFile is closed before the downloaded file is opened.
        cancel();
        openFile(path);
        ShowToast.showToast(this, "下载成功!");
    }

    @Override
    public void OnDownNoteError(String msg) {
        try {
            ShowToast.showToast(this, StringUtils.isEmpty(msg) ? "下载失败" : msg);
            // Deleting whatever is at savePath means the next tap downloads again, instead of
            // fileIsExists finding a file there and opening it.
            FileUtil.deleteFile(savePath);
        } catch (Exception e) {
        }
        // cancel sits outside the try, so the dialog closes even if the toast or the delete
        // throws.
        cancel();
    }
}
