/*
 * Reports launch, registration, payment and level events through GismSDK. init builds the config
 * from an Application context, using adUrl as the app id, jsonData as the app name and channelName
 * as the channel, and turns on debug logging when testEnabled is set. onRegister reports only an
 * account's first registration and loads its stored time. That time restricts onPay to the first
 * 168 hours.
 */
package com.ad.channel.connection;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.gism.sdk.GismConfig;
import com.gism.sdk.GismEventBuilder;
import com.gism.sdk.GismSDK;

public class AdvertiseUC extends AdvertiseBase {

    private static final String TAG = "AdChannelUC";
    private Context mContext;
    /**
     * Saved by init and sent as registerType in onRegister, so init must run first.
     */
    private String channelName;
    private long regTime = 0;

    @Override
    public void init(Context context, String adUrl, String jsonData, String channelName, boolean testEnabled) {
        Log.i(TAG,"initUC: 初始化");
        this.channelName = channelName;
        mContext = context;
        // The cast requires mContext to be an Application instance; an Activity context throws
        // ClassCastException.
        GismSDK.init(GismConfig.newBuilder((Application)mContext)
                .appID(adUrl) //参数1
                .appName(jsonData) //参数2
                .appChannel(channelName) //渠道
                .build());
        if(testEnabled) {
            GismSDK.debug();//打印出相关日志
        }
    }



    @Override
    public void onRegister(String accountName, int source) {
        Log.i(TAG,"upload uc register.: 注册");
        String keyStr = "OPENID"+ MD5.toMD5(accountName);//key,openid用md5加密
        String regkeyStr = keyStr+"TIME";
        String valueStr = SPUtil.getInstance(mContext).getString(keyStr);
        if(StringUtil.isEmpty(valueStr)){
            long regTime = System.currentTimeMillis();
            Log.i(TAG,"上报注册时间"+regTime);
            SPUtil.getInstance(mContext).saveString(keyStr,accountName);
            SPUtil.getInstance(mContext).saveLong(regkeyStr,regTime);
            Log.i(TAG,"本地注册上报");
            GismSDK.onEvent(GismEventBuilder.onRegisterEvent().isRegisterSuccess(true).registerType(channelName).build());
        }
        // Loaded for new and returning accounts alike; it stays 0 if onRegister never runs, which
        // blocks every payment report.
        regTime = SPUtil.getInstance(mContext).getLong(regkeyStr);
    }


    @Override
    public void onPay(float totalPrice) {
        Log.i(TAG,"upload onPay.: 支付");
        long currentTime =System.currentTimeMillis();
        long gap = currentTime-regTime;
        long hours = gap/(1000*60*60);
        if(hours<24*7) {
            Log.i(TAG,"只经过"+hours+"小时，继续上报");
            // The amount is passed as the float value unchanged, with no scaling.
            GismSDK.onEvent(GismEventBuilder.onPayEvent().isPaySuccess(true).payAmount(totalPrice).build()); //参数传入true为支付成功，false为支付失败
        }else{
            Log.i(TAG,"过了"+hours+"小时,不进行上报");

        }
    }

    @Override
    public void onGameRoleInfo(int eventType, String serverId, String serverName, String roleId, String roleName, int roleLevel) {
        Log.i(TAG,"onLaunchApp: 角色升级");
        // Only event types 2 and 3 send an upgrade event, which carries roleLevel.
        if(eventType == 2 || eventType == 3 ) {
            GismSDK.onEvent(GismEventBuilder.onUpgradeEvent().level(roleLevel).build()); //角色升级激活
        }
    }


    @Override
    public void onStartApp(String action) {
        // The launch is reported only for action "init"; a null action throws
        // NullPointerException.
        if(action.equals("init")){
            GismSDK.onLaunchApp();
        }
    }
}
