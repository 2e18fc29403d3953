package com.linewell.third.umeng;

import android.app.Activity;

import com.umeng.socialize.ShareAction;

/**
 * Stand-in for the vendor's Umeng share helper module: opens the share board (the Umeng
 * stand-in) for a title, a text and a link.
 */
public class UmengUtil {

    public static void share(Activity activity, String title, String text, String url, Activity listenerOwner) {
        new ShareAction(activity)
                .withTitle(title)
                .withText(text)
                .withTargetUrl(url)
                .open();
    }
}
