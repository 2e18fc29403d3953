/*
 * Lists attachments that have not yet been filed into the user's material library. The user can
 * open one, downloading it first if it is not cached, or move a selection into a chosen folder.
 * Loading happens only for logged-in users; guests see a login prompt, and coming back from login
 * runs the check again. Selection lives in the adapter's mapSelect, and ticking any item opens a
 * bottom bar with select-all and move. Moving goes through SelectFileActivity with a copy of the
 * folder tree already loaded by the sibling OnLineFragment in MaterialLibraryActivity. After a
 * successful move, the moved rows are removed locally and the sibling page reloads.
 */
package com.gx.gxonline.ui.fragment.materialdata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.m_frame.entity.Model.onlinedata.NotInData;
import com.example.m_frame.entity.Model.onlinedata.NotInInfo;
import com.example.m_frame.entity.Model.onlinedata.OnlineData;
import com.example.m_frame.entity.Model.onlinedata.OnlineDataInfo;
import com.google.gson.Gson;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.materiallibrary.NotInAdapter;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.onlinedata.DownFileContract;
import com.gx.gxonline.contract.onlinedata.NotInContract;
import com.gx.gxonline.interfaces.IShowBottom;
import com.gx.gxonline.photo.SelectFileActivity;
import com.gx.gxonline.photo.adapter.GalleryAdapter;
import com.gx.gxonline.photo.bean.GallBeab;
import com.gx.gxonline.photo.fragment.OnLineFragment;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.presenter.materiallibrary.NotInPresenter;
import com.gx.gxonline.presenter.onlinedata.DownFilePresenter;
import com.gx.gxonline.ui.activity.login.LoginTypeActivity;
import com.gx.gxonline.ui.activity.mine.MaterialLibraryActivity;
import com.gx.gxonline.ui.customview.error.ErrorLayout;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.AnimationUtils;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.gx.gxonline.utils.FileUtil;
import com.gx.gxonline.utils.MapHelp.OpenFileUtil;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的材料库-未归档：申报时上传、尚未放入材料库的附件。列表/宫格两种显示，点击下载打开，
 * 底部栏可全选并移入材料库的某个文件夹
 */
