/*
 * Declares the calls a game SDK forwards to an ad channel, in three groups: a one-time init, the
 * host activity's lifecycle callbacks, and game events for register, role info, order, payment and
 * app start. The tests always call init first and the events after it, and each channel turns
 * these into calls on its own reporting SDK.
 */
package com.ad.channel.connection;

import android.content.Context;
import android.content.Intent;

/**
 * The hooks a game SDK forwards to its ad channel. AdvertiseBase implements each as a no-op.
 */
public interface AdvertiseInterface {

    /**
     * In the tests, a true testEnabled shows up as Kuaishou's debug=true, Baidu's setPrintLog true
     * and UC's debug call.
     */
    void init(Context context, String adUrl, String jsonData, String channelName, boolean testEnabled);

    void onStart(Context context);

    void onResume(Context context);

    void onPause(Context context);

    void onStop(Context context);

    void onRestart(Context context);

    void onDestroy(Context context);

    void onCreate(Context context);

    void onNewIntent(Context context, Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRegister(String accountName, int source);

    void onGameRoleInfo(int eventType, String serverId, String serverName, String roleId, String roleName, int roleLevel);

    void onPay(float totalPrice);

    void onOrderSubmit(float totalPrice);

    void onStartApp(String action);
}
