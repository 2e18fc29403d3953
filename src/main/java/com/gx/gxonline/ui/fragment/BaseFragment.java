/*
 * Base for fragments that inflate a layout once, keep the root view when the view is recreated,
 * and load data lazily. onCreateView builds and binds the layout and calls initUI. onResume and
 * setUserVisibleHint mark the fragment visible, and loadData calls initData only when the view is
 * ready and the fragment is visible. It also offers activity navigation, a shared waiting dialog,
 * empty-list toggling and dp conversion.
 */
package com.gx.gxonline.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.ui.customview.dialog.SweetAlertDialog;
import com.gx.gxonline.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment基类,统一风格
 * 抽象类:1、执行代码少
 *       2、是父类，不希望直接实例化
 */

public abstract class BaseFragment extends Fragment {

	/**
	 * isLoaded is never reset, so initData runs at most once per instance; isVisible is never set
	 * back to false.
	 */
	private boolean isInit=false;
	private boolean isLoaded;
	private boolean isVisible = false;

	protected Context context = null;
	//由子类实现
	protected abstract int getLayoutResource();
	protected abstract void initData();
	protected abstract void initUI();

	public View mRootView;

	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = null;
		// The kept root view is detached from its old parent, because a view that already has a
		// parent cannot be added to the new container.
		if (mRootView != null) {
			ButterKnife.inject(this, mRootView);
			ViewGroup parent = (ViewGroup) mRootView.getParent();
			if (parent != null) {
				parent.removeView(mRootView);
			}
			isInit = true;
			view = mRootView;
		} else {
			beforeCreateView();
			view = null;
			int resourceID = getLayoutResource();
			// The layout is inflated only for a positive resource id. initUI runs right after
			// binding, before any initData call.
			if (resourceID > 0) {
				view = View.inflate(getContext(), resourceID, null);
			}
			mRootView = view;
			ButterKnife.inject(this, view);
			initUI();
			isInit = true;
			afterCreateView();
		}
		return view;
	}

	/**
	 * 创建视图之前调用
	 */
	public void beforeCreateView() {}


	/**
	 * 创建视图之后调用
	 */
	public void afterCreateView() {}

	@Override
	public void onResume() {
		super.onResume();
		// Loads here when the hint was already true before the view existed, since that earlier
		// hint call found isInit false.
		if (getUserVisibleHint()) {
			isVisible = true;
			loadData();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			isVisible = true;
			loadData();
		}
	}

	private void  loadData() {
		if (!isLoaded && isInit && isVisible) {
			initData();
			isLoaded = true;
			isInit = false;
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onDestroyView() {
		// Unregisters from the default EventBus, so subclasses that registered need not do it
		// themselves.
		isInit = false;
		super.onDestroyView();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

	}
	//region Activity跳转
	/**
	 * Activity间跳转
	 * @param clz
	 */
	public void gotoActivity(Class<?> clz) {
		gotoActivity(clz, false ,null);
	}

	/**
	 * Activity跳转并判断是否关闭当前Activity
	 * @param clz
	 * @param isCloseCurrentActivity 是否关闭当前Activity
	 */
	public void gotoActivity(Class<?> clz, boolean isCloseCurrentActivity) {
		gotoActivity(clz,isCloseCurrentActivity, null);
	}

	/**
	 * Activity跳转,可携带参数并关闭当前Activity
	 * @param clz
	 * @param isCloseCurrentActivity 是否关闭当前Activity
	 * @param ex 传递的参数
	 */
	public void gotoActivity(Class<?> clz,boolean isCloseCurrentActivity, Bundle ex) {
		Intent intent = new Intent(getActivity(), clz);
		if (ex != null) {
			intent.putExtras(ex);
		}
		startActivity(intent);
		if(isCloseCurrentActivity){
			getActivity().finish();
		}
	}
	//endregion


	public String getString(String value) {
		return (value == null ? "" : value);
	}
	public String getWord(View v){
		String word = "";
		if(v instanceof EditText){
			// Any view that is neither an EditText nor a TextView yields an empty string.
			word = ((EditText)v).getText().toString().trim();
		}else  if( v instanceof TextView ){
			word = ((TextView)v).getText().toString().trim();
		}
		return word;
	}


	SweetAlertDialog dialog;


	DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

		public boolean onKey(DialogInterface dialog, int keyCode,  KeyEvent event) {
			// dialog显示中，屏蔽返回键事件
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				return  true;
			}
			return false;
		}
	};

	public void setDialog(String dialogTitle, final boolean isCanceble) {
		if (dialog == null) {
			dialog = new SweetAlertDialog(getActivity());
		}
		// One dialog instance is reused; while it is showing, a new call changes neither the title
		// nor cancelability.
		if (dialog.isShowing()) {
			return;
		}
		dialog.setCancelable(isCanceble);
		if (StringUtils.isEmpty(dialogTitle)) {
			dialogTitle = "请稍候...";
		}
		dialog.setTitleText(dialogTitle);
		dialog.show();
	}
	public void cancel() {

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}


	private Fragment getRootFragment() {
		Fragment fragmentRoot = getParentFragment();
		// Walks up from the parent fragment, so it requires this fragment to be nested.
		while (fragmentRoot.getParentFragment() != null) {
			fragmentRoot = fragmentRoot.getParentFragment();
		}
		return fragmentRoot;
	}


	private View emptyView;
	private RecyclerView recyclerView;
	private View refresh;

	public void setEmptyView(View emptyView, RecyclerView recyclerView, View refresh) {
		this.emptyView = emptyView;
		this.recyclerView = recyclerView;
		this.refresh = refresh;
		checkIfEmpty();
	}

	private void checkIfEmpty() {
		// Acts only once an empty view and an adapter are set. Example: 0 items shows emptyView
		// and hides refresh; 3 items does the opposite.
		if (emptyView != null && recyclerView.getAdapter() != null) {
			boolean emptyViewVisible = recyclerView.getAdapter().getItemCount() == 0;
			emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
			if (refresh != null) {
				refresh.setVisibility(emptyViewVisible ? View.GONE : View.VISIBLE);
			}
		}
	}
	public int dip2px(float dpValue) {
		final float value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
		// Adding 0.5 rounds to the nearest pixel: 9dp at density 1.5 gives 13.5, then 14.
		return (int) (value + 0.5f);
}
	}
