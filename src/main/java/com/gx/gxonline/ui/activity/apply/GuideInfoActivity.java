/*
 * Shows the details of one service guide item, named by the intent's "unid" extra, and lets the
 * user share it, favorite it, apply online and open attached files. initData builds an expandable
 * list with a header and an empty result, then setData asks GuidePresenter for the details, using
 * the current user's id chosen by Type.TYPE. onSuccess stores the result, has handler message 0
 * fill the header, and passes the result to GuideAdapter; onError shows an error layout whose
 * click retries setData. Handler message 1 carries an attachment to doClickFile, which opens a
 * cached copy or downloads one through AttrDownPresenter.
 */
package com.gx.gxonline.ui.activity.apply;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.PostModel.apply.GuideDetailResult;
import com.example.m_frame.entity.PostModel.apply.HandleListResult;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.applyfor.GuideAdapter;
import com.gx.gxonline.adapter.applyfor.StarAdapter;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.apply.GuideContract;
import com.gx.gxonline.contract.officetracking.DownNoteFileContract;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.presenter.applyfor.AttrDownPresenter;
import com.gx.gxonline.presenter.applyfor.GuidePresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.activity.mine.MineEvaluationActivity;
import com.gx.gxonline.ui.activity.mine.setting.BasicInformationActivity;
import com.gx.gxonline.ui.activity.setting.LegalInformationAcitivity;
import com.gx.gxonline.ui.activity.setting.ManagerActivity;
import com.gx.gxonline.ui.customview.dialog.EditInfoDialog;
import com.gx.gxonline.ui.customview.dialog.EvaluateDialog;
import com.gx.gxonline.ui.customview.dialog.IsApplyDialog;
import com.gx.gxonline.ui.customview.dialog.IsLoginDialog;
import com.gx.gxonline.ui.customview.error.ErrorLayout;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.gx.gxonline.utils.FileUtil;
import com.gx.gxonline.utils.MapHelp.OpenFileUtil;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.NoDoubleClickListener;
import com.gx.gxonline.utils.StringUtils;
import com.linewell.third.umeng.UmengUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @类名: GuideInfoActivity
 * @包名: com.gx.gxonline.ui.activity.apply
 * @描述: 办事指南详情页
 */
public class GuideInfoActivity extends BaseActivity implements GuideContract.View, DownNoteFileContract.View {
    @InjectView(R.id.bar_btnleft)
    ImageView btn_back;
    @InjectView(R.id.bar_title)
    TextView tv_title;
    @InjectView(R.id.bar_btnright)
    ImageButton btn_share;
    @InjectView(R.id.declare_el)
    ExpandableListView declareEl;
    @InjectView(R.id.declare_btn_collection)
    Button btn_Collection;
    @InjectView(R.id.declare_ly)
    LinearLayout btn_ly;
    @InjectView(R.id.declare_btn_declareonline)
    Button btn_online;
    @InjectView(R.id.ly_content)
    LinearLayout ly_content;
    @InjectView(R.id.ly_noexist)
    LinearLayout lyNoexist;
    @InjectView(R.id.error_layout)
    ErrorLayout errorLayout;
    @InjectView(R.id.iv_empty)
    ImageView ivEmpty;
    private String unid;
    private GuideAdapter guideAdapter;
    private String name;
    private GuidePresenter presenter;
    private AttrDownPresenter attrDownPresenter;
    /**
     * Starts as an empty object so the adapter has something before the load finishes; onSuccess
     * replaces it. The share and collection branches check its jsonmap and baseInfo for null
     * before using them.
     */
    private GuideDetailResult result;
    private EvaluateDialog evaluateDialog;
    /**
     * Read from the launching intent and used only to build GuideAdapter.
     */
    private HandleListResult.DataBeanX.DataBean entity;
    private EditInfoDialog editInfoDialog;
    private IsLoginDialog loginDialog;
    private IsApplyDialog isApplyDialog;

    /**
     * The list header inflated in initData; holder binds its child views.
     */
    private View view;
    private ViewHolder holder;
    private StarAdapter adapter;

    //文件名
    private String fileName;
    //保存路径
    private String savePath;
    @Override
    public int getLayoutId() {
        // The isRegistered guard matters because EventBus rejects a second registration of the
        // same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.guideinfo;
    }

    private String userUnid;
    /**
     * Stays "" unless the user type is MODEL[2], where it becomes the enterprise org type sent to
     * getData.
     */
    private String org_Type = "";

