/*
 * Keeps a static stack of activities that other code registers with addAct, drops by class name,
 * or finishes in bulk. killAll finishes every tracked activity and then empties the stack.
 * killActivity finishes tracked GuideInfoActivity instances but leaves them in the stack.
 */
package com.gx.gxonline.utils;

import android.app.Activity;

import com.gx.gxonline.ui.activity.apply.GuideInfoActivity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityManger {

    public static Stack<Activity> activities = new Stack();

    public static void addAct(Activity act) {
        activities.add(act);
    }

    /**
     * Goes through the iterator so entries can be dropped mid-loop; every entry whose class name
     * matches is removed, and none is finished.
     */
    public static void removeAct(String name) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().getName().equals(name)) {
                iterator.remove();
            }
        }
    }

    public static void killAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
        clearAct();
    }

    public static void killActivity(Class c) {
        for (Activity activity : activities) {
            //当复合“GuideInfoActivity”则销毁
            if (activity instanceof GuideInfoActivity) {
                activity.finish();
            }
        }
    }


    public static void clearAct() {
        activities.clear();
    }

}
