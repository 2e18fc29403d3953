/*
 * Binds LoginActivity's views and click handling. Each findRequiredView looks up an id in source
 * and throws if it is missing. The description string names the field and method the view serves,
 * for that error message. Found views are stored in the activity's fields, and every clickable one
 * gets a listener that forwards to target.onClick, where the view id picks the action.
 */
package com.gx.gxonline.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class LoginActivity$$ViewInjector {

	/**
	 * The views are looked up in source, while fields and callbacks go to target. For an activity
	 * both are the same object. The one local view is reused for each id in turn.
	 */
	public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.login_btn_back, "field 'btn_back' and method 'onClick'");
		target.btn_back = (ImageView) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onClick(p0);
				}
			});
		// The two text fields are only stored; they get no click listener, because onClick has no
		// case for them.
		target.et_userName = (EditText) finder.findRequiredView(source, R.id.login_et_userName, "field 'et_userName'");
		target.et_pwd = (EditText) finder.findRequiredView(source, R.id.login_et_pwd, "field 'et_pwd'");
		view = finder.findRequiredView(source, R.id.login_ly_faceLogin, "field 'login_ly_faceLogin' and method 'onClick'");
		target.login_ly_faceLogin = (LinearLayout) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.iv_userClear, "field 'iv_account' and method 'onClick'");
		target.iv_account = (ImageView) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.iv_pwdClear, "field 'iv_pwd' and method 'onClick'");
		target.iv_pwd = (ImageView) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onClick(p0);
				}
			});
		// Register, forgot-password, login and phone-login views are never stored in a field; each
		// only gets its click listener here.
		view = finder.findRequiredView(source, R.id.login_tv_register, "method 'onClick'");
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.login_tv_forgetpwd, "method 'onClick'");
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.login_btn_login, "method 'onClick'");
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.login_ly_phoneLogin, "method 'onClick'");
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onClick(p0);
				}
			});
	}

	/**
	 * Clears only the six stored references. The listeners stay on the views and still point at
	 * target.
	 */
	public static void reset(LoginActivity target) {
		target.btn_back = null;
		target.et_userName = null;
		target.et_pwd = null;
		target.login_ly_faceLogin = null;
		target.iv_account = null;
		target.iv_pwd = null;
	}
}
