/*
 * Binds the guidance screen's views from a source into the activity's fields and sends clicks on
 * both bar buttons to the activity's single onClick handler. inject must run before any of these
 * fields are read. reset clears all of them so the activity stops holding the views. Each lookup
 * goes through the finder, which fails when the id is missing from the source. Each result is cast
 * to the field's declared type, so a layout view of another type throws at bind time.
 */
package com.gx.gxonline.ui.activity.homepage.IntelligentGuidance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.error.ErrorLayout;

public class IntelligentGuidanceActivity$$ViewInjector {
    /**
     * Both bar-button listeners capture target, which is why it is final. They pass the clicked
     * view on, so onClick can branch on its id.
     */
    public static void inject(ButterKnife.Finder finder, final IntelligentGuidanceActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
        target.barBtnleft = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The title is only read into a field; unlike the two bar buttons, it gets no click
        // listener.
        target.barTitle = (TextView) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        view = finder.findRequiredView(source, R.id.bar_btnright, "field 'barBtnright' and method 'onClick'");
        target.barBtnright = (ImageButton) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.canContentView = (RecyclerView) finder.findRequiredView(source, R.id.can_content_view, "field 'canContentView'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = (CanRefreshLayout) view;
        // ivEmpty is stored as a plain View with no cast, so the layout may use any view type for
        // the empty hint.
        view = finder.findRequiredView(source, R.id.id_empty_view, "field 'ivEmpty'");
        target.ivEmpty = view;
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = (ErrorLayout) view;
    }

    /**
     * Nulls exactly the seven fields that inject assigned. The click listeners set in inject stay
     * attached to the views themselves.
     */
    public static void reset(IntelligentGuidanceActivity target) {
        target.barBtnleft = null;
        target.barTitle = null;
        target.barBtnright = null;
        target.canContentView = null;
        target.refresh = null;
        target.ivEmpty = null;
        target.mErrorLayout = null;
    }
}