    @Override
    public void initData() {
        unid = getIntent().getStringExtra("unid");
        entity = (HandleListResult.DataBeanX.DataBean) getIntent().getSerializableExtra(HandleListResult.CONDITION);

        setImg(btn_back);
        btn_share.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.bj_share));
        result = new GuideDetailResult();
        guideAdapter = new GuideAdapter(this, result, entity, handler);
        view = View.inflate(this, R.layout.guideinfo_header_layout, null);
        // The header is added before setAdapter, because ListView on older platform versions
        // rejects addHeaderView once an adapter is set.
        declareEl.addHeaderView(view);
        declareEl.setAdapter(guideAdapter);
        declareEl.setGroupIndicator(null);
        // setHead must run after the header has been inflated, and presenter must exist before
        // setData calls presenter.getData.
        setHead();

        presenter = new GuidePresenter(this);
        attrDownPresenter = new AttrDownPresenter(this);
        setData();
        listener();
    }

    /**
     * Binds holder to the header view and shows the stars in a horizontal RecyclerView; the
     * StarAdapter starts at level 0 until handler message 0 sets the loaded level.
     */
    public void setHead() {
        holder = new ViewHolder(view);
        adapter = new StarAdapter(this, 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(manager);
        holder.recyclerView.setAdapter(adapter);
    }

    /**
     * Picks the user id from whichever login result matches Type.TYPE. If no model matches,
     * userUnid keeps its previous value, which is null on the first call. This method runs again
     * on error-layout clicks and on EventBus flag 8.
     */
    public void setData() {
        if (Type.TYPE.equals(Type.MODEL[0])) {
            userUnid = CustomApplication.loginResult.getUnid();
        } else if (Type.TYPE.equals(Type.MODEL[1])) {
            userUnid = CustomApplication.personalResult.getUnid();
        } else if (Type.TYPE.equals(Type.MODEL[2])) {
            userUnid = CustomApplication.legalResult.getUnid();
            org_Type = CustomApplication.legalResult.getUmcEnterpriseUser().getOrg_Type();
        }
        presenter.getData(unid, userUnid, org_Type);
    }

    public void listener() {
        btn_online.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                declareOnline();
            }
        });

        // A tap on the error layout repeats the whole detail request.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData();
            }
        });
    }

    /**
     * Created on the main thread, so it handles messages there. Message 0 fills the header from
     * result; message 1 expects a FileModel in obj. The same handler is given to GuideAdapter.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A result that is still null, or has no baseInfo, gives level 0; the same
                    // level later decides whether btn_online is shown at all.
                    int level = getStar();
                    adapter.setLevel(level);
                    holder.tv_popu.setText(result.getJsonmap().getHits() == null ?
                            "" : result.getJsonmap().getHits());
                    if (result.getJsonmap().getWintimes() == null) {
                        holder.tv_notice2.setText("窗口申请最多去现场次数: 无");
                    } else {
                        holder.tv_notice2.setText("窗口申请最多去现场次数: " +
                                getString(result.getJsonmap().getWintimes()));
                    }

                    name = result.getBaseInfo().getServicename();
                    tv_title.setText(getString(name));
                    // An empty promise day shows a zero count with the method unit; for example, a
                    // method of "工作日" gives "承诺期限: 0个工作日".
                    if (getString(result.getBaseInfo().getPromiseday()).equals("")) {
                        holder.tv_notice1.setText("承诺期限: 0个" + getString(result.getBaseInfo().getPromisedayMethod()));
                    } else {
                        holder.tv_notice1.setText("承诺期限: " + result.getBaseInfo().getPromiseday());
                    }

                    if (result.getJsonmap().getCkcs() == null) {
                        holder.tv_notice.setText("网上申请最多去现场次数: 无");
                    } else {
                        holder.tv_notice.setText("网上申请最多去现场次数: " +
                                getString(result.getJsonmap().getCkcs()));
                    }

                    // Concatenating with "" turns whatever getTotal returns into a String before
                    // the helper is applied.
                    holder.tv_totle.setText(getString("" + result.getJsonmap().getTotal()));
                    holder.tv_evaluate1.setText(getString(result.getJsonmap().getMYD()));
                    holder.tv_evEvaluate2.setText(getString(result.getJsonmap().getYBMYD()));
                    holder.tv_evEvaluate3.setText(getString(result.getJsonmap().getBMYD()));

                    // A null sfsb greys out and disables the apply button; declareOnline also
                    // reads sfsb.
                    if (result.getJsonmap().getSfsb() == null) {
                        btn_online.setBackground(ContextCompat.getDrawable(GuideInfoActivity.this,
                                R.drawable.btn_gray_bg));
                        btn_online.setEnabled(false);
                    }

                    // A star level below 3 removes the apply button entirely, whatever sfsb is.
                    // For example, starproperty "2" hides it, and "4" leaves it as the sfsb check
                    // set it.
                    if (level < 3) {
                        btn_online.setVisibility(View.GONE);
                    }

                    break;

                case 1:
                    GuideDetailResult.JsonmapBean.ClassifyMaterialBean.ApasMaterial.FileModel model =
                            ((GuideDetailResult.JsonmapBean.ClassifyMaterialBean.ApasMaterial.FileModel) msg.obj);
                    doClickFile(model.getUnid(), model.getName(), "");
                    break;
            }
        }
    };

    /**
     * 点击附件
     */
    public void doClickFile(String unid, String name, String ext) {
        try {
            setDialog("下载文件...", false);
            this.fileName = name;
            String filePath = CustomSharedpreferences.getFilePath(this);
            if (filePath.equals("")) {
                filePath = Constants.sd_path + Constants.attr_path;
                CustomSharedpreferences.setFilePath(this, filePath);
            }
            String lastString = "." + ext;
            // A name shorter than the suffix makes substring throw; the catch below then ends the
            // method without downloading.
            if (name.substring(name.length() - lastString.length(),
                    name.length()).equals(lastString)) {//文件名后带后缀名
                this.savePath = filePath + "/" + unid + "_" + name;
            } else {
                this.savePath = filePath + "/" + unid + "_" + name + "." + ext;
            }
            // An existing file is opened at once and its dialog closed; otherwise the folder is
            // ensured and the download reply arrives in OnDownNoteSuccess or OnDownNoteError.
            if (!OpenFileUtil.fileIsExists(savePath)) {//文件不存在

                FileUtil.isFolderExists(filePath);
                attrDownPresenter.onDownNoteFile(unid, savePath);
            } else {
                cancel();
                openFile(savePath);
            }


        } catch (Exception e) {

        }
    }

    /**
     * 打开附件
     */
    private void openFile(String savePath) {
        //打开附件本地
        OpenFileUtil.MyOpenFile(this, savePath, this.fileName);
    }

    /**
     * 单击监听
     */
    @OnClick({R.id.bar_btnleft, R.id.bar_btnright, R.id.declare_btn_collection})
    public void onClick(View view) {
        // Reached through @OnClick and the injector's listeners for the back, share and collection
        // views.
        switch (view.getId()) {
            case R.id.bar_btnleft:
                finish();
                break;
            case R.id.bar_btnright:
                // This uses result's jsonmap and baseInfo, so it does nothing until they have
                // loaded.
                if (result != null && result.getJsonmap() != null && result.getBaseInfo() != null) {
                    // name is only set by handler message 0, so it stays null until the details
                    // have been shown.
                    UmengUtil.share(this, name, result.getJsonmap().getSqtjStr(),
                            result.getBaseInfo().getShareurl(), this);
                }
                break;

            case R.id.declare_btn_collection:
                if (result != null && result.getBaseInfo() != null) {
                    // Guests get a login prompt, and Type.NOTIFYACTIVITY is set to 8, the same
                    // flag on which onEventMainThread calls setData again.
                    if (Type.TYPE.equals(Type.MODEL[0])) {//游客
                        Type.NOTIFYACTIVITY = 8;
                        loginDialog = new IsLoginDialog(this, "温馨提示", "您还未登录，是否现在登录");
                        loginDialog.show();
                    } else {
                        setDialog();

                        String user_unid = "";
                        if (Type.TYPE.equals(Type.MODEL[0])) {
                            user_unid = CustomApplication.loginResult.getUnid();
                        } else if (Type.TYPE.equals(Type.MODEL[1])) {
                            user_unid = CustomApplication.personalResult.getUnid();
                        } else if (Type.TYPE.equals(Type.MODEL[2])) {
                            user_unid = CustomApplication.legalResult.getUnid();
                        }
                        // Sends the favorite with type "1", the share url and this item's unid;
                        // favoriteSuccess or favoriteError then closes the dialog that setDialog
                        // opened.
                        presenter.favorite(user_unid, name, "1", result.getBaseInfo().getShareurl(), unid);
                    }
                }

                break;
        }
    }

    /**
     * Checks are tried in order and the first match wins: a guest gets a login prompt; sfsb equal
     * to "n" in any case shows sbmsg; sfpj equal to "n" asks for pending evaluations first; an
     * incomplete profile opens EditInfoDialog. Only when all pass does it start
     * DeclareOnlineActivity with the name and the baseInfo unid.
     */
    public void declareOnline() {
        if (Type.TYPE.equals(Type.MODEL[0])) {//游客
            Type.NOTIFYACTIVITY = 8;
            loginDialog = new IsLoginDialog(this, "温馨提示", "您还未登录，是否现在登录");
            loginDialog.show();
        } else if (result.getJsonmap().getSfsb().toLowerCase().equals("n")) {//不能申办
            isApplyDialog = new IsApplyDialog(this, "温馨提示", getString(result.getJsonmap().getSbmsg()));
            isApplyDialog.show();
        } else if (result.getJsonmap().getSfpj() != null && result.getJsonmap().getSfpj().toLowerCase().equals("n")) {
            evaluateDialog = new EvaluateDialog(this, "", "您还有办件未评价，请先评价再申报");
            evaluateDialog.show();
        } else if (MyUtil.UserData().boolData == false) {//个人信息未完善
            // dataType picks the prompt text and is passed on as the dialog type, which
            // editInfoDialogListener maps back to a screen.
            switch (MyUtil.UserData().dataType) {
                case 1:
                    editInfoDialog = new EditInfoDialog(this, "温馨提示", getString(R.string.info_personal),
                            "去完善", 1);
                    break;
                case 2:
                    editInfoDialog = new EditInfoDialog(this, "温馨提示", getString(R.string.info_legal),
                            "去完善", 2);
                    break;
                case 3:
                    editInfoDialog = new EditInfoDialog(this, "温馨提示", getString(R.string.info_manager),
                            "去完善", 3);
                    break;
                case 4:
                    editInfoDialog = new EditInfoDialog(this, "温馨提示", getString(R.string.info_legalinfo),
                            "去完善", 4);
                    break;

            }
            editInfoDialog.show();
            editInfoDialogListener();
        } else {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("name", name);
            intent.putExtra("unid", result.getBaseInfo().getUnid());
            intent.setClass(this, DeclareOnlineActivity.class);
            startActivity(intent);
        }
    }

    public void editInfoDialogListener() {
        // Type 1 opens basic information and 3 opens the manager screen; types 2 and 4 both open
        // legal information with isEdit true.
        editInfoDialog.addListener(new EditInfoDialog.FinishListener() {
            @Override
            public void finish(int t) {
                switch (t) {
                    case 1:
                        startActivity(BasicInformationActivity.class);
                        break;
                    case 2:
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isEdit", true);
                        startActivity(LegalInformationAcitivity.class, bundle);
                        break;
                    case 3:
                        startActivity(ManagerActivity.class);
                        break;
                    case 4:
                        Bundle bundle1 = new Bundle();
                        bundle1.putBoolean("isEdit", true);
                        startActivity(LegalInformationAcitivity.class, bundle1);
                        break;
                }
            }
        });
    }

    @Override
    public void onSuccess(GuideDetailResult msg) {
        errorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        cancel();
        // result is replaced before message 0 is sent, so the handler, which runs after this
        // method returns, reads the new data.
        result = msg;
        handler.sendEmptyMessage(0);
        guideAdapter.setData(result);
        checkIfEmpty();
        // An empty project string never matches no_exist, so the content layout is shown and the
        // not-exist layout is hidden.
        setBtn(true, "");
    }
    private void checkIfEmpty(){
        // Shows ivEmpty and hides the list when the list's adapter reports zero rows, and does the
        // reverse otherwise.
        if(ivEmpty!=null&&declareEl.getAdapter()!=null){
            boolean emptyViewVisible = declareEl.getAdapter().getCount()==0;
            ivEmpty.setVisibility(emptyViewVisible?View.VISIBLE:View.GONE);
            declareEl.setVisibility(emptyViewVisible?View.GONE:View.VISIBLE);
        }
    }

    @Override
    public void onError(String msg) {
        cancel();
        // The network-failure text is not toasted; the NETWORK_ERROR layout set below covers that
        // case.
        if (!msg.equals("网络异常，请检查您的网络状态")) {
            showToast(msg);
        }

        // If msg equals the no_exist string, setBtn swaps the content for the not-exist layout;
        // the button bar is hidden either way.
        setBtn(false, msg);
        errorLayout.setErrorType(ErrorLayout.NETWORK_ERROR);
    }

    @Override
    public void favoriteSuccess(BaseResultEntity data) {
        cancel();
        showToast("收藏成功");
    }

    @Override
    public void favoriteError(String msg) {
        cancel();
        if (!msg.equals("网络异常，请检查您的网络状态")) {
            showToast(msg);
        }
    }


    /**
     * Returns the index of the first diclist entry whose isCheck is "1", or -1 if none is. For
     * example, entries marked "0","1","1" give 1.
     */
    public int getNetCount() {
        List<GuideDetailResult.JsonmapBean.ListBean> list = result.getJsonmap().getDiclist();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsCheck().equals("1")) {
                return i;
            }
        }

        return -1;
    }

    public int getStar() {
        if(result==null||result.getBaseInfo()==null){
            return 0;
        }else {
            String star = result.getBaseInfo().getStarproperty();
            // Parses starproperty as a decimal integer; getStar returns 0 only while result or its
            // baseInfo is missing.
            return Integer.valueOf(star);
        }

    }

    @Subscribe
    public void onEventMainThread(Integer flag) {
        switch (flag) {
            case 8:
                setData();
                break;

            case 11:
                startActivity(MineEvaluationActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void OnDownNoteSuccess(String path) {
        cancel();
        // Opens the path that the presenter reports, not savePath, although fileName still comes
        // from the last doClickFile call.
        openFile(path);
        String msg = "下载成功";
        ShowToast.showToast(this, msg + "!");
    }

    @Override
    public void OnDownNoteError(final String msg) {
        try {
            String s = msg;
            // An empty message falls back to a generic download-failed text.
            if (StringUtils.isEmpty(msg)) {
                s = "下载失败";
            }
            ShowToast.showToast(this, s);
            // Deleting savePath makes sure a later doClickFile does not find a partial file and
            // open it in place of a new download.
            FileUtil.deleteFile(savePath);
        } catch (Exception ex) {
        }

        cancel();
    }

    /**
     * Enables or disables the apply and collection buttons together.
     */
    public void setImage(boolean isNoDeclare) {
        btn_online.setEnabled(isNoDeclare);
        btn_Collection.setEnabled(isNoDeclare);
    }

    /**
     * boo only toggles the button bar. project is compared with the text of R.string.no_exist to
     * choose between the not-exist layout and the content layout.
     */
    public void setBtn(boolean boo, String project) {
        if (boo == true) {
            btn_ly.setVisibility(View.VISIBLE);
        } else {
            btn_ly.setVisibility(View.GONE);
        }

        if (project.equals(getString(R.string.no_exist))) {
            ly_content.setVisibility(View.GONE);
            lyNoexist.setVisibility(View.VISIBLE);
        } else {
            lyNoexist.setVisibility(View.GONE);
            ly_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the header's views; ButterKnife.inject fills them through
     * GuideInfoActivity$ViewHolder$$ViewInjector, and setHead and handler message 0 read them.
     */
    static class ViewHolder {
        @InjectView(R.id.guide_rv_star)
        RecyclerView recyclerView;
        @InjectView(R.id.guide_tv_popu)
        TextView tv_popu;
        @InjectView(R.id.guide_tv_notice)
        TextView tv_notice;
        @InjectView(R.id.guide_tv_notice1)
        TextView tv_notice1;
        @InjectView(R.id.guide_tv_evaluate)
        TextView tv_totle;
        @InjectView(R.id.guide_tv_evaluate1)
        TextView tv_evaluate1;
        @InjectView(R.id.guide_tv_evaluate2)
        TextView tv_evEvaluate2;
        @InjectView(R.id.guide_tv_evaluate3)
        TextView tv_evEvaluate3;
        @InjectView(R.id.guide_tv_notice2)
        TextView tv_notice2;

        @InjectView(R.id.guide_iv_notice)
        ImageView iv_notice;
        @InjectView(R.id.guide_iv_notice2)
        ImageView iv_notice2;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
