/*
 * Shows a rating form for a case, either editable for adding a new comment or read-only for one
 * already stored, and UI_TYPE from the launching intent picks the mode. In add mode the case
 * arrives as a serialized extra; on commit, commitFilter checks the inputs, doCommment packs them
 * into a string map for CommentPresenter, and the answer comes back through onCommentSuccess or
 * onCommentError. In view mode the widgets are locked, presenter.commentDetail is asked for the
 * stored comment by infoUnid, and onCommentDetailSuccess fills the widgets through initLookData.
 * The isPage flag follows the paper-material radio group and decides whether the result-type group
 * is shown and sent.
 */
package com.gx.gxonline.ui.activity.caseactivity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.officetracking.CaseInfoList;
import com.example.m_frame.entity.Model.officetracking.Comment;
import com.gx.gxonline.R;
import com.gx.gxonline.contract.officetracking.CommentContrack;
import com.gx.gxonline.presenter.officetracking.CommentPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.customview.dialog.HintDialog;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.utils.AnimationUtils;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;

import java.util.HashMap;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CaseCommentActivity extends BaseActivity implements CommentContrack.View{
	@InjectView(R.id.bar_btnleft)
	ImageView barBtnleft;
	@InjectView(R.id.bar_title)
	TextView barTitle;
	@InjectView(R.id.bar_btnright)
	ImageButton barBtnright;
	@InjectView(R.id.declare_name)
	TextView declareName;//申报事项
	@InjectView(R.id.spinner_service_time)
	Spinner spinnerServiceTime;
	@InjectView(R.id.radioYes)
	RadioButton radioYes;
	@InjectView(R.id.radioNo)
	RadioButton radioNo;
	@InjectView(R.id.is_paper)
	RadioGroup grouPage;
	@InjectView(R.id.case_guide)
	MaterialRatingBar caseGuide;
	@InjectView(R.id.score_efficiency)
	MaterialRatingBar score_efficiency;
	@InjectView(R.id.service_attitude)
	MaterialRatingBar serviceAttitude;
	@InjectView(R.id.edit_other_tips)
	EditText editOtherTips;
	@InjectView(R.id.tv_spinner)
	TextView tvSpinner;
	
	@InjectView(R.id.radioBefore)
	RadioButton radioBefore;
	@InjectView(R.id.radioAfter)
	RadioButton radioAfter;
	@InjectView(R.id.is_before)
	RadioGroup groupBefore;
	
	@InjectView(R.id.btn_cancle)
	Button btnCancle;
	@InjectView(R.id.btn_commit)
	Button btnCommit;
	
	@InjectView(R.id.layout_button)
	LinearLayout layoutButton;
	
	HintDialog hintDialog;
	
	Bundle bundler;
	/**
	 * 0 or 1 gives the read-only mode and 2 gives the add mode; any other value only sets a title.
	 */
	private int UI_TYPE;
	private String infoUnid;//办件id
	private CaseInfoList.DataBean caseInfo;
	
	TranslateAnimation mShowAction;
	TranslateAnimation mHiddenAction;
	/**
	 * Display labels for the spinner; index i here matches index i in serviceTimeValue, which
	 * holds the value that is submitted.
	 */
	String[] serviceTime;//到达窗口次数
	String[] serviceTimeValue;//到达窗口次数
	
	private ArrayAdapter adapter; //数据适配器  
	
	/**
	 * Set only by OnCheckPagerChangeListener, so it stays false until the user checks radioYes.
	 */
	boolean isPage=false;
	Resources mResource;
	Context mcontext;
	
	Comment mComment;
	
	CommentPresenter presenter;
	@Override
	public int getLayoutId() {
		return R.layout.activity_comment;
	}
	
	@Override
	public void initData() {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mResource=getResources();
		mcontext=this;
		// initView reads the bound view fields, so it runs after super.onCreate; initListener
		// comes last, after the initial radio state is in place.
		initView();
		initListener();
	}
	
	private void initView() {
		barBtnleft.setVisibility(View.VISIBLE);
		barBtnleft.setImageResource(R.drawable.bar_back);
		bundler=getIntent().getExtras();
		// A missing extra gives 2, the add mode; getExtras returning null would throw here, so
		// callers must pass extras.
		UI_TYPE=bundler.getInt("UI_TYPE",2);
		presenter=new CommentPresenter(this);
		switch (UI_TYPE){
			case 0:
				initLookType();
				break;
			case 1://查看
				initLookType();
				break;
			case 2:
				initAddType();
				break;
			// In this branch neither the case nor a stored comment is loaded, so doCommment does
			// nothing because caseInfo stays null.
			default:
				barTitle.setText("评价");
				break;
		}
		mShowAction = AnimationUtils.getShowTranslateAnimationTop();
		mHiddenAction = AnimationUtils.getHidTranslateAnimationTop();
		initSpinnerAdapter();
	}

	/**
	 初始化选择框数据
	 */
	private void initSpinnerAdapter() {
		//将可选内容与ArrayAdapter连接起来  
		serviceTime = getResources().getStringArray(R.array.service_time);
		serviceTimeValue = getResources().getStringArray(R.array.service_time_value);
		// Rows in the closed spinner use item_spinselect, while the override below builds each
		// dropdown row from item_dialogspinselect.
		adapter = new ArrayAdapter<String>(this,R.layout.item_spinselect,serviceTime){
			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
					// Inflates a new row every time and sets tv_value to the label at that
					// position, so convertView is not reused.
					View view= LayoutInflater.from(mcontext).inflate(R.layout.item_dialogspinselect,null);
					TextView tvValue=(TextView) view.findViewById(R.id.tv_value);
					tvValue.setText(serviceTime[position]);
				return view;
			}
		};
		
		//设置下拉列表的风格　　
		adapter.setDropDownViewResource(R.layout.item_dialogspinselect);
		//将adapter 添加到spinner中　　
		spinnerServiceTime.setAdapter(adapter);
	}
	
	private void initLookType() {
		barTitle.setText("我的评价");
		// 不可编辑状态
		layoutButton.setVisibility(View.GONE);
		spinnerServiceTime.setVisibility(View.GONE);
		
		MyUtil.disableRadioGroup(grouPage);
		MyUtil.disableRadioGroup(groupBefore);
		
		tvSpinner.setVisibility(View.VISIBLE);
		editOtherTips.setHint(null);
		
		caseGuide.setIsIndicator(true);
		score_efficiency.setIsIndicator(true);
		serviceAttitude.setIsIndicator(true);
		editOtherTips.setEnabled(false);
		
		// An empty default id is still sent to the presenter when the extra is missing.
		infoUnid=bundler.getString("infoUnid","");
		setDialog();
		// The request is asynchronous; its result comes back through onCommentDetailSuccess or
		// onCommentDetailError, and both of them call cancel.
		presenter.commentDetail(infoUnid);
	}
	
	private void initLookData(Comment data){
		if (data!=null){
			mComment=data;
			// Worked cases: "3" parses to 3, drops to 2 and shows serviceTime[3]; "1" stays 1 and
			// shows serviceTime[2]; an unparsable value keeps k at 1, also showing serviceTime[2].
			int k=1;
			try {
				k=Integer.valueOf(data.getScore_towin_times());
				if(k>1){
					k=k-1;
				}
			}catch (Exception e){
			
			}
			declareName.setText(data.getServicename());
			tvSpinner.setText(serviceTime[k+1]);
			// Each radio is checked only when the stored text equals that button's string
			// resource, so an unknown value leaves both buttons unchecked.
			radioYes.setChecked(mResource.getString(R.string.radio_yes).equals(data.getScore_refer_material()));
			radioNo.setChecked(mResource.getString(R.string.radio_no).equals(data.getScore_refer_material()));
			radioBefore.setChecked(mResource.getString(R.string.radio_before).equals(data.getRefer_result()));
			radioAfter.setChecked(mResource.getString(R.string.radio_after).equals(data.getRefer_result()));
			groupBefore.setEnabled(false);
			// The result-type group is shown only when a result type was stored.
			if (!StringUtils.isEmpty(data.getRefer_result())){
				groupBefore.setVisibility(View.VISIBLE);
			}else {
				groupBefore.setVisibility(View.GONE);
			}
			// If any rating fails to parse, the toast shows the exception message and the ratings
			// after it are left unset.
			try {
				caseGuide.setRating(Float.valueOf(data.getScore_coincidence_degree()));
				score_efficiency.setRating(Float.valueOf(data.getScore_efficiency()));
				serviceAttitude.setRating(Float.valueOf(data.getScore_service_attitude()));
			}catch (Exception e){
				ShowToast.showToast(this,e.getMessage());
			}
			editOtherTips.setText(data.getSuggestions());
		}
	}
	
	private void initAddType() {
		barTitle.setText("我要评价");
		
		// May be null when no CASE_INFO extra was passed; doCommment then skips the submission.
		caseInfo=(CaseInfoList.DataBean) bundler.getSerializable("CASE_INFO");
		if (caseInfo!=null){
			declareName.setText(caseInfo.getServicename());
		}
	}
	
	private void initListener() {
		grouPage.setOnCheckedChangeListener(new OnCheckPagerChangeListener());
	}
	
	public class OnCheckPagerChangeListener implements RadioGroup.OnCheckedChangeListener
	{
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// The result-type group is only relevant when paper material was handed in, so it is
			// shown for yes and hidden for no.
			if(checkedId==R.id.radioYes){
				isPage=true;
				groupBefore.setVisibility(View.VISIBLE);
			}
			if(checkedId==R.id.radioNo){
				isPage=false;
				groupBefore.setVisibility(View.GONE);
			}
		}
	}
	
	@OnClick({R.id.bar_btnleft, R.id.btn_commit, R.id.btn_cancle})
	public void onClick(View view) {
		int id = view.getId();
		switch (id){
			case R.id.bar_btnleft:
				finish();
				break;
			case R.id.btn_cancle:
				finish();
				break;
			case R.id.btn_commit:
				doCommment();
				break;
			default:
				break;
		}
	}
	
	public void showHintDialog(){
		hintDialog=new HintDialog(this,"清空缓存数据","是否要清空本地缓存的数据");
		hintDialog.setOnBtnClickListener(new HintDialog.OnBtnClickListener() {
			@Override
			public void onDialogClick(View v, int confirm) {
				switch (v.getId()){
					case R.id.btn_cancle:
						hintDialog.cancel();
						break;
				}
			}
		});
		hintDialog.show();
	}
	
	/**
	 * Returns the text of the checked button, not its id, and that text is the value submitted.
	 * With nothing checked the id is -1, findViewById returns null, and the method returns null.
	 */
	private String getGroupValue(RadioGroup rp){
		String value=null;
		if(rp!=null){
			RadioButton rpButton=(RadioButton)findViewById(rp.getCheckedRadioButtonId());
			if(rpButton!=null){
				value=rpButton.getText().toString();
			}
		}
		return value;
	}
