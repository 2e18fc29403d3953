/*
 * Runs a multi-step online declaration form: a horizontal header list of step titles sits above a
 * pager of form fragments. The form data (result) comes from an intent extra or, when that is
 * missing, from OnlinePresenter, which reports back through onSuccess or onError. After the data
 * arrives, the header adapter must be created before addItem builds the pages and before setResult
 * reads the handling state. Forward moves from the header run setPosition, which checks and saves
 * each page in turn. The shared fields result, model, handlestate and isOperator are read by the
 * fragments' isNext/save calls and by the back handling.
 */
package com.gx.gxonline.ui.activity.apply;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.applyfor.SubmitModel;
import com.example.m_frame.entity.PostModel.apply.OnlineResult;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.ViewPagerAdapter;
import com.gx.gxonline.adapter.applyfor.DeclareOnlineHeaderAdapter;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.apply.OnlineContract;
import com.gx.gxonline.entity.result.EventBusResult;
import com.gx.gxonline.presenter.applyfor.OnlinePresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.customview.CustomViewPager;
import com.gx.gxonline.ui.customview.dialog.MyDialog;
import com.gx.gxonline.ui.fragment.applyhandle.DeclarerInfoFragment;
import com.gx.gxonline.ui.fragment.applyhandle.DetailedInformationFragment;
import com.gx.gxonline.ui.fragment.applyhandle.InfoFragment;
import com.gx.gxonline.ui.fragment.applyhandle.LegalDeclarerInfoFragment;
import com.gx.gxonline.ui.fragment.applyhandle.MaterialTypeFragment;
import com.gx.gxonline.ui.fragment.applyhandle.OperatorInfoFragment;
import com.gx.gxonline.ui.fragment.applyhandle.ReceiveTypeFragment;
import com.gx.gxonline.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeclareOnlineActivity extends BaseActivity implements OnlineContract.View{

    @InjectView(R.id.bar_btnleft)
    ImageView btn_back;
    @InjectView(R.id.bar_title)
    TextView tv_title;
    @InjectView(R.id.rv)
    RecyclerView recyclerView;
    @InjectView(R.id.declareonline_viewPager)
    public CustomViewPager viewPager;
    @InjectView(R.id.ly_noDataHint)
    LinearLayout rl_hint;
    @InjectView(R.id.pageerrLayout)
    RelativeLayout rl_netHint;
    @InjectView(R.id.ly_noexist)
    LinearLayout ly_noexist;



    /**
     * serviceId and infounid come from the "unid" and "infounid" intent extras and are passed with
     * userId to every presenter.getData call.
     */
    public String serviceId="",infounid="";
    private String userId,name;
    private List<Fragment> fragmentList;
    private DeclareOnlineHeaderAdapter adapter;
    private InfoFragment infoFragment;
    private DeclarerInfoFragment declarerInfoFragment;
    private LegalDeclarerInfoFragment legalDeclarerInfoFragment;
    private OperatorInfoFragment operatorInfoFragment;
    private ReceiveTypeFragment receiveTypeFragment;
    private DetailedInformationFragment detailedInformationFragment;
    private MaterialTypeFragment materialTypeFragment;
    private LinearLayoutManager manager;
    private OnlinePresenter presenter;
    /**
     * Shared with the fragments: isNext reads it and save writes into it. When json6's listExt is
     * non-empty, one extra detail page is inserted and the page indices shift.
     */
    public OnlineResult result;
    public SubmitModel model;
    private ViewPagerAdapter viewPagerAdapter;
    private InputMethodManager imm;
    /**
     * Raw handling-state string; every check converts it with MyUtil.getHandlerStateByStr.
     * setResult replaces it with the value held in the loaded result.
     */
    public  String handlestate;
    @InjectView(R.id.img_error_layout)
    ImageView img_error;
    @InjectView(R.id.tv_error_layout)
    TextView tv_error;

    private MyDialog myDialog;
    /**
     * Decides whether back asks for confirmation; addItem sets it when the pages are built.
     */
    public boolean isOperator=false;


    @Override
    public int getLayoutId() {
        return R.layout.declareonline_layouts;
    }

    /**
     * Reads the extras, then either builds the pages straight from a serialized OnlineResult or
     * shows the dialog and requests the data. setInit runs last, so imm and the swipe flag are set
     * on both paths.
     */
    @Override
    public void initData() {
        setImg(btn_back);
       setData();
        name=getIntent().getStringExtra("name");
        if (name!=null&&!name.equals("")){
            tv_title.setText(name);
        }else {
            tv_title.setText(getResources().getString(R.string.declareonline));
        }
        model=new SubmitModel();
        result=new OnlineResult();
        serviceId=getIntent().getStringExtra("unid");
        handlestate=getIntent().getStringExtra("handlestate");
        infounid=getIntent().getStringExtra("infounid");
        presenter=new OnlinePresenter(this);
        manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        infoFragment=new InfoFragment();
        declarerInfoFragment=new DeclarerInfoFragment();
        operatorInfoFragment=new OperatorInfoFragment();
        receiveTypeFragment=new ReceiveTypeFragment();
        detailedInformationFragment=new DetailedInformationFragment();
        materialTypeFragment=new MaterialTypeFragment();
        legalDeclarerInfoFragment=new LegalDeclarerInfoFragment();
        // Replaces the empty OnlineResult created above; with no extra this is null, and the else
        // branch fetches the data instead.
        result=(OnlineResult)getIntent().getSerializableExtra(OnlineResult.ONLINE_RESULT);
        fragmentList=new ArrayList<>();
        if (result!=null&&result.getJson1()!=null) {
            // 头部列表要先建好，listener和setResult都会用到
            String[] titles=getResources().getStringArray(result.getJson6()!=null&&result.getJson6().getListExt()!=null&&result.getJson6().getListExt().size()>0?R.array.declareheader_2:R.array.declareheader);
            adapter=new DeclareOnlineHeaderAdapter(this,MyUtil.getHandlerStateByStr(handlestate),titles);
            recyclerView.setAdapter(adapter);
            addItem();
            setResult();
            // Publishes the loaded result on the default EventBus with code 2, the same post
            // onSuccess makes after a fetch.
            EventBus.getDefault().post(new EventBusResult<OnlineResult>(2,result));
        }else {
            setDialog();
            // userId comes from setData, which ran first; it stays null if Type.TYPE matches none
            // of the three models.
            presenter.getData(serviceId,infounid,userId);
        }



        setInit();

    }
    /**
     * Picks the unid from whichever application-level login record matches Type.TYPE; MODEL[0],
     * MODEL[1] and MODEL[2] map to loginResult, personalResult and legalResult.
     */
    public void setData(){
        if (Type.TYPE.equals(Type.MODEL[0])){
            userId=CustomApplication.loginResult.getUnid();
        }else if (Type.TYPE.equals(Type.MODEL[1])){
            userId=CustomApplication.personalResult.getUnid();
        }else if (Type.TYPE.equals(Type.MODEL[2])){
            userId=CustomApplication.legalResult.getUnid();
        }

    }

    /**
     * setScanScroll(true) is used only for MODEL[0] or when the state is STATE_3; every other
     * combination passes false. It also fetches imm, so closedSoftInput must not be called before
     * this has run once.
     */
    public void setInit(){
        if (Type.TYPE.equals(Type.MODEL[0])){
            viewPager.setScanScroll(true);
        }else {

            switch (MyUtil.getHandlerStateByStr(handlestate)){
                case STATE_3:
                    viewPager.setScanScroll(true);
                    break;
                default:
                    viewPager.setScanScroll(false);
                    break;
            }
        }

        imm=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

    }


    /**
     * Keeps the header highlight and scroll in step with the pager. adapter must already exist.
     */
    public void listener(){
       viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
           @Override
           public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

           }

           @Override
           public void onPageSelected(int position) {
                adapter.setStyle(position);
               recyclerView.scrollToPosition(position);

           }

           @Override
           public void onPageScrollStateChanged(int state) {

           }
       });
        // Under MODEL[0] a header tap jumps straight to the page. Otherwise moving back is free,
        // while tapping the current or a later step goes through setPosition starting at the
        // current page, so each page in between must pass its check first.
        adapter.addListener(new DeclareOnlineHeaderAdapter.ItemClick() {
            @Override
            public void click(int position) {
                if (Type.TYPE.equals(Type.MODEL[0])){
                    viewPager.setCurrentItem(position);
                }else {
                    if (position<viewPager.getCurrentItem()){
                        recyclerView.scrollToPosition(position);
                        viewPager.setCurrentItem(position);
                    }else {
                        setPosition(viewPager.getCurrentItem(),position);
                    }
                }
            }
        });
    }
   // Validates and saves each page from the current one onward until the target page is reached
   public void setPosition(int position,int affterPosition){
       // Example: on page 0, tapping step 3 runs setPosition(0,3), which saves page 0 and recurses
       // to 1, 2 and 3. Page 3 then matches its target and is shown. If page 2 fails isNext, the
       // pager stops on 2 and the recursion ends. Case 0 moves nothing by itself when the target
       // is 0.
       switch (position){
           case 0:
               if (infoFragment.isNext(MyUtil.getHandlerStateByStr(handlestate))){
                   infoFragment.save();
                   if (affterPosition>position){
                       setPosition(position+1,affterPosition);
                   }
               }
               break;
           case 1:
               // Index 1 holds the personal declarer page under MODEL[1]; any other type is
               // checked with the legal declarer page here.
               if (Type.TYPE.equals(Type.MODEL[1])){
                   if (declarerInfoFragment.isNext(MyUtil.getHandlerStateByStr(handlestate),DeclareOnlineActivity.this)){
                       declarerInfoFragment.save(result);
                       if (affterPosition>position){
                           setPosition(position+1,affterPosition);
                       }else {
                           recyclerView.scrollToPosition(position);
                           viewPager.setCurrentItem(position);
                       }
                   }else {
                        recyclerView.scrollToPosition(1);
                        viewPager.setCurrentItem(1);
                   }
               }else {
                   if (legalDeclarerInfoFragment.isNext(MyUtil.getHandlerStateByStr(handlestate),DeclareOnlineActivity.this)){
                       legalDeclarerInfoFragment.save(result,model);
                       if (affterPosition>position){
                           setPosition(position+1,affterPosition);
                       }else {
                           recyclerView.scrollToPosition(position);
                           viewPager.setCurrentItem(position);
                       }
                   }else {
                       recyclerView.scrollToPosition(1);
                       viewPager.setCurrentItem(1);
                   }
               }

               break;
           case 2:
               if (operatorInfoFragment.isNext(MyUtil.getHandlerStateByStr(handlestate))){
                   operatorInfoFragment.save(result,model);
                   if (affterPosition>position){
                       setPosition(position+1,affterPosition);
                   }else {
                       recyclerView.scrollToPosition(position);
                       viewPager.setCurrentItem(position);
                   }
               }else {
                   recyclerView.scrollToPosition(2);
                   viewPager.setCurrentItem(2);
               }
               break;
           case 3:
               if (receiveTypeFragment.isNext(result,MyUtil.getHandlerStateByStr(handlestate))){
                   receiveTypeFragment.save(result,model);
                   if (position<affterPosition){
                       setPosition(position+1,affterPosition);
                   }else {
                       recyclerView.scrollToPosition(position);
                       viewPager.setCurrentItem(position);
                   }

               }else {
                   recyclerView.scrollToPosition(3);
                   viewPager.setCurrentItem(3);
               }
               break;

       }

        // The last steps depend on the page layout. With listExt entries, index 4 is the detail
        // page, which is validated, and 5 is the material page, which is only navigated to.
        // Without them, index 4 is the material page. For pages 0–3 this switch matches nothing.
        if (result!=null&&result.getJson6()!=null&&result.getJson6().getListExt()!=null&&result.getJson6().getListExt().size()>0){
            switch (position){
                case 4:
                    if (detailedInformationFragment.isNext(result,MyUtil.getHandlerStateByStr(handlestate))){
                        detailedInformationFragment.save(result,model);
                        if (position<affterPosition){
                            setPosition(position+1,affterPosition);
                        }else {
                            recyclerView.scrollToPosition(position);
                            viewPager.setCurrentItem(position);
                        }
                    }else {
                        recyclerView.scrollToPosition(4);
                        viewPager.setCurrentItem(4);
                    }


                    break;
                case 5:
                    if (position<affterPosition){
                        setPosition(position+1,affterPosition);
                    }else {
                        recyclerView.scrollToPosition(position);
                        viewPager.setCurrentItem(position);
                    }
                    break;
            }
        }else {
            switch (position){
                case 4:
                    if (position<affterPosition){
                        setPosition(position+1,affterPosition);
                    }else {
                        recyclerView.scrollToPosition(position);
                        viewPager.setCurrentItem(position);
                    }
                    break;

            }
        }
   }
   /**
    * Attaches the close action to the confirmation dialog, so myDialog must already be created.
    * Without this, confirming would not close the activity.
    */
   public void dialogListener(){
       if (myDialog!=null){
           myDialog.addListener(new MyDialog.FinishListener() {
               @Override
               public void finish() {
                   DeclareOnlineActivity.this.finish();
               }
           });
       }
   }




    /**
     * The back button asks through setBack. Retry repeats the same request initData makes when it
     * has no data, showing the dialog first.
     */
    @OnClick({R.id.bar_btnleft,R.id.try_agin})
    public  void  onClick(View v){
        switch (v.getId()){
            case R.id.bar_btnleft:
                setBack();
                break;
            case R.id.try_agin:
                setDialog();
                presenter.getData(serviceId,infounid,userId);

                break;

        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK){
               setBack();

            }
        return super.onKeyDown(keyCode, event);
    }
   /**
    * STATE_2, STATE_3 and STATE_4 close without asking. Any other state opens a confirmation
    * dialog, and dialogListener makes that dialog's finish callback close the activity.
    */
   public void setBack(){
       if (rl_hint.isShown()||rl_netHint.isShown()||!isOperator){
           finish();
       }
       switch (MyUtil.getHandlerStateByStr(handlestate)){
           case STATE_2:
           case STATE_3:
           case STATE_4:
               finish();
               break;
           default:
               myDialog=new MyDialog(DeclareOnlineActivity.this,"温馨提示","是否退出申报界面");
               myDialog.show();
               dialogListener();
               break;

       }
   }

    /**
     * Mirrors the extra-driven path in initData: it picks the header titles by whether json6 has
     * listExt entries, builds the adapter, and then runs addItem and setResult, which both need
     * that adapter. It also reveals the content and posts the result. setMaterial runs last
     * because it needs the pages and the state that setResult sets.
     */
    @Override
    public void onSuccess(OnlineResult msg) {
        cancel();
        result=msg;
        String[] titles=null;
        if (result!=null&&result.getJson6()!=null&&result.getJson6().getListExt()!=null&&result.getJson6().getListExt().size()>0){
            titles=getResources().getStringArray(R.array.declareheader_2);
        }else {
            titles=getResources().getStringArray(R.array.declareheader);
        }

        adapter=new DeclareOnlineHeaderAdapter(DeclareOnlineActivity.this,MyUtil.getHandlerStateByStr(handlestate),titles);
        recyclerView.setAdapter(adapter);

       addItem();
       setResult();
        setView(true,"");
        EventBus.getDefault().post(new EventBusResult<OnlineResult>(2,msg));
        setMaterial();
    }


    /**
     * Takes the handling state from json1, then re-applies the swipe rule through setInit and
     * refreshes the header's state through adapter.upState.
     */
    public void setResult(){
        if (result!=null&&result.getJson1()!=null||result.getJson1().getHandlestate()!=null){
            handlestate=result.getJson1().getHandlestate();
            setInit();
            adapter.upState(MyUtil.getHandlerStateByStr(handlestate));
        }

    }

    /**
     * For STATE_2 or STATE_5, every page's save is run up front, filling result and model without
     * user input, and the pager then jumps to the material page. That page is index 5 with the
     * detail page, otherwise 4. The switch on Type.TYPE runs the declarer save only for the "01"
     * and "02" values.
     */
    public void setMaterial(){
        switch (MyUtil.getHandlerStateByStr(handlestate)){
            case STATE_2:
            case STATE_5:
                infoFragment.save();
                switch (Type.TYPE){
                    case "01":
                        declarerInfoFragment.save(result);
                        break;
                    case "02":
                        legalDeclarerInfoFragment.save(result,model);
                        break;
                }
                operatorInfoFragment.save(result,model);
                receiveTypeFragment.save(result,model);
                if (result!=null&&result.getJson6()!=null&&result.getJson6().getListExt()!=null&&result.getJson6().getListExt().size()>0){
                    viewPager.setCurrentItem(5);
                    recyclerView.scrollToPosition(5);
                    return;
                }
                viewPager.setCurrentItem(4);
                recyclerView.scrollToPosition(4);
                break;

        }
    }

    /**
     * A message equal to the no_exist string shows the "does not exist" layout. Any other message
     * shows the error hint with retry. A toast is shown unless the message is the fixed
     * network-error text.
     */
    @Override
    public void onError(String msg) {
        if (!msg.equals(getString(R.string.no_exist))) {
            setView(false, "");
        }else {
            setView(false,msg);
        }
        cancel();
        if (!msg.equals("网络异常，请检查您的网络状态")){
            showToast(msg);
        }
    }

    /**
     * An empty creator id makes the user the operator. Otherwise the creator id is compared with
     * the current personal or legal user. MODEL[0] always ends with isOperator false.
     */
    public void addItem(){
        if (getString(result.getJson1().getCreate_userid()).equals("")){
            isOperator=true;
        }else {
            isOperator=isMineOperator();
        }
        if (Type.TYPE.equals(Type.MODEL[0])){
            isOperator=false;
        }

        // The order fixes the indices setPosition relies on: 0 info, 1 declarer (only for MODEL[1]
        // or MODEL[2]), then operator, receive, the optional detail page, and material last.
        fragmentList.add(infoFragment);
        if (Type.TYPE.equals(Type.MODEL[1])){
            fragmentList.add(declarerInfoFragment);
        }else if (Type.TYPE.equals(Type.MODEL[2])){
            fragmentList.add(legalDeclarerInfoFragment);
        }
        fragmentList.add(operatorInfoFragment);
        fragmentList.add(receiveTypeFragment);
        if (result!=null&&result.getJson6()!=null&&result.getJson6().getListExt()!=null&&result.getJson6().getListExt().size()>0)
        fragmentList.add(detailedInformationFragment);
        fragmentList.add(materialTypeFragment);

        viewPagerAdapter=new ViewPagerAdapter(fragmentList,getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        listener();
    }

    public  void closedSoftInput(){
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
    }
    /**
     * With isData true, both error layouts are hidden and the content shows unless result is null,
     * which shows the no-data hint instead. With isData false, the content is hidden. An empty
     * exist string shows the retry layout, refreshed by setHint, and any other string shows the
     * not-exist layout.
     */
    public void setView(boolean isData,String exist){
        if (isData){
            rl_netHint.setVisibility(View.GONE);
            ly_noexist.setVisibility(View.GONE);
            if (result==null){
                recyclerView.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                rl_hint.setVisibility(View.VISIBLE);

            }else {
                recyclerView.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                rl_hint.setVisibility(View.GONE);

            }

        }else {
            recyclerView.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            rl_hint.setVisibility(View.GONE);
            if (exist.equals("")){
                rl_netHint.setVisibility(View.VISIBLE);
                ly_noexist.setVisibility(View.GONE);
                setHint();
            }else {
                ly_noexist.setVisibility(View.VISIBLE);
                rl_netHint.setVisibility(View.GONE);
            }

        }
    }

    /**
     * When MyUtil.isNetConnected reports a connection, the text and icon describe a failed load;
     * otherwise they describe a network failure. Both prompt a tap to refresh.
     */
    public void setHint(){
        if (MyUtil.isNetConnected(this)){
            tv_error.setText(R.string.error_view_load_error_click_to_refresh);
            img_error.setBackgroundResource(R.mipmap.tishi_qqcs);
        }else {
            tv_error.setText(R.string.error_view_network_error_click_to_refresh);
            img_error.setBackgroundResource(R.mipmap.tishi_ljsb);
        }
    }
    /**
     * Returns the personal or legal user's unid for MODEL[1] or MODEL[2]. For any other type it
     * returns "", which matches only an empty creator id.
     */
    public String getUserId_2(){
        String id="";
        if (Type.TYPE.equals(Type.MODEL[1])){
            id=CustomApplication.personalResult.getUnid();
        }else if (Type.TYPE.equals(Type.MODEL[2])){
            id=CustomApplication.legalResult.getUnid();
        }
        return id;

    }

    public boolean isMineOperator(){
        return result.getJson1().getCreate_userid().equals(getUserId_2());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

        /**
         * Forwards a result to a fragment and, recursively, to its non-null child fragments. The
         * request code is masked to its low 16 bits because the support library stores the
         * fragment index in the upper bits.
         */
        private void handleResult(Fragment frag, int requestCode, int resultCode, Intent data) {
            frag.onActivityResult(requestCode & 0xFFFF, resultCode, data);
            List<Fragment> frags = frag.getChildFragmentManager().getFragments();
            if (frags != null) {
                for (Fragment f : frags) {
                    if (f != null) {
                        handleResult(f, requestCode, resultCode, data);
                    }
                }
            }
        }

}
