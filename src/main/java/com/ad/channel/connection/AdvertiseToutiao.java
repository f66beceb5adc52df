/*
 * Sends registration and purchase events through AppLog and GameReportHelper. init runs the base
 * init, then starts AppLog with a config built from adUrl and channelName. onRegister reports only
 * an account's first registration and loads its stored time. That time limits onPay to the first
 * 168 hours.
 */
package com.ad.channel.connection;

import android.content.Context;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;

public class AdvertiseToutiao extends AdvertiseBase {

    private static final String TAG = "AdChannelToutiao";
    private Context mContext;
    /**
     * This is 0 until onRegister loads a time, so earlier payments go unreported.
     */
    private long regTime = 0;

    @Override
    public void init(Context context, String adUrl, String jsonData, String channelName, boolean testEnabled) {
        super.init(context, adUrl, jsonData, channelName, testEnabled);
        Log.i(TAG,"initTT: 初始化");
        mContext = context;
        InitConfig config = new InitConfig(adUrl, channelName);
        config.setEnablePlay(true);
        AppLog.init(context, config);
    }

    @Override
    public void onRegister(String accountName, int source) {
        super.onRegister(accountName, source);
        Log.i(TAG,"onEventRegister: 埋点上报");
        String keyStr = "OPENID"+ MD5.toMD5(accountName);//key,openid用md5加密
        String regkeyStr = keyStr+"TIME";
        String valueStr = SPUtil.getInstance(mContext).getString(keyStr);
        if(StringUtil.isEmpty(valueStr)){
            long regTime = System.currentTimeMillis();
            Log.i(TAG,"上报时间"+regTime);
            SPUtil.getInstance(mContext).saveString(keyStr,accountName);
            SPUtil.getInstance(mContext).saveLong(regkeyStr,regTime);
            Log.i(TAG,"本地注册上报");
            // Reported with "other_reg" and true, once per account name.
            GameReportHelper.onEventRegister("other_reg",true);//第三方授权登陆
        }
        regTime = SPUtil.getInstance(mContext).getLong(regkeyStr);
    }

    @Override
    public void onPay(float totalPrice) {
        Log.i(TAG,"payEvent: 埋点上报");
        long currentTime =System.currentTimeMillis();
        long gap = currentTime-regTime;
        long hours = gap/(1000*60*60);
        if(hours<24*7) {
            Log.i(TAG,"过了"+hours+"小时");
            // The amount is cast to int, so 6.9 is sent as 6; the other arguments are fixed
            // strings and a quantity of 1.
            GameReportHelper.onEventPurchase("default","元宝","default",1,"default","rmb",true,(int)totalPrice); //购买事件上报
        }else{
            Log.i(TAG,"过了"+hours+"小时,不进行上报");

        }
    }

}
