package com.gx.gxonline.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.example.m_frame.http.HttpManager;
import com.gx.gxonline.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

/**
 * Drives the app under Robolectric as a person would: starts the stand-in server once per JVM
 * (behind Java's proxy settings), lets the main looper run while background calls finish,
 * clicks views and follows the activities that the app starts.
 */
public final class AppDriver {
    private static StubServer server;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    public static synchronized StubServer server() {
        // a phone has its storage mounted (the app keeps its folders there)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        if (server == null) {
            server = StubServer.start();
        }
        return server;
    }

    /**
     * Lets the main looper run for at least {@code ms}, and on until no HTTP call of the app is in
     * flight (they all share one OkHttp dispatcher), so that answers of background calls arrive.
     */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        long limit = end + 10000;
        okhttp3.Dispatcher calls = HttpManager.getInstance().getOkHttpClient().dispatcher();
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < limit) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
            quiet = System.currentTimeMillis() < end || calls.runningCallsCount() > 0 ? 0 : quiet + 1;
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until {@code done} holds, or fails after {@code ms}. */
    public static void waitFor(BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + ms + " ms");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    /** Starts the app's screen as a cold start would: the app's static state is that of a new process. */
    public static <T extends Activity> AppDriver start(Class<T> cls, Intent intent) {
        server();
        newProcess();
        AppDriver d = new AppDriver();
        d.stack.push(Robolectric.buildActivity(cls, intent).setup());
        settle(300);
        d.follow();
        return d;
    }

    public Activity current() {
        return stack.peek().get();
    }

    /** Clicks the view with this id name in the current screen, as {@link #click(View)}; true if it took the click. */
    public boolean click(String idName) {
        Activity a = current();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        return click(id == 0 ? null : a.findViewById(id));
    }

    /**
     * Clicks this view, as a finger would: only if it is shown and has a size on screen, once the screen
     * has come to rest. True if it took the click.
     */
    public boolean click(View v) {
        if (v != null && !onScreen(v)) {
            rest(v.getRootView());
        }
        boolean took = v != null && onScreen(v) && v.performClick();
        settle(300);
        follow();
        return took;
    }

    /** Lets a page that is still sliding or being laid out come to rest: the phone goes on drawing frames. */
    private static void rest(View root) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()),
                Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    private static boolean onScreen(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /**
     * Clicks the view on screen whose text is {@code text}, as a finger would once the screen has come to
     * rest: the nearest clickable view holding it or lying beneath it, or the list row holding it. True if
     * something took the click.
     */
    public boolean clickText(String text) {
        View v = findText(current().getWindow().getDecorView(), text);
        if (v == null) {
            rest(current().getWindow().getDecorView());
            v = findText(current().getWindow().getDecorView(), text);
        }
        android.graphics.Rect at = new android.graphics.Rect();
        boolean took = false;
        for (View c = v; c != null && !took; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            View under = c == v ? null : beneath(c, v, at);
            if (c.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) c.getParent();
                int pos = list.getPositionForView(c);
                took = list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
            } else if (c.isClickable()) {
                took = c.performClick();
            } else if (under != null) {
                took = under.performClick();
            }
        }
        settle(300);
        follow();
        return took;
    }

    /** The clickable child of {@code group} drawn beneath the centre of {@code text}, if any. */
    private static View beneath(View group, View text, android.graphics.Rect at) {
        text.getGlobalVisibleRect(at);
        int x = at.centerX(), y = at.centerY();
        if (group instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) group;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View child = g.getChildAt(i);
                if (child.isClickable() && onScreen(child) && child.getGlobalVisibleRect(at) && at.contains(x, y)) {
                    return child;
                }
            }
        }
        return null;
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())
                && v.getGlobalVisibleRect(new android.graphics.Rect())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types {@code text} into the view with this id name in the current screen. */
    public void type(String idName, String text) {
        Activity a = current();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        ((android.widget.TextView) a.findViewById(id)).setText(text);
    }

    /** Presses the back key in the current screen. */
    public void back() {
        current().onBackPressed();
        settle(300);
        follow();
    }

    /** Builds every activity the current one started, and drops finished ones from the stack. */
    public Activity follow() {
        while (true) {
            Activity a = current();
            ShadowActivity sa = Shadows.shadowOf(a);
            Intent next = sa.getNextStartedActivity();
            if (next == null) {
                next = Shadows.shadowOf(a.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> cls =
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    stack.peek().pause().stop();
                    stack.push(Robolectric.buildActivity(cls, parcelled(next)).setup());
                    settle(300);
                    continue;
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (a.isFinishing() && stack.size() > 1) {
                ActivityController<? extends Activity> done = stack.pop();
                ShadowActivity finished = Shadows.shadowOf(done.get());
                Activity top = current();
                try {
                    Intent result = finished.getResultIntent();
                    Shadows.shadowOf(top).receiveResult(done.get().getIntent(),
                            finished.getResultCode(), result == null ? null : parcelled(result));
                } catch (RuntimeException notForResult) {
                    // started with startActivity: no result goes back
                }
                done.pause().stop().destroy();
                stack.peek().restart().resume();
                settle(300);
                continue;
            }
            return a;
        }
    }

    /** The intent as the other side gets it on a phone: a copy, passed through a Parcel. */
    private static Intent parcelled(Intent intent) {
        android.os.Parcel p = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            p.recycle();
        }
    }

    private static void newProcess() {
        try {
            reset("com.gx.gxonline.utils.CustomSharedpreferences", "sp", null);
            reset("com.gx.gxonline.config.Type", "TYPE", "");
            reset("com.gx.gxonline.config.Type", "LOGINTYPE", null);
            reset("com.gx.gxonline.config.Type", "SENDTYPE", null);
            reset("com.gx.gxonline.config.Type", "USERTYPE", null);
            reset("com.gx.gxonline.application.CustomApplication", "loginResult", null);
            reset("com.gx.gxonline.application.CustomApplication", "personalResult", null);
            reset("com.gx.gxonline.application.CustomApplication", "legalResult", null);
            reset("com.example.m_frame.utils.dao.DaoUtils", "historySearchManager", null);
            reset("com.example.m_frame.utils.dao.DaoUtils", "jpMessageManager", null);
            reset("android.support.v4.content.FileProvider", "sCache", new java.util.HashMap<>());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reset(String cls, String field, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = Class.forName(cls).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
