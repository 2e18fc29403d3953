/*
 * Walks the app from its start screen through a fixed list of touches, key presses and text
 * clicks, and after each step checks every window of the current screen. For each shown control,
 * the check requires a non-zero size and, outside lists and scroll views, a place wholly inside
 * the display. It also requires that the topmost clickable view under its centre be the control
 * itself or a view inside it. Any failed touch or check ends the test with the step and screen in
 * the message.
 */
package com.gx.gxonline.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.login.AutoLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On a phone of 360 by 740 dp, every screen within three touches of the start: each control that is shown
 * (a view with a click listener, a box, a check box) has a size, lies whole on the screen unless a list or
 * scroll view holds it, and a touch at its centre reaches it rather than a view over it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    @Test
    public void everyControlWithinThreeTouchesOfTheStartIsWholeOnScreenAndTakesTheTouch() {
        // the person at the phone allows the location that the start screen asks for
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Only the location permissions are granted here, so screens behind other permissions see
        // them denied.
        AppDriver app = AppDriver.start(AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN));
        checkScreen(app, "start");
        // "back" presses the back key, an entry starting with "@" touches that text on screen, and
        // any other entry is a view id name. Each touch must be taken, or the test fails.
        String[] walk = {
                "start_btn_login", "logintype_btn_user", "@暂不更新", "back", "back",
                "start_ly_passLogin", "title_text", "back", "home_scanning", "ll_right", "ll_list", "back", "home_track", "back",
                "lamp_view", "back", "homepage_guidance_more", "back", "home_service", "back", "back_img", "back",
                "mainfooter_handle", "mainfooter_jmhd", "mainfooter_mine", "setting", "back",
                "user_click_image", "back"};
        for (String step : walk) {
            if (step.equals("back")) {
                app.back();
            } else {
                assertTrue("a touch reaches " + step, step.startsWith("@")
                        ? app.clickText(step.substring(1)) : app.click(step));
            }
            // The check runs after every step, including back presses, so the screen it lands on
            // is checked too.
            checkScreen(app, step);
        }
    }

    private static void checkScreen(AppDriver app, String after) {
        // Each window is checked on its own, and touches are hit-tested within that window.
        for (View window : app.windows()) {
            check(window, window, after + " on " + app.current().getClass().getSimpleName());
        }
    }

    private static void check(View window, View v, String where) {
        // A view that is not visible hides its subtree, so its children are not checked either.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect shown = new Rect();
        boolean onScreen = v.getGlobalVisibleRect(shown);
        // A control is a view with a click listener, a text box, or a check box or other compound
        // button.
        boolean control = v.hasOnClickListeners() || v instanceof EditText || v instanceof CompoundButton;
        // a view of a page beside the shown one, or a row scrolled away, is for a swipe to bring in
        boolean scrolled = inScroller(v);
        // A control inside a scrolling parent is skipped only while none of it shows. A ViewGroup
        // with no children counts as empty and is skipped too.
        if (control && !(scrolled && !onScreen)
                && !(v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 0)) {
            String name = name(v) + " after " + where;
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                fail(name + " is 0 px: " + v.getWidth() + "x" + v.getHeight());
            }
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            android.util.DisplayMetrics screen = v.getResources().getDisplayMetrics();
            // Outside scrollers, a visible area smaller than the full size means part of it is
            // clipped. Example: on this 360 dp xhdpi screen widthPixels is 720, so a 100 px wide
            // control at x = 650 ends at 750 and fails.
            if (!scrolled && (!onScreen || shown.width() * shown.height() < v.getWidth() * v.getHeight()
                    || at[0] < 0 || at[1] < 0 || at[0] + v.getWidth() > screen.widthPixels
                    || at[1] + v.getHeight() > screen.heightPixels)) {
                fail(name + " is not whole on screen: " + v.getWidth() + "x" + v.getHeight() + " at " + at[0] + "," + at[1]);
            }
            // The hit test uses the centre of the visible part, the point AppDriver's tap touches.
            View hit = hit(window, shown.exactCenterX(), shown.exactCenterY());
            // No clickable view under the point gives null, which is not a failure.
            if (hit != null && !within(hit, v)) {
                fail(name + " is covered by " + name(hit));
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                check(window, ((ViewGroup) v).getChildAt(i), where);
            }
        }
    }

    /** The view that a touch at (x, y) goes to: the topmost clickable one, as a ViewGroup hands touches on. */
    private static View hit(View v, float x, float y) {
        // Only children are returned, never the view passed in, so a window root is never reported
        // as the hit.
        if (!(v instanceof ViewGroup)) {
            return null;
        }
        ViewGroup g = (ViewGroup) v;
        // Children are tried from last to first: the last one is drawn on top and is offered the
        // touch first.
        for (int i = g.getChildCount() - 1; i >= 0; i--) {
            View c = g.getChildAt(i);
            Rect r = new Rect();
            if (c.getVisibility() == View.VISIBLE && c.getGlobalVisibleRect(r) && r.contains((int) x, (int) y)) {
                // The deepest clickable view under the point wins over a clickable parent.
                View inner = hit(c, x, y);
                if (inner != null) {
                    return inner;
                }
                // A view that is neither clickable nor long-clickable passes the touch to the
                // siblings beneath it.
                if (c.isClickable() || c.isLongClickable()) {
                    return c;
                }
            }
        }
        return null;
    }

    private static boolean inScroller(View v) {
        // Any ancestor of one of these types counts, however far up it is.
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof AbsListView
                    || p instanceof android.support.v7.widget.RecyclerView
                    || p instanceof android.support.v4.widget.NestedScrollView
                    || p instanceof android.support.v4.view.ViewPager) {
                return true;
            }
        }
        return false;
    }

    private static boolean within(View v, View ancestor) {
        // Walks up from v until it reaches ancestor or runs out of View parents. The result is
        // true when v is ancestor itself or lies inside it.
        for (ViewParent p = v.getParent(); v != ancestor && p instanceof View; p = p.getParent()) {
            v = (View) p;
        }
        return v == ancestor;
    }

    private static String name(View v) {
        // Views without an id are named by their class, so the failure message still says what
        // kind of view it is.
        return v.getId() == View.NO_ID ? v.getClass().getSimpleName()
                : v.getResources().getResourceEntryName(v.getId());
    }
}
