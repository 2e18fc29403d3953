/*
 * Shows the signed-in user's online file tree as a list or a grid, opens folders and files, and
 * lets the user rename, add, delete and move entries. OnlineDataPresenter loads the whole tree
 * into originalData. backList is a stack of child indices that points to the open folder, and list
 * holds that folder's children for the adapter. Every server success (save, move, delete) edits
 * originalData in place and then copies the affected level into list, so the tree and the screen
 * stay in step without a reload. Selection lives in the adapter's mapSelect and drives the bottom
 * action bar. In type 1 or 2 a check bar is used instead, and it returns the picked files to the
 * host activity.
 */
package com.gx.gxonline.photo.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.onlinedata.OnlineData;
import com.example.m_frame.entity.Model.onlinedata.OnlineDataInfo;
import com.example.m_frame.interfaces.OnlineDataInterface;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.onlinedata.DownFileContract;
import com.gx.gxonline.contract.onlinedata.OnlineDataContract;
import com.gx.gxonline.entity.bean.FileModel;
import com.gx.gxonline.entity.result.EventBusResult;
import com.gx.gxonline.interfaces.IShowBottom;
import com.gx.gxonline.interfaces.MyItemLongClickListener;
import com.gx.gxonline.photo.PhotoMainActivity;
import com.gx.gxonline.photo.SelectFileActivity;
import com.gx.gxonline.photo.adapter.GalleryAdapter;
import com.gx.gxonline.photo.adapter.OnlineAdapter;
import com.gx.gxonline.photo.bean.GallBeab;
import com.gx.gxonline.photo.utils.AlertUtil;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.presenter.onlinedata.DownFilePresenter;
import com.gx.gxonline.presenter.onlinedata.OnlineDataPresenter;
import com.gx.gxonline.ui.activity.login.LoginTypeActivity;
import com.gx.gxonline.ui.customview.dialog.EditInpytDialog;
import com.gx.gxonline.ui.customview.dialog.ItemPopupWindow;
import com.gx.gxonline.ui.customview.error.ErrorLayout;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.ui.popuwindown.Popwindow;
import com.gx.gxonline.utils.AnimationUtils;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.gx.gxonline.utils.FileUtil;
import com.gx.gxonline.utils.MapHelp.OpenFileUtil;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for both the list presenter and the download presenter. It is also the
 * listener for adapter clicks and long clicks, bottom-bar taps and selection-count changes.
 */
public class OnLineFragment extends BaseFragment implements OnlineDataContract.View, OnlineAdapter.OnViewClickListener, GalleryAdapter.OnGralleyListener, MyItemLongClickListener, DownFileContract.View,IShowBottom {
    @InjectView(R.id.can_content_view)
    RecyclerView recyclerView;

    @InjectView(R.id.layout_file_back)
    LinearLayout layoutFileBack;

    @InjectView(R.id.recy_bottom)
    RecyclerView recyBottom;
    @InjectView(R.id.tv_punname)
    TextView tvPunname;

    @InjectView(R.id.frame_tourist)
    FrameLayout frame_tourist;

    @InjectView(R.id.btn_login)
    Button btnLogin;

    @InjectView(R.id.layout_check)
    LinearLayout layoutChekc;

    @InjectView(R.id.btn_cancle)
    Button btnCancle;

    @InjectView(R.id.btn_commit)
    Button btnCommit;

    @InjectView(R.id.id_empty_view)
    View idEmptyView;

    @InjectView(R.id.tv_empty_hint)
    TextView tv_empty_hint;

    @InjectView(R.id.error_layout)
    ErrorLayout mErrorLayout;

    /**
     * The camera button belongs to PhotoMainActivity and is fetched again before each toggle. That
     * cast requires the host activity to be a PhotoMainActivity.
     */
    private Button bT_camera;

    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    LinearLayoutManager bottomManager;
    /**
     * Items of the open level. Both adapters are built on this same instance, so updateAdapter
     * refills it in place and never replaces it. Click positions and mapSelect keys index into it.
     */
    ArrayList<OnlineData> list = new ArrayList<>();
    /**
     * Path from the root to the open folder. Each entry is the index of a child within the
     * previous level's list. Empty means the root; for example [2, 0] means the first child of the
     * root's third item.
     */
    ArrayList<Integer> backList = new ArrayList<>();
    /**
     * Whole tree from the last successful load. Saves, moves and deletes are applied to it in
     * place.
     */
    public OnlineDataInfo originalData;
    GalleryAdapter galleryAdapter;
    GallBeab gallBeab;
    ArrayList<GallBeab> gallList = new ArrayList<>();
    public OnlineAdapter adapter;
    TranslateAnimation mShowAction;
    TranslateAnimation mHiddenAction;

    ItemPopupWindow itemPopupWindow;
    private PopupWindow popupWindow;
    int checkDataPosition;
    Bundle bundle;

    /**
     * Request wrapper for save and move calls, rebuilt before each request.
     */
    OnlineDataInfo sendInfo;
    OnlineDataInfo sendDelDataInfo;
    Popwindow mpop;
    PopupWindow mPopupWindow;
    OnlineDataPresenter presenter;
    ArrayList<OnlineData> sendList;
    ArrayList<OnlineDataInterface> tempOnlineInterface;
    /**
     * Original items of the last move request, kept so they can be reattached under the target
     * folder once the server confirms.
     */
    ArrayList<OnlineData> tempremove;
    OnlineData sendData;
    /**
     * Unids sent in the last delete request. doUpdateDel reuses them to remove the same entries
     * locally.
     */
    ArrayList<OnlineData> deleteList;
    List<OnlineData> tempdeleteList;

    ArrayList<OnlineDataInterface> repeadName;

