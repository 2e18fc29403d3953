/*
 * Shows and collects the applicant details for the legal-person declaration step hosted by
 * DeclareOnlineActivity. initData takes the activity's shared OnlineResult, and setView fills five
 * text fields and the ID-type spinner from its json2 part; an EventBus event of type 2 replaces
 * that result and refills the views. The next button runs isNext, then save copies either the
 * screen values or the stored result into the activity's SubmitModel before the view pager moves
 * on a page. setState locks the inputs in states 2 to 4 or when the user is not the operator.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.applyfor.SubmitModel;
import com.example.m_frame.entity.PostModel.apply.OnlineResult;
import com.gx.gxonline.R;
import com.gx.gxonline.config.AppConfig;
import com.gx.gxonline.entity.result.EventBusResult;
import com.gx.gxonline.ui.activity.apply.DeclareOnlineActivity;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.VerificationUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 法人申报平台  申报者信息
 */
public class LegalDeclarerInfoFragment extends BaseFragment {

	@InjectView(R.id.legaldeclareinfos_et_org)
	EditText					et_org;
	@InjectView(R.id.legaldeclareinfos_et_orgcode)
	EditText					et_orgCode;
	@InjectView(R.id.legaldeclareinfos_et_legalpersonal)
	EditText					et_legalPersonal;
	@InjectView(R.id.legaldeclareinfos_et_postcode)
	EditText				et_postCode;
	@InjectView(R.id.legaldeclareinfos_et_orgAddress)
	EditText				et_orgAddress;

	@InjectView(R.id.legaldeclareinfos_sp)
	Spinner sp;


	/**
	 * Spinner labels built by setIdType from the idcard_type entries with a non-empty dictname, so
	 * spinner positions line up with idcard_type indices only when no entry is skipped.
	 */
	private List<String> idType;
	/**
	 * After initData this is the activity's result object; a type-2 event later replaces it with
	 * the event payload.
	 */
	private OnlineResult	result;
	private 	ArrayAdapter<String> typeAdapter;
	private Context	context;
	private DeclareOnlineActivity act;
	@Override
	protected int getLayoutResource() {
		// The isRegistered check keeps a repeated call from registering the fragment twice, which
		// EventBus rejects with an exception.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		return R.layout.legaldeclarer_info_layout;
	}

	@Override
	protected void initData() {
		// The new OnlineResult is overwritten a few lines below by act.result, which may be null;
		// setView then returns without touching any view.
		result=new OnlineResult();
		context=getActivity();
		act= (DeclareOnlineActivity) getActivity();
		result=act.result;
		setView();
	}

	@Override
	protected void initUI() {
	}

	@OnClick(R.id.declarerinfo_btn_next)
	public void onClick() {
		// Moves one page forward only when validation passes; any failure message has already come
		// from isNext.
		if (isNext(MyUtil.getHandlerStateByStr(act.handlestate),act)) {
			save(result,act.model);
			act.closedSoftInput();
			act.viewPager.setCurrentItem(act.viewPager.getCurrentItem()+1);
			return;
		}
	}

