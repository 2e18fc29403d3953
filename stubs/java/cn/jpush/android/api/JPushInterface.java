/*
 * Only a flag is set, and only reset() clears it here, unlike the SDK, which also offers
 * resumePush to start push again.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the JPush Android SDK: there is no push service here. The stand-in remembers the
 * alias, the tags and whether push was stopped, and calls a TagAliasCallback back with 0 on the
 * main looper. The action and extra names are the SDK's own. In place of the push server,
 * deliverNotification / openNotification send the broadcast the SDK would send to the app's
 * receiver (action, category and package = the app's package) while push is not stopped.
 * getAlias(), getTags() and reset() are for tests.
 */
public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static String alias;
    private static Set<String> tags;
    private static boolean stopped;
    private static int lastNotificationId = 0;

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            // A null alias or null tags overwrites the value kept here, while in the SDK null
            // leaves the earlier value unchanged and an empty value clears it.
            JPushInterface.alias = alias;
            JPushInterface.tags = tags == null ? null
                    : Collections.unmodifiableSet(new LinkedHashSet<String>(tags));
        }
        if (callback != null) {
            // The callback always gets code 0 here. The SDK sends the request to its server and
            // can report a nonzero error code when setting fails.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, tags);
                }
            });
        }
    }

    /** 停止推送: 之后不再收到通知 */
    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return stopped;
    }

    // ---- stand-in only ----

    /** For tests: the alias last set, or null. */
    public static synchronized String getAlias() {
        return alias;
    }

    /** For tests: the tags last set, or null. */
    public static synchronized Set<String> getTags() {
        return tags;
    }

    /** For tests: forget alias and tags and start push again. */
    public static synchronized void reset() {
        alias = null;
        tags = null;
        stopped = false;
    }

    /**
     * A notification arrives, as the push service would deliver it: broadcasts
     * ACTION_NOTIFICATION_RECEIVED with the notification id, title, alert and extra JSON.
     * Returns the notification id, or -1 when push is stopped (nothing is sent).
     */
    public static int deliverNotification(Context context, String title, String alert, String extraJson) {
        int id;
        synchronized (JPushInterface.class) {
            if (stopped) {
                return -1;
            }
            id = ++lastNotificationId;
        }
        send(context, ACTION_NOTIFICATION_RECEIVED, id, title, alert, extraJson);
        return id;
    }

    /**
     * The user taps a notification: broadcasts ACTION_NOTIFICATION_OPENED with the same extras.
     * Returns false when push is stopped (nothing is sent).
     */
    public static boolean openNotification(Context context, int notificationId, String title, String alert,
                                           String extraJson) {
        synchronized (JPushInterface.class) {
            if (stopped) {
                return false;
            }
        }
        send(context, ACTION_NOTIFICATION_OPENED, notificationId, title, alert, extraJson);
        return true;
    }

    private static void send(Context context, String action, int id, String title, String alert, String extraJson) {
        String pkg = context.getPackageName();
        Intent intent = new Intent(action);
        intent.addCategory(pkg);
        intent.setPackage(pkg);
        intent.putExtra(EXTRA_NOTIFICATION_ID, id);
        intent.putExtra(EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(EXTRA_ALERT, alert);
        if (extraJson != null) {
            intent.putExtra(EXTRA_EXTRA, extraJson);
        }
        context.sendBroadcast(intent);
    }
}
