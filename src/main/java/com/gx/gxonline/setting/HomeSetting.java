/*
 * Highlights one tab of the four-tab bottom bar. Every tab is first reset to its plain icon and a
 * label in the text_2 color. Then the tab chosen by type gets its highlighted icon and a label in
 * the mainbgcolor color. The label texts come from the home_bottom string array.
 */
package com.gx.gxonline.setting;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.CustomBottomView;

public class HomeSetting {
    public static void setView(int type, Context context, CustomBottomView v_home, CustomBottomView v_handle, CustomBottomView v_jmhd, CustomBottomView v_Mine) {
        String[] name = context.getResources().getStringArray(R.array.home_bottom);
        v_home.setIv(R.mipmap.nav_home);
        v_handle.setIv(R.mipmap.nav_bs);
        v_jmhd.setIv(R.mipmap.nav_fw);
        v_Mine.setIv(R.mipmap.nav_my);
        v_home.setTv(name[0], ContextCompat.getColor(context, R.color.text_2));
        v_handle.setTv(name[1], ContextCompat.getColor(context, R.color.text_2));
        v_jmhd.setTv(name[2], ContextCompat.getColor(context, R.color.text_2));
        v_Mine.setTv(name[4], ContextCompat.getColor(context, R.color.text_2));
        // Type 0 to 3 picks home, handle, jmhd or Mine. Any other value leaves all four tabs
        // plain, because the reset above has already run.
        switch (type) {
            case 0:
                v_home.setIv(R.mipmap.nav_home_h);
                v_home.setTv(name[0], ContextCompat.getColor(context, R.color.mainbgcolor));
                break;
            case 1:
                v_handle.setIv(R.mipmap.nav_bs_h);
                v_handle.setTv(name[1], ContextCompat.getColor(context, R.color.mainbgcolor));
                break;
            case 2:
                v_jmhd.setIv(R.mipmap.nav_fw_h);
                v_jmhd.setTv(name[2], ContextCompat.getColor(context, R.color.mainbgcolor));
                break;
            case 3:
                v_Mine.setIv(R.mipmap.nav_my_h);
                v_Mine.setTv(name[4], ContextCompat.getColor(context, R.color.mainbgcolor));
                break;
        }
    }
}
