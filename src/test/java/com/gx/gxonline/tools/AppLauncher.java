/*
 * Opens the app from its manifest's launcher activity and carries out the steps given in the click
 * property, one at a time, through AppDriver. It grants the permissions the app asks for,
 * registers the download provider package and a back camera, and then starts the activity as a
 * cold start. After the steps it lets the screen rest, prints every window's view tree from the
 * bottom window up, and draws those windows into one PNG when the shot property is set. The server
 * is stopped at the end.
 */
package com.gx.gxonline.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Not a test (its name doesn't match Surefire's patterns): RunApp drives it through JUnitCore to
 * start the app. It starts the stand-in server, the MAIN/LAUNCHER activity of the manifest, clicks
 * the views named in -Dclick=id1,id2,... in order (an entry id=text types the text into that view,
 * "@text" clicks the shown view with that text ("@text#n" the n-th), "back" presses the back key, "enter" the Enter key, and
 * "start:CLASS?key=value&..." starts that activity (".x" for com.gx.gxonline.x) from the current one with
 * string extras, as `am start` would), prints the screen's view tree and saves a PNG of the screen to
 * -Dshot=FILE.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    /**
     * Runs as a single JUnit test, so that Robolectric builds the app from the manifest and
     * resources.
     */
    @Test
    public void launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        // The intent is limited to the app's package, so only a launcher activity of this app
        // resolves.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        if (info == null) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest of " + pkg);
        }
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Launching " + cls.getName());
        // the person at the phone allows what the app asks for
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a phone has the system's download provider, which the app's update check looks for
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        // The package is only registered with the package manager; queries for it find it, but no
        // code runs behind it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(downloads);
        // and a back camera, which the photo tool's camera screen opens
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera index 0 is the back camera.
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        // The same MAIN intent is handed to the activity, as the system's launcher would hand it.
        AppDriver app = AppDriver.start(cls, main);
        String clicks = System.getProperty("click", "");
        // An empty property splits into one empty step, which no branch acts on.
        for (String step : clicks.split(",")) {
            String id = step.trim();
            // The branches are checked in order: "back" and "enter" match exactly, then "start:",
            // then "@", then '='. So "start:.X?k=v" and "@a=b" are not typing steps even though
            // they contain '='.
            if (id.equals("back")) {
                app.back();
            } else if (id.equals("enter")) {
                // the keyboard's Enter key, to the view that has the focus
                View focus = app.current().getCurrentFocus();
                focus.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                focus.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                AppDriver.settle(300);
                app.follow();
            } else if (id.startsWith("start:")) {
                // The split is at the first '?', so a class part without '?' gives one element and
                // no extras.
                String[] target = id.substring(6).split("\\?", 2);
                // Example: ".ui.X" in package p becomes the class name p.ui.X; a full name is used
                // as it is.
                Intent it = new Intent().setClassName(pkg, target[0].startsWith(".") ? pkg + target[0] : target[0]);
                for (String extra : target.length > 1 ? target[1].split("&") : new String[0]) {
                    // The key is what comes before the first '=', and the value is everything
                    // after it, so a value may itself hold '='.
                    it.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
                }
                // The start is only recorded; follow() then builds the activity, and the printed
                // name is whatever is on top after that.
                app.current().startActivity(it);
                System.out.println("start " + it.getComponent().getClassName() + " -> " + app.follow().getClass().getName());
            } else if (id.startsWith("@")) {
                // "@text#n": the n-th place where the word shows
                String[] word = id.substring(1).split("#(?=\\d+$)");
                System.out.println("click " + id + " -> "
                        + app.clickText(word[0], word.length > 1 ? Integer.parseInt(word[1]) : 1));
            } else if (id.contains("=")) {
                // a finger taps the box first (it takes the focus), then types; the screen answers
                String name = id.substring(0, id.indexOf('='));
                View box = app.find(name);
                // Focus goes to the box before typing, so a later "enter" step has a view to send
                // its key to.
                box.requestFocus();
                // Robolectric's activity keeps its own current-focus field: tell it where the focus went
                Shadows.shadowOf(app.current()).setCurrentFocus(box);
                String text = id.substring(id.indexOf('=') + 1);
                // "sms:PHONE": the code that the stand-in last sent to PHONE, as read off the phone
                app.type(name, text.startsWith("sms:") ? AppDriver.server().store().lastSmsCode(text.substring(4)) : text);
                // Lets the screen answer the text, for instance a watcher that enables a button.
                AppDriver.settle(300);
            } else if (!id.isEmpty()) {
                System.out.println("click " + id + " -> " + app.click(id));
            }
        }
        // let running animations (a tab's scroll) end before the screen is printed
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity activity = app.current();
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        java.util.List<View> windows = app.windows();
        // windows() lists the topmost window first, so counting down prints the activity's window
        // first and the windows over it after.
        for (int i = windows.size() - 1; i >= 0; i--) {
            System.out.println(windows.get(i) == root ? "Window: the activity's" : "Window over it:");
            dump(windows.get(i), "");
        }
        String shot = System.getProperty("shot", "");
        if (!shot.isEmpty()) {
            // the screen as the phone shows it: the activity's window with its dialogs and popups over it
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (int i = windows.size() - 1; i >= 0; i--) {
                int[] at = new int[2];
                // Each window is drawn at its place on the screen, so a dialog lands where it
                // shows. The translation is undone after each window so that the next one starts
                // from the origin.
                windows.get(i).getLocationOnScreen(at);
                canvas.translate(at[0], at[1]);
                windows.get(i).draw(canvas);
                canvas.translate(-at[0], -at[1]);
            }
            try (FileOutputStream out = new FileOutputStream(shot)) {
                // PNG ignores the quality argument; 100 is passed only because the call takes one.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + shot);
        }
        // Reached only when every step succeeded; an exception ends the run before this.
        AppDriver.server().stop();
    }

    /**
     * Prints one line per view: class name, resource name of its id, quoted text for a TextView,
     * and a visibility mark. Children follow, indented two more spaces per level.
     */
    private static void dump(View v, String indent) {
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
                // Ids not defined in resources, such as generated ones, are printed in hex.
                line.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (v.getVisibility() != View.VISIBLE) {
            line.append(v.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