	public void setView(){
		// Nothing is shown until json2 exists, so the spinner adapter and the locked state are
		// also set up only then.
		if (result==null||result.getJson2()==null){
			return;
		}
		OnlineResult.Json2Bean	entity=result.getJson2();
		et_org.setText(getString(entity.getApplyname()));
		et_orgCode.setText(getString(entity.getIdcard()));
		et_legalPersonal.setText(getString(entity.getLegalman()));
		et_postCode.setText(getString(entity.getPostCode()));
		et_orgAddress.setText(getString(entity.getAddress()));
		idType=new ArrayList<>();
		setIdType();
		// Each drop-down row is inflated fresh from context without reusing convertView and
		// labelled from idType by position.
		typeAdapter=new ArrayAdapter<String>(getActivity(),R.layout.spinner_bg,idType){
			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View view=	LayoutInflater.from(context).inflate(R.layout.spinneritem_dialogspinselect,null);
				TextView tvValue= (TextView) view.findViewById(R.id.spinner_tv_value);
				tvValue.setText(idType.get(position));
				return view;
			}
		};
		typeAdapter.setDropDownViewResource(R.layout.spinner_righttext);
		sp.setAdapter(typeAdapter);
		// Selects the entry whose selected flag is "1"; if several carry it the last one wins.
		// getSelected() must not be null for any entry or equals throws.
		if (entity.getIdcard_type()!=null) {
			for (int i=0;i<entity.getIdcard_type().size();i++){
				if (entity.getIdcard_type().get(i).getSelected().equals("1")) {
					sp.setSelection(i);
				}
			}
		}
		if (entity.getIdcard_type()!=null) {
			for (int i=0;i<entity.getIdcard_type().size();i++){
				if (entity.getIdcard_type().get(i).getSelected().equals("1")) {
					sp.setSelection(i);
				}
			}
		}
		setState();

	}

	public void setIdType(){
		// Reads act.result rather than the result field, so names come from the activity's object
		// even after an event has replaced result.
		if (act.result!=null&&act.result.getJson2()!=null&&act.result.getJson2().getIdcard_type()!=null){
			for (int i=0;i<act.result.getJson2().getIdcard_type().size();i++){
				if (act.result.getJson2().getIdcard_type().get(i).getDictname()!=null&&
						!act.result.getJson2().getIdcard_type().get(i).getDictname().equals("")){
					idType.add(act.result.getJson2().getIdcard_type().get(i).getDictname());
				}
			}
		}
	}

	/**
	 * States 2, 3 and 4 pass without checking anything. Otherwise fields are checked in screen
	 * order and the first failure stops the chain: organisation, code, legal person, postcode,
	 * address. The postcode may stay empty, but a non-empty value must satisfy
	 * VerificationUtil.isPostCode; for example an empty organisation toasts its hint and returns
	 * false without looking at the later fields.
	 */
	public boolean isNext(AppConfig.HANDLER_STATE state, DeclareOnlineActivity acts) {
		//判断步骤 判断申报者信息页面是否能够跳转
		boolean bool=false;
		switch (state) {
			case  STATE_2:
			case  STATE_3:
			case  STATE_4:
				bool=true;
				break;
			default:
				break;
		}
		if (!bool) {
			if (!isEdit(acts,et_org)) {
				bool = false;
			} else if (!isEdit(acts,et_orgCode)) {
				bool = false;
			} else if (!isEdit(acts,et_legalPersonal)) {
				bool = false;
			}
			else if (!et_postCode.getText().toString().trim().equals("")&&
					!VerificationUtil.isPostCode(et_postCode.getText().toString().trim())) {
				acts.showToast("请输入正确的邮政编码格式");
				et_postCode.requestFocus();
				bool=false;
			} else if (!isEdit(acts,et_orgAddress)) {
				bool = false;
			} else {
				bool = true;
			}
		}
		return bool;
	}

	/**
	 * With sp null every value comes from resultModel, the ID type being the dictvalue of the last
	 * entry flagged "1"; otherwise the screen values are read. In both branches apply_type comes
	 * from resultModel, and a null resultModel or json2 returns before model is touched, leaving
	 * its previous json2 in place.
	 */
	public void save(OnlineResult resultModel,SubmitModel model){
		SubmitModel.Json2Entity entity=new SubmitModel.Json2Entity();
		if (sp==null){
			if (resultModel==null||resultModel.getJson2()==null){
				return;
			}
			entity.setApply_type(getString(resultModel.getJson2().getApplyType()));
			entity.setApplyname(getString(resultModel.getJson2().getApplyname()));
			entity.setLegalman(getString(resultModel.getJson2().getLegalman()));
			entity.setPostcode(getString(resultModel.getJson2().getPostCode()));
			entity.setAddress(getString(resultModel.getJson2().getAddress()));
			entity.setIdcard(getString(resultModel.getJson2().getIdcard()));
			if (resultModel.getJson2().getIdcard_type()!=null){
				for (int i=0;i<resultModel.getJson2().getIdcard_type().size();i++){
					if (resultModel.getJson2().getIdcard_type().get(i).getSelected().equals("1")) {
						entity.setIdcard_type(resultModel.getJson2().
								getIdcard_type().get(i).getDictvalue());
					}
				}
			}
		}else {
			if (resultModel==null||resultModel.getJson2()==null){
				return;
			}
			entity.setApply_type(getString(resultModel.getJson2().getApplyType()));
			entity.setApplyname(et_org.getText().toString().trim());
			// getSelectedItemPosition gives -1 when nothing is selected; then the flagged entry is
			// used, and index 0 if none is flagged. Example: types [A, B] with B flagged and no
			// selection gives pos 1, so B's dictvalue is stored.
			int pos=sp.getSelectedItemPosition();
			if (pos==-1&&resultModel.getJson2().getIdcard_type()!=null) {
				for (int i = 0; i < resultModel.getJson2().getIdcard_type().size(); i++) {
					if (resultModel.getJson2().getIdcard_type().get(i).getSelected().equals("1")) {
						pos = i;
					}
				}
			}
			if (resultModel.getJson2().getIdcard_type()!=null&&!resultModel.getJson2().getIdcard_type().isEmpty()) {
				entity.setIdcard_type(resultModel.getJson2().getIdcard_type().get(pos==-1?0:pos).getDictvalue());
			}
			entity.setLegalman(et_legalPersonal.getText().toString().trim());
			entity.setPostcode(et_postCode.getText().toString().trim());
			entity.setAddress(et_orgAddress.getText().toString().trim());
			// Unlike the other text fields, the code is stored without trimming.
			entity.setIdcard(et_orgCode.getText().toString());
		}
		model.setJson2(entity);
	}

	/**
	 * Only event type 2 is handled, and its payload must be an OnlineResult or the cast throws.
	 * With no threadMode given, EventBus calls this on the posting thread.
	 */
	@Subscribe
	public void onEventMainThread(EventBusResult msg) {
		switch (msg.getEventType()) {
			case  2:
				result = (OnlineResult) msg.getObject();
				setView();
				break;
			default:
				break;
		}
	}

	/**
	 * Text that is empty after trimming fails: the field's hint becomes the toast and the field
	 * takes focus. getHint() must not return null here.
	 */
	public boolean isEdit(DeclareOnlineActivity acts, EditText et){
		boolean bool=false;
		if (et.getText().toString().trim().equals("")) {
			acts.showToast(et.getHint().toString());
			et.requestFocus();
			bool=false;
		}else {
			bool=true;
		}
		return bool;
	}

	/**
	 * Locks the inputs in the same states in which isNext skips its checks, and also whenever the
	 * activity says the user is not the operator; nothing here ever re-enables them.
	 */
	public void setState() {
		//判断状态
		switch (MyUtil.getHandlerStateByStr(act.handlestate)) {
			case  STATE_2:
			case  STATE_3:
			case  STATE_4:
				setEnable();
				break;
			default:
				break;
		}
		if (!act.isOperator) {
			setEnable();
		}
	}

	public void setEnable() {
		setEt(et_org);
		setEt(et_orgAddress);
		setEt(et_postCode);
		setEt(et_legalPersonal);
		setEt(et_orgCode);
		sp.setEnabled(false);
	}

	/**
	 * Disabling focus keeps the keyboard from opening on a locked field, and clearing the hint
	 * removes the prompt text while it is read-only.
	 */
	public void setEt(EditText et){
		et.setEnabled(false);
		et.setFocusable(false);
		et.setHint("");
	}
}