public class NotInFragment extends BaseFragment implements NotInContract.View, NotInAdapter.OnViewClickListener,
        GalleryAdapter.OnGralleyListener, IShowBottom, DownFileContract.View {

    /**
     * 选择目标文件夹的请求码
     */
    public static final int SELECT_REQUEST = 1110;
    /**
     * Request code for the login screen; on return, updateData runs whatever the result code.
     */
    private static final int REQUEST_OPEN_LOGIN = 1310;
    /**
     * 选择目标文件夹时的“原位置”：未归档的附件不在任何文件夹里，所以用一个不会与文件夹重复的值，根目录也可选
     */
    private static final String NO_FOLDER = "-1";

    RecyclerView recyclerView;
    RecyclerView recyBottom;
    FrameLayout frameTourist;
    Button btnLogin;
    View idEmptyView;
    TextView tvEmptyHint;
    ErrorLayout mErrorLayout;

    /**
     * Shared by whichever NotInAdapter is current. newAdapter rebuilds the adapter around this
     * same list, so data survives a change of layout.
     */
    ArrayList<NotInInfo> list = new ArrayList<>();
    public NotInAdapter adapter;
    ArrayList<GallBeab> gallList = new ArrayList<>();
    GalleryAdapter galleryAdapter;
    TranslateAnimation mShowAction;
    TranslateAnimation mHiddenAction;

    NotInPresenter presenter;
    DownFilePresenter downFilePresenter;
    /**
     * Set only in updateData when logged in. Used for the list request and as the owner fields in
     * the move payload.
     */
    String mUserId;
    String mUserName;
    /**
     * Display name of the most recently tapped attachment, used to open the file once its download
     * finishes.
     */
    String checkFileName;
    /**
     * 正在移入材料库的附件（按列表位置）
     */
    ArrayList<NotInInfo> movingList;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_onlinedata;
    }

    @Override
    protected void initUI() {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.can_content_view);
        recyBottom = (RecyclerView) mRootView.findViewById(R.id.recy_bottom);
        frameTourist = (FrameLayout) mRootView.findViewById(R.id.frame_tourist);
        btnLogin = (Button) mRootView.findViewById(R.id.btn_login);
        idEmptyView = mRootView.findViewById(R.id.id_empty_view);
        tvEmptyHint = (TextView) mRootView.findViewById(R.id.tv_empty_hint);
        mErrorLayout = (ErrorLayout) mRootView.findViewById(R.id.error_layout);
        // 本页没有文件夹层级和选择返回
        mRootView.findViewById(R.id.layout_file_back).setVisibility(View.GONE);
        mRootView.findViewById(R.id.layout_check).setVisibility(View.GONE);
        recyBottom.setVisibility(View.GONE);
        idEmptyView.setVisibility(View.GONE);

        presenter = new NotInPresenter(this);
        downFilePresenter = new DownFilePresenter(this);
        // Returns with REQUEST_OPEN_LOGIN so that onActivityResult re-runs updateData.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomSharedpreferences.setIsLogin(getActivity(), true, Type.ISLOGIN);
                startActivityForResult(new Intent(getActivity(), LoginTypeActivity.class), REQUEST_OPEN_LOGIN);
            }
        });
        // Tapping the error layout retries the list request.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData();
            }
        });
        initBottom();
        showLineManager();
    }

    @Override
    protected void initData() {
        updateData();
    }

    private boolean isUserLogin() {
        // Treated as logged in only when Type.TYPE is "01" or "02"; empty or any other value
        // counts as a guest.
        return !StringUtils.isEmpty(Type.TYPE) && (Type.TYPE.equals("01") || Type.TYPE.equals("02"));
    }

    /**
     * 已登录则加载，游客显示登录提示
     */
    private void updateData() {
        if (isUserLogin()) {
            frameTourist.setVisibility(View.GONE);
            // The user is read on every call, so a login completed in between is picked up here.
            mUserId = MyUtil.getUserId();
            mUserName = MyUtil.getUserName();
            postData();
        } else {
            mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
            frameTourist.setVisibility(View.VISIBLE);
        }
    }

    public void postData() {
        // Shows the loading state; onNotInSuccess hides it, and onNotInError switches it to the
        // error state, whose tap calls this method again.
        mErrorLayout.setErrorType(ErrorLayout.NETWORK_LOADING);
        presenter.onNotIn(mUserId, "1", String.valueOf(100));
    }

    public void showLineManager() {
        // Rebuilds only on the first call or when switching away from the grid (type 1), so
        // repeated taps keep the current adapter and its selection.
        if (adapter == null || adapter.getAdapterType() == 1) {
            newAdapter(0);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
        }
    }

    public void showGridManager() {
        if (adapter == null || adapter.getAdapterType() == 0) {
            newAdapter(1);
            // The grid is three columns wide and uses adapter type 1.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerView.setAdapter(adapter);
        }
    }

    private void newAdapter(int type) {
        // A new adapter starts with its own selection state over the same list.
        adapter = new NotInAdapter(getActivity(), list);
        adapter.setAdapterType(type);
        adapter.setOnViewClickListener(this);
        adapter.setiShowBottom(this);
        // 切换显示方式时选择被清空，底部栏一起收起
        if (recyBottom.getVisibility() == View.VISIBLE) {
            hiddenBottom();
        }
    }

    public void showOrHindBottom() {
        // Guests have no list to select from, so the bar never opens for them.
        if (!isUserLogin()) {
            return;
        }
        if (recyBottom.getVisibility() != View.VISIBLE) {
            showBottom();
        } else {
            hiddenBottom();
        }
        // Runs on both open and close so that the rows redraw in or out of selection mode.
        adapter.refreshMap();
        adapter.notifyDataSetChanged();
    }

    /**
     * 返回键：底部栏打开时先收起，返回 true；否则返回 false 由界面关闭
     */
    public boolean doFileBack() {
        // The null check covers a back press before initUI has bound the views.
        if (recyBottom != null && recyBottom.getVisibility() == View.VISIBLE) {
            hiddenBottom();
            return true;
        }
        return false;
    }

    /**
     * Item 0 is select-all; its isSelect flag is true when the next tap will select everything.
     * Item 1 is move. The list is rebuilt on every close, so the label starts as "全选" again.
     */
    private void initBottomData() {
        gallList.clear();
        GallBeab gallBeab = new GallBeab();
        gallBeab.setImgid(R.mipmap.bj_checkall);
        gallBeab.setTxt("全选");
        gallBeab.setSelect(true);
        gallList.add(gallBeab);

        gallBeab = new GallBeab();
        gallBeab.setImgid(R.mipmap.bj_yd);
        gallBeab.setTxt("移入");
        gallList.add(gallBeab);
    }

    private void initBottom() {
        mShowAction = AnimationUtils.getShowTranslateAnimation();
        mHiddenAction = AnimationUtils.getHidTranslateAnimation();
        initBottomData();
        galleryAdapter = new GalleryAdapter(getActivity(), gallList);
        galleryAdapter.setOnGralleyListener(this);
        LinearLayoutManager bottomManager = new LinearLayoutManager(getActivity());
        bottomManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyBottom.setLayoutManager(bottomManager);
        recyBottom.setAdapter(galleryAdapter);
    }

    private void showBottom() {
        if (recyBottom.getVisibility() != View.VISIBLE) {
            recyBottom.setVisibility(View.VISIBLE);
            recyBottom.startAnimation(mShowAction);
        }
    }

    public void hiddenBottom() {
        if (recyBottom.getVisibility() == View.VISIBLE) {
            initBottomData();
            galleryAdapter.notifyDataSetChanged();
            if (adapter != null) {
                adapter.refreshMap();
                adapter.notifyDataSetChanged();
            }
            recyBottom.setVisibility(View.GONE);
            recyBottom.startAnimation(mHiddenAction);
        }
    }

    @Override
    public void onShowBottom(int visible) {
        // 勾选了附件就打开底部栏
        if (visible > 0) {
            showBottom();
        }
    }

    @Override
    public void OnGralleyClick(View v, int position) {
        switch (position) {
            case 0:
                GallBeab info = gallList.get(position);
                // Example: the flag starts true, so checkAll(true) ticks every row. The flag then
                // flips to false, and the label and icon switch to "取消全选". The next tap calls
                // checkAll(false) and flips everything back.
                adapter.checkAll(info.isSelect());
                info.setSelect(!info.isSelect());
                info.setTxt(info.isSelect() ? "全选" : "取消全选");
                info.setImgid(info.isSelect() ? R.mipmap.bj_checkall : R.mipmap.bj_checkall_n);
                galleryAdapter.notifyDataSetChanged();
                break;
            case 1:
                fileMove();
                break;
        }
    }

    /**
     * 选择材料库中的目标文件夹
     */
    private void fileMove() {
        // Keys of mapSelect whose value is "true", which are the ticked positions.
        ArrayList<Integer> positionList = MyUtil.getKeyList(adapter.mapSelect, "true");
        if (positionList == null || positionList.size() == 0) {
            ShowToast.showToast(getActivity(), "请先选择要移入的文件!");
            return;
        }
        OnlineDataInfo tree = getOnlineTree();
        // null when this fragment is not hosted by MaterialLibraryActivity or the sibling page has
        // not loaded its tree yet.
        if (tree == null) {
            ShowToast.showToast(getActivity(), "材料库数据未加载，请稍后再试");
            return;
        }
        // Sorting makes movingList follow the on-screen order.
        Collections.sort(positionList);
        movingList = new ArrayList<>();
        for (Integer position : positionList) {
            // Skips any position that no longer exists in the current list.
            if (position < list.size()) {
                movingList.add(list.get(position));
            }
        }
        Intent it = new Intent(getActivity(), SelectFileActivity.class);
        Bundle bundle = new Bundle();
        // 选择页会就地删掉树中的文件，只留文件夹，所以传一份拷贝
        bundle.putSerializable(SelectFileActivity.STR_DATA, new Gson().fromJson(new Gson().toJson(tree), OnlineDataInfo.class));
        bundle.putIntegerArrayList(SelectFileActivity.STR_SELECTED, new ArrayList<Integer>());
        bundle.putString(SelectFileActivity.PUNID, NO_FOLDER);
        bundle.putIntegerArrayList(SelectFileActivity.STR_BACK_LIST, new ArrayList<Integer>());
        bundle.putSerializable(SelectFileActivity.STR_ORIGNAL_LIST, new ArrayList<OnlineData>());
        it.putExtras(bundle);
        startActivityForResult(it, SELECT_REQUEST);
    }

    /**
     * 同一界面“我的材料”页已加载的文件夹树
     */
    private OnlineDataInfo getOnlineTree() {
        if (getActivity() instanceof MaterialLibraryActivity) {
            OnLineFragment onLineFragment = ((MaterialLibraryActivity) getActivity()).onLineFragment;
            if (onLineFragment != null && onLineFragment.originalData != null) {
                // Returns the sibling's own tree object; fileMove makes the copy.
                return onLineFragment.originalData;
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with extras starts a move. A missing or empty folder id is sent as "0".
        if (requestCode == SELECT_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            String punid = data.getExtras().getString(SelectFileActivity.PUNID);
            sendMoveData(StringUtils.isEmpty(punid) ? "0" : punid);
        }
        // Checked independently of the result code, so cancelling the login also re-runs
        // updateData and the guest prompt stays up.
        if (requestCode == REQUEST_OPEN_LOGIN) {
            updateData();
        }
    }

    /**
     * Does nothing if no selection was snapshotted. Otherwise it builds one OnlineData per
     * attachment: unid and update time blank, attUnid set to the attachment's unid, file type "0",
     * the signed-in user as owner and the chosen folder as punid.
     */
    private void sendMoveData(String punid) {
        if (movingList == null || movingList.size() == 0) {
            return;
        }
        List<OnlineData> sendList = new ArrayList<>();
        for (NotInInfo info : movingList) {
            OnlineData data = new OnlineData();
            data.setUnid("");
            data.setAttUnid(info.getUnid());
            data.setFileName(getBaseName(info.getFile_name(), info.getFile_ext()));
            data.setFileExt(info.getFile_ext());
            data.setFileSize(info.getFile_size());
            data.setFileType("0");
            data.setUpdateTime("");
            data.setUserUnid(mUserId);
            data.setUserName(mUserName);
            data.setPunid(punid);
            sendList.add(data);
        }
        OnlineDataInfo sendInfo = new OnlineDataInfo();
        sendInfo.setList(sendList);
        // The dialog is closed by cancel() in both move callbacks.
        setDialog("请等候...", false);
        presenter.notinMove(sendInfo);
    }

    /**
     * 去掉文件名末尾的扩展名（材料库里文件名与扩展名分开存）
     */
    private static String getBaseName(String name, String ext) {
        // Examples: ("Report.PDF", "pdf") gives "Report", ("notes.txt", "pdf") returns "notes.txt"
        // unchanged, and a null name gives "". The comparison ignores case, and only one trailing
        // extension is removed.
        if (name == null) {
            return "";
        }
        if (!StringUtils.isEmpty(ext) && name.toLowerCase().endsWith("." + ext.toLowerCase())) {
            // Subtracting ext.length() + 1 removes the dot along with the extension.
            return name.substring(0, name.length() - ext.length() - 1);
        }
        return name;
    }

    @Override
    public void onNotInSuccess(NotInData notInData) {
        mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        // The list is replaced, not appended to, and the selection map is refreshed because old
        // positions no longer apply.
        list.clear();
        if (notInData != null && notInData.getList() != null) {
            list.addAll(notInData.getList());
        }
        adapter.refreshMap();
        adapter.notifyDataSetChanged();
        if (list.size() == 0) {
            idEmptyView.setVisibility(View.VISIBLE);
            tvEmptyHint.setText("暂无未归档的文件");
        } else {
            idEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNotInError(String data) {
        mErrorLayout.setErrorType(ErrorLayout.NETWORK_ERROR);
        ShowToast.showToast(getActivity(), StringUtils.isEmpty(data) ? "数据加载失败" : data);
    }

    @Override
    public void onNotInMoveSuccess(Object movedata) {
        cancel();
        ShowToast.showToast(getActivity(), "已移入材料库");
        if (movingList != null) {
            // Removes the moved rows locally instead of reloading the list.
            list.removeAll(movingList);
            movingList = null;
        }
        // Closing the bar also resets the select-all item and the adapter's selection.
        hiddenBottom();
        adapter.refreshMap();
        adapter.notifyDataSetChanged();
        if (list.size() == 0) {
            idEmptyView.setVisibility(View.VISIBLE);
            tvEmptyHint.setText("暂无未归档的文件");
        }
        // 材料库页重新加载，显示刚移入的文件
        if (getActivity() instanceof MaterialLibraryActivity) {
            OnLineFragment onLineFragment = ((MaterialLibraryActivity) getActivity()).onLineFragment;
            // The sibling reloads only if its view already exists; otherwise it loads on its own
            // when created.
            if (onLineFragment != null && onLineFragment.mRootView != null) {
                onLineFragment.postData();
            }
        }
    }

    @Override
    public void onNotInMoveError(String result) {
        cancel();
        ShowToast.showToast(getActivity(), StringUtils.isEmpty(result) ? "移入失败" : result);
    }

    /**
     * 点击附件：下载到本地后打开，已下载过的直接打开
     */
    @Override
    public void onViewClick(View v, int position, int adapterType) {
        if (position < 0 || position >= list.size()) {
            return;
        }
        NotInInfo info = list.get(position);
        checkFileName = info.getFile_name();
        String saveFile = Constants.online_path;
        // The cached copy is named by attachment unid plus extension under Constants.online_path,
        // so attachments that share a display name do not collide. checkFileName supplies the name
        // shown when the file is opened.
        String savePath = saveFile + "/" + info.getUnid() + "." + info.getFile_ext();
        if (OpenFileUtil.fileIsExists(savePath)) {
            OpenFileUtil.MyOpenFile(getActivity(), savePath, checkFileName);
        } else {
            setDialog("下载文件...", false);
            // Makes sure the download folder exists before the download writes into it.
            FileUtil.isFolderExists(saveFile);
            downFilePresenter.onDownFile(info.getUnid(), savePath);
        }
    }

    @Override
    public void OnDownFileSuccess(String path) {
        cancel();
        // Opens the file under the name from the most recent tap.
        OpenFileUtil.MyOpenFile(getActivity(), path, checkFileName);
    }

    @Override
    public void OnDownFileError(String data) {
        cancel();
        ShowToast.showToast(getActivity(), StringUtils.isEmpty(data) ? "下载失败" : data);
    }
}