    DownFilePresenter downFilePresenter;
    /**
     * Display name of the file being opened, passed to the opener once the local copy exists.
     */
    String checkFileName;
    /**
     * Local path of the last download attempt. It is deleted again if that download fails.
     */
    String savePath;
    EditInpytDialog editInpytDialog;
    /**
     * Request code for SelectFileActivity; its result carries the id of the target folder for a
     * move.
     */
    public static final int SELECT_REQUEST = 1100;
    ArrayList<Integer> positionList;
    /**
     * 0 means a new entry is being added and 1 means a rename. showEditFileName sets it and
     * updateFileName reads it when the save succeeds, so it must not change between those two
     * calls.
     */
    int saveFileNameType;

    String mUserName;
    String mUserId;
    /**
     * Read from the arguments. The values 1 and 2 switch to the check bar with cancel and commit
     * and make the host return the picked files.
     */
    int type = 0;

    String movPpunid;
    /**
     * Only the value 996 makes the bottom bar also hide and restore the host's camera button.
     */
    int type_TWO = 0;

    int typeMenu = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_onlinedata;
    }

    @Override
    protected void initData() {

    }

    /**
     * Requests the listing for mUserId with the arguments "1" and 20. The answer arrives in
     * onLineDataSucess or onLineDataError.
     */
    public void postData() {
        presenter.onlineData(mUserId, "1", String.valueOf(20));
    }

    public LinearLayout get_LayoutChekc() {
        return layoutChekc;
    }

    private int REQUEST_OPEN_LOGIN = 1300;


    /**
     * The presenters are created before updateData because the first load may call postData. The
     * bottom bar is set up before showLineManager, which checks its visibility.
     */
    @Override
    protected void initUI() {

        presenter = new OnlineDataPresenter(this);
        downFilePresenter = new DownFilePresenter(this);
        bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            type_TWO = bundle.getInt("type_TWO", 0);
            typeMenu = bundle.getInt("type_menu", 0);
            checkDataPosition = bundle.getInt("position", 0);
        }
        updateData(true);
        initBottomData();
        initBottom();
        showLineManager();

    }

    /**
     * For Type.TYPE "01" or "02", hides the tourist overlay and reads the user id and name. On the
     * first call setEmtey decides whether to load; later calls, made after login returns, always
     * show loading and reload. Any other TYPE shows the overlay with its login button instead.
     */
    private void updateData(boolean isFirst) {
        if (!StringUtils.isEmpty(Type.TYPE) && (Type.TYPE.equals("01") || Type.TYPE.equals("02"))) {
            frame_tourist.setVisibility(View.GONE);


            mUserId = MyUtil.getUserId();
            mUserName = MyUtil.getUserName();

            if (isFirst) {
                setEmtey();
            } else {
                mErrorLayout.setErrorType(ErrorLayout.NETWORK_LOADING);
                postData();
            }
        } else {
            mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
            frame_tourist.setVisibility(View.VISIBLE);
        }
    }

    public void showLineManager() {

        // A fresh list-mode adapter is built only when there is none or the current one is in grid
        // mode (type 1). Repeated calls therefore keep the adapter and its selection, and since
        // both modes share list, no reload is needed.
        if (adapter == null || adapter != null && adapter.getAdapterType() == 1) {
            adapter = new OnlineAdapter(getActivity(), list);
            adapter.setAdapterType(0);
            adapter.setOnViewClickListener(this);
            adapter.setMyItemLongClickListener(this);
            adapter.setTypeMenu(typeMenu);
            adapter.setiShowBottom(this);
            linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            // The new adapter starts with no selection, so an open action bar is closed to match.
            if (recyBottom.getVisibility() == View.VISIBLE) {
                hiddenBottom();
            }
        }
    }

    /**
     * Same as showLineManager but for a three-column grid. Adapter type 1 marks grid mode, and the
     * adapter is rebuilt only when coming from list mode or from none.
     */
    public void showGridManager() {
        if (adapter == null || (adapter != null && adapter.getAdapterType() == 0)) {
            adapter = new OnlineAdapter(getActivity(), list);
            adapter.setAdapterType(1);
            adapter.setOnViewClickListener(this);
            adapter.setMyItemLongClickListener(this);
            adapter.setTypeMenu(typeMenu);
            adapter.setiShowBottom(this);
            gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter);
            if (recyBottom.getVisibility() == View.VISIBLE) {
                hiddenBottom();
            }
        }
    }

    /**
     * Stores type in saveFileNameType so the save callback knows whether to add or rename. The
     * dialog's commit button passes the trimmed text on to setFilNameToService, and both buttons
     * close the dialog.
     */
    public void showEditFileName(final int type, String title, String content) {
        saveFileNameType = type;
        editInpytDialog = new EditInpytDialog(getActivity(), title, content, "名称");

        editInpytDialog.setOnEditDialogClickListener(new EditInpytDialog.OnEditDialogClickListener() {
            @Override
            public void OnEditDialog(View view, String msg) {
                switch (view.getId()) {
                    case R.id.btn_commit:
                        setFilNameToService(msg.toString().trim(), type);
                        editInpytDialog.cancel();
                        break;
                    case R.id.btn_cancle:
                        editInpytDialog.cancel();
                        break;
                }

            }
        });
        editInpytDialog.show();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    OnlineData getPundata;

    /**
     * A rename (type 1) copies the fields of the item at itemPopSelectPosition, keeping that
     * item's own parent. Any other type describes a new entry of file type "1" with extension
     * "file" under the open folder. The name is first checked against the entries of the target
     * folder, and only a free name reaches presenter.onlineSave.
     */
    private void setFilNameToService(String filename, int type) {
        OnlineData data = new OnlineData();
        sendInfo = new OnlineDataInfo();
        String punid = getPunid();
        // At the root getPunid returns "", which is sent as "0"; the tree helpers treat both as
        // the root.
        if (StringUtils.isEmpty(punid)) punid = "0";
        if (type == 1) {
            OnlineData selectData = list.get(itemPopSelectPosition);
            data.setUnid(selectData.getUnid());
            data.setFileType(selectData.getFileType());
            data.setFileSize(selectData.getFileSize());
            data.setAttUnid(selectData.getAttUnid());
            data.setUpdateTime(selectData.getUpdateTime());
            data.setFileExt(selectData.getFileExt());

            data.setPunid(selectData.getPunid());
        } else {
            data.setUnid("");
            data.setFileType("1");
            data.setFileSize("");
            data.setAttUnid("");
            data.setUpdateTime("");
            data.setFileExt("file");

            data.setPunid(punid);
        }
        data.setUserUnid(mUserId);
        data.setUserName(mUserName);
        data.setFileName(filename);//命名文件
        repeadName = new ArrayList<>();
        repeadName.add(data);
        // A non-empty result is the clashing name. For example, renaming to a name that a
        // same-type entry in this folder already uses stops here with a toast and sends nothing.
        String isRepart = isRepeatName(repeadName, punid);
        if (StringUtils.isEmpty(isRepart)) {
            setDialog("请稍候", false);
            sendInfo.setList(sendList);
            presenter.onlineSave(data);
        } else {
            ShowToast.showToast(getActivity(), isRepart + "文件已存在,请重新命名。");
        }
    }

    /**
     * A null info or list is ignored, so the previous tree and screen stay as they are.
     */
    private void upDate(OnlineDataInfo data) {
        if (data != null && data.getList() != null) {
            originalData = data;
            updateAdapter(data.getList());
        }

    }

    /**
     * Whenever backList is not empty, shows the back row titled with the open folder's name, or
     * "..." if that name is empty. newData must not be list itself, because list is cleared before
     * the copy and both adapters read list.
     */
    private void updateAdapter(List<OnlineData> newData) {
        if (backList == null || backList.size() == 0) {
            layoutFileBack.setVisibility(View.GONE);
        } else {
            getPundata = getPunData();
            if (getPundata != null && !StringUtils.isEmpty(getPundata.getFileName())) {
                tvPunname.setText(getPundata.getFileName());
            } else {
                tvPunname.setText("...");
            }
            layoutFileBack.setVisibility(View.VISIBLE);
        }

        // A folder whose child list is null is shown as empty.
        if (newData == null) newData = new ArrayList<>();
        list.clear();
        list.addAll(newData);

        adapter.notifyDataSetChanged();
    }

    /**
     * Before any adapter exists, which is the case on the first show, this starts a load with the
     * loading state. Once an adapter exists it only hides the error layout. In both cases a tap on
     * the error layout retries postData.
     */
    private void setEmtey() {
        if (adapter != null) {
            mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        } else {
            mErrorLayout.setErrorType(ErrorLayout.NETWORK_LOADING);
            postData();
        }
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData();
            }
        });
    }

    /**
     * 隐藏空布局
     */
    public void hidEmpTyView() {
        idEmptyView.setVisibility(View.GONE);
    }

    /**
     * 显示空布局
     */
    public void showEmptyView(String errorHint) {
        idEmptyView.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(errorHint))
            tv_empty_hint.setText(errorHint);
    }

    private void doDataEmpty(List<OnlineData> list) {
        setEmptyView(idEmptyView, recyclerView, null);
    }

    /**
     * Turns a null response or a null list into an empty list. upDate then always stores a tree,
     * and the screen shows an empty root instead of keeping old data.
     */
    @Override
    public void onLineDataSucess(OnlineDataInfo data) {
        mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        if (data == null) {
            data = new OnlineDataInfo();
        }
        if (data.getList() == null) {
            ArrayList<OnlineData> onlist = new ArrayList<>();
            data.setList(onlist);
        }
        upDate(data);
        doDataEmpty(data.getList());
    }

    @Override
    public void onLineDataError(String msg) {
        // Falls back to a built-in message when the server gives none.
        String s = StringUtils.isEmpty(msg) ? "数据加载失败" : msg;
        mErrorLayout.setErrorType(ErrorLayout.NETWORK_ERROR);
        ShowToast.showToast(getActivity(), s);
    }

    /**
     * For an add (saveFileNameType 0), the returned entry is inserted under its own parent through
     * addTempList. For a rename, the new name is written onto the item at itemPopSelectPosition in
     * the open folder, or at the root, and the view is refreshed. The size check skips the update
     * if that position no longer exists.
     */
    private void updateFileName(OnlineData data) {
        if (data != null) {
            /** 0是增加文件 1表示更新名字**/
            if (saveFileNameType == 0) {
                ArrayList<OnlineData> templist = new ArrayList<>();
                templist.add(data);
                addTempList(data.getPunid(), templist);
            } else {
                OnlineData infodata = getPunData();
                if (infodata != null) {
                    if (infodata.getList() != null && infodata.getList().size() > itemPopSelectPosition) {
                        infodata.getList().get(itemPopSelectPosition).setFileName(data.getFileName());
                        updateAdapter(infodata.getList());
                    }
                } else {
                    if (originalData.getList() != null && originalData.getList().size() > itemPopSelectPosition) {
                        originalData.getList().get(itemPopSelectPosition).setFileName(data.getFileName());
                        updateAdapter(originalData.getList());
                    }
                }

            }
        }
    }

    @Override
    public void onSaveDataSuccess(OnlineData data) {
        // cancel runs first on both save callbacks so the progress dialog from setFilNameToService
        // always closes.
        cancel();
        if (data != null) {
            updateFileName(data);
        }
    }

    @Override
    public void onSaveDataError(String msg) {
        cancel();
        String s = StringUtils.isEmpty(msg) ? "数据提交失败!" : msg;
        ShowToast.showToast(getActivity(), s);
    }

    /**
     * The order matters. filterOrginalData removes the moved items from their old folder while
     * mapSelect and list still describe the selection. setAdapterFlage then toggles the action bar
     * and clears the selection. addTempList last attaches the kept originals under movPpunid and
     * refreshes. Any exception is swallowed and the screen is left as it was.
     */
    @Override
    public void onMoveDataSuccess(Object msg) {
        cancel();
        ShowToast.showToast(getActivity(), "移动成功!");
        try {
            filterOrginalData();
            setAdapterFlage();
            addTempList(movPpunid, tempremove);
        } catch (Exception e) {

        }

    }

    @Override
    public void onMoveDataError(String msg) {
        cancel();
        ShowToast.showToast(getActivity(), "删除失败" + msg);
    }

    /**
     * Removes the deleted ids from the open level of the tree and, at the root, refreshes the
     * empty state. An EventBusResult with code 100 then carries the server reply to subscribers.
     */
    @Override
    public void onDeleteSuccess(Object msg) {
        cancel();
        doUpdateDel();
        if (backList.size() == 0) {
            setEmptyView(idEmptyView, recyclerView, null);
        }
        EventBus.getDefault().post(new EventBusResult(100, msg));
    }

    @Override
    public void onDeleteError(String msg) {
        cancel();
        String s = StringUtils.isEmpty(msg) ? "数据加载失败!" : msg;
        ShowToast.showToast(getActivity(), s);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.layout_file_back, R.id.btn_cancle, R.id.btn_commit, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_file_back:
                doFileBack();
                break;
            case R.id.btn_cancle:
                // Cancel and commit only act in types 1 and 2, where the check bar is shown.
                if (type == 1 || type == 2) getActivity().finish();
                break;
            case R.id.btn_commit:
                if (type == 1 || type == 2) {
                    chekcFile();
                }
                break;
            case R.id.btn_login:
                Intent intent = new Intent(getActivity(), LoginTypeActivity.class);
                // Sets the login flag before opening the login screen. Its result reaches
                // onActivityResult with REQUEST_OPEN_LOGIN, which triggers a reload.
                CustomSharedpreferences.setIsLogin(getActivity(), true, Type.ISLOGIN);
                startActivityForResult(intent, REQUEST_OPEN_LOGIN);
                break;

        }
    }

    /**
     * Position of the item whose card or menu was last touched. The rename, single delete and
     * popup-dismiss paths all read it later, so a new touch before they finish retargets them.
     */
    int itemPopSelectPosition;

    @Override
    public void onViewClick(View v, final int position, int adapterType) {
        // Stored before the switch so that the popup actions opened below act on this row.
        itemPopSelectPosition = position;
        switch (v.getId()) {
            case R.id.id_cardview:
                onClickListItem(position, adapterType);
                break;
            case R.id.ll_pop:
                if (list != null && list.size() > position) {
                    showPop(getContentView(list.get(position).getFileName(), list.get(position).getFileType()), v);
                }
                break;

        }
    }


    /**
     * When the popup closes only the touched row is rebound. The bounds check is needed because
     * list may have changed while the popup was open.
     */
    public void showPop(View contentView, View v) {
        mpop = new Popwindow();
        mPopupWindow = mpop.showTipPopupWindow(contentView, v);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (adapter != null && list != null && list.size() > itemPopSelectPosition) {
                    adapter.notifyItemChanged(itemPopSelectPosition);
                }
            }
        });

    }

    /**
     * The rename entry is hidden for file type "0", so only other types can be renamed from this
     * popup. Each of the two entries dismisses the popup after starting its action.
     */
    public View getContentView(final String fileName, String fileType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popuw_content_top_arrow_layout, null);
        LinearLayout linereadname = (LinearLayout) contentView.findViewById(R.id.layout_rename);
        if (!StringUtils.isEmpty(fileType) && linereadname != null && fileType.equals("0")) {
            linereadname.setVisibility(View.GONE);
        }
        View.OnClickListener menuItemOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.layout_rename:
                        showEditFileName(1, "重命名", fileName);
                        break;
                    case R.id.layout_del:
                        showHintDialog(0, "删除文件", "是否要删除");
                        break;
                }
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        };

        contentView.findViewById(R.id.layout_rename).setOnClickListener(menuItemOnClickListener);
        contentView.findViewById(R.id.layout_del).setOnClickListener(menuItemOnClickListener);


        return contentView;
    }

    /**
     * While the adapter's flage is set, a tap goes to showOrHindBottom. Otherwise type "0" opens
     * the file and type "1" goes down a level. Items whose file type is empty are ignored.
     */
    private void onClickListItem(int position, int adapterType) {
        if (list == null || list.size() < position || list.get(position) == null) return;
        OnlineData info = list.get(position);
        if (StringUtils.isEmpty(info.getFileType())) return;
        if (adapter.flage) {
            showOrHindBottom();
        } else {
            switch (info.getFileType()) {

                case "0":
                    doClickFile(position);
                    break;
                case "1":
                    hiddenBottom();
                    //list点击进入
                    backList.add(position);
                    List<OnlineData> tempList = list.get(position).getList();
                    updateAdapter(tempList);
                    break;


            }
        }
    }

    /**
     * The local copy lives at Constants.online_path/<attUnid>.<fileExt>. If that file exists it is
     * opened at once. Otherwise the folder is created if needed and downFilePresenter downloads to
     * that path, which ends in OnDownFileSuccess or OnDownFileError, and either one closes the
     * progress dialog.
     */
    public void doClickFile(int position) {
        try {
            setDialog("下载文件...", false);
            OnlineData info = list.get(position);

            checkFileName = info.getFileName();
            String saveFile = Constants.online_path;
            savePath = saveFile + "/" + info.getAttUnid() + "." + info.getFileExt();
            if (!OpenFileUtil.fileIsExists(savePath)) {
                FileUtil.isFolderExists(saveFile);
                downFilePresenter.onDownFile(info.getAttUnid(), savePath);
            } else {
                cancel();
                openFile(savePath);
            }
        } catch (Exception e) {

        }
    }

    private void openFile(String path) {

        OpenFileUtil.MyOpenFile(getActivity(), path, checkFileName);
    }

    /**
     * Returns true when it handled the back action, either by closing an open action bar or by
     * going up one level; at the root it returns false. To go up it walks all but the last entry
     * of backList from the root. For example, [2, 0] walks only index 2 and shows that item's
     * children, then pops the 0.
     */
    public boolean doFileBack() {
        boolean result = false;
        try {
            if (recyBottom != null && recyBottom.getVisibility() == View.VISIBLE) {
                hiddenBottom();
                result = true;
            } else {

                if (type == 1 || type == 2) {
                    layoutChekc.setVisibility(View.GONE);
                }

                if (backList != null && backList.size() != 0) {
                /*根据数组 定位深度*/
                    tempBackList = new ArrayList<>();
                    tempBackList = originalData.getList();

                    for (int i = 0; i < backList.size() - 1; i++) {
                        tempBackList = tempBackList.get(backList.get(i)).getList();
                    }

                    adapter.refreshMap();
                    backList.remove(backList.size() - 1);
                    updateAdapter(tempBackList);
                    result = true;
                } else
                    result = false;
            }
        } catch (Exception e) {

        }
        return result;
    }

    List<OnlineData> tempBackList;


    /**
     * Unid of the open folder, or "" at the root.
     */
    public String getPunid() {
        OnlineData data = getPunData();
        return data == null ? "" : data.getUnid();
    }

    /**
     * Follows backList from originalData's root, one index per level. The path therefore stays
     * valid only while the folders along it keep their positions in their parents' lists.
     */
    public OnlineData getPunData() {
        OnlineData data = null;
        if (backList == null || backList.size() == 0) {
            return null;
        } else {
            data = originalData.getList().get(backList.get(0));
            for (int i = 1; i < backList.size(); i++) {
                data = data.getList().get(backList.get(i));
            }
        }
        return data;
    }

    /**
     * Rebuilds the three actions: select all, delete and move at positions 0, 1 and 2, which
     * OnGralleyClick matches by index. The select-all entry starts with its flag set to true.
     */
    private void initBottomData() {
        gallList.clear();
        gallBeab = new GallBeab();
        gallBeab.setImgid(R.mipmap.bj_checkall);
        gallBeab.setTxt("全选");
        gallBeab.setSelect(true);
        gallList.add(gallBeab);

        gallBeab = new GallBeab();
        gallBeab.setImgid(R.mipmap.bj_sc);
        gallBeab.setTxt("删除");
        gallList.add(gallBeab);

        gallBeab = new GallBeab();
        gallBeab.setImgid(R.mipmap.bj_yd);
        gallBeab.setTxt("移动");
        gallList.add(gallBeab);
    }

    /**
     * Makes the slide-in and slide-out animations for the action bar and shows the three actions
     * in a horizontal row.
     */
    private void initBottom() {
        mShowAction = AnimationUtils.getShowTranslateAnimation();
        mHiddenAction = AnimationUtils.getHidTranslateAnimation();


        galleryAdapter = new GalleryAdapter(getActivity(), gallList);
        galleryAdapter.setOnGralleyListener(this);
        bottomManager = new LinearLayoutManager(getActivity());
        bottomManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyBottom.setLayoutManager(bottomManager);
        recyBottom.setAdapter(galleryAdapter);
        galleryAdapter.notifyDataSetChanged();
    }

    /**
     * Only signed-in types "01" and "02" can enter or leave selection mode. The full redraw lets
     * every row switch its check state.
     */
    public void showOrHindBottom() {
        if (!StringUtils.isEmpty(Type.TYPE) && (Type.TYPE.equals("01") || Type.TYPE.equals("02"))) {
            setAdapterFlage();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the bar if it is hidden and hides it otherwise, then resets the adapter's selection
     * map in both cases.
     */
    public void setAdapterFlage() {
        if (recyBottom.getVisibility() != View.VISIBLE) {
            showBottom();

        } else {
            hiddenBottom();
        }
        adapter.refreshMap();
    }

    /**
     * In type 1 or 2 the check bar is shown instead of the action bar and the host's camera button
     * is hidden. Otherwise the action bar slides in only when it is hidden, so repeated
     * onShowBottom calls do not replay the animation, and with type_TWO 996 the camera button is
     * hidden.
     */
    private void showBottom() {
        if (type == 1 || type == 2) {
            layoutChekc.setVisibility(View.VISIBLE);
            if (layoutChekc.getVisibility() == View.VISIBLE) {
                PhotoMainActivity activity = (PhotoMainActivity) getActivity();
                bT_camera = activity.get_bT_camera();
                bT_camera.setVisibility(View.GONE);
            } else {
                bT_camera.setVisibility(View.VISIBLE);
            }
        } else {
            if (recyBottom.getVisibility() != View.VISIBLE) {
                recyBottom.setVisibility(View.VISIBLE);
                recyBottom.startAnimation(mShowAction);

            }
            if (recyBottom.getVisibility() == View.VISIBLE) {
                if (type_TWO != 0 && type_TWO == 996) {
                    PhotoMainActivity activity = (PhotoMainActivity) getActivity();
                    bT_camera = activity.get_bT_camera();
                    bT_camera.setVisibility(View.GONE);
                }

            } else {
                bT_camera.setVisibility(View.VISIBLE);
            }
        }

    }

    public RecyclerView getRecyBottom() {
        return recyBottom;
    }

    /**
     * In type 1 or 2 it hides the check bar, brings the camera button back and resets the
     * selection. Otherwise it acts only while the action bar is visible: it rebuilds the actions
     * so select-all starts over, resets the selection and slides the bar out.
     */
    public void hiddenBottom() {
        if (type == 1 || type == 2) {
            layoutChekc.setVisibility(View.GONE);
            PhotoMainActivity activity = (PhotoMainActivity) getActivity();
            bT_camera = activity.get_bT_camera();
            bT_camera.setVisibility(View.VISIBLE);
            adapter.refreshMap();
        } else {
            if (recyBottom.getVisibility() == View.VISIBLE) {
                initBottomData();
                if (galleryAdapter != null) galleryAdapter.notifyDataSetChanged();
                adapter.refreshMap();

                recyBottom.setVisibility(View.GONE);
                recyBottom.startAnimation(mHiddenAction);
                if (type_TWO != 0 && type_TWO == 996) {
                    PhotoMainActivity activity = (PhotoMainActivity) getActivity();
                    bT_camera = activity.get_bT_camera();
                    bT_camera.setVisibility(View.VISIBLE);
                }

            }
        }


    }

    /**
     * Position 0 passes the current flag to adapter.checkAll and then flips it. Starting from
     * true, the first tap checks all rows and switches the label and icon to their other variants;
     * the next tap passes false. Positions 1 and 2 ask before deleting and open the move picker.
     */
    @Override
    public void OnGralleyClick(View v, int position) {
        switch (position) {
            case 0:
                GallBeab info = gallList.get(position);
                adapter.checkAll(info.isSelect());
                info.setSelect(!info.isSelect());
                info.setTxt(info.isSelect() ? "全选" : "取消全选");
                info.setImgid(info.isSelect() ? R.mipmap.bj_checkall : R.mipmap.bj_checkall_n);
                galleryAdapter.notifyDataSetChanged();
                break;

            case 1:
                showHintDialog("删除", "是否要删除选中的文件");
                break;
            case 2:
                fileMove();
                break;


        }
    }


    /**
     * Collects the checked items of file type "0" into FileModel records tagged with
     * checkDataPosition, so checked folders are skipped. It returns them under "remark" with
     * result code 10 and closes the host. A selection made only of folders shows a toast instead.
     */
    public void chekcFile() {
        if (adapter.mapSelect != null && adapter.mapSelect.size() > 0 && adapter.mapSelect.containsValue(true)) {

            ArrayList<FileModel> fileModels = new ArrayList<>();
            // The returned keys are used as indices into list.
            positionList = MyUtil.getKeyList(adapter.mapSelect, "true");

            for (Integer position : positionList) {
                FileModel info = new FileModel();

                OnlineData temp = list.get(position);
                if (temp != null && !StringUtils.isEmpty(temp.getFileType()) && temp.getFileType().equals("0")) {
                    info.setFileName(temp.getFileName());
                    info.setUnid(temp.getAttUnid());
                    info.setPosition(checkDataPosition);
                    info.setUnid(true);
                    fileModels.add(info);
                }

            }
            if (fileModels.size() > 0) {
                Intent intent = new Intent();
                intent.putExtra("remark", fileModels);
                getActivity().setResult(10, intent);
                getActivity().finish();
            } else {
                ShowToast.showToast(getActivity(), "请勾选文件!");
            }
        } else {
            ShowToast.showToast(getActivity(), "请先勾选文件!");
        }
    }


    /**
     * Deletes nothing and shows a toast unless at least one mapSelect value is true.
     */
    public void fileDel() {
        if (adapter.mapSelect != null && adapter.mapSelect.size() > 0 && adapter.mapSelect.containsValue(true)) {
            positionList = MyUtil.getKeyList(adapter.mapSelect, "true");
            doSendFileDelByPosition(positionList);

        } else {
            ShowToast.showToast(getActivity(), "请先选择要删除的文件!");
        }

    }

    /**
     * Only unids are sent. deleteList is kept so that doUpdateDel can remove the same ids locally
     * once the server confirms.
     */
    private void doSendFileDelByPosition(ArrayList<Integer> positionlist) {
        if (positionlist == null) {
            ShowToast.showToast(getActivity(), "数据异常,无法删除!");
        } else {
            deleteList = new ArrayList<>();
            sendDelDataInfo = new OnlineDataInfo();
            for (Integer position : positionlist) {
                OnlineData removeinfo = new OnlineData();
                removeinfo.setUnid(list.get(position).getUnid());
                deleteList.add(removeinfo);
            }
            sendDelDataInfo.setList(deleteList);
            setDialog("正在删除...", false);
            presenter.onlineDelete(sendDelDataInfo);
        }
    }


    /**
     * Removes every item whose unid matches a deleted one from the open level of originalData,
     * skipping null or id-less entries, and then redisplays it. If the action bar is visible it is
     * toggled off, which also clears the selection.
     */
    private void doUpdateDel() {
        OnlineData data = getPunData();
        if (data == null)
            tempdeleteList = originalData.getList();
        else
            tempdeleteList = data.getList();

        for (OnlineData info : deleteList) {

            Iterator<OnlineData> it = tempdeleteList.iterator();
            while (it.hasNext()) {

                OnlineData item = it.next();
                if (item == null || StringUtils.isEmpty(item.getUnid())) continue;
                if (item.getUnid().equals(info.getUnid())) {
                    it.remove();
                }

            }
        }
        updateAdapter(tempdeleteList);
        if (recyBottom.getVisibility() == View.VISIBLE) {

            setAdapterFlage();
        }
    }

    /**
     * Gives SelectFileActivity the whole tree, the selected positions, the open folder id, the
     * path and the visible list. positionList stays set so that sendMoveData can rebuild the
     * request once SELECT_REQUEST returns.
     */
    public void fileMove() {
        if (adapter.mapSelect != null && adapter.mapSelect.size() > 0 && adapter.mapSelect.containsValue(true)) {
            positionList = MyUtil.getKeyList(adapter.mapSelect, "true");

            Intent it = new Intent(getActivity(), SelectFileActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(SelectFileActivity.STR_DATA, originalData);
            bundle.putIntegerArrayList(SelectFileActivity.STR_SELECTED, positionList);
            bundle.putString(SelectFileActivity.PUNID, getPunid());
            bundle.putIntegerArrayList(SelectFileActivity.STR_BACK_LIST, backList);
            bundle.putSerializable(SelectFileActivity.STR_ORIGNAL_LIST, list);
            it.putExtras(bundle);
            startActivityForResult(it, SELECT_REQUEST);
        } else {
            ShowToast.showToast(getActivity(), "请先选择要移动的文件!");
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed SELECT_REQUEST with data starts a move. The login result reloads
        // whatever its result code.
        if (requestCode == SELECT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    movPpunid = bundle.getString(SelectFileActivity.PUNID);
                    sendMoveData(movPpunid);//移动文件
                }
            }
        }

        if (requestCode == REQUEST_OPEN_LOGIN) {
            updateData(false);
        }
    }


    /**
     * Builds copies of the selected items with punid set to the target, or "0" for the root, and
     * keeps the originals in tempremove for the local update after success. The names are checked
     * against the target folder, and a single clash cancels the whole move.
     */
    private void sendMoveData(String punid) {
        if (StringUtils.isEmpty(punid)) punid = "0";
        this.movPpunid = punid;
        sendInfo = new OnlineDataInfo();
        sendList = new ArrayList<>();
        tempremove = new ArrayList<>();
        for (Integer position : positionList) {
            OnlineData info = list.get(position);
            sendData = new OnlineData();
            sendData.setUnid(info.getUnid());
            sendData.setFileName(info.getFileName());
            sendData.setFileType(info.getFileType());
            sendData.setFileSize(info.getFileSize());
            sendData.setAttUnid(info.getAttUnid());
            sendData.setUpdateTime(info.getUpdateTime());
            sendData.setUserUnid(info.getUserUnid());
            sendData.setUserName(info.getUserName());
            sendData.setFileExt(info.getFileExt());
            sendData.setPunid(punid);//移动
            sendList.add(sendData);
            tempremove.add(info);


        }
        tempOnlineInterface = new ArrayList<>();
        tempOnlineInterface.addAll(sendList);
        sendInfo.setList(sendList);
        String isRepart = isRepeatName(tempOnlineInterface, punid);
        if (StringUtils.isEmpty(isRepart)) {
            setDialog("请等候...", false);
            presenter.onlineMove(sendInfo);
        } else {
            ShowToast.showToast(getActivity(), isRepart + "文件已存在,请重新命名。");
        }

    }

    /**
     * 数据增加
     */
    public void addTempList(String punid, ArrayList<OnlineData> temp) {
        // Inserts temp under punid in the tree, then redraws the open level, either the root or
        // getPunData's list. The additions appear only if that level is where they were inserted.
        IteratorChileList(originalData.getList(), punid, temp);
        OnlineData data = getPunData();
        if (data == null) {
            updateAdapter(originalData.getList());
            doDataEmpty(originalData.getList());
        } else {
            updateAdapter(data.getList());
            doDataEmpty(data.getList());

        }
    }


    /**
     * 数据减少
     */
    public void filterOrginalData() {

        // Finds the open folder the same way getPunData does. It then removes from it every item
        // whose unid matches a selected row of list.
        ArrayList<Integer> positionList = MyUtil.getKeyList(adapter.mapSelect, "true");
        if (backList != null && backList.size() > 0) {
            OnlineData data = originalData.getList().get(backList.get(0));
            for (int i = 1; i < backList.size(); i++) {
                data = data.getList().get(backList.get(i));
            }
            removeSelectFile(positionList, data.getList());

        } else {
            removeSelectFile(positionList, originalData.getList());
        }
    }


    /**
     * 根据positon 的flage=ture 删除原有数据
     */
    private void removeSelectFile(ArrayList<Integer> positionList, List<OnlineData> mlists) {
        // Scans the whole level for each selected position and removes every matching unid. list
        // itself is left untouched, so it can still be indexed by the old positions.
        for (Integer position : positionList) {
            Iterator<OnlineData> it = mlists.iterator();
            while (it.hasNext()) {

                OnlineData item = it.next();
                if (item == null || StringUtils.isEmpty(item.getUnid())) continue;
                if (item.getUnid().equals(list.get(position).getUnid())) {
                    it.remove();
                }
            }
        }
    }


    /**
     * Searches depth first for the node with the given unid. The first match at a level gets
     * addlist appended, creating its child list if needed, and that level's loop stops. An empty
     * or "0" unid appends to the root list, and a null addlist does nothing.
     */
    private void IteratorChileList(List<OnlineData> mlists, String unid, List<OnlineData> addlist) {
        if (addlist == null) return;
        if (StringUtils.isEmpty(unid) || unid.equals("0")) {
            originalData.getList().addAll(addlist);
            return;
        }

        Iterator<OnlineData> it = mlists.iterator();
        while (it.hasNext()) {

            OnlineData item = it.next();

            if (item != null && !StringUtils.isEmpty(item.getUnid()) && item.getUnid().equals(unid)) {
                if (item.getList() == null) {
                    item.setList(new ArrayList<OnlineData>());
                }
                item.getList().addAll(addlist);
                return;


            } else {
                if (item.getList() != null && item.getList().size() > 0)
                    IteratorChileList(item.getList(), unid, addlist);
            }
        }

    }

    /**
     * On confirm, sends a delete for the item at itemPopSelectPosition alone.
     */
    public void showHintDialog(int type, String title, String content) {
        AlertUtil.judgeAlertDialog(context, "温馨提示", "确认要删除?", null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ArrayList<Integer> positions = new ArrayList<>();
                positions.add(itemPopSelectPosition);
                doSendFileDelByPosition(positions);
            }
        });
    }

    /**
     * On confirm, deletes every selected item through fileDel.
     */
    public void showHintDialog(String title, String content) {
        AlertUtil.judgeAlertDialog(context, "温馨提示", "确认要删除?", null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                fileDel();
            }
        });
    }

    @Override
    public void showToast(String s) {
        ToastUtils.show(getActivity(), s);
    }


    /**
     * Returns the first new name that matches an existing entry in both name and file type. It
     * returns "" when none matches or oldList is empty. For example, a new "a" of type "1" does
     * not clash with an old "a" of type "0", and entries with an empty name or type never clash.
     */
    public String isRepeatName(ArrayList<OnlineDataInterface> newList, List<OnlineData> oldList) {
        String repead = "";
        if (oldList == null || oldList.size() == 0) return repead;
        try {
            for (OnlineDataInterface info : newList) {
                if (info == null) continue;
                for (OnlineData temp : oldList) {
                    if (temp == null) continue;
                    if (!StringUtils.isEmpty(info.getMyFileName()) && info.getMyFileName().equals(temp.getFileName())
                            && !StringUtils.isEmpty(info.getMyFileType()) && info.getMyFileType().equals(temp.getFileType())
                            ) {
                        return info.getMyFileName();

                    }
                }
            }
        } catch (Exception e) {

        }

        return repead;
    }

    /**
     * Checks against the children of folder mPpunid, or the root for an empty or "0" id. Any
     * exception yields "", which callers treat as no clash.
     */
    public String isRepeatName(ArrayList<OnlineDataInterface> newList, String mPpunid) {
        String strRet = "";
        try {
            List<OnlineData> list = IteratorByPunid(originalData.getList(), mPpunid);
            strRet = isRepeatName(newList, list);
        } catch (Exception e) {

        }


        return strRet;
    }


    /**
     * Returns the child list of the node whose unid is punid, searching depth first. The root list
     * comes back for an empty or "0" id or when no node matches. A matching node with a null child
     * list returns null, which isRepeatName treats as no clash.
     */
    private List<OnlineData> IteratorByPunid(List<OnlineData> mlists, String punid) {
        if (StringUtils.isEmpty(punid) || punid.equals("0") || mlists == null || mlists.size() <= 0)
            return mlists;

        Iterator<OnlineData> it = mlists.iterator();
        while (it.hasNext()) {

            OnlineData item = it.next();

            if (item != null && !StringUtils.isEmpty(item.getUnid()) && item.getUnid().equals(punid)) {
                return item.getList();

            } else {
                if (item.getList() != null && item.getList().size() > 0) {
                    List<OnlineData> list = IteratorByPunidChild(item.getList(), punid);
                    if (list != null) return list;
                }

            }
        }
        return mlists;
    }

    /**
     * Same search as IteratorByPunid, but it returns null on a miss so the caller can tell a miss
     * from a hit.
     */
    private List<OnlineData> IteratorByPunidChild(List<OnlineData> mlist, String punid) {
        if (mlist == null || mlist.size() <= 0)
            return null;

        Iterator<OnlineData> it = mlist.iterator();
        while (it.hasNext()) {

            OnlineData item = it.next();

            if (item != null && !StringUtils.isEmpty(item.getUnid()) && item.getUnid().equals(punid)) {
                return item.getList();

            } else {
                if (item.getList() != null && item.getList().size() > 0) {
                    List<OnlineData> list = IteratorByPunidChild(item.getList(), punid);
                    if (list != null) return list;
                }

            }
        }
        return null;
    }

    @Override
    public void onItemLongClick(View view, final int position) {
        // Stored so the popup's rename and delete actions target this row, as in onViewClick.
        itemPopSelectPosition = position;
        switch (view.getId()) {

            case R.id.ll_pop:
                if (list != null && list.size() > position) {
                    showPop(getContentView(list.get(position).getFileName(), list.get(position).getFileType()), view);
                }

                break;

        }
    }

    @Override
    public void OnDownFileSuccess(String path) {
        // The dialog is closed before the file is handed to the opener.
        cancel();
        openFile(path);
        ShowToast.showToast(getActivity(), "下载成功!");

    }

    @Override
    public void OnDownFileError(String msg) {
        try {

            String s = StringUtils.isEmpty(msg) ? "下载失败" : msg;
            ShowToast.showToast(getActivity(), s);
            // Deletes any partial file at savePath; otherwise doClickFile would find it on the
            // next tap and open it instead of downloading again.
            FileUtil.deleteFile(savePath);
        } catch (Exception e) {

        }
        cancel();
    }

    public LinearLayout getLayoutFileBack() {
        return layoutFileBack;
    }

    @Override
    public void onShowBottom(int selectCount) {
        if(selectCount>0)
        {
            showBottom();
        }else{
            hiddenBottom();
        }

    }
}
