package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.a.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Umeng share SDK: a share request. There is no share service here: share()
 * only records what was shared and to which platform (getShared(), for tests); open() shows the
 * share board, whose items share to their platform.
 */
public class ShareAction {

    private static final List<Shared> SHARED = new ArrayList<Shared>();

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String title;
    private String text;
    private String targetUrl;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    /** 弹出分享面板 */
    public void open() {
        new a(activity, this).show();
    }

    public void share() {
        if (platform == null) {
            throw new IllegalStateException("platform is null");
        }
        synchronized (SHARED) {
            // Only records the request in SHARED; the Umeng SDK's share() sends the content to the
            // chosen platform.
            SHARED.add(new Shared(platform, title, text, targetUrl));
        }
    }

    /** For tests: everything shared so far, oldest first. */
    public static List<Shared> getShared() {
        synchronized (SHARED) {
            return Collections.unmodifiableList(new ArrayList<Shared>(SHARED));
        }
    }

    /** For tests: forget what was shared. */
    public static void clearShared() {
        synchronized (SHARED) {
            SHARED.clear();
        }
    }

    /** One recorded share. */
    public static final class Shared {
        public final SHARE_MEDIA platform;
        public final String title;
        public final String text;
        public final String targetUrl;

        Shared(SHARE_MEDIA platform, String title, String text, String targetUrl) {
            this.platform = platform;
            this.title = title;
            this.text = text;
            this.targetUrl = targetUrl;
        }
    }
}
