/*
 * Binds and clears the two views of a DetailedInformationAdapter row holder. inject finds the
 * label TextView and the value EditText by id through the ButterKnife finder, and reset sets both
 * fields back to null.
 */
package com.gx.gxonline.adapter.applyfor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class DetailedInformationAdapter$HolderView$$ViewInjector {

  /**
   * findRequiredView demands that each view exist in the source, and the quoted text names the
   * field in the error it reports when the view is missing.
   */
  public static void inject( ButterKnife.Finder finder, final com.gx.gxonline.adapter.applyfor.DetailedInformationAdapter.HolderView target, Object source ) {

    View __popup_resource_view__;

    __popup_resource_view__ = finder.findRequiredView( source , R.id.detailedinfromation_name, "field 'detailedinfromationName'" );
      target.detailedinfromationName = (TextView) __popup_resource_view__;

    __popup_resource_view__ = finder.findRequiredView( source , R.id.detailedinfromation_value, "field 'detailedinfromationValue'" );
      target.detailedinfromationValue = (EditText) __popup_resource_view__;

  }

  /**
   * Drops both view references from the holder.
   */
  public static void reset( com.gx.gxonline.adapter.applyfor.DetailedInformationAdapter.HolderView target ) {

      target.detailedinfromationName = null;
      target.detailedinfromationValue = null;
    }

  }
