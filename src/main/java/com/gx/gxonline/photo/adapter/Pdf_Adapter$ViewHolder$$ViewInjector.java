/*
 * Binds each view field of Pdf_Adapter.ViewHolder to the matching child of a row layout, and
 * clears those fields again. inject looks up each id through the ButterKnife finder, casts the
 * result to the field's widget type and stores it on the holder. reset sets the same thirteen
 * fields back to null.
 */
package com.gx.gxonline.photo.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class Pdf_Adapter$ViewHolder$$ViewInjector
{
	/**
	 * source is the inflated row passed in from ViewHolder's constructor. The third argument of
	 * each findRequiredView call names the field, so a failed lookup can say which field had no
	 * view.
	 */
	public static void inject(ButterKnife.Finder finder, final Pdf_Adapter.ViewHolder target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
		target.ivPic = (ImageView)view;
		view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
		target.rlLayout = (RelativeLayout)view;
		view = finder.findRequiredView(source, R.id.ck, "field 'ck'");
		target.ck = (CheckBox)view;
		view = finder.findRequiredView(source, R.id.tv_photo_name, "field 'tvPhotoName'");
		target.tvPhotoName = (TextView)view;
		view = finder.findRequiredView(source, R.id.tv_photo_date, "field 'tvPhotoDate'");
		target.tvPhotoDate = (TextView)view;
		view = finder.findRequiredView(source, R.id.tv_photo_size, "field 'tvPhotoSize'");
		target.tvPhotoSize = (TextView)view;
		view = finder.findRequiredView(source, R.id.tv_pop, "field 'tvPop'");
		target.tvPop = (TextView)view;
		view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
		target.rl = (LinearLayout)view;
		view = finder.findRequiredView(source, R.id.ll_pop, "field 'llPop'");
		target.llPop = (LinearLayout)view;
		// The view with id ch is stored in the field named button, so it must be a Button in the
		// layout or the cast fails.
		view = finder.findRequiredView(source, R.id.ch, "field 'button'");
		target.button = (Button)view;
		view = finder.findRequiredView(source, R.id.tv_size, "field 'tv_file_size'");
		target.tv_file_size = (TextView)view;
		view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
		target.ll_content = (LinearLayout)view;
		view = finder.findRequiredView(source, R.id.id_cardview, "field 'id_cardview'");
		target.id_cardview = (CardView)view;
	}

	/**
	 * Only drops the references held by the holder; the views themselves are left unchanged.
	 */
	public static void reset(Pdf_Adapter.ViewHolder target)
	{
		target.ivPic = null;
		target.rlLayout = null;
		target.ck = null;
		target.tvPhotoName = null;
		target.tvPhotoDate = null;
		target.tvPhotoSize = null;
		target.tvPop = null;
		target.rl = null;
		target.llPop = null;
		target.button = null;
		target.tv_file_size = null;
		target.ll_content = null;
		target.id_cardview = null;

	}
}
