/*
 * Shows an application's materials as an expandable list, collects files, photos, images or
 * licence numbers for each, and saves them as a draft or sends them for pre-review. initUI reads
 * the server result from the host DeclareOnlineActivity. getModel filters its materials into
 * entityModel, setAllMap fills three maps keyed by material id, and setEntity builds the
 * submission entity from both. Adapter listeners report user actions, and SubmitPresenter answers
 * through the SubmitContract.View callbacks, which update the maps and close the loading dialog.
 * upType, localKey and total carry state from a picker launch or upload to its result.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.InjectView;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.applyfor.SubmitModel;
import com.example.m_frame.entity.Model.setting.upDateFileRespone;
import com.example.m_frame.entity.PostModel.apply.OnlineResult;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.applyfor.AssortAdapter;
import com.gx.gxonline.adapter.applyfor.SubmitAdapter;
import com.gx.gxonline.config.AppConfig;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.apply.SubmitContract;
import com.gx.gxonline.entity.bean.FileModel;
import com.gx.gxonline.entity.bean.LicenceModel;
import com.gx.gxonline.entity.result.EventBusResult;
import com.gx.gxonline.photo.PhotoMainActivity;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.presenter.applyfor.SubmitPresenter;
import com.gx.gxonline.ui.activity.apply.DeclareOnlineActivity;
import com.gx.gxonline.ui.activity.caseactivity.CaseTrackActivity;
import com.gx.gxonline.ui.customview.NestedExpandaleListView;
import com.gx.gxonline.ui.customview.dialog.RemarkDialog;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.Consant;
import com.gx.gxonline.utils.FileUtil;
import com.gx.gxonline.utils.MapHelp.OpenFileUtil;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.NoDoubleClickListener;
import com.gx.gxonline.utils.StringUtils;
import com.leon.lfilepickerlibrary.LFilePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 材料类型
 */

public class MaterialTypeFragment extends BaseFragment implements SubmitContract.View {
    @InjectView(R.id.materialtype_cb)
    CheckBox cb;//同意按钮
    @InjectView(R.id.materialtype_listVew)
    NestedExpandaleListView listView;
    @InjectView(R.id.materialtype_btn_save)
    Button btn_save;//保存
    @InjectView(R.id.materialtype_btn_submit)
    Button btn_submit;//预审按钮
    @InjectView(R.id.rv_assort)
    RecyclerView rv_assort;
    @InjectView(R.id.tv_attrTitle)
    TextView tv_attrTitle;
    /**
     * The material list currently shown. It is rebuilt by every getModel call, and listener
     * positions index into it.
     */
    private OnlineResult.Json5Bean entityModel;//Entity;

    /**
     * Material id to its attached files, for items whose chosen type is childType[1].
     */
    private HashMap<String, List<FileModel>> map;
    /**
     * Material id to its licence code and number. isTrue marks whether the licence was accepted.
     */
    private HashMap<String, LicenceModel> licenceMap;
    /**
     * Material id to its attached files, for items whose chosen type is childType[3].
     */
    private HashMap<String, List<FileModel>> formMap;
    private DeclareOnlineActivity act;
    private OnlineResult result;
    private SubmitAdapter adapter;
    private AssortAdapter assortAdapter;//分类适配器
    private SubmitPresenter presenter;//网络
    /**
     * Text of the button last pressed. The submit toasts prefix "成功" or "失败" with it.
     */
    private String hint;//btn的名字
    /**
     * Type string from the last getFile call. "0" routes later upload results into map and "1"
     * routes them into formMap.
     */
    private String upType;
    /**
     * Number of upload replies still awaited. When it reaches zero, the loading dialog is closed.
     */
    private int total = 0;
    private SubmitModel.Json5Entity entity;//提交的模型
    private Context context;

    @Override
    protected int getLayoutResource() {
        // The isRegistered guard stops a second call from registering again, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
        return R.layout.materialtype_info_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        context = getActivity();
        presenter = new SubmitPresenter(this);
        // The cast requires the host to be a DeclareOnlineActivity. Its result must already be
        // set, because result.getJson5() is dereferenced below without a null check.
        act = (DeclareOnlineActivity) getActivity();//都要用到所以先声明
        entity = new SubmitModel.Json5Entity();
        result = act.result;
        map = new HashMap<>();
        licenceMap = new HashMap<>();
        formMap = new HashMap<>();
        assortAdapter = new AssortAdapter(context, result.getJson5().getClassifys());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_assort.setLayoutManager(layoutManager);
        rv_assort.setAdapter(assortAdapter);
        // Runs while adapter is still null, so getModel only builds entityModel and skips its
        // adapter refresh, setEntity and setGroup.
        getModel("all", true);//entity获取的数组
        adapter = new SubmitAdapter(context, entityModel, map, licenceMap, formMap, listView, act.handlestate);//adapter

        // This has to follow the adapter's construction because setAllMap reads adapter.childType
        // to classify each item.
        setAllMap();//解析数组，存储map
        listView.setAdapter(adapter);//设置adapter
        listView.setGroupIndicator(null);
        setGroup();
        listener();
        // Runs after setAllMap because each item's starting savestate depends on which map already
        // holds its material id.
        setEntity();
        // Needs both adapters in place, since setEnable, which setState may call, disables them.
        setState();//设置状态
        setAttrTitle();
        for (int i = 0; i < adapter.getGroupCount(); i++) {//展开
            listView.expandGroup(i);
        }
    }

