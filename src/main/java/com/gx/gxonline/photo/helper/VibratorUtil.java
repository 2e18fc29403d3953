/*
 * Runs one vibration of the given length through the system Vibrator service.
 */
package com.gx.gxonline.photo.helper;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

/**
 * 手机振动（需要 VIBRATE 权限）。
 */
public class VibratorUtil {

    /**
     * @param milliseconds 振动时长，毫秒
     */
    public static void Vibrate(final Activity activity, long milliseconds) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        // When the service is unavailable the lookup gives null, and then nothing happens.
        if (vib != null) {
            vib.vibrate(milliseconds);
        }
    }
}
