/*
 * Binds the footer holder's hotserviceList field to the required list view in the given source,
 * and reset drops that reference again.
 */
package com.gx.gxonline.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.mine.EmptyRecyclerView;

/**
 * Provides static methods to inject the annotated views.
 */
public class HomePageFragment$FooterViewHolder$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, HomePageFragment.FooterViewHolder target, Object source) {

        View view;

        // Fails, naming the quoted field, when the id is missing from source.
        view = finder.findRequiredView(source, R.id.hotservice_list, "field 'hotserviceList'");
        target.hotserviceList = (EmptyRecyclerView) view;
    }

    public static void reset(HomePageFragment.FooterViewHolder target) {
        target.hotserviceList = null;
    }

}
