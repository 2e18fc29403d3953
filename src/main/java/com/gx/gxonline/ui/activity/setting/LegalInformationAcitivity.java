/*
 * Loads, shows and edits the organisation record of the signed-in user, together with its legal
 * representative (name, gender, ID card number, mobile) and three certificate photos. initData
 * asks UserPresenter for the record, and LegalUserSuccess fills the form and decides which
 * sections are visible or locked. The confirm button checks the inputs, copies them into
 * legalLoginResult and posts the record as JSON. The activity is the presenter's view, so results
 * come back through LegalUserSuccess, EditSuccess, upDateFileSuccess, DownFileSuccess and
 * showToast. Each photo goes through a chooser dialog, then the gallery or the camera, then
 * onActivityResult, a downscaled Bitmap and an upload; the returned id is stored on the record.
 */
package com.gx.gxonline.ui.activity.setting;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.login.LegalLoginResult;
import com.example.m_frame.entity.Model.setting.upDateFile;
import com.example.m_frame.utils.GsonUtil;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.setting.UserContract;
import com.gx.gxonline.presenter.setting.UserPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.activity.ShowImageActivity;
import com.gx.gxonline.ui.customview.dialog.HintDialog;
import com.gx.gxonline.ui.customview.dialog.ImageDialog;
import com.gx.gxonline.ui.popuwindown.TypePopWindow;
import com.gx.gxonline.utils.IDCardValidate;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;
import com.gx.gxonline.utils.VerificationUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import me.nereo.multi_image_selector.utils.FileUtils;

