/*
 * Binds the receiver-detail text views, the field list and the address container of a
 * DetailedInformationFragment by resource id, and sends clicks on the next button to the
 * fragment's onClick. Every lookup is required, so a layout missing any of these ids fails when
 * binding instead of later. reset nulls the seven view fields; the button has no field, and its
 * listener is left in place.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class DetailedInformationFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailedInformationFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.receivetype_tv_receiver, "field 'tv_receiver'");
    target.tv_receiver = (TextView) view;
    view = finder.findRequiredView(source, R.id.receivetype_tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.receivetype_tv_telephone, "field 'tv_telephone'");
    target.tv_telephone = (TextView) view;
    // The cast to TextView also accepts subclasses such as EditText.
    view = finder.findRequiredView(source, R.id.receivetype_et_postCode, "field 'tv_postCode'");
    target.tv_postCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.receivetype_tv_address, "field 'tv_address'");
    target.tv_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.declare_rv, "field 'type_RecyclerView'");
    target.type_RecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.receivetype_address, "field 'ly_address'");
    target.ly_address = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.receivetype_info_btn_next, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(DetailedInformationFragment target) {
    target.tv_receiver = null;
    target.tv_phone = null;
    target.tv_telephone = null;
    target.tv_postCode = null;
    target.tv_address = null;
    target.type_RecyclerView = null;
    target.ly_address = null;
  }
}
