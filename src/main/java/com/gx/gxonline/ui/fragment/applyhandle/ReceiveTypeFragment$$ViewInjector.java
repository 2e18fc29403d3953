/*
 * Wires a ReceiveTypeFragment to its inflated layout. inject finds each view by id in source,
 * casts it to the declared widget type and stores it in the matching fragment field. It also
 * routes clicks on the next button to the fragment's onClick. reset clears those fields again.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class ReceiveTypeFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ReceiveTypeFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.receivetype_tv_receiver, "field 'tv_receiver'");
        target.tv_receiver = (TextView) view;
        view = finder.findRequiredView(source, R.id.receivetype_tv_phone, "field 'tv_phone'");
        target.tv_phone = (TextView) view;
        view = finder.findRequiredView(source, R.id.receivetype_tv_telephone, "field 'tv_telephone'");
        target.tv_telephone = (TextView) view;
        view = finder.findRequiredView(source, R.id.receivetype_et_postCode, "field 'tv_postCode'");
        target.tv_postCode = (TextView) view;
        view = finder.findRequiredView(source, R.id.receivetype_tv_address, "field 'tv_address'");
        target.tv_address = (TextView) view;
        view = finder.findRequiredView(source, R.id.declare_rv, "field 'type_RecyclerView'");
        target.type_RecyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.receivetype_address, "field 'ly_address'");
        target.ly_address = (LinearLayout) view;
        // The click listener is attached only here, and reset does not detach it. The quoted
        // description names the target in the error raised when an id is not found.
        view = finder.findRequiredView(source, R.id.receivetype_info_btn_next, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Nulls all seven view fields so the fragment holds no views after its layout is dropped. Code
     * that reads them later, such as save, must handle null.
     */
    public static void reset(ReceiveTypeFragment target) {
        target.tv_receiver = null;
        target.tv_phone = null;
        target.tv_telephone = null;
        target.tv_postCode = null;
        target.tv_address = null;
        target.type_RecyclerView = null;
        target.ly_address = null;
    }

}
