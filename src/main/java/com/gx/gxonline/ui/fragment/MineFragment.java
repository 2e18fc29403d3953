/*
 * Shows the user's profile screen: a header with avatar, name and a real-name badge chosen from
 * the current login type, and a three-column grid of shortcut items. Tapping an item dispatches on
 * its icon resource to open a page, ask the user to log in, or start the E-sign flow. That flow
 * runs in steps that share the signSrc field. A random string is fetched through EsignPresenter
 * and handed to an external signing app for a certificate login. The returned signature,
 * certificate and mobile are then sent through EsignLoginPresenter, whose result comes back to the
 * view callbacks.
 */
package com.gx.gxonline.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.login.PersonalLoginResult;
import com.example.m_frame.entity.Model.mine.MineInfo;
import com.example.m_frame.entity.Model.signlogin.ESignRandomNumBean;
import com.example.m_frame.utils.DividerGridItemDecoration;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.mine.MineAdapter;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.esign.EsignContract;
import com.gx.gxonline.contract.esign.EsignLoginContract;
import com.gx.gxonline.photo.utils.AlertUtil;
import com.gx.gxonline.photo.utils.ApplicationInfoUtil;
import com.gx.gxonline.presenter.esignlogin.EsignLoginPresenter;
import com.gx.gxonline.presenter.esignlogin.EsignPresenter;
import com.gx.gxonline.ui.activity.MainActivity;
import com.gx.gxonline.ui.activity.caseactivity.CaseQueryActivity;
import com.gx.gxonline.ui.activity.caseactivity.CaseTrackActivity;
import com.gx.gxonline.ui.activity.esignlogin.ESignApplyActivity;
import com.gx.gxonline.ui.activity.esignlogin.EsignIntroduceActivity;
import com.gx.gxonline.ui.activity.login.LoginTypeActivity;
import com.gx.gxonline.ui.activity.mine.MaterialLibraryActivity;
import com.gx.gxonline.ui.activity.mine.MineCollectionActivity;
import com.gx.gxonline.ui.activity.mine.MineEvaluationActivity;
import com.gx.gxonline.ui.activity.mine.SettingActivity;
import com.gx.gxonline.ui.activity.mine.setting.BasicInformationActivity;
import com.gx.gxonline.ui.activity.payment.PaymentActivity;
import com.gx.gxonline.ui.customview.dialog.HintDialog;
import com.gx.gxonline.ui.customview.dialog.IsLoginDialog;
import com.gx.gxonline.ui.customview.mine.EmptyRecyclerView;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both presenters. Each presenter reports success through its own onSuccess
 * overload, and the single onError method serves both contracts.
 */
public class MineFragment extends BaseFragment implements EsignContract.View,EsignLoginContract.View {
    @InjectView(R.id.mine_title)
    TextView mineTitle;
    @InjectView(R.id.can_content_view)
    EmptyRecyclerView canContentView;
    @InjectView(R.id.userName)
    TextView userName;