public class LegalInformationAcitivity extends BaseActivity implements UserContract.LegalView, TypePopWindow.setItemOclick,
        ImageDialog.OnclickLinsen {

    /**
     * These fields must already be bound when super.onCreate returns, because onCreate uses
     * backImg and the title views right after that call.
     */
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.title_text)
    TextView titleText;
    @InjectView(R.id.right_text)
    TextView rightText;
    @InjectView(R.id.right_bar_layout)
    LinearLayout rightBarLayout;
    @InjectView(R.id.mine_legal_loginname)
    TextView mineLegalLoginname;
    @InjectView(R.id.mine_legal_mechanismname)
    EditText mineLegalMechanismname;
    @InjectView(R.id.mine_legal_mechanismtype)
    TextView mineLegalMechanismtype;
    @InjectView(R.id.btnYes)
    RadioButton btnYes;
    @InjectView(R.id.btnNo)
    RadioButton btnNo;
    @InjectView(R.id.basic_code)
    RadioGroup basicCode;
    @InjectView(R.id.mine_legal_mechanismCode)
    EditText mineLegalMechanismCode;
    @InjectView(R.id.visibility_iscode)
    LinearLayout visibilityIscode;
    @InjectView(R.id.legal_codeimage_look)
    Button legalCodeimageLook;
    @InjectView(R.id.legal_codeimage_del)
    Button legalCodeimageDel;
    @InjectView(R.id.legal_codeimage_upload)
    Button legalCodeimageUpload;
    @InjectView(R.id.visibility_iscode_iamge)
    LinearLayout visibilityIscodeIamge;
    @InjectView(R.id.mine_legal_haveinhand)
    RadioButton mineLegalHaveinhand;
    @InjectView(R.id.mine_legal_selfemployedperson)
    RadioButton mineLegalSelfemployedperson;
    @InjectView(R.id.basic_select)
    RadioGroup basicSelect;
    @InjectView(R.id.select)
    LinearLayout select;
    @InjectView(R.id.mine_legal_registrationnumber)
    EditText mineLegalRegistrationnumber;
    @InjectView(R.id.registrationnumber)
    LinearLayout registrationnumber;
    @InjectView(R.id.legal_registrationimage_look)
    Button legalRegistrationimageLook;
    @InjectView(R.id.legal_registrationimage_del)
    Button legalRegistrationimageDel;
    @InjectView(R.id.legal_registrationimage_upload)
    Button legalRegistrationimageUpload;
    @InjectView(R.id.registrationimage)
    LinearLayout registrationimage;
    @InjectView(R.id.mine_legal_mechanismaddress)
    EditText mineLegalMechanismaddress;
    @InjectView(R.id.mine_legal_name)
    EditText mineLegalName;
    @InjectView(R.id.btnMan)
    RadioButton btnMan;
    @InjectView(R.id.btnWoman)
    RadioButton btnWoman;
    @InjectView(R.id.mine_legal_gender)
    RadioGroup mineLegalGender;
    @InjectView(R.id.mine_legal_id)
    EditText mineLegalId;
    @InjectView(R.id.legal_idimage_look)
    Button legalIdimageLook;
    @InjectView(R.id.legal_idimage_del)
    Button legalIdimageDel;
    @InjectView(R.id.legal_idimage_upload)
    Button legalIdimageUpload;
    @InjectView(R.id.mine_legal_phone)
    EditText mineLegalPhone;
    @InjectView(R.id.activity_legalinformation_acitivity)
    LinearLayout activityLegalinformationAcitivity;
    @InjectView(R.id.number_progress_bar)
    NumberProgressBar progressBar;
    /**
     * Holds Type.MAN or Type.WOMEN once a gender is known, either from the record or from the
     * gender group. The confirm step accepts only the exact strings "1" and "0", so these
     * constants have to equal those strings.
     */
    private String sex;
    /**
     * A new popup is created each time the type label is tapped; setOnItemClick dismisses it, so
     * it is non-null whenever that callback arrives.
     */
    private TypePopWindow typePopWindow;
    /**
     * The record loaded from the server. It is changed in place by uploads, by the type picker and
     * by the confirm step, and is then serialised whole. Most click paths dereference it and its
     * getUmcEnterpriseUser(), so they assume that LegalUserSuccess has already stored a non-null
     * result.
     */
    private LegalLoginResult legalLoginResult;
    /**
     * Created in initData; every load, upload, download and save request goes through it.
     */
    private UserPresenter userPresenter;
    //是否是修改信息
    private boolean isEdit;

    private static String TAG = "LegalInformationAcitivity";
    /**
     * These two values are the positions of the items in the chooser dialog's list (0 for the
     * gallery, 1 for the camera), not request codes.
     */
    protected static final int CHOOSE_PICTURE = 0;
    protected static final int TAKE_PICTURE = 1;
    private static final int CROP_SMALL_PICTURE = 2;
    protected static Uri tempUri;
    /**
     * Request codes for startActivityForResult come in gallery/camera pairs, one pair per photo:
     * 3/4 for the organisation code photo, 5/6 for the business licence photo and 7/8 for the ID
     * card photo. onActivityResult maps the pairs to the upload types "1", "2" and "3".
     */
    protected static final int CODEIMAGE_CHOOSE = 3;
    protected static final int CODEIMAGE_TAKE = 4;
    protected static final int REGISTRATIONIMAGE_CHOOSE = 5;
    protected static final int REGISTRATIONIMAGE_TAKE = 6;
    protected static final int IMAGE_CHOOSE = 7;
    protected static final int IMAGE_TAKE = 8;
    /**
     * isCode is true when the organisation has a code certificate (btnYes). isSelect is true when,
     * without a code, the business-licence option is chosen. Both flags decide which fields the
     * confirm step requires and which certificate data it blanks before posting.
     */
    private boolean isSelect, isCode;
    private ImageDialog imageDialog;
    /**
     * Kept as a field so that its own button listener can cancel it.
     */
    private HintDialog hintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the title bar is set here; data loading starts from initData.
        backImg.setImageResource(R.drawable.bar_back);
        titleText.setText(R.string.mine_basic);
        rightText.setText(R.string.sure);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_legalinformation_acitivity;
    }

    /**
     * Reads isEdit from the launching intent, with false when the extra is absent. Then it creates
     * the presenter, passing this activity for both arguments, and starts loading the record.
     * Last, it attaches one shared checked-change listener to all three radio groups.
     */
    @Override
    public void initData() {
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        userPresenter = new UserPresenter(this, this);
        netWork();
        // The listener is shared, so it tells the groups apart only by the id of the checked
        // button.
        basicCode.setOnCheckedChangeListener(onCheckedChangeListener);
        basicSelect.setOnCheckedChangeListener(onCheckedChangeListener);
        mineLegalGender.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * 描述：网络请求
     */
    public void netWork() {
        setDialog();
        userPresenter.LegalUser(CustomApplication.legalResult.getUnid(), String.valueOf(Type.TYPE));
    }

    // 让RadioGroup中的所有直接子控件失效
    public void disableRadioGroup(RadioGroup testRadioGroup) {
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Failure and message path from the presenter. It hides the upload progress bar and cancels
     * the loading dialog before showing msg, so a failed request leaves neither on screen.
     */
    @Override
    public void showToast(String msg) {
        progressBar.setVisibility(View.GONE);
        cancel();
        ToastUtils.show(this, msg);
    }

    /**
     * Copies the record into the form and sets which sections are visible and locked; a null info
     * leaves the form untouched. There are three cases. With no organisation name, the code
     * section is shown and editable. With a name and an org code, the code section is shown and
     * locked. With a name and no code, the licence choice is shown and locked, and the licence
     * fields are also locked if a licence number or photo is stored.
     */
    @Override
    public void LegalUserSuccess(LegalLoginResult info) {
        cancel();
        if (info != null) {
            legalLoginResult = info;
            mineLegalLoginname.setText(StringUtils.isEmpty(info.getLoginname()) ? "" : info.getLoginname());
            // getUmcEnterpriseUser() is assumed to be non-null throughout; the empty-string
            // fallbacks only cover a missing name.
            mineLegalMechanismname.setText(StringUtils.isEmpty(info.getUmcEnterpriseUser().getOrg_Name()) ? "" : info.getUmcEnterpriseUser().getOrg_Name());
            //单位类型
            if (legalLoginResult.getOrgTypeLists() != null && legalLoginResult.getOrgTypeLists().size() > 0) {
                // Shows the dictname whose dictvalue equals the stored Org_Type; if several match,
                // the last one wins, and if none match, the label keeps its previous text. When no
                // type is stored, the first entry is shown and also written back to the record, so
                // that the confirm step always sends a type.
                if (legalLoginResult.getUmcEnterpriseUser().getOrg_Type() != null) {
                    for (LegalLoginResult.orgTypeList item : legalLoginResult.getOrgTypeLists()) {
                        if (item.getDictvalue().equals(legalLoginResult.getUmcEnterpriseUser().getOrg_Type()))
                            mineLegalMechanismtype.setText(StringUtils.isEmpty(item.getDictname()) ? "" : item.getDictname());
                    }
                } else {
                    mineLegalMechanismtype.setText(StringUtils.isEmpty(legalLoginResult.getOrgTypeLists().get(0).getDictname()) ? "" : legalLoginResult.getOrgTypeLists().get(0).getDictname());
                    legalLoginResult.getUmcEnterpriseUser().setOrg_Type(legalLoginResult.getOrgTypeLists().get(0).getDictvalue());
                }
            }
            // An empty organisation name is treated as a first entry: the code option is
            // preselected, the code section is shown and nothing is locked.
            if (StringUtils.isEmpty(info.getUmcEnterpriseUser().getOrg_Name())) {
                btnYes.setChecked(true);

                isCode = true;
                visibilityIscode.setVisibility(View.VISIBLE);
                visibilityIscodeIamge.setVisibility(View.VISIBLE);
                mineLegalMechanismCode.setText(legalLoginResult.getUmcEnterpriseUser().getUser_org_code());
                select.setVisibility(View.GONE);
                registrationnumber.setVisibility(View.GONE);
                registrationimage.setVisibility(View.GONE);

            } else {
                // 已有机构信息，锁定机构相关输入
                mineLegalMechanismname.setEnabled(false);
                // The children are disabled one by one, so the user cannot switch between the code
                // and licence paths once the organisation exists.
                disableRadioGroup(basicCode);
                disableRadioGroup(basicSelect);
                mineLegalMechanismtype.setEnabled(false);
                mineLegalMechanismaddress.setEnabled(false);

                // A stored org code keeps the code path and locks its text. Its delete button is
                // made unclickable here, while its visibility is set separately below.
                if (!TextUtils.isEmpty(info.getUmcEnterpriseUser().getUser_org_code())) {
                    btnYes.setChecked(true);
                    isCode = true;
                    mineLegalMechanismCode.setEnabled(false);
                    legalCodeimageDel.setClickable(false);
                    visibilityIscode.setVisibility(View.VISIBLE);
                    visibilityIscodeIamge.setVisibility(View.VISIBLE);
                    mineLegalMechanismCode.setText(legalLoginResult.getUmcEnterpriseUser().getUser_org_code());
                    select.setVisibility(View.GONE);
                    registrationnumber.setVisibility(View.GONE);
                    registrationimage.setVisibility(View.GONE);
                } else {
                    //无代码证
                    isCode = false;
                    btnNo.setChecked(true);
                    select.setVisibility(View.VISIBLE);
                    visibilityIscode.setVisibility(View.GONE);
                    visibilityIscodeIamge.setVisibility(View.GONE);
                    //个体工商户/无营业执照
                    if (TextUtils.isEmpty(info.getUmcEnterpriseUser().getOrg_business_license())
                            && TextUtils.isEmpty(info.getUmcEnterpriseUser().getOrg_business_License_photo())) {
                        // Neither a licence number nor a licence photo is stored, so the
                        // no-licence option is checked and the licence rows are hidden.
                        isSelect = false;
                        mineLegalHaveinhand.setChecked(true);
                        registrationnumber.setVisibility(View.GONE);
                        registrationimage.setVisibility(View.GONE);

                    } else {
                        // A licence number or photo exists, so the licence option is checked and
                        // the number field and its replace button are locked.
                        mineLegalSelfemployedperson.setChecked(true);
                        isSelect = true;
                        mineLegalRegistrationnumber.setEnabled(false);
                        legalRegistrationimageDel.setClickable(false);
                        registrationnumber.setVisibility(View.VISIBLE);
                        registrationimage.setVisibility(View.VISIBLE);
                        mineLegalRegistrationnumber.setText(legalLoginResult.getUmcEnterpriseUser().getOrg_business_license());
                    }

                }
            }
            // For each of the three photos, an empty id shows only the upload button. A stored
            // code photo or licence photo hides both the upload and delete buttons, which leaves
            // only the look button. A stored ID photo shows its delete button, and that button
            // reopens the picker.
            if (StringUtils.isEmpty(info.getUmcEnterpriseUser().getOrg_code_photo())) {
                legalCodeimageUpload.setVisibility(View.VISIBLE);
                legalCodeimageDel.setVisibility(View.GONE);
            } else {
                legalCodeimageUpload.setVisibility(View.GONE);
                legalCodeimageDel.setVisibility(View.GONE);
            }
            if (StringUtils.isEmpty(info.getUmcEnterpriseUser().getOrg_business_License_photo())) {
                legalRegistrationimageUpload.setVisibility(View.VISIBLE);
                legalRegistrationimageDel.setVisibility(View.GONE);
            } else {
                legalRegistrationimageUpload.setVisibility(View.GONE);
                legalRegistrationimageDel.setVisibility(View.GONE);
            }
            //身份证照片
            if (StringUtils.isEmpty(info.getUmcEnterpriseUser().getOrg_law_idcard_photo())) {
                legalIdimageUpload.setVisibility(View.VISIBLE);
                legalIdimageDel.setVisibility(View.GONE);
            } else {
                legalIdimageUpload.setVisibility(View.GONE);
                legalIdimageDel.setVisibility(View.VISIBLE);
            }
            mineLegalMechanismaddress.setText(legalLoginResult.getUmcEnterpriseUser().getOrg_address());
            mineLegalName.setText(legalLoginResult.getUmcEnterpriseUser().getOrg_law_name());
            // sex stays unset unless the stored value equals Type.MAN or Type.WOMEN; in that case
            // the confirm step asks the user to pick a gender.
            if (!StringUtils.isEmpty(legalLoginResult.getUmcEnterpriseUser().getOrg_law_sex())) {
                if (legalLoginResult.getUmcEnterpriseUser().getOrg_law_sex().equals(Type.MAN)) {
                    sex = Type.MAN;
                    btnMan.setChecked(true);
                } else if (legalLoginResult.getUmcEnterpriseUser().getOrg_law_sex().equals(Type.WOMEN)) {
                    sex = Type.WOMEN;
                    btnWoman.setChecked(true);
                }
            }
            mineLegalId.setText(legalLoginResult.getUmcEnterpriseUser().getOrg_law_idcard());
            mineLegalPhone.setText(legalLoginResult.getUmcEnterpriseUser().getOrg_law_mobile());
        }
    }

    /**
     * Runs after a successful save. The edited record replaces the application-wide legalResult,
     * and then the page closes. When MyUtil.isManager() is false and the page was opened with
     * isEdit, a dialog first offers to go on to ManagerActivity; its cancel button only closes the
     * page.
     */
    @Override
    public void EditSuccess(BaseResultEntity msg) {
        CustomApplication.legalResult = legalLoginResult;
        cancel();
        ToastUtils.show(this, "修改成功");
        if (!MyUtil.isManager()) {
            if (isEdit) {
                hintDialog = new HintDialog(this, "温馨提示", "是否继续填写经办人信息", "去完善");
                hintDialog.setOnBtnClickListener(new HintDialog.OnBtnClickListener() {
                    @Override
                    public void onDialogClick(View view, int type) {
                        switch (view.getId()) {
                            case R.id.btn_cancle:
                                hintDialog.cancel();
                                finish();
                                break;
                            case R.id.btn_commit:
                                finish();
                                startActivity(ManagerActivity.class);
                                break;
                        }
                    }
                });
                hintDialog.show();
                // Touches outside the dialog do not dismiss it, so one of its two buttons must be
                // used.
                hintDialog.setCanceledOnTouchOutside(false);
            } else {
                finish();
            }
        } else {
            finish();
        }

    }

    /**
     * Only the first list entry is read. Its type picks which upload button to hide, which delete
     * button to show and which record field receives the returned unid: "1" is the code photo, "2"
     * the licence photo and "3" the ID photo, matching what onActivityResult sent. An empty or
     * null list still hides the dialog and progress bar but shows no toast.
     */
    @Override
    public void upDateFileSuccess(upDateFile fileResult) {
        cancel();
        progressBar.setVisibility(View.GONE);
        if (fileResult.getList() != null && fileResult.getList().size() > 0) {
            if (fileResult.getList().get(0).getType().equals("1")) {
                legalCodeimageUpload.setVisibility(View.GONE);
                legalCodeimageDel.setVisibility(View.VISIBLE);
                legalLoginResult.getUmcEnterpriseUser().setOrg_code_photo(fileResult.getList().get(0).getUnid());
            } else if (fileResult.getList().get(0).getType().equals("2")) {
                legalRegistrationimageUpload.setVisibility(View.GONE);
                legalRegistrationimageDel.setVisibility(View.VISIBLE);
                legalLoginResult.getUmcEnterpriseUser().setOrg_business_License_photo(fileResult.getList().get(0).getUnid());
            } else if (fileResult.getList().get(0).getType().equals("3")) {
                legalIdimageUpload.setVisibility(View.GONE);
                legalIdimageDel.setVisibility(View.VISIBLE);
                legalLoginResult.getUmcEnterpriseUser().setOrg_law_idcard_photo(fileResult.getList().get(0).getUnid());
            }
            ToastUtils.show(this, "上传完成");
        }
    }

    /**
     * Receives the downloaded image location after userPresenter.downFile and opens it in the
     * image viewer.
     */
    @Override
    public void DownFileSuccess(String DownFile) {
        cancel();
        lookImage(DownFile, "证件图片");
    }

    /**
     * Stores the camera request code in the uploadImage_TAKE field, because the camera may start
     * later from the permission callback, where only the field can be reached. The gallery code is
     * captured directly by the listener. List position 0 opens the gallery with ACTION_GET_CONTENT
     * for any image type; position 1 takes the camera path.
     */
    protected void showChoosePicDialog(final int uploadImage_CHOOSE, final int uploadImage_TAKE) {
        this.uploadImage_TAKE = uploadImage_TAKE;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("上传图片");
        String[] items = {"选择本地照片", "拍照"};
        builder.setNegativeButton("取消", null);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case CHOOSE_PICTURE:
                        Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        openAlbumIntent.setType("image/*");
                        startActivityForResult(openAlbumIntent, uploadImage_CHOOSE);
                        break;
                    case TAKE_PICTURE:
                        // Checks the storage write permission first. If it is missing, a native
                        // request is made under code 110 and the camera is not opened on this tap;
                        // permissionListener only opens the camera for code 100, so the user must
                        // choose the camera again after granting.
                        if (ContextCompat.checkSelfPermission(LegalInformationAcitivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermission(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    getString(R.string.mis_permission_rationale_write_storage),
                                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
                        } else {
                            getPictureFormCamera();
                        }
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * 读写权限。
     */
    private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 110;

    /**
     * 从摄像头中获取一张原图。
     */
    private void getPictureFormCamera() {
        // 请求权限之前检查，检查有没有这个权限，检查后再决定是否请求。

        if (AndPermission.hasPermission(LegalInformationAcitivity.this, Manifest.permission.CAMERA)) {
            // The camera permission is already granted, so the camera opens at once with the code
            // that showChoosePicDialog saved.
            photo(uploadImage_TAKE);
        } else {
            // Otherwise it asks for the camera permission and both storage permissions under code
            // 100. rationaleListener shows the explanation, and the outcome reaches
            // permissionListener through onRequestPermissionsResult.
            AndPermission.with(this)
                    .requestCode(100)
                    .rationale(rationaleListener)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .send();
        }
    }

    /**
     * Camera request code of the photo being taken (4, 6 or 8). It is set by showChoosePicDialog
     * and read again when a permission grant arrives.
     */
    private int uploadImage_TAKE;
    /**
     * File the camera writes into, which onActivityResult decodes from its path. All three photo
     * types share it, so only the last created file is remembered.
     */
    private File mTmpFile;
    private int mWH = 90;

    /**
     * Starts the camera only when some app can handle ACTION_IMAGE_CAPTURE, and only after an
     * empty temp file has been created for it to fill. The parameter hides the field of the same
     * name, and the result returns to onActivityResult under that code.
     */
    private void photo(int uploadImage_TAKE) {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有相机
        if (openCameraIntent.resolveActivity(getPackageManager()) != null) {
            try {
                mTmpFile = FileUtils.createTmpFile(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (mTmpFile != null && mTmpFile.exists()) {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
                    startActivityForResult(openCameraIntent, uploadImage_TAKE);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, mTmpFile.getAbsolutePath());
                    Uri uri = getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(openCameraIntent, uploadImage_TAKE);
                }

            } else {
                // The temp file could not be created, so the camera is not started.
                ToastUtils.show(this, getResources().getString(R.string.mis_error_image_not_exist));
            }
        } else {
            ToastUtils.show(this, getResources().getString(R.string.mis_msg_no_camera));
        }
    }

    /**
     * 回调监听。
     */
    RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            // 使用AndPermission默认对话框
            AndPermission.rationaleDialog(LegalInformationAcitivity.this, rationale).show();
        }
    };

    /**
     * 请求权限的回调。
     */
    public PermissionListener permissionListener = new PermissionListener() {
        // Only request code 100, the camera request, leads to photo(); on success, any other code
        // that passes through here is ignored.
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 请求权限成功。
            if (requestCode == 100) {
                photo(uploadImage_TAKE);
            }
        }

        // When a denied permission was marked as never to be asked again, the system settings
        // dialog is shown so the user can grant it there; otherwise nothing happens.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 请求权限失败。

            // 是否有不再提示并拒绝的权限。
            if (AndPermission.hasAlwaysDeniedPermission(LegalInformationAcitivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(LegalInformationAcitivity.this, 100).show();
            }
        }
    };

    /**
     * 申请权限。这个使用的是Android官方原生的请求权限方式。
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // If the user has denied this permission before, an explanation is shown first and the
        // request is made only after OK; cancelling drops the request.
        if (shouldShowRequestPermissionRationale(permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    /**
     * 申请权限结果回调。
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Every permission result, including the native storage request, is handed to
        // AndPermission, which reports it to permissionListener.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }


    /**
     * Cancelled picks do nothing. Gallery results resolve the returned Uri to a file and decode it
     * to at most 800 px per side. Camera results decode mTmpFile to at most 400 px per side. Both
     * show the loading dialog and upload with the type string of their photo. Any exception along
     * the way is shown as a toast with its message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                // The progress bar is shown before the switch and is hidden again in
                // upDateFileSuccess or showToast.
                progressBar.setVisibility(View.VISIBLE);
                Bitmap bitmap;
                switch (requestCode) {
                    case CODEIMAGE_CHOOSE:
                        Uri uri = data.getData();
                        if (uri != null) {
                            bitmap = getbitmap(uri);
                            setDialog();
                            // The type string "1" is what upDateFileSuccess checks to know that
                            // this upload was the code photo.
                            userPresenter.upDateFile(bitmap, String.valueOf("1"), progressBar);
                        }
                        break;
                    case CODEIMAGE_TAKE:
                        if (mTmpFile != null) {
                            bitmap = genBitmap(mTmpFile.getPath(), 400);
                            setDialog();
                            userPresenter.upDateFile(bitmap, String.valueOf("1"), progressBar);
                        } else {
                            ToastUtils.show(this, "拍照失败");
                        }
                        break;
                    case REGISTRATIONIMAGE_CHOOSE:
                        uri = data.getData();
                        if (uri != null) {
                            bitmap = getbitmap(uri);
                            setDialog();
                            userPresenter.upDateFile(bitmap, String.valueOf("2"), progressBar);
                        }
                        break;
                    case REGISTRATIONIMAGE_TAKE:
                        if (mTmpFile != null) {
                            bitmap = genBitmap(mTmpFile.getPath(), 400);
                            setDialog();
                            userPresenter.upDateFile(bitmap, String.valueOf("2"), progressBar);
                        } else {
                            ToastUtils.show(this, "拍照失败");
                        }
                        break;
                    case IMAGE_CHOOSE:
                        uri = data.getData();
                        if (uri != null) {
                            bitmap = getbitmap(uri);
                            setDialog();
                            userPresenter.upDateFile(bitmap, String.valueOf("3"), progressBar);
                        }
                        break;
                    case IMAGE_TAKE:
                        if (mTmpFile != null) {
                            bitmap = genBitmap(mTmpFile.getPath(), 400);
                            setDialog();
                            userPresenter.upDateFile(bitmap, String.valueOf("3"), progressBar);
                        } else {
                            ToastUtils.show(this, "拍照失败");
                        }
                        break;
                }
            } catch (Exception e) {
                ToastUtils.show(this, e.getMessage());
            }
        }
    }

    /**
     * Turns a picked image Uri into a downscaled Bitmap: it reads the file path from the
     * MediaStore DATA column and decodes it with genBitmap at 800. It returns null when no path is
     * found or the file cannot be read.
     */
    public Bitmap getbitmap(Uri uri) {
        Bitmap bitmap = null;
        String imgPath = null;
        ContentResolver resolver = getContentResolver();
        String[] columns = new String[]{MediaStore.Images.Media.DATA};
        // First it queries the Uri itself for the DATA column, which works for plain MediaStore
        // content Uris.
        Cursor cursor = resolver.query(uri, columns, null, null, null);

        // On API 19 and above, a Uri path containing ':' is treated as a document id such as
        // image:42. The second ':'-separated part becomes the _id used to query the external
        // images table, and that cursor replaces the first one.
        if (Build.VERSION.SDK_INT > 18) {
            imgPath = uri.getPath();
            if (!TextUtils.isEmpty(imgPath)) {
                if (imgPath.contains(":")) {
                    String imgIndex = imgPath.split(":")[1];
                    cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                            "_id=?", new String[]{imgIndex}, null);
                }
            }
        }

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(columns[0]);
                imgPath = cursor.getString(columnIndex);
                cursor.close();
            }
        }
        if (!TextUtils.isEmpty(imgPath)) {
            try {
                bitmap = genBitmap(imgPath, 800);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * Reads only the image bounds first, then picks the smallest power of two that brings both
     * sides down to size or below, and decodes with that inSampleSize. Example: a 3000×2000 image
     * with size 800 shifts to 1500×1000 at i=1 and to 750×500 at i=2, so inSampleSize is 4. The
     * file is opened twice because the bounds pass consumes the first stream.
     */
    private Bitmap genBitmap(String path, int size) throws IOException {
        int i = 0;
        InputStream is = new FileInputStream(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, options);
        is.close();
        while (true) {
            if ((options.outWidth >> i <= size)
                    && options.outHeight >> i <= size) {
                break;
            }
            i++;
        }
        InputStream decodeStream = new FileInputStream(path);
        options.inSampleSize = (int) Math.pow(2.0D, i);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        return BitmapFactory.decodeStream(decodeStream, null, options);
    }

    /**
     * Callback from TypePopWindow: shows the chosen dictname, stores its dictvalue as Org_Type on
     * the record, then closes the popup.
     */
    @Override
    public void setOnItemClick(LegalLoginResult.orgTypeList data) {
        mineLegalMechanismtype.setText(data.getDictname());
        legalLoginResult.getUmcEnterpriseUser().setOrg_Type(data.getDictvalue());
        typePopWindow.dimiss();
    }

    /**
     * Single handler for all twelve bound clicks, chosen by view id. The look buttons open a
     * cached copy when one exists and download otherwise. The delete and upload buttons both open
     * the picker with the request-code pair of their photo. right_text checks the form and saves
     * it.
     */
    @OnClick({R.id.mine_legal_mechanismtype, R.id.back_img, R.id.right_text,
            R.id.legal_codeimage_look, R.id.legal_codeimage_del, R.id.legal_codeimage_upload,
            R.id.legal_registrationimage_look, R.id.legal_registrationimage_del,
            R.id.legal_registrationimage_upload,
            R.id.legal_idimage_look, R.id.legal_idimage_del, R.id.legal_idimage_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_legal_mechanismtype:
                // With no type list on the record, a toast is shown instead of the popup.
                if (legalLoginResult.getOrgTypeLists() != null && legalLoginResult.getOrgTypeLists().size() > 0) {
                    typePopWindow = new TypePopWindow(this, legalLoginResult.getOrgTypeLists());
                    typePopWindow.setOclick(this);//不可省略
                    typePopWindow.showPopupWindow(findViewById(R.id.mine_legal_mechanismtype));
                } else {
                    ToastUtils.show(this, "无效证件类型");
                }
                break;
            case R.id.legal_codeimage_look:

                if (legalLoginResult.getUmcEnterpriseUser().getOrg_code_photo() != null
                        && !StringUtils.isEmpty(legalLoginResult.getUmcEnterpriseUser().getOrg_code_photo())) {
                    // A cached download is looked for at the root of external storage, named by
                    // the photo id plus a fixed extension. If it is absent, the presenter
                    // downloads it and DownFileSuccess opens the viewer.
                    String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + legalLoginResult.getUmcEnterpriseUser().getOrg_code_photo() + ".linewell";
                    if (VerificationUtil.fileIsExists(imagePath)) {
                        lookImage(imagePath, "证件图片");
                    } else {
                        setDialog();
                        userPresenter.downFile(legalLoginResult.getUmcEnterpriseUser().getOrg_code_photo());
                    }
                } else {
                    ToastUtils.show(this, "您还未上传图片");
                }
                break;
            // Delete does not clear the stored id; it opens the picker, and the new upload's id
            // replaces the old one.
            case R.id.legal_codeimage_del:
                showChoosePicDialog(CODEIMAGE_CHOOSE, CODEIMAGE_TAKE);
                break;
            case R.id.legal_codeimage_upload:
                showChoosePicDialog(CODEIMAGE_CHOOSE, CODEIMAGE_TAKE);
                break;
            case R.id.legal_registrationimage_look:
                if (legalLoginResult.getUmcEnterpriseUser().getOrg_business_License_photo() != null
                        && !StringUtils.isEmpty(legalLoginResult.getUmcEnterpriseUser().getOrg_business_License_photo())) {
                    String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + legalLoginResult.getUmcEnterpriseUser().getOrg_business_License_photo() + ".linewell";
                    if (VerificationUtil.fileIsExists(imagePath)) {
                        lookImage(imagePath, "证件图片");
                    } else {
                        setDialog();
                        userPresenter.downFile(legalLoginResult.getUmcEnterpriseUser().getOrg_business_License_photo());
                    }
                } else {
                    ToastUtils.show(this, "您还未上传图片");
                }
                break;
            case R.id.legal_registrationimage_del:
                showChoosePicDialog(REGISTRATIONIMAGE_CHOOSE, REGISTRATIONIMAGE_TAKE);
                break;
            case R.id.legal_registrationimage_upload:
                showChoosePicDialog(REGISTRATIONIMAGE_CHOOSE, REGISTRATIONIMAGE_TAKE);
                break;
            case R.id.legal_idimage_look:
                if (legalLoginResult.getUmcEnterpriseUser().getOrg_law_idcard_photo() != null
                        && !StringUtils.isEmpty(legalLoginResult.getUmcEnterpriseUser().getOrg_law_idcard_photo())) {
                    String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + legalLoginResult.getUmcEnterpriseUser().getOrg_law_idcard_photo() + ".linewell";
                    if (VerificationUtil.fileIsExists(imagePath)) {
                        lookImage(imagePath, "证件图片");
                    } else {
                        setDialog();
                        userPresenter.downFile(legalLoginResult.getUmcEnterpriseUser().getOrg_law_idcard_photo());
                    }
                } else {
                    ToastUtils.show(this, "您还未上传图片");
                }
                break;
            case R.id.legal_idimage_del:
                showChoosePicDialog(IMAGE_CHOOSE, IMAGE_TAKE);
                break;
            case R.id.legal_idimage_upload:
                showChoosePicDialog(IMAGE_CHOOSE, IMAGE_TAKE);
                break;
            case R.id.back_img:
                finish();
                break;
            // The checks run in form order and stop at the first failure with a toast. The org
            // code or licence number is written to the record as soon as its own checks pass, even
            // if a later check then fails.
            case R.id.right_text:
                if (StringUtils.isEmpty(mineLegalMechanismname.getText().toString())) {
                    ToastUtils.show(this, "请输入机构名称");
                    return;
                }
                if (StringUtils.isEmpty(mineLegalMechanismtype.getText().toString())) {
                    ToastUtils.show(this, "请输入机构类型");
                    return;
                }
                // With a code certificate, both the code text and an uploaded code photo are
                // required. Without one, the licence number and photo are required only when the
                // licence option is chosen.
                if (isCode) {
                    if (StringUtils.isEmpty(mineLegalMechanismCode.getText().toString())) {
                        ToastUtils.show(this, "请输入组织机构代码");
                        return;
                    }
                    if (StringUtils.isEmpty(legalLoginResult.getUmcEnterpriseUser().getOrg_code_photo())) {
                        ToastUtils.show(this, "请上传组织机构图片");
                        return;
                    }
                    legalLoginResult.getUmcEnterpriseUser().setUser_org_code(mineLegalMechanismCode.getText().toString());
                } else {
                    if (isSelect) {
                        if (StringUtils.isEmpty(mineLegalRegistrationnumber.getText().toString())) {
                            ToastUtils.show(this, "请输入工商注册号");
                            return;
                        }
                        if (StringUtils.isEmpty(legalLoginResult.getUmcEnterpriseUser().getOrg_business_License_photo())) {
                            ToastUtils.show(this, "请上传营业执照图片");
                            return;
                        }
                        legalLoginResult.getUmcEnterpriseUser().setOrg_business_license(mineLegalRegistrationnumber.getText().toString());
                    }
                }

                if (StringUtils.isEmpty(mineLegalMechanismaddress.getText().toString())) {
                    ToastUtils.show(this, "请输入机构地址");
                    return;
                }
                if (StringUtils.isEmpty(mineLegalName.getText().toString())) {
                    ToastUtils.show(this, "请输入法人代表姓名");
                    return;
                }
                // sex must be exactly "1" or "0"; an unset sex, which is null, fails here.
                if (!"1".equals(sex) && !"0".equals(sex)) {
                    ToastUtils.show(this, "请选择法人代表性别");
                    return;
                }
                if (StringUtils.isEmpty(mineLegalId.getText().toString())) {
                    ToastUtils.show(this, "请输入法人代表身份证");
                    return;

                }
                // The ID text must be non-empty, must pass IDCardValidate, and its photo must
                // already have been uploaded.
                if (!IDCardValidate.IDCardValidate(mineLegalId.getText().toString())) {
                    ToastUtils.show(this, "请输入正确的法人代表身份证");
                    return;

                }
                if (StringUtils.isEmpty(legalLoginResult.getUmcEnterpriseUser().getOrg_law_idcard_photo())) {
                    ToastUtils.show(this, "请上传法人代表身份证图片");
                    return;

                }
                if (StringUtils.isEmpty(mineLegalPhone.getText().toString())) {
                    ToastUtils.show(this, "请输入法人代表手机号码");
                    return;
                }
                if (!VerificationUtil.isPhoneNum(mineLegalPhone.getText().toString())) {
                    ToastUtils.show(this, "请输入正确的法人代表手机号码");
                    return;
                }
                // Only now are the rest of the form values copied onto the record; the login name
                // is copied back from its read-only label.
                legalLoginResult.setLoginname(mineLegalLoginname.getText().toString());
                legalLoginResult.getUmcEnterpriseUser().setOrg_Name(mineLegalMechanismname.getText().toString());
                legalLoginResult.getUmcEnterpriseUser().setOrg_address(mineLegalMechanismaddress.getText().toString());
                legalLoginResult.getUmcEnterpriseUser().setOrg_law_name(mineLegalName.getText().toString());
                legalLoginResult.getUmcEnterpriseUser().setOrg_law_sex(sex);
                legalLoginResult.getUmcEnterpriseUser().setOrg_law_idcard(mineLegalId.getText().toString());
                legalLoginResult.getUmcEnterpriseUser().setOrg_law_mobile(mineLegalPhone.getText().toString());
                setDialog();
                // Blanks the data of the branch that was not chosen. With a code, the licence
                // number and photo are cleared; otherwise the code and the code photo are cleared.
                if (isCode) {
                    legalLoginResult.getUmcEnterpriseUser().setOrg_business_License_photo("");
                    legalLoginResult.getUmcEnterpriseUser().setOrg_business_license("");
                } else {
                    legalLoginResult.getUmcEnterpriseUser().setOrg_code_photo("");
                    legalLoginResult.getUmcEnterpriseUser().setUser_org_code("");
                }
                // The whole record is turned into JSON with GsonUtil and posted; EditSuccess or
                // showToast follows.
                String postStr = GsonUtil.GsonString(legalLoginResult);
                userPresenter.LegalEditUser(postStr);
                break;
        }

    }

    /**
     * Shared by the gender, code and licence groups; it reads the group's checked id rather than
     * the i argument. clearCheck calls it with -1, which matches no case and changes nothing.
     */
    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
            switch (checkedRadioButtonId) {
                case R.id.btnMan:
                    sex = Type.MAN;
                    break;
                case R.id.btnWoman:
                    sex = Type.WOMEN;
                    break;
                case R.id.btnYes:
                    //有代码证,隐藏成员证和营业执照
                    isCode = true;
                    select.setVisibility(View.GONE);
                    // Unchecks the licence choices when the code option is picked, so an older
                    // licence choice does not remain selected.
                    basicSelect.clearCheck();
                    visibilityIscode.setVisibility(View.VISIBLE);
                    visibilityIscodeIamge.setVisibility(View.VISIBLE);
                    registrationnumber.setVisibility(View.GONE);
                    registrationimage.setVisibility(View.GONE);
                    break;
                case R.id.btnNo:
                    //无代码证,显示成员证和营业执照
                    mineLegalSelfemployedperson.setChecked(true);
                    // Choosing no code preselects the licence option just above. That nested check
                    // also runs this listener for basicSelect, which sets the same isSelect and
                    // visibility.
                    isSelect = true;
                    registrationnumber.setVisibility(View.VISIBLE);
                    registrationimage.setVisibility(View.VISIBLE);
                    isCode = false;
                    select.setVisibility(View.VISIBLE);
                    visibilityIscode.setVisibility(View.GONE);
                    visibilityIscodeIamge.setVisibility(View.GONE);
                    break;
                case R.id.mine_legal_selfemployedperson:
                    //营业执照
                    isSelect = true;
                    registrationnumber.setVisibility(View.VISIBLE);
                    registrationimage.setVisibility(View.VISIBLE);
                    break;
                case R.id.mine_legal_haveinhand:
                    //无营业执照
                    isSelect = false;
                    registrationnumber.setVisibility(View.GONE);
                    registrationimage.setVisibility(View.GONE);
                    break;
            }

        }
    };

    /**
     * Opens ShowImageActivity with the image path and a display title in the "path" and "filename"
     * extras.
     */
    private void lookImage(String path, String fileName) {
        Intent phoIntent = new Intent(this, ShowImageActivity.class);
        phoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        phoIntent.setAction("android.intent.action.VIEW");
        phoIntent.putExtra("path", path);
        phoIntent.putExtra("filename", fileName);
        startActivity(phoIntent);
    }

    @Override
    public void clickLinsen() {
        imageDialog.cancel();
    }
}