//评论=====================================
	HashMap<String,String> commentMap;
	
	/**
	 * Sends nothing when commitFilter returns a message; otherwise it builds a fresh map for each
	 * submission.
	 */
	private void doCommment() {
		String msg = commitFilter();
        if (!StringUtils.isEmpty(msg)) {
            showToast(msg);
            return;
        }
            if(caseInfo!=null){
                commentMap = new HashMap<String, String>();
                commentMap.put("infounid",caseInfo.getUnid());

                // The selected position is turned into the matching entry of serviceTimeValue
                // rather than the displayed label.
                commentMap.put("score_towin_times", getSpinnerValue(spinnerServiceTime.getSelectedItemPosition()));
                commentMap.put("score_refer_material", getGroupValue(grouPage));
				// When paper material is no, refer_result is sent as an empty string even if a
				// result type was checked earlier.
				if (isPage){
					commentMap.put("refer_result", getGroupValue(groupBefore));
				}else {
					commentMap.put("refer_result", "");
				}
                commentMap.put("score_coincidence_degree", String.valueOf(caseGuide.getRating()));
                commentMap.put("score_efficiency", String.valueOf(score_efficiency.getRating()));
                commentMap.put("score_service_attitude", String.valueOf(serviceAttitude.getRating()));

                commentMap.put("suggestions", editOtherTips.getText().toString().trim());

                commentMap.put("type","1");
                commentMap.put("username",caseInfo.getApplyname());

                commentMap.put("deptunid",caseInfo.getUnid());
                commentMap.put("deptname",caseInfo.getReceivedept());
                commentMap.put("servicename",caseInfo.getServicename());
                commentMap.put("personid", MyUtil.getUserIdCard());

                // Uses the stored "code" value, or "350700" when that value is an empty string.
                presenter.comment(commentMap, CustomSharedpreferences.getCode(CaseCommentActivity.this,"code").equals("") ? "350700" : CustomSharedpreferences.getCode(CaseCommentActivity.this,"code"));
                setDialog();
                // Disabled so the same comment cannot be sent twice while the request runs;
                // commitError enables it again.
                btnCommit.setEnabled(false);
            }
	}
	
	private String getSpinnerValue(int position) {
		String value = "";
		// Position 0 never reaches here, because commitFilter rejects it first.
		if (serviceTimeValue.length < position)
			return value;
		else
			value = serviceTimeValue[position];
		return value;
	}

	/**
	 * 提交过滤 返回 错误数据提示
	 */
	private String commitFilter(){
        String value = "";
		// Checks run in order and return only the first failing message; an empty string means
		// every check passed. Position 0 of the spinner counts as nothing chosen, and a rating of
		// 0 counts as not rated.
		if (spinnerServiceTime.getSelectedItemPosition() == 0) {
			value = "请选择\"实际到服务窗口次数\"";
		} else if (StringUtils.isEmpty(getGroupValue(grouPage))) {
			value = "请选择\"是否提交纸质申请材料\"";
		} else if (isPage && StringUtils.isEmpty(getGroupValue(groupBefore))) {
			value = "请选择\"取结果类型\"";
		} else if (caseGuide.getRating() == 0) {
			value = "请选择\"办事指南符合度\"";
        } else if (score_efficiency.getRating() == 0) {
            value = "请选择\"办事效率\"";
        } else if (serviceAttitude.getRating() == 0) {
            value = "请选择\"服务态度\"";
        }
		return value;
	}

	/**
	 * Re-enables commit so the user can retry after a failure.
	 */
	public void commitError() {
		cancel();
		btnCommit.setEnabled(true);
	}

	@Override
	public void onCommentError(String msg) {
		ShowToast.showToast(this,StringUtils.isEmpty(msg)?"评论失败!":msg);
		commitError();
	}
	
	@Override
	public void onCommentSuccess(Object msg) {
		showToast("评论成功!");
		// RESULT_OK lets the calling screen know that a comment was saved.
		setResult(RESULT_OK);
		finish();
	}
	
	@Override
	public void onCommentDetailSuccess(Comment data) {
		// initLookData ignores null data, so the widgets keep their locked, empty state.
		initLookData(data);
		cancel();
	}

	@Override
	public void onCommentDetailError(String msg) {
		ShowToast.showToast(this,StringUtils.isEmpty(msg)?"加载失败!":msg);
		cancel();
	}
}