    public void setAttrTitle() {
        String title = tv_attrTitle.getText().toString().trim();
        SpannableStringBuilder sp = new SpannableStringBuilder(title);
        // Colours only the last "*" in the title. For example, with "材料*" lastIndexOf gives 2, so
        // the span covers [2, 3).
        int position = title.lastIndexOf("*");
        sp.setSpan(new ForegroundColorSpan(Color.RED), position, position + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_attrTitle.setText(sp);
    }

    /**
     * 解析得到map，item显示都靠它
     */
    public void setAllMap() {
        if (result != null) {
            if (result.getJson5() != null) {
                if (result.getJson5().getList() != null) {
                    // The loop walks entityModel, not result, directly. In initUI getModel("all")
                    // has just copied result's full list, so both lists hold the same items.
                    for (int i = 0; i < entityModel.getList().size(); i++) {
                        //一级item
                        if (getValue(entityModel.getList().get(i)).equals(adapter.childType[1])) {//文件
                            setFileMap(entityModel.getList().get(i));
                        } else if (getValue(entityModel.getList().get(i)).equals(adapter.childType[2])) {//电子证照
                            setLicenceMap(entityModel.getList().get(i));
                        } else if (getValue(entityModel.getList().get(i)).equals(adapter.childType[3])) {//表单
                            setformFileMap(entityModel.getList().get(i));
                        }
                    }
                }
            }
        }
    }

    /**
     * 得到当前材料的type
     */
    public String getValue(OnlineResult.Json5Bean.ListBean tempList) {
        // Returns the dictvalue of the first savestate entry whose selected is "1". For entries
        // {selected "0", A} and {selected "1", B}, it returns B. With no selected entry it falls
        // back to childType[0], and setAllMap stores nothing for that value.
        for (int k = 0; k < tempList.getSavestate().size(); k++) {
            if (tempList.getSavestate().get(k).getSelected().equals("1")) {
                return tempList.getSavestate().get(k).getDictvalue();
            }

        }
        return adapter.childType[0];
    }

    /**
     * 设置文件的存储文件的map
     */
    public void setFileMap(OnlineResult.Json5Bean.ListBean tempList) {
        // Files are appended to any list already stored under the material id. Two list entries
        // that share a material id therefore end up in one list.
        for (int n = 0; n < tempList.getFiles().size(); n++) {
            FileModel fileModel = new FileModel();
            fileModel.setUnid(true);
            fileModel.setUnid(tempList.getFiles().get(n).getFile_unid());
            fileModel.setFileName(tempList.getFiles().get(n).getFile_name());
            if (map.containsKey(tempList.getMaterialid())) {
                map.get(tempList.getMaterialid()).add(fileModel);
            } else {
                List<FileModel> fileModelList = new ArrayList<>();
                fileModelList.add(fileModel);
                map.put(tempList.getMaterialid(), fileModelList);
            }
        }
    }

    /**
     * 设置电子证照的存储map
     */
    public void setLicenceMap(OnlineResult.Json5Bean.ListBean tempList) {
        //说明是电子证照
        LicenceModel model = new LicenceModel();
        // Keeps one LicenceModel per material id, with the latest entry's code and number
        // overwriting earlier ones. Licences loaded from the server start as accepted. Only
        // onCodeError sets this flag to false.
        if (licenceMap.containsKey(tempList.getMaterialid())) {
            licenceMap.get(tempList.getMaterialid()).setLicence_number(tempList.getLicense_number());
            licenceMap.get(tempList.getMaterialid()).setTrue(true);
            licenceMap.get(tempList.getMaterialid()).setLicence_code(tempList.getLicensecode());
        } else {
            model.setLicence_code(tempList.getLicensecode());
            model.setLicence_number(tempList.getLicense_number());
            model.setTrue(true);
            licenceMap.put(tempList.getMaterialid(), model);
        }
    }

    /**
     * 表单
     */
    public void setformFileMap(OnlineResult.Json5Bean.ListBean tempList) {
        //设置文件map
        for (int n = 0; n < tempList.getFiles().size(); n++) {
            FileModel fileModel = new FileModel();
            fileModel.setUnid(true);
            fileModel.setUnid(tempList.getFiles().get(n).getFile_unid());
            fileModel.setFileName(tempList.getFiles().get(n).getFile_name());
            if (formMap.containsKey(tempList.getMaterialid())) {
                formMap.get(tempList.getMaterialid()).add(fileModel);
            } else {
                List<FileModel> fileModelList = new ArrayList<>();
                fileModelList.add(fileModel);
                formMap.put(tempList.getMaterialid(), fileModelList);
            }
        }
    }

    /**
     * 筛选到需要的集合
     */
    public void getModel(String value, boolean isUpAdapter) {
        // With "all" every material is kept, and with "" only those whose classifyunid is null or
        // empty. Any other value keeps materials whose classifyunid is null or contains it as a
        // substring. For example, "A1" keeps "A1,B2" and null but drops "".
        if (result != null) {
            if (result.getJson5() != null) {
                if (result.getJson5().getList() != null) {
                    // Each call creates a new bean and fills only its list. Other fields of
                    // result's Json5 are not carried over.
                    entityModel = new OnlineResult.Json5Bean();//实体
                    entityModel.setList(new ArrayList<OnlineResult.Json5Bean.ListBean>());
                    switch (value) {
                        case "all": {
                            entityModel.getList().addAll(result.getJson5().getList());
                            break;
                        }
                        case "":
                            for (int i = 0; i < result.getJson5().getList().size(); i++) {
                                if (result.getJson5().getList().get(i).getClassifyunid() == null || result.getJson5().getList().get(i).getClassifyunid().equals("")) {
                                    entityModel.getList().add(result.getJson5().getList().get(i));
                                }
                            }
                            break;
                        default:
                            for (int i = 0; i < result.getJson5().getList().size(); i++) {
                                if (result.getJson5().getList().get(i).getClassifyunid() == null || result.getJson5().getList().get(i).getClassifyunid().contains(value)) {
                                    entityModel.getList().add(result.getJson5().getList().get(i));
                                }
                            }
                            break;
                    }

                    // When a classification is selected, entity is rebuilt for the filtered items
                    // only, so isNext checks just those items. submit passes isUpAdapter false to
                    // rebuild entity from the full list without changing what the adapter shows.
                    if (adapter != null) {
                        if (isUpAdapter) {
                            adapter.setMap(map, licenceMap, formMap);
                            adapter.setAllData(entityModel);
                        }

                        setEntity();
                        setGroup();
                    }
                }
            }
        }
    }

    /**
     * 事件监听
     */
    public void listener() {
        assortAdapter.addListener(new AssortAdapter.ItemListener() {
            @Override
            public void clickItem(String value) {//更新当前的数据及adapter
                getModel(value, true);
            }
        });
        adapter.addCheckedListener(new SubmitAdapter.CheckedListener() {
            @Override
            public void checked(boolean isChecked, int position, String number) {
                // A false isChecked means no number was entered. Otherwise, the reply comes back
                // to onCodeSuccess or onCodeError with the same position, which indexes
                // entityModel.
                if (!isChecked) {
                    act.showToast("请输入电子证照号码");
                } else {
                    //请求后台
                    act.setDialog();//设置loading动画
                    presenter.checked(position, number, entityModel.getList().get(position).getLicensecode());
                }
            }
        });

        adapter.addUpListener(new SubmitAdapter.UpListener() {
            @Override
            public void getFile(int position, int pso, final String type) {
                // Stored here because upload replies do not carry the type. upFileSuccess and the
                // photo branch of onActivityResult read it.
                upType = type;
                FileModel model = new FileModel();
                model.setPosition(position);
                switch (pso) {
                    case 1://拍照
                        Intent intent = new Intent(context, PhotoMainActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("type", 1);
                        // type must be a numeric string for Integer.valueOf. The photo screen
                        // answers through onActivityResult under request code code.
                        intent.putExtra("type_menu", Integer.valueOf(type));
                        startActivityForResult(intent, code);
                        break;
                    case 2://选择文件
                        String[] filters = null;
                        // Type "1" restricts the picker to .pdf. Any other type allows the wider
                        // list.
                        if (type.equals("1")) {
                            filters = new String[]{".pdf"};
                        } else {
                            // 设置允许选择的文件类型
                            filters = new String[]{".txt", ".ssp", ".doc", ".png", ".jpg", ".docx", ".xls", ".xlsx", ".pdf", ".ppt", ".pptx", ".edc", ".edcs", ".dwg"};
                        }
                        // The picker returns only paths, so the target material id is kept in
                        // localKey for onActivityResult.
                        localKey = entityModel.getList().get(position).getMaterialid();
                        new LFilePicker()
                                .withSupportFragment(MaterialTypeFragment.this)
                                .withRequestCode(Consant.REQUESTCODE_FROM_FRAGMENT)
                                .withTitle("文件选择")
                                .withAddText("选中")
                                .withFileFilter(filters)
                                .start();
                        break;
                    case 3: {
                        localKey = entityModel.getList().get(position).getMaterialid();
                        // Allows up to 20 images and pre-selects the paths in mSelectPath. Results
                        // arrive under Consant.FROM_IMAGE_MAP.
                        MultiImageSelector.create(getActivity())
                                .showCamera(false)
                                .count(20)// 图片期望的数量
                                .multi()
                                .origin(mSelectPath) // 上次选择留下的值
                                .start(MaterialTypeFragment.this, Consant.FROM_IMAGE_MAP);
                        break;
                    }
                }
            }
        });

        adapter.delFileListener(new SubmitAdapter.DelFile() {
            @Override
            public void del(String id, int posotion, String type, String delUnid) {
                // posotion is an index into the material's file list. Types other than "0" and "1"
                // change no local list, but deleteApasFile is still sent to the server.
                switch (type) {
                    case "0":
                        //操作map
                        if (map.containsKey(id)) {
                            map.get(id).remove(posotion);
                            adapter.setMap(map, licenceMap, formMap);
                        }
                        break;
                    case "1":
                        if (formMap.containsKey(id)) {
                            formMap.get(id).remove(posotion);
                            adapter.setMap(map, licenceMap, formMap);
                        }
                        break;
                }
                presenter.deleteApasFile(delUnid);
            }
        });

        adapter.remarkListener(new SubmitAdapter.RemarkListener() {
            @Override
            public void remark(String remark) {
                popu = new RemarkDialog(context, "补件说明", remark);
                popu.show();
            }
        });

        adapter.addFileDown(new SubmitAdapter.DownFileListener() {
            @Override
            public void down(String unid, String fileName, String ext, String type) {
                doClickFile(unid, fileName, ext);//点击文件的时候
            }
        });
        btn_save.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // isNext must pass before hint and subString are set. onSuccess later reads
                // subString to choose the target tab.
                if (isNext()) {
                    hint = btn_save.getText().toString().trim();
                    subString = "草稿";
                    submit(subString);
                }
            }
        });
        btn_submit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Pre-review needs the agreement box checked before any validation runs.
                if (!cb.isChecked()) {
                    act.showToast(getString(R.string.submit_hint));//不同意
                } else {
                    if (isNext()) {
                        hint = btn_submit.getText().toString().trim();
                        //预审
                        subString = "预审";
                        submit(subString);
                    }
                }
            }
        });
    }

    private String savePath;
    private String fileName;

    /**
     * Downloads are cached under Constants.file_path by id and upper-cased extension. For id "abc"
     * and ext "pdf", the path is file_path + "/abc.PDF". An existing file opens at once, and
     * otherwise OnDownNoteSuccess opens it after the download. savePath and fileName hold only the
     * latest request, and any exception here is ignored.
     */
    public void doClickFile(String id, String fileName, String ext) {
        try {
            this.fileName = fileName;
            ext = ext.toUpperCase();
            String path = Constants.file_path;
            savePath = path + "/" + id + "." + ext;//全路径

            if (!OpenFileUtil.fileIsExists(savePath)) {
                setDialog("下载文件...", false);
                FileUtil.isFolderExists(path);
                presenter.onDownNoteFile(id, savePath);
            } else {
                openFile(savePath);
            }
        } catch (Exception e) {
        }
    }

    private void openFile(String filePath) {
        OpenFileUtil.MyOpenFile(context, filePath, fileName);
    }

    /**
     * 设置状态的action
     */
    public void setState() {
        // The box starts checked only when handlestate is non-empty and maps to a state other than
        // STATE_1.
        if (act.handlestate == null || act.handlestate.equals("")) {
            cb.setChecked(false);
        } else {
            if (!MyUtil.getHandlerStateByStr(act.handlestate).equals(AppConfig.HANDLER_STATE.STATE_1)) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }
        }

        // STATE_2 through STATE_5 hide the save button, and STATE_3 and STATE_4 also disable
        // everything.
        switch (MyUtil.getHandlerStateByStr(act.handlestate)) {
            case STATE_2:
                btn_save.setVisibility(View.GONE);
                break;
            case STATE_3:
                //全禁用
                btn_save.setVisibility(View.GONE);
                setEnable();
                break;
            case STATE_4:
                //全禁用
                btn_save.setVisibility(View.GONE);
                setEnable();
                break;
            case STATE_5:
                btn_save.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // This runs after the switch, so a user who is not an operator is always locked out,
        // whatever the state.
        if (!act.isOperator) {//是窗口人员
            setEnable();
        }


    }

    /**
     * Switches both adapters off and hides the checkbox and both buttons, leaving the screen
     * read-only.
     */
    public void setEnable() {
        assortAdapter.setEnable(false);
        adapter.setEnable(false);
        btn_save.setVisibility(View.GONE);
        btn_submit.setVisibility(View.GONE);
        cb.setVisibility(View.GONE);
    }

    /**
     * 判断是否可以下一步
     */
    public boolean isNext() {
        if (entity.getList() == null || entity.getList().size() == 0) {
            act.showToast("材料不能为空");
            return false;
        } else {
            for (int i = 0; i < entity.getList().size(); i++) {
                // Copies the type the user currently has selected in the adapter into entity
                // before checking. submit relies on the same itemType values.
                entity.getList().get(i).setSavestate(adapter.itemType.get(entity.getList().get(i).getMaterialid()));
                if (entity.getList().get(i).getSavestate().equals(adapter.childType[1])) {//1文件
                    //当文件是必填时候
                    if (entityModel.getList().get(i).getRequired().equals("2")) {
                        if (map == null || map.size() == 0 || !map.containsKey(entity.getList().get(i).getMaterialid()) || map.get(entity.getList().get(i).getMaterialid()) == null || map.get(entity.getList().get(i).getMaterialid()).size() == 0) {
                            act.showToast("\"" + entity.getList().get(i).getName() + "\"附件不能为空!");
                            return false;
                        }
                    }
                } else if (entity.getList().get(i).getSavestate().equals(adapter.childType[2])) {//2电子证照
                    //获取当前的电子证照
                    if (entityModel.getList().get(i).getRequired().equals("2")) {
                        String key = entity.getList().get(i).getMaterialid();
                        // A missing licence entry is reported as empty. An entry whose isTrue is
                        // false, set by onCodeError, is reported as wrong.
                        if (licenceMap.size() == 0 || !licenceMap.containsKey(key) || licenceMap.get(key) == null) {
                            act.showToast("\"" + entity.getList().get(i).getName() + "\"电子证照不能为空!");
                            return false;
                        } else if (!licenceMap.get(key).isTrue()) {
                            act.showToast("\"" + entity.getList().get(i).getName() + "\"电子证照错误，请输入正确的电子证照");
                            return false;
                        }
                    }
                } else if (entity.getList().get(i).getSavestate().equals(adapter.childType[3])) {//3 表单
                    //当文件是必填时候
                    if (entityModel.getList().get(i).getRequired().equals("2")) {
                        if (formMap == null || formMap.size() == 0 || !formMap.containsKey(entity.getList().get(i).getMaterialid()) || formMap.get(entity.getList().get(i).getMaterialid()) == null || formMap.get(entity.getList().get(i).getMaterialid()).size() == 0) {
                            act.showToast("\"" + entity.getList().get(i).getName() + "\"附件不能为空!");
                            return false;
                        }
                    }
                }

            }
        }
        return true;
    }

    private String subString;

    /**
     * 提交数据
     */
    public void submit(String subString) {
        act.setDialog();
        // Rebuilds entity from the full list with fresh items and no files, so the file lists
        // below are filled only once per submit.
        getModel("all", false);
        // A stored draft is promoted to pre-review. Saving again as a draft leaves the stored
        // handlestate as it was.
        if (subString.equals("预审") && act.model.getJson1().getHandlestate().equals("草稿")) {
            act.model.getJson1().setHandlestate(subString);
        }
        for (int j = 0; j < entity.getList().size(); j++) {//转变数据
            String id = entity.getList().get(j).getMaterialid();
            // The required value is copied by index from act.result. This relies on the "all"
            // order above matching that list.
            if (act.result.getJson5().getList().size() > j) {
                entity.getList().get(j).setRequired(act.result.getJson5().getList().get(j).getRequired());
            }
            //状态
            if (adapter.itemType.containsKey(id)) {
                entity.getList().get(j).setSavestate(adapter.itemType.get(id));
            }
            // Files are sent only when the chosen type matches the map. For example, an item with
            // uploaded files whose type was switched to licence sends its licence and no files.
            // Entries without a unid are skipped.
            if (map.containsKey(id) && adapter.itemType.containsKey(id) && adapter.itemType.get(id).equals(adapter.childType[1])) {
                //判断为当前item被选中了
                if (entity.getList().get(j).getFiles() == null) {
                    entity.getList().get(j).setFiles(new ArrayList<SubmitModel.Json5Entity.ListEntity.FilesEntity>());//防止多次加入
                    for (int k = 0; k < map.get(id).size(); k++) {
                        if (map.get(id).get(k).getUnid() == null || map.get(id).get(k).getUnid().equals("")) {//文件null
                        } else {
                            SubmitModel.Json5Entity.ListEntity.FilesEntity filesEntity = new SubmitModel.Json5Entity.ListEntity.FilesEntity();
                            filesEntity.setFile_unid(map.get(id).get(k).getUnid() == null ? "" : map.get(id).get(k).getUnid());
                            filesEntity.setFile_name(map.get(id).get(k).getFileName() == null ? "" : map.get(id).get(k).getFileName());
                            entity.getList().get(j).getFiles().add(filesEntity);
                        }
                    }
                }
            }
            if (formMap.containsKey(id) && adapter.itemType.containsKey(id) && adapter.itemType.get(id).equals(adapter.childType[3])) {
                //判断为当前item被选中了
                if (entity.getList().get(j).getFiles() == null) {
                    entity.getList().get(j).setFiles(new ArrayList<SubmitModel.Json5Entity.ListEntity.FilesEntity>());//防止多次加入
                    for (int k = 0; k < formMap.get(id).size(); k++) {
                        if (formMap.get(id).get(k).getUnid() == null || formMap.get(id).get(k).getUnid().equals("")) {//文件null
                        } else {
                            SubmitModel.Json5Entity.ListEntity.FilesEntity filesEntity = new SubmitModel.Json5Entity.ListEntity.FilesEntity();
                            filesEntity.setFile_unid(formMap.get(id).get(k).getUnid() == null ? "" : formMap.get(id).get(k).getUnid());
                            filesEntity.setFile_name(formMap.get(id).get(k).getFileName() == null ? "" : formMap.get(id).get(k).getFileName());
                            entity.getList().get(j).getFiles().add(filesEntity);
                        }
                    }
                }
            }
            // Licence fields are cleared to "" for every item whose chosen type is not licence.
            if (licenceMap.containsKey(id) && adapter.itemType.containsKey(id) && adapter.itemType.get(id).equals(adapter.childType[2])) {//说明是电子证照操作
                entity.getList().get(j).setLicensecode(licenceMap.get(id).getLicence_code());
                entity.getList().get(j).setLicense_number(licenceMap.get(id).getLicence_number());
            } else {
                entity.getList().get(j).setLicensecode("");
                entity.getList().get(j).setLicense_number("");
            }
        }

        // The filled act.model goes to the presenter, and the outcome arrives in onSuccess or
        // onError.
        act.model.setJson5(entity);
        act.model.setInfounid(act.infounid);
        act.model.setServiceid(act.serviceId);
        act.model.setHandlestate(subString);
        presenter.submit(act.model);
    }

    //替换更新
    @Subscribe
    public void onEventMainThread(EventBusResult msg) {
        // With no threadMode given, EventBus delivers this on the posting thread. Event type 2
        // swaps in a new result and refilters to all materials, while the three maps keep their
        // current contents.
        switch (msg.getEventType()) {
            case 2://更新
                result = (OnlineResult) msg.getObject();
                getModel("all", true);//获取排序
                assortAdapter.setData(result.getJson5().getClassifys());//分类adapter
                adapter.setAllData(entityModel);
                break;
        }
    }

    /**
     * 展开listView
     */
    public void setGroup() {
        // Expands as many groups as listView.getCount() reports.
        for (int i = 0; i < listView.getCount(); i++) {
            listView.expandGroup(i);
        }
    }

    /**
     * Material id that the next file-picker or image-selector result is uploaded to.
     */
    private String localKey = "";

    @Override
    public void onSuccess(Object msg) {
        ShowToast.showAnimSuccessToast(context, hint + "成功");
        act.cancel();
        Intent intent = new Intent(context, CaseTrackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isFromApply", true);
        // A draft opens the CaseTrackActivity tab at position 0, and pre-review opens position 1
        // and also posts the integer 9 on EventBus. The host activity is finished afterwards.
        if (subString.equals("草稿")) {
            //跳到草稿
            intent.putExtra("applyPosition", 0);
        } else {
            //跳到待办
            intent.putExtra("applyPosition", 1);
            EventBus.getDefault().post(9);
        }
        startActivity(intent);
        act.finish();
    }

    @Override
    public void onError(String msg) {
        ShowToast.showAnimErrorToast(context, hint + "失败");
        act.cancel();
    }

    @Override
    public void onCodeError(String msg, int posotion) {
        act.cancel();
        act.showToast(msg);
        // Marks the licence as rejected so isNext blocks submission. posotion is read against
        // entityModel as it stands when the reply arrives.
        if (licenceMap.containsKey(entityModel.getList().get(posotion).getMaterialid())) {
            licenceMap.get(entityModel.getList().get(posotion).getMaterialid()).setTrue(false);
        }
    }

    @Override
    public void onCodeSuccess(int parentCode, String licensrNumber, String msg) {
        act.cancel();
        act.showToast(msg);
        // msg serves both as the toast text and as the stored licence code. The material is marked
        // accepted, with a LicenceModel created if none existed.
        entity.getList().get(parentCode).setLicense_number(licensrNumber);
        entity.getList().get(parentCode).setLicensecode(msg);
        if (licenceMap.containsKey(entityModel.getList().get(parentCode).getMaterialid())) {
            licenceMap.get(entityModel.getList().get(parentCode).getMaterialid()).setTrue(true);
            licenceMap.get(entityModel.getList().get(parentCode).getMaterialid()).setLicence_number(licensrNumber);
            licenceMap.get(entityModel.getList().get(parentCode).getMaterialid()).setLicence_code(msg);
        } else {
            LicenceModel model = new LicenceModel();
            model.setTrue(true);
            model.setLicence_code(msg);
            model.setLicence_number(licensrNumber);
            licenceMap.put(entityModel.getList().get(parentCode).getMaterialid(), model);
        }
    }

    @Override
    public void upFileSuccess(upDateFileRespone upLoad, String key, String fileName) {
        // Each reply counts down total, whatever its outcome. For example, 3 picked paths with one
        // over the limit leave total at 2, and two replies bring it to 0, which closes the dialog.
        total--;
        if (total == 0) {
            act.cancel();
        }

        // Only the first returned item's unid is kept. An empty or null data list counts as a
        // failed upload.
        if (upLoad != null && upLoad.getData() != null && upLoad.getData().size() != 0) {//上传成功
            FileModel model = new FileModel();
            model.setUnid(true);
            model.setUnid(upLoad.getData().get(0).getUnid());
            model.setFileName(fileName);//存文件名字
            // key is the material id passed to upFile. upType from the last getFile call picks the
            // map, and other values store nothing.
            switch (upType) {
                case "0":
                    if (map.containsKey(key)) {
                        map.get(key).add(model);
                    } else {
                        List<FileModel> tempList = new ArrayList<>();
                        tempList.add(model);
                        map.put(key, tempList);
                    }
                    break;
                case "1":
                    if (formMap.containsKey(key)) {
                        formMap.get(key).add(model);
                    } else {
                        List<FileModel> tempList = new ArrayList<>();
                        tempList.add(model);
                        formMap.put(key, tempList);
                    }
                    break;
            }

            adapter.setMap(map, licenceMap, formMap);
            ToastUtils.show(getActivity(), "上传成功");
        } else {
            ToastUtils.show(getActivity(), "上传失败");
        }
    }

    @Override
    public void upFileError(String s) {
        // Counts down like upFileSuccess, so a failure still lets the dialog close once the other
        // replies arrive.
        total--;
        if (total == 0) {
            act.cancel();
        }
        act.showToast(s);
    }

    //请求码
    public static final int code = 10;
    private ArrayList<String> mSelectPath = new ArrayList<>();//选中的图片集合
    private RemarkDialog popu;

    /**
     * 当做表单的item的入口
     */
    public void setEntity() {
        // Each material's starting type is taken from the first map that holds its id, checked in
        // the order files, licence, form. For example, an id in both map and formMap gets
        // childType[1], and an id in no map gets childType[0].
        if (entityModel != null && entityModel.getList() != null) {
            entity.setList(new ArrayList<SubmitModel.Json5Entity.ListEntity>());
            for (int i = 0; i < entityModel.getList().size(); i++) {
                OnlineResult.Json5Bean.ListBean online = entityModel.getList().get(i);
                SubmitModel.Json5Entity.ListEntity submit = new SubmitModel.Json5Entity.ListEntity();
                submit.setUnid(online.getUnid());
                submit.setMaterialid(online.getMaterialid());
                submit.setName(online.getName());
                submit.setMemo(online.getMemo());
                submit.setSortid(online.getSortid());
                submit.setAmount(online.getAmount());
                if (map.containsKey(submit.getMaterialid())) {
                    submit.setSavestate(adapter.childType[1]);
                } else if (licenceMap.containsKey(submit.getMaterialid())) {
                    submit.setSavestate(adapter.childType[2]);
                } else if (formMap.containsKey(submit.getMaterialid())) {
                    submit.setSavestate(adapter.childType[3]);
                } else {
                    submit.setSavestate(adapter.childType[0]);
                }
                entity.getList().add(submit);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == code && resultCode == code) {
            // Each returned FileModel carries the list position it belongs to, which indexes
            // entityModel.
            List<FileModel> fileModelList = (List<FileModel>) data.getSerializableExtra("remark");
            if (fileModelList == null)
                return;
            // total is set before the loop. Items that already have a unid never call back, so they
            // are counted off in the loop itself.
            total = fileModelList.size();
            for (int i = 0; i < fileModelList.size(); i++) {
                int pos = fileModelList.get(i).getPosition();
                String id = entityModel.getList().get(pos).getMaterialid();

                // Items without a unid are uploaded. Items that already have a unid go straight
                // into the map chosen by upType.
                if (fileModelList.get(i).getUnid() == null || fileModelList.get(i).getUnid().equals("")) {
                    upFile(fileModelList.get(i).getFileUrl(), id, fileModelList.get(i).getFileName());
                } else {
                    total--;
                    FileModel model = new FileModel();
                    model.setUnid(true);
                    model.setUnid(fileModelList.get(i).getUnid());
                    model.setFileName(fileModelList.get(i).getFileName());
                    switch (upType) {
                        case "0":
                            if (map.containsKey(id)) {
                                map.get(id).add(model);
                            } else {
                                List<FileModel> tempList = new ArrayList<>();
                                tempList.add(model);
                                map.put(id, tempList);
                            }
                            break;
                        case "1":
                            if (formMap.containsKey(id)) {
                                formMap.get(id).add(model);
                            } else {
                                List<FileModel> tempList = new ArrayList<>();
                                tempList.add(model);
                                formMap.put(id, tempList);
                            }
                            break;
                    }
                    adapter.setMap(map, licenceMap, formMap);
                }
            }
        }

        //电子文件呼叫本地的文件列表
        if (requestCode == Consant.REQUESTCODE_FROM_FRAGMENT
                && resultCode == AppCompatActivity.RESULT_OK) {
            List<String> list = data.getStringArrayListExtra("paths");
            total = list.size();
            for (String str : list) {
                File file = new File(str);
                // 20971520 bytes is 20 × 1024 × 1024, the 20M limit named in the toast. Oversized
                // files are counted off total at once because they never produce a reply.
                if (file.length() > 20971520) {
                    total--;
                    act.showToast(file.getName() + "大于20M,不能上传");
                } else {
                    upFile(file.getAbsolutePath(), localKey, file.getName());
                }
            }
        }

        if (requestCode == Consant.FROM_IMAGE_MAP && resultCode == AppCompatActivity.RESULT_OK) {
            // Same size limit and counting as the file-picker branch, applied to the image
            // selector's paths under localKey.
            List<String> paths = data.getStringArrayListExtra(
                    "select_result");
            total = paths.size();
            for (String path : paths) {
                File file = new File(path);
                if (file.length() > 20971520) {
                    total--;
                    act.showToast(file.getName() + "大于20M,不能上传");
                } else {
                    upFile(file.getAbsolutePath(), localKey, file.getName());
                }
            }
        }
    }

    /**
     * 文件上传
     */
    public void upFile(String path, String itemId, String name) {
        // Every file shows the dialog again. The reply reaches upFileSuccess or upFileError with
        // itemId as the key and name as the file name.
        act.setDialog();
        presenter.upFile(path, Type.TYPE, itemId, name);
    }

    @Override
    public void OnDownNoteSuccess(String response) {
        cancel();
        openFile(response);
        ShowToast.showToast(context, "下载成功!");
    }

    @Override
    public void OnDownNoteError(String msg) {
        cancel();
        try {
            // An empty message falls back to "下载失败". The partial file at savePath is then deleted
            // so the next click downloads again instead of opening it.
            msg = StringUtils.isEmpty(msg) ? "下载失败" : msg;
            ShowToast.showToast(context, msg);
            FileUtil.deleteFile(savePath);//删除下载失败的
        } catch (Exception e) {

        }
    }

    @Override
    public void deleteApasFileError(BaseResultEntity msg) {

    }
}
