/*
 * Forwards registration, payment, order, role and page lifecycle events to TurboAgent for one
 * channel. init builds a TurboConfig that uses adUrl as the app id, jsonData as the app name,
 * channelName as the channel and testEnabled as the debug flag. onRegister reports only an
 * account's first registration and loads its stored registration time. onPay reports only while
 * that time is under 168 hours old. onOrderSubmit reports on every call.
 */
package com.ad.channel.connection;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.kwai.monitor.log.OAIDProxy;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;

public class AdvertiseKuaishou extends AdvertiseBase{


    private static final String TAG = "AdChannelKS";
    private Context mContext;
    /**
     * This is 0 until onRegister loads a time; with 0, no payment is reported.
     */
    private long regTime = 0;
    @Override
    public void init(Context context, String adUrl, String jsonData, String channelName, boolean testEnabled) {
        mContext = context;
        TurboConfig turboConfig = TurboConfig.TurboConfigBuilder
                .create(context)
                .setAppId(adUrl)
                .setAppName(jsonData)
                .setAppChannel(channelName)
                .setOAIDProxy(new OAIDProxy() {
                    @Override
                    public String getOAID() {
                        return "";
                    }
                })
                .setEnableDebug(testEnabled)
                .build();
        TurboAgent.init(turboConfig);
    }



    @Override
    public void onRegister(String accountName, int source) {
        super.onRegister(accountName, source);
        Log.i(TAG,"upload kuaishou register.: 注册");
        String keyStr = "OPENID"+ MD5.toMD5(accountName);//key,openid用md5加密
        String regkeyStr = keyStr+"TIME";
        String valueStr = SPUtil.getInstance(mContext).getString(keyStr);
        // An empty stored value means a first registration for this account: the name and time are
        // recorded and TurboAgent.onRegister is called once.
        if(StringUtil.isEmpty(valueStr)){
            long regTime = System.currentTimeMillis();
            Log.i(TAG,"上报注册时间"+regTime);
            SPUtil.getInstance(mContext).saveString(keyStr,accountName);
            SPUtil.getInstance(mContext).saveLong(regkeyStr,regTime);
            Log.i(TAG,"本地注册上报");
            TurboAgent.onRegister();
        }
        // Reloaded on every call, so returning accounts also get their original registration time.
        regTime = SPUtil.getInstance(mContext).getLong(regkeyStr);
    }

    @Override
    public void onPay(float totalPrice) {
        Log.i(TAG,"upload onPay.: 支付");
        long currentTime =System.currentTimeMillis();
        long gap = currentTime-regTime;
        // Whole hours elapsed: 3 days is 72 and is reported, while 8 days is 192 and is skipped.
        long hours = gap/(1000*60*60);
        if(hours<24*7) {
            Log.i(TAG,"只经过"+hours+"小时，继续上报");
            TurboAgent.onPay(totalPrice);
        }else{
            Log.i(TAG,"过了"+hours+"小时,不进行上报");

        }
    }


    @Override
    public void onOrderSubmit(float totalPrice) {
        super.onOrderSubmit(totalPrice);
        Log.i(TAG,"upload OrderSubmit.: 下单");
        TurboAgent.onOrderSubmit(totalPrice);
    }

    @Override
    public void onGameRoleInfo(int eventType, String serverId, String serverName, String roleId, String roleName, int roleLevel) {
        Log.i(TAG,"upload onGameCreateRole.: 角色数据上报");
        // Only event types 2 and 3 report role creation, and only roleName is sent.
        if(eventType == 2 || eventType == 3 ){
            TurboAgent.onGameCreateRole(roleName);
        }
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
        // The cast requires context to be an Activity; any other Context throws
        // ClassCastException.
        TurboAgent.onPageResume((Activity)context);
    }

    @Override
    public void onPause(Context context) {
        super.onPause(context);
        // The same Activity requirement applies as in onResume.
        TurboAgent.onPagePause((Activity)context);
    }
}