    /* 我的界面的底下的列表Adapter定义*/
    private MineAdapter mineAdapter;
    /* 我的界面的底下的列表描述定义 */
    private String[] mineButton;
    /* 我的界面的底下的列表图片定义 */
    private int[] images = {R.mipmap.ic_wdbj, R.mipmap.ic_evaluation, R.mipmap.ic_collection};
    /* 我的界面的底下的初始布局管理者 */
    private GridLayoutManager layoutManager;
    /* 我的界面的底下的RecycleViewDate数据 */
    private List<MineInfo> mineInfos = new ArrayList<>();
    @InjectView(R.id.user_image)
    ImageView userImage;
    @InjectView(R.id.user_click_image)
    LinearLayout userClickImage;
    @InjectView(R.id.setting)
    ImageView setting;
    @InjectView(R.id.certification)
    TextView certification;
    /**
     * Text for the name view, recomputed on every resume from the current login type.
     */
    private String user_Nmae;
    private IsLoginDialog loginDialog;
    private EsignPresenter presenter;
    /**
     * Holds the random string from the random-number callback until the signing app replies,
     * because the login request sends it together with the signature made over it.
     */
    private String signSrc;
    private MainActivity activity;
    private HintDialog hintDialog;
    private EsignLoginPresenter esignLoginPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view, and injection then fills the annotated fields with
        // views found inside it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.mine_layout1;
    }

    @Override
    protected void initData() {
         // Assumes the host is a MainActivity; the random-number callback uses this reference for
         // its toasts.
         activity = (MainActivity) getActivity();
        mineButton = context.getResources().getStringArray(R.array.mine_bottom);
        // The string array must not be longer than images, because index i reads both arrays. A
        // three-label array yields three items at positions 0, 1 and 2.
        for (int i = 0; i < mineButton.length; i++) {
            MineInfo mineInfo = new MineInfo();
            mineInfo.setName(mineButton[i]);
            mineInfo.setImage(images[i]);
            mineInfo.setPosition(i);
            mineInfos.add(mineInfo);
        }
        mineAdapter = new MineAdapter(getActivity());
        canContentView.setAdapter(mineAdapter);
        mineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MineInfo>() {
            @Override
            public void onItemClick(int position, MineInfo data) {
                // Dispatch goes by icon resource rather than by position, so an item behaves the
                // same wherever it sits in the grid.
                switch (data.getImage()) {
                    case R.mipmap.wd_e:
                        //判断ESign阅读器APP是否安装
                        boolean res = ApplicationInfoUtil.isAppInstalled(getContext(), "com.kinsec.reader");
                        //已安装ESignAPP
                        if (res) {
                            //先检验用户是否登录
                            if(Type.TYPE.equals(Type.MODEL[0])){
                                // Guests get a login prompt. Personal users are checked for
                                // complete details, and any other login model is told that only
                                // personal users can apply.
                                loginDialog = new IsLoginDialog(getActivity(), "温馨提示", "您还未登录不能查看E手签证书");
                                loginDialog.show();
                            }else if(Type.TYPE.equals(Type.MODEL[1])){//个人用户
                                //检验用户的个人信息是否完善
                                    PersonalLoginResult.User user = CustomApplication.personalResult.getUser();
                                    // A null field is read as an empty string, so it counts as
                                    // missing below.
                                    String user_name = user.getUsername() == null ? "" : user.getUsername().trim();
                                    String user_certificate_number = user.getCertificate_number() == null ? "" : user.getCertificate_number().trim();
                                    String user_mobile_phone = user.getMobile_phone() == null ? "" : user.getMobile_phone().trim();
                                    // Name, ID number and phone must all be non-blank after
                                    // trimming, because they are the extras passed to the signing
                                    // app. If any one is missing, the user is offered the
                                    // basic-information page and the click ends here.
                                    if(TextUtils.isEmpty(user_name) || TextUtils.isEmpty(user_certificate_number) || TextUtils.isEmpty(user_mobile_phone)){//提示是否完善个人信息
                                        AlertUtil.judgeAlertDialog(getActivity(), "温馨提示", "请先完善个人信息", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                gotoActivity(BasicInformationActivity.class);
                                                dialog.cancel();
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        });
                                        return;
                                    }
                                    //查看证书
                                    startSign(user_name,user_certificate_number,user_mobile_phone);
                            }else {
                                // Reached for any login model other than the first two entries of
                                // Type.MODEL.
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("温馨提示")
                                        .setMessage("目前只有个人用户才能申请E手签证书")
                                        .setPositiveButton("确定", null)
                                        .show();
                            }

                        } else {
                            //跳转至ESign引导页
                            gotoActivity(EsignIntroduceActivity.class);
                        }
                        break;
                    case R.mipmap.ic_collection://我的收藏 收藏图
                        // Collection, evaluation and payment use MyUtil.isLogin for the login
                        // check, while the case and material items test Type.TYPE and the user id
                        // directly.
                        if (MyUtil.isLogin()) {
                            gotoActivity(MineCollectionActivity.class);
                        } else {
                            IsLoginDialog isLoginDialog = new IsLoginDialog(getActivity(), "温馨提示", "您还未登录是否现在登录");
                            isLoginDialog.show();
                        }
                        break;
                    case R.mipmap.ic_wdbj://我的办件 办件图
                        // Case tracking needs both a type other than "00" and a non-empty user id.
                        // Otherwise the user is sent to the query page instead of being asked to
                        // log in.
                        if (!Type.TYPE.equals("00") && !StringUtils.isEmpty(MyUtil.getUserId())) {//登录
                            gotoActivity(CaseTrackActivity.class);
                        } else {//未登录
                            gotoActivity(CaseQueryActivity.class);
                        }
                        break;
                    case R.mipmap.ic_material_librar://素材库
                        // Uses the same login test as case tracking, but a failed test shows the
                        // login prompt rather than another page.
                        if (!Type.TYPE.equals("00") && !StringUtils.isEmpty(MyUtil.getUserId())) {//登录
                            gotoActivity(MaterialLibraryActivity.class);
                        } else {
                            IsLoginDialog isLoginDialog = new IsLoginDialog(getActivity(), "温馨提示", "您还未登录是否现在登录");
                            isLoginDialog.show();
                        }
                        break;
                    case R.mipmap.ic_evaluation://我的评价 评价图
                        if (MyUtil.isLogin()) {
                            gotoActivity(MineEvaluationActivity.class);
                        } else {
                            IsLoginDialog isLoginDialog = new IsLoginDialog(getActivity(), "温馨提示", "您还未登录是否现在登录");
                            isLoginDialog.show();
                        }
                        break;
                    case R.mipmap.ic_payment://我的缴费 缴费图
                        if (MyUtil.isLogin()) {
                            gotoActivity(PaymentActivity.class);
                        } else {
                            IsLoginDialog isLoginDialog = new IsLoginDialog(getActivity(), "温馨提示", "您还未登录是否现在登录");
                            isLoginDialog.show();
                        }
                        break;
                }
            }
        });
        mineAdapter.addDatas(mineInfos);
    }
    //获取签名随机数
    private void toGetRandom(){
        // Creates the presenter once and reuses it afterwards. The result arrives in
        // onSuccess(ESignRandomNumBean) or in onError.
        if (presenter == null){
            presenter = new EsignPresenter(this);
        }
        presenter.getData("");
    }

    @Override
    protected void initUI() {
        // The loop in initData allows at most three items, because there are three icons, so the
        // grid always fits them in a single row.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        canContentView.setLayoutManager(layoutManager);
        canContentView.setItemAnimator(new DefaultItemAnimator());
        //设置item之间的分隔线
        canContentView.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        mineTitle.setText(R.string.mine_text);
    }

    @Override
    public void onResume() {
        super.onResume();
        Resources res = getResources();

        // Both icons get the bounds of the certified icon. setCompoundDrawables draws with the
        // bounds already set on each drawable, so without setBounds the badge icon would not
        // appear.
        Drawable img_off = res.getDrawable(R.mipmap.certification);
        img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
        Drawable img_on = res.getDrawable(R.mipmap.certification_no);
        img_on.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
        // The header follows Type.TYPE. "01" with a personal result shows the personal avatar and
        // the badge, and "02" with a legal result shows its avatar and user name. Anything else
        // falls back to the guest avatar with a tap-to-login label.
        if (Type.TYPE.equals("01") && CustomApplication.personalResult != null) {
            userImage.setBackgroundResource(R.mipmap.geren);
            certification.setVisibility(View.VISIBLE);

            user_Nmae = CustomApplication.personalResult.getUser().getUsername();
            // The badge reads as certified only when the certification type is non-empty and
            // contains the character "6". For example, "16" counts as certified, while "" or "1"
            // shows the uncertified icon.
            if (!StringUtils.isEmpty(CustomApplication.personalResult.getUser_certification_type()) && CustomApplication.personalResult.getUser_certification_type().contains("6")) {
                certification.setCompoundDrawables(img_off, null, null, null);
                certification.setText("实名认证用户");

            } else {
                certification.setCompoundDrawables(img_on, null, null, null);
                certification.setText("未实名认证用户");
            }


        } else if (Type.TYPE.equals("02") && CustomApplication.legalResult != null) {
            // The badge's visibility is left as it is in this branch, so it keeps whatever state
            // the last resume gave it.
            userImage.setBackgroundResource(R.mipmap.faren);
            user_Nmae = CustomApplication.legalResult.getUsername();

        } else {
            userImage.setBackgroundResource(R.mipmap.youke);
            user_Nmae = "点击登录";
            // The badge is hidden here; only the "01" branch sets the text and icon, and it also
            // sets the badge back to VISIBLE after a later personal login.
            certification.setVisibility(View.GONE);

        }
        userName.setText(user_Nmae);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields. Any access to them between here and the next
        // onCreateView would find null.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.user_click_image, R.id.setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_click_image:
                // Tapping the header does nothing for users logged in as "01" or "02"; everyone
                // else is sent to choose a login type.
                if (!Type.TYPE.equals("01") && !Type.TYPE.equals("02")) {
                    gotoActivity(LoginTypeActivity.class);
                }
                break;
            case R.id.setting:
                gotoActivity(SettingActivity.class);
                break;
        }
    }
    //开始签名操作(个人用户)
    private void startSign(String user_name,String user_certificate_number,String user_mobile_phone) {
        // Opens a fixed activity in the external signing app by explicit class name. It passes the
        // three checked user details plus fixed business-type and category values, and NEW_TASK
        // starts it in a task of its own. The caller checks first that the app is installed,
        // because an explicit intent to a missing package throws ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.external1");
        intent.setClassName("com.kinsec.reader", "com.kinsec.reader.OtherGrActivity");
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("yw_type", "XXZX");
        intent.putExtra("name" , user_name);
        intent.putExtra("id" , user_certificate_number);
        intent.putExtra("tel", user_mobile_phone);
        intent.putExtra("category", "1");

        startActivity(intent);
    }
    //开始签名返回数据
    @Override
    public void onError(String error) {
        // Shared failure path for both presenters: the message is logged and shown exactly as
        // received.
        Log.e("error===========",error);
        ToastUtils.show(getActivity(),error);
    }

    @Override
    public void onSuccess(PersonalLoginResult data) {
        // Only reports the returned user's name and certificate number in a toast, joined as
        // "name--number".
        PersonalLoginResult personalLoginResult = data;
        if(personalLoginResult != null){
            String user_name = personalLoginResult.getUser().getUsername();
            String certificate_number = personalLoginResult.getUser().getCertificate_number();
            ToastUtils.show(getActivity(),user_name+"--"+certificate_number);
        }
    }

    //获取签名随机数返回
    @Override
    public void onSuccess(ESignRandomNumBean data) {
        ESignRandomNumBean eSignBean = data;
        Log.e("==eSignBean==",eSignBean.getPkiRandomNum());
        // An empty random string, or one that contains "err:", is treated as a failed request and
        // only a retry toast is shown. Any other value is stored in signSrc and sent to the
        // signing app.
        if (eSignBean != null){
            signSrc = eSignBean.getPkiRandomNum();
            if (TextUtils.isEmpty(signSrc)){
                ShowToast.showToast(activity,"链接错误,请重试!");
            }else {
                if (signSrc.contains("err:")){
                    ShowToast.showToast(activity,"链接错误,请重试!");
                }else {
                    getEsignInfo(signSrc);
                }
            }


        }
    }

    private void getEsignInfo(String signSrc){
        // Asks the signing app to perform a certificate login by signing signSrc. Request code 88
        // lets onActivityResult pick out this reply.
        Intent intent = new Intent("android.intent.action.certLogin");
        intent.setClassName("com.kinsec.reader", "com.kinsec.reader.CertLoginActivity");
        Bundle bundle = new Bundle();
        bundle.putString("signSrc", signSrc);
        intent.putExtras(bundle);
        startActivityForResult(intent, 88);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a reply whose request code and result code are both 88 is handled. Other results
        // are ignored, including a cancel, whose result code is not 88.
        if(requestCode == 88 && resultCode == 88){
            String sign;
            String cert;
            String mobile;
            Bundle b = data.getExtras(); //data为B中回传的Intent
            if(b != null){
                String code = b.getString("code");
                // "0000" is the value this code takes as success. The signature ("info"),
                // certificate and mobile then go to the login request with the signSrc that was
                // signed, so signSrc must still hold the value from this same round.
                if ("0000".equals(code)) {
                    sign = b.getString("info");
                    cert = b.getString("cert");
                    mobile = b.getString("mobile");
                    // A new login presenter is built for each successful reply, with this fragment
                    // as its view.
                    esignLoginPresenter = new EsignLoginPresenter(MineFragment.this);
                    //获取签名信息后再请求后台登陆
                    esignLoginPresenter.getData("YOUR_ESIGN_KEY","YOUR_ESIGN_APP_ID",signSrc,sign,cert,mobile);
                } else {
                    // For any other code, the app's "info" text is shown as the reason and the
                    // user is offered the certificate application page.
                    MainActivity activity = (MainActivity) getActivity();
                    new AlertDialog.Builder(activity).setTitle("温馨提示").setMessage(b.getString("info")+"是否立即申请证书?").setPositiveButton("申请", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getContext(), ESignApplyActivity.class);
                            getActivity().startActivity(intent);
                            dialog.cancel();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).show();
                }

            }
        }
    }
}
