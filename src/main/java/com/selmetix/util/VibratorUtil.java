/*
 * Keeps one shared Vibrator service handle for the process, taken from the application context of
 * the activity passed to the first getInstant call.
 */
package com.selmetix.util;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

/**
 * Holds the device's vibrator, taken once at the start.
 */
public class VibratorUtil {

    private static VibratorUtil instant;

    private final Vibrator vibrator;

    private VibratorUtil(Activity activity) {
        vibrator = (Vibrator) activity.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Only the first call's activity is used; every later call returns that same object and
     * ignores its argument.
     */
    public static VibratorUtil getInstant(Activity activity) {
        if (instant == null) {
            instant = new VibratorUtil(activity);
        }
        return instant;
    }
}
