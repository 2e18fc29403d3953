/*
 * Binds the move-photo screen's layout views to the activity's fields and sends clicks from four
 * of them into its one onClick method. inject has to run once the layout exists and before any
 * field is read. reset nulls every field that inject set.
 */
package com.gx.gxonline.photo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class PhotoMovePhoActivity$$ViewInjector {


    /**
     * Finds each view by id in source, casts it to the field's type and stores it on target. The
     * back icon, both buttons and the bottom bar also get a listener that calls target.onClick,
     * which then branches on the view id. The text passed with each lookup names the field and
     * method in the error ButterKnife raises when a required view is absent.
     */
    public static void inject(final ButterKnife.Finder finder, final com.gx.gxonline.photo.PhotoMovePhoActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onClick'");
        target.ivNavBack = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNavTitle = (TextView) finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
        view = finder.findRequiredView(source, R.id.lv_move, "field 'lvMove'");
        target.lvMove = (ListView) view;
        // The bt_ios view is stored in btCancel. Its clicks reach the onClick branch that posts
        // the move event and closes the screen.
        view = finder.findRequiredView(source, R.id.bt_ios, "field 'btCancel' and method 'onClick'");
        target.btCancel = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_move, "field 'btMove' and method 'onClick'");
        target.btMove = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_move, "field 'llMovebuttom' and method 'onClick'");
        target.llMovebuttom = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.photoMoveActivity = (LinearLayout) finder.findRequiredView(source, R.id.photo_move_activity, "field 'photoMoveActivity'");
    }

    /**
     * Clears the seven fields that inject set. The click listeners stay attached to the views
     * themselves.
     */
    public static void reset(com.gx.gxonline.photo.PhotoMovePhoActivity target) {
        target.ivNavBack = null;
        target.tvNavTitle = null;
        target.lvMove = null;
        target.btCancel = null;
        target.btMove = null;
        target.llMovebuttom = null;
        target.photoMoveActivity = null;
    }

}
