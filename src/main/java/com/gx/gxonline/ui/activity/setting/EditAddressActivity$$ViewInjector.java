/*
 * Binds the views of EditAddressActivity's layout to its fields, routes their clicks to the
 * activity's onClick method, and can later clear those fields again. inject looks up each view by
 * resource id through the finder, casts it to the field's declared widget type and stores it on
 * the target. reset sets the same fields back to null.
 */
package com.gx.gxonline.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

/**
 * ClassName EditAddressActivity$$ViewInjector
 *
 */
    public class EditAddressActivity$$ViewInjector {
        /**
         * source is the object the finder searches, so one injector serves any root that holds
         * these ids. A missing id makes findRequiredView fail with the quoted description, and a
         * view of another widget type fails the cast.
         */
        public static void inject(ButterKnife.Finder finder, final EditAddressActivity target, Object source) {
            View view;
            view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
            target.barBtnleft = (ImageView) view;
            // The anonymous listener captures the final target, so a click on the back image
            // reaches the activity's single onClick, which then switches on the view id.
            view.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(
                                View p0
                        ) {
                            target.onClick(p0);
                        }
                    }
            );
            view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
            target.barTitle = (TextView) view;
            view = finder.findRequiredView(source, R.id.bar_btnright, "field 'barBtnright'");
            target.barBtnright = (ImageButton) view;
            view = finder.findRequiredView(source, R.id.edt_receiver, "field 'edtReceiver'");
            target.edtReceiver = (EditText) view;
            view = finder.findRequiredView(source, R.id.edt_mobile, "field 'edtMobile'");
            target.edtMobile = (EditText) view;
            view = finder.findRequiredView(source, R.id.edt_telePhone, "field 'edtTelePhone'");
            target.edtTelePhone = (EditText) view;
            view = finder.findRequiredView(source, R.id.edt_postCode, "field 'edtPostCode'");
            target.edtPostCode = (EditText) view;
            view = finder.findRequiredView(source, R.id.edt_receiveAddress, "field 'edtReceiveAddress'");
            target.edtReceiveAddress = (EditText) view;
            // The commit button is both stored and wired, like the back image, so the same onClick
            // handles its taps.
            view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
            target.btnCommit = (Button) view;
            view.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(
                                View p0
                        ) {
                            target.onClick(p0);
                        }
                    }
            );
            // The right-hand bar text gets only a listener and no field, so reset has nothing to
            // clear for it.
            view = finder.findRequiredView(source, R.id.bar_tvright, "method 'onClick'");
            view.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(
                                View p0
                        ) {
                            target.onClick(p0);
                        }
                    }
            );
        }
        

    /**
     * Nulls the nine injected fields so the activity no longer holds its views; the listeners set
     * by inject stay on the views, since nothing here removes them.
     */
    public static void reset(EditAddressActivity target) {
            target.barBtnleft = null;
            target.barTitle = null;
            target.barBtnright = null;
            target.edtReceiver = null;
            target.edtMobile = null;
            target.edtTelePhone = null;
            target.edtPostCode = null;
            target.edtReceiveAddress = null;
            target.btnCommit = null;

        }

    }
