/*
 * Tests expect exactly this one line.
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Toutiao AppLog SDK, which no registry serves: init only logs its config under
 * the tag "AppLog".
 */
public class AppLog {

    private static final String TAG = "AppLog";

    public static void init(Context context, InitConfig config) {
        Log.i(TAG, "init " + config);
    }
}
