package com.ad.channel.connection;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Base for all ad channels. Every hook is a no-op, so each channel overrides only the events it
 * reports.
 */
public class AdvertiseBase implements AdvertiseInterface {

    private static final String TAG = "AdChannel-AdvertiseBase";
    /**
     * One per process. The first channelCode that maps to a channel fixes the instance for all
     * later calls, whatever code they pass.
     */
    public static AdvertiseBase instance = null;
    private String adVersion = "";

    public static AdvertiseBase getInstance(String channelCode) {
        // Unsynchronized first check. syncInit checks again under the lock so only one instance is
        // created.
        if (null == instance) {
            syncInit(channelCode);
        }
        return instance;
    }

    private static synchronized void syncInit(String channelCode) {
        if (instance == null) {

            // A null channelCode throws NullPointerException here. An unknown code leaves instance
            // null, so getInstance returns null and the next call tries again.
            switch (channelCode) {
                case "GDT":
                    Log.i(TAG, "is GDT Channel");
                    instance = new AdvertiseGuangdt();
                    break;

                case "BD":
                    Log.i(TAG, "is BD Channel");
                    instance = new AdvertiseBaidu();
                    break;

                case "KS":
                    Log.i(TAG, "is KS Channel");
                    instance = new AdvertiseKuaishou();
                    break;

                case "TT":
                    Log.i(TAG, "is TT Channel");
                    instance = new AdvertiseToutiao();
                    break;

                case "UC":
                    Log.i(TAG, "is UC Channel");
                    instance = new AdvertiseUC();
                    break;

                default:
            }
        }
    }


    /**
     * 广告渠道初始化
     *
     * @param context
     * @param adUrl
     * @param jsonData
     * @param channelName
     * @param testEnabled
     */
    @Override
    public void init(Context context, String adUrl, String jsonData, String channelName, boolean testEnabled) {
        // Channels that override init without calling super never set adVersion.
        adVersion = context.getString(R.string.ad_version);
    }

    /**
     * 当Activity生命周期为 start时广告渠道跟进
     *
     * @param context
     */
    @Override
    public void onStart(Context context) {

    }

    /**
     * 当Activity生命周期为 resume时广告渠道跟进
     *
     * @param context
     */
    @Override
    public void onResume(Context context) {

    }

    /**
     * 当Activity生命周期为 pause时广告渠道跟进
     *
     * @param context
     */
    @Override
    public void onPause(Context context) {

    }

    /**
     * 当Activity生命周期为 stop时广告渠道跟进
     *
     * @param context
     */
    @Override
    public void onStop(Context context) {

    }

    /**
     * 当Activity生命周期为 restart时广告渠道跟进
     *
     * @param context
     */
    @Override
    public void onRestart(Context context) {

    }

    /**
     * 当Activity生命周期为 destroy时广告渠道跟进
     *
     * @param context
     */
    @Override
    public void onDestroy(Context context) {

    }

    /**
     * 当Activity生命周期为 create时广告渠道跟进
     *
     * @param context
     */
    @Override
    public void onCreate(Context context) {

    }

    /**
     * 当Activity生命周期为 newIntent时广告渠道跟进
     *
     * @param context
     */
    @Override
    public void onNewIntent(Context context, Intent intent) {

    }

    /**
     * 当Activity生命周期为 activityResult时广告渠道跟进
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * 注册账号的时候广告渠道跟进
     *
     * @param accountName
     * @param source
     */
    @Override
    public void onRegister(String accountName, int source) {
    }

    /**
     * 角色数据上报时广告渠道跟进
     *
     * @param eventType
     * @param serverId
     * @param serverName
     * @param roleId
     * @param roleName
     * @param roleLevel
     */
    @Override
    public void onGameRoleInfo(int eventType, String serverId, String serverName, String roleId, String roleName, int roleLevel) {

    }

    /**
     * 支付时广告渠道跟进
     *
     * @param totalPrice 支付金额，单位为元
     */
    @Override
    public void onPay(float totalPrice) {

    }


    /**
     * 下订单时广告渠道跟进
     *
     * @param totalPrice 支付金额，单位为元
     */
    @Override
    public void onOrderSubmit(float totalPrice) {

    }


    /**
     * 开启APP时广告渠道跟进
     *
     * @param action 启动动作
     */
    @Override
    public void onStartApp(String action) {

    }


}
