/*
 * Connects each view field of InfoFragment to its view in an inflated layout and makes the next
 * button call the fragment's onClick. inject reads the views from source, so it must run after the
 * layout exists; InfoFragment.onCreateView calls it with the root view. reset nulls the same
 * fields and is called from onDestroyView, so the fragment keeps no references to views that are
 * being torn down.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class InfoFragment$$ViewInjector {
  /**
   * Looks up each id in source in turn. The quoted text names the field or method that was asked
   * for, and findRequiredView uses it in the error it raises when the layout lacks that id, so a
   * missing view fails here rather than later as a null field.
   */
  public static void inject(ButterKnife.Finder finder, final InfoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.declareinfo_tv_project, "field 'tv_project'");
    target.tv_project = (TextView) view;
    view = finder.findRequiredView(source, R.id.declareinfo_tv_dept, "field 'tv_dept'");
    target.tv_dept = (TextView) view;
    view = finder.findRequiredView(source, R.id.declareinfo_tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.declareinfo_tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.declareinfo_tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.declareinfo_tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.declareinfos_et_name, "field 'et_name'");
    target.et_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.declareinfo_et_projectCode, "field 'et_projectCode'");
    target.et_projectCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.declareinfo_tv_applyTime, "field 'tv_applyTime'");
    target.tv_applyTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.declareinfo_tv_applyTimeName, "field 'tv_applyTimeName'");
    target.tv_applyTimeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.declareinfo_tv_applyNumber, "field 'tv_applyNumber'");
    target.tv_applyNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_applyNumber, "field 'rl_applyNumber'");
    target.rl_applyNumber = (RelativeLayout) view;
    // The divider views are kept as plain View, so no cast is needed, unlike the text and layout
    // fields.
    view = finder.findRequiredView(source, R.id.v_applyNumber, "field 'v_applyNumber'");
    target.v_applyNumber = view;
    view = finder.findRequiredView(source, R.id.declareinfo_rl_applyTime, "field 'rl_applyTime'");
    target.rl_applyTime = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.v_applyTime, "field 'v_applyTime'");
    target.v_applyTime = view;
    view = finder.findRequiredView(source, R.id.rl_projectcode, "field 'rl_projectCode'");
    target.rl_projectCode = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.v_projectCode, "field 'v_projectCode'");
    target.v_projectCode = view;
    // The next button is not stored in a field. It is looked up only to attach the listener, so
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.declare_info_btn_next, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The clicked view p0 is dropped because the fragment's onClick takes no arguments.
          target.onClick(
          );
        }
      });
  }

  /**
   * Clears every field that inject set, in the same order. The click listener stays on the button
   * view.
   */
  public static void reset(InfoFragment target) {
    target.tv_project = null;
    target.tv_dept = null;
    target.tv_type = null;
    target.tv_code = null;
    target.tv_date = null;
    target.tv_state = null;
    target.et_name = null;
    target.et_projectCode = null;
    target.tv_applyTime = null;
    target.tv_applyTimeName = null;
    target.tv_applyNumber = null;
    target.rl_applyNumber = null;
    target.v_applyNumber = null;
    target.rl_applyTime = null;
    target.v_applyTime = null;
    target.rl_projectCode = null;
    target.v_projectCode = null;
  }
}
