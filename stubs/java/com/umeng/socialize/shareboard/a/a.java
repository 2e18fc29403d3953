package com.umeng.socialize.shareboard.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * Stand-in for the Umeng share SDK: the share board (the SDK's obfuscated class a). A popup at
 * the bottom of the screen with one item per platform; each item is handled by the app tree's
 * ShareClickListener, which dismisses the board (c) and calls back access$5300 to share.
 */
public class a {

    final Context b;
    final PopupWindow c;
    private final ShareAction action;

    public a(Activity activity, ShareAction action) {
        this.b = activity;
        this.action = action;
        LinearLayout board = new LinearLayout(activity);
        board.setOrientation(LinearLayout.HORIZONTAL);
        board.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        board.setPadding(pad, pad, pad, pad);
        c = new PopupWindow(board, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        c.setBackgroundDrawable(new ColorDrawable(0));
        c.setOutsideTouchable(true);
        for (SHARE_MEDIA media : SHARE_MEDIA.values()) {
            SnsPlatform platform = media.toSnsPlatform();
            TextView item = new TextView(activity);
            item.setText(platform.mShowWord);
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
            item.setOnClickListener(new ShareClickListener(this, platform));
            board.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void show() {
        Activity activity = (Activity) b;
        c.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /** 点击面板某项后分享到该平台 */
    static void access$5300(a board, SnsPlatform platform, SHARE_MEDIA media) {
        board.action.setPlatform(media).share();
    }
}
