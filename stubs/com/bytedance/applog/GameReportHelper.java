/*
 * Purchase logs all eight arguments space-separated in parameter order, which the Toutiao test
 * matches exactly.
 */
package com.bytedance.applog;

import android.util.Log;

/**
 * Stand-in for the Toutiao AppLog SDK's game events, which no registry serves: each call only logs
 * itself and its arguments under the tag "GameReportHelper".
 */
public class GameReportHelper {

    private static final String TAG = "GameReportHelper";

    public static void onEventRegister(String method, boolean isSuccess) {
        Log.i(TAG, "onEventRegister " + method + " " + isSuccess);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        Log.i(TAG, "onEventPurchase " + contentType + " " + contentName + " " + contentId + " " + contentNumber
                + " " + paymentChannel + " " + currency + " " + isSuccess + " " + currencyAmount);
    }
}
