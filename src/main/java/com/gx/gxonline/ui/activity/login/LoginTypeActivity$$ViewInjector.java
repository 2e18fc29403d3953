/*
 * Binds LoginTypeActivity's three buttons by id. Every click is forwarded to target.onClick, and a
 * missing id makes the lookup throw. Only the back button is also kept in a field; reset clears
 * that field and leaves the listeners in place.
 */
package com.gx.gxonline.ui.activity.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class LoginTypeActivity$$ViewInjector {

	public static void inject(ButterKnife.Finder finder, final LoginTypeActivity target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.logintype_btn_back, "field 'btn_back' and method 'onClick'");
		target.btn_back = (ImageView) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onClick(p0);
				}
			});
		// The user and legal buttons are looked up only to attach their listeners and are never
		// stored.
		view = finder.findRequiredView(source, R.id.logintype_btn_user, "method 'onClick'");
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.logintype_btn_legal, "method 'onClick'");
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onClick(p0);
				}
			});
	}

	public static void reset(LoginTypeActivity target) {
		target.btn_back = null;
	}
}
