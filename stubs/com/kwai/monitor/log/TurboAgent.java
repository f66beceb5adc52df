/*
 * Page calls log the activity's simple class name, which the Kuaishou test matches as Activity.
 */
package com.kwai.monitor.log;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Kuaishou monitor SDK, which no registry serves: each call only logs itself and
 * its arguments under the tag "TurboAgent".
 */
public class TurboAgent {

    private static final String TAG = "TurboAgent";

    public static void init(TurboConfig config) {
        Log.i(TAG, "init " + config);
    }

    public static void onRegister() {
        Log.i(TAG, "onRegister");
    }

    public static void onPay(float amount) {
        Log.i(TAG, "onPay " + amount);
    }

    public static void onOrderSubmit(float amount) {
        Log.i(TAG, "onOrderSubmit " + amount);
    }

    public static void onGameCreateRole(String roleName) {
        Log.i(TAG, "onGameCreateRole " + roleName);
    }

    public static void onPageResume(Activity activity) {
        Log.i(TAG, "onPageResume " + activity.getClass().getSimpleName());
    }

    public static void onPagePause(Activity activity) {
        Log.i(TAG, "onPagePause " + activity.getClass().getSimpleName());
    }
}
