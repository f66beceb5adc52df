/*
 * UC's test expects these messages in this exact format.
 */
package com.gism.sdk;

import android.util.Log;

/**
 * Stand-in for the UC Gism SDK, which no registry serves: each call only logs itself and its
 * arguments under the tag "GismSDK".
 */
public class GismSDK {

    private static final String TAG = "GismSDK";

    public static void init(GismConfig config) {
        Log.i(TAG, "init " + config);
    }

    public static void debug() {
        Log.i(TAG, "debug");
    }

    public static void onEvent(String event) {
        Log.i(TAG, "onEvent " + event);
    }

    public static void onLaunchApp() {
        Log.i(TAG, "onLaunchApp");
    }
}
