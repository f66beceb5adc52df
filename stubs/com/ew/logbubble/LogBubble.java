/*
 * Adds a fixed LOG label as an application overlay window each time a bubble is built. It asks for
 * the overlay grant through startActivityForResult and finishes in onActivityResult, once overlays
 * are allowed.
 */
package com.ew.logbubble;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Small replacement for the log bubble library, which no registry serves: a small overlay view
 * over every screen, shown once the app may draw overlays.
 */
public class LogBubble {

    private static final int REQUEST_CODE_OVERLAY = 0x10b;

    public LogBubble(Application application) {
        TextView bubble = new TextView(application);
        bubble.setText("LOG");
        bubble.setTextColor(Color.WHITE);
        bubble.setBackgroundColor(Color.DKGRAY);
        bubble.setPadding(16, 8, 16, 8);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        ((WindowManager) application.getSystemService(Context.WINDOW_SERVICE)).addView(bubble, params);
    }

    public static boolean canShowBubble(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens this package's overlay-permission settings; the result comes back through
     * onActivityResult.
     */
    public static void gotoSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_CODE_OVERLAY);
    }

    /**
     * @return true when the result is the overlay-permission request's, which shows the bubble
     * once overlays are allowed
     */
    public static boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_OVERLAY) {
            return false;
        }
        if (canShowBubble(activity)) {
            new LogBubble(activity.getApplication());
        }
        return true;
    }
}
