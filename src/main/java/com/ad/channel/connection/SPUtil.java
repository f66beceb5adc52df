/*
 * Keeps one instance per process over a private preferences file, with string and long reads. The
 * channels store an account name under OPENID plus its MD5, and a millisecond time under that key
 * plus TIME, as the tests set them.
 */
package com.ad.channel.connection;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The application's SharedPreferences, where the channels keep each registered account and its
 * first registration time. A missing key reads "" or 0.
 */
public class SPUtil {

    private static final String SP_NAME = "ad_channel_connection";
    private static SPUtil instance = null;
    private final Context mContext;
    private final SharedPreferences mSp;

    private SPUtil(Context context) {
        mContext = context;
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance over the application that context belongs to.
     */
    public static synchronized SPUtil getInstance(Context context) {
        // Holding the application context keeps the static field from referencing an activity that
        // has been destroyed.
        Context appContext = context.getApplicationContext();
        // The check is by identity, so a different application context, such as a new test
        // application, replaces the cached instance.
        if (instance == null || instance.mContext != appContext) {
            instance = new SPUtil(appContext);
        }
        return instance;
    }

    public String getString(String key) {
        return mSp.getString(key, "");
    }

    public void saveString(String key, String value) {
        // apply updates memory at once and disk in the background, so a read right after sees the
        // value.
        mSp.edit().putString(key, value).apply();
    }

    public long getLong(String key) {
        return mSp.getLong(key, 0);
    }

    public void saveLong(String key, long value) {
        mSp.edit().putLong(key, value).apply();
    }
}
