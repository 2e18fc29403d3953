/*
 * Drives the app under Robolectric for tests and the launcher. It keeps a stack of activity
 * controllers whose top is the current screen. A cold start resets chosen static fields, builds
 * the first activity and settles. Every touch, key or text step then lets the main looper run
 * until the app's HTTP calls end, and calls follow() to build any activity the app started or to
 * pop finished ones. Views are looked up through the window roots that WindowManagerGlobal holds,
 * topmost window first, so dialogs and popups are searched before the activity's own window.
 */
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
    /**
     * Shared by every test in this class loader's sandbox; it is created on the first call to
     * server() and reused after that.
     */
    private static StubServer server;
    /**
     * Activity controllers with the current screen on top and the first-built activity at the
     * bottom. follow() never pops the last one, so current() always has a top once start() has
     * returned.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /**
     * Synchronized because the static server is created lazily and tests may call this from more
     * than one place. The storage state is set on every call, not just the first, so each test
     * sees mounted storage.
     */
    public static synchronized StubServer server() {
        // a phone has its storage mounted (the app keeps its folders there)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The first call starts the server; StubServer.start() is expected to point Java's proxy
        // properties at it.
        if (server == null) {
            server = StubServer.start();
        } else {
            // a test in another Robolectric sandbox of this JVM (another graphics mode) has its own
            // stand-in and pointed Java's proxy at it: point the proxy back at this sandbox's one
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            System.setProperty("https.proxyPort", String.valueOf(server.port()));
        }
        // Callers such as AppLauncher use the returned server to read its store and to stop it.
        return server;
    }

    /**
     * Lets the main looper run for at least {@code ms}, and on until no HTTP call of the app is in
     * flight (they all share one OkHttp dispatcher), so that answers of background calls arrive.
     */
    public static void settle(long ms) {
        // Example: settle(300) at time t gives end = t+300 and limit = t+10300, so the wait is at
        // least 300 ms and at most about 10.3 s.
        long end = System.currentTimeMillis() + ms;
        long limit = end + 10000;
        // One shared dispatcher means runningCallsCount() sees every call the app made through
        // HttpManager's client.
        okhttp3.Dispatcher calls = HttpManager.getInstance().getOkHttpClient().dispatcher();
        int quiet = 0;
        // The loop needs three passes in a row, about 60 ms, that are past end and have no running
        // call. Any pass before end or with a call in flight resets the count to 0.
        while (quiet < 3 && System.currentTimeMillis() < limit) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
            quiet = System.currentTimeMillis() < end || calls.runningCallsCount() > 0 ? 0 : quiet + 1;
        }
        // One last idle runs whatever the final pass's answers posted to the main thread.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until {@code done} holds, or fails after {@code ms}. */
    public static void waitFor(BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms;
        // The condition is checked before the first idle, so one that already holds returns at
        // once without running the looper.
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
        // The server comes first so that Java's proxy points at it before any app code makes a
        // call.
        server();
        // Static fields keep their values between tests that run in the same sandbox, so they are
        // cleared here before the first activity exists.
        newProcess();
        AppDriver d = new AppDriver();
        // setup() takes the activity through create, start and resume, and it is the first entry
        // on the stack.
        d.stack.push(Robolectric.buildActivity(cls, intent).setup());
        settle(300);
        // A start screen that opens another activity right away ends with that activity on top.
        d.follow();
        return d;
    }

    public Activity current() {
        // The activity of the top controller. It is never null after start(), because the bottom
        // entry is never popped.
        return stack.peek().get();
    }

    /** Clicks the view with this id name in the current screen, as {@link #click(View)}; true if it took the click. */
    public boolean click(String idName) {
        return click(find(idName));
    }

    /**
     * The view with this id name in the current screen: in the topmost of its windows (the activity's own,
     * or a dialog or popup shown over it) that holds one, the one on screen where a page beside it holds another,
     * once the screen has come to rest.
     */
    public View find(String idName) {
        // A view found but not on screen may belong to a page still sliding in; after the screen
        // rests, the lookup may pick another copy with the same id.
        View v = lookUp(idName);
        if (v != null && !onScreen(v)) {
            rest(v.getRootView());
            v = lookUp(idName);
        }
        return v;
    }

    private View lookUp(String idName) {
        Activity a = current();
        // getIdentifier returns 0 for an unknown name; then no window is searched and the result
        // is null.
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        // Windows come topmost first, so an id in a dialog wins over the same id in the activity
        // beneath it.
        for (View root : windows()) {
            View v = id == 0 ? null : root.findViewById(id);
            if (v != null) {
                // findViewById returns the first match in tree order, which may be on a hidden
                // page. The shown copy is preferred, and the first match is used only when no copy
                // is on screen.
                View shown = shown(root, id);
                return shown != null ? shown : v;
            }
        }
        return null;
    }

    private static View shown(View v, int id) {
        // The search stops descending at a hidden view or at a view with the id. A view with the
        // id is returned only when it is on screen, so a hidden match gives null and the search
        // moves to the next sibling.
        if (!v.isShown() || v.getId() == id) {
            return v.getId() == id && onScreen(v) ? v : null;
        }
        // Children are searched in order, and the first shown match in depth-first order wins.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = shown(((android.view.ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Touches this view, as a finger would: only if it is shown and has a size on screen, once the screen
     * has come to rest. True if something in its window took the touch.
     */
    public boolean click(View v) {
        // A view found off screen gets one rest and one more check. A null view skips the tap but
        // still settles and follows, so the app runs on either way.
        if (v != null && !onScreen(v)) {
            rest(v.getRootView());
        }
        // The tap happens only on a view that is shown and has a visible area, so a hidden or
        // clipped-away view returns false.
        boolean took = v != null && onScreen(v) && tap(v);
        settle(300);
        follow();
        return took;
    }

    /**
     * A finger's tap: down and up at the centre of what shows of the view, through the window that shows
     * it. The screen then runs on for a double tap's time, in which a list row shows pressed and then clicks.
     */
    private static boolean tap(View v) {
        android.graphics.Rect shown = new android.graphics.Rect();
        // getGlobalVisibleRect gives the visible part in the root view's coordinates, which is
        // what dispatchTouchEvent on that root expects. A half-covered view is tapped at the
        // centre of its visible part.
        v.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        View window = v.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        // Down and up share one time, so the pair reads as a tap with no movement and no long
        // press.
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, y, 0);
        // Only the down's answer counts: a view that takes the down takes the gesture.
        boolean took = window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        // Both events came from obtain() and go back to its pool.
        down.recycle();
        up.recycle();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(
                java.time.Duration.ofMillis(android.view.ViewConfiguration.getDoubleTapTimeout()));
        return took;
    }

    /** Lets a page that is still sliding or being laid out come to rest: the phone goes on drawing frames. */
    private static void rest(View root) {
        // Advancing the looper clock by a second lets animations and scrolls that run on posted
        // frames finish.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Drawing the root runs what happens at draw time, so positions are up to date.
        // Math.max(1, ...) keeps the bitmap size valid for a root that has not been laid out yet,
        // because createBitmap rejects a zero size.
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()),
                Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    private static boolean onScreen(View v) {
        // getGlobalVisibleRect returns false when no part of the view shows, so a view that is
        // visible but clipped away counts as off screen.
        return v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /**
     * The windows of the current screen, topmost first: the dialogs and popups shown since the current
     * activity's own window was added, then that window.
     */
    public java.util.List<View> windows() {
        // The current activity's decor view marks where this screen's windows begin in the global
        // list.
        View own = current().getWindow().getDecorView();
        java.util.List<View> roots = new java.util.ArrayList<>();
        try {
            // WindowManagerGlobal is not public, so its instance and the list of root views it
            // holds, in the order they were added, are reached by reflection.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object root : (java.util.List<?>) views.get(global)) {
                // Reaching this activity's window clears the windows added before it (those of
                // activities lower on the stack). Only this window and the ones added after it
                // stay.
                if (root == own) {
                    roots.clear();
                }
                // Adding at index 0 reverses the order, so the last-added window comes first.
                // Example: mViews = [decor A, decor B, dialog] with B current gives [B] at B, then
                // [dialog, B].
                roots.add(0, (View) root);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A decor view that is not in the global list is still searched, last.
        if (!roots.contains(own)) {
            roots.add(own);
        }
        return roots;
    }

    /**
     * Touches the word {@code text} on screen at its centre, as a finger would once the screen has come to
     * rest; the view under the finger (the word's own, a row or a control beneath it) answers. True if
     * something took the touch.
     */
    public boolean clickText(String text) {
        // Clicks the first place where the text shows.
        return clickText(text, 1);
    }

    /** As {@link #clickText(String)}, the {@code nth} place (from 1, in the screen's view tree) where the word shows. */
    public boolean clickText(String text, int nth) {
        // The text is searched on the screen as it stands; only when nothing is found does the
        // screen rest and get searched once more.
        View v = findText(text, nth);
        if (v == null) {
            rest(current().getWindow().getDecorView());
            v = findText(text, nth);
        }
        return click(v);
    }

    private View findText(String text, int nth) {
        // An array so that the recursion and the loop over windows share one countdown. Example:
        // nth = 2 makes the first shown match count down to 1 and returns the second, at 0.
        int[] left = {nth};
        for (View root : windows()) {
            // The count carries across windows, so places are counted in the topmost window first.
            View v = findText(root, text, left);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static View findText(View v, String text, int[] left) {
        // A hidden view hides its whole subtree, so nothing under it is counted.
        if (!v.isShown()) {
            return null;
        }
        // contentEquals compares the characters of any CharSequence, so styled text matches its
        // plain words. Only matches with a visible area decrement the count.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())
                && v.getGlobalVisibleRect(new android.graphics.Rect()) && --left[0] == 0) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text, left);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types {@code text} into the box with this id name in the current screen: only a shown, enabled one. */
    public void type(String idName, String text) {
        // find() may rest the screen first, so a box still sliding in is found in its place.
        View box = find(idName);
        if (!(box instanceof android.widget.TextView) || !onScreen(box) || !box.isEnabled()) {
            throw new AssertionError("no shown, enabled box " + idName + " to type into");
        }
        ((android.widget.TextView) box).setText(text);
    }

    /** Presses the back key (down, then up) in the current screen. */
    public void back() {
        // Both events carry the same down time, so they form one key press.
        long now = android.os.SystemClock.uptimeMillis();
        // Going through the activity's dispatchKeyEvent lets a focused view or a shown dialog take
        // the key before onBackPressed.
        current().dispatchKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_DOWN,
                android.view.KeyEvent.KEYCODE_BACK, 0));
        current().dispatchKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_UP,
                android.view.KeyEvent.KEYCODE_BACK, 0));
        // Back may finish the activity; settle and follow then pop it and resume the one beneath.
        settle(300);
        follow();
    }

    /** Builds every activity the current one started, and drops finished ones from the stack. */
    public Activity follow() {
        // Loops until the top activity has started nothing new and is not finishing; each pass
        // handles one started intent or one finished activity.
        while (true) {
            Activity a = current();
            ShadowActivity sa = Shadows.shadowOf(a);
            // getNextStartedActivity removes the intent it returns, so each start is handled once.
            Intent next = sa.getNextStartedActivity();
            if (next == null) {
                // Starts made through the application context are recorded on the application
                // rather than on the activity.
                next = Shadows.shadowOf(a.getApplication()).getNextStartedActivity();
            }
            // An intent with no component (an implicit one) has already been taken off the queue
            // and is not built.
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> cls =
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    // The old top is paused and stopped before the new one is set up, as on a
                    // phone.
                    stack.peek().pause().stop();
                    // The intent is passed through a Parcel so that the new activity gets copies
                    // of the extras, not the caller's objects.
                    stack.push(Robolectric.buildActivity(cls, parcelled(next)).setup());
                    settle(300);
                    // The new activity may start another in onCreate or onResume, so the loop
                    // checks again.
                    continue;
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            // The bottom activity is never popped, even when it finishes, so the stack always
            // keeps a current screen.
            if (a.isFinishing() && stack.size() > 1) {
                ActivityController<? extends Activity> done = stack.pop();
                ShadowActivity finished = Shadows.shadowOf(done.get());
                Activity top = current();
                try {
                    Intent result = finished.getResultIntent();
                    // The result goes to the activity beneath, matched by the intent the finished
                    // activity was started with.
                    Shadows.shadowOf(top).receiveResult(done.get().getIntent(),
                            finished.getResultCode(), result == null ? null : parcelled(result));
                } catch (RuntimeException notForResult) {
                    // started with startActivity: no result goes back
                }
                // The finished activity goes through its end of life before the one beneath is
                // restarted and resumed.
                done.pause().stop().destroy();
                stack.peek().restart().resume();
                settle(300);
                // The resumed activity may finish or start another at once, so the loop runs
                // again.
                continue;
            }
            return a;
        }
    }

    /** The intent as the other side gets it on a phone: a copy, passed through a Parcel. */
    private static Intent parcelled(Intent intent) {
        android.os.Parcel p = android.os.Parcel.obtain();
        try {
            // The intent is written at position 0; the position is then reset so that reading
            // starts at the beginning.
            intent.writeToParcel(p, 0);
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            // The parcel goes back to its pool even when createFromParcel throws.
            p.recycle();
        }
    }

    /**
     * Puts the listed static fields back to their start values, so that each start() sees them as
     * a new process would. A class or field that cannot be found ends the run with an
     * IllegalStateException.
     */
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
            // This field gets an empty map rather than null.
            reset("android.support.v4.content.FileProvider", "sCache", new java.util.HashMap<>());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets the static field named field of the class named cls. The null receiver works only for
     * static fields, and setAccessible opens private ones.
     */
    private static void reset(String cls, String field, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = Class.forName(cls).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    private static void sleep(long ms) {
        try {
            // An interrupt is not lost: the flag is set again and the caller's loop goes on.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
