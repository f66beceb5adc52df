/*
 * Forwards registration, purchase and app-start events to GDTAction for one channel. init runs the
 * base init, then GDTAction.init with adUrl and jsonData. onRegister logs REGISTER only the first
 * time an account name is seen and loads that account's stored registration time. onPay sends
 * PURCHASE only while that time is under 168 hours old.
 */
package com.ad.channel.connection;

import android.content.Context;
import android.util.Log;

import com.qq.gdt.action.GDTAction;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvertiseGuangdt extends AdvertiseBase {


    private static final String TAG = "AdChannelGDT";
    private Context mContext;
    /**
     * This is 0 until onRegister runs, so a purchase before any registration falls outside the
     * window and is not sent.
     */
    private long regTime = 0;

    @Override
    public void init(Context context, String adUrl, String jsonData, String channelName, boolean testEnabled) {
        // The base init reads ad_version from resources into the base class.
        super.init(context, adUrl, jsonData, channelName, testEnabled);
        mContext = context;
        GDTAction.init(context, adUrl, jsonData);
    }

    @Override
    public void onRegister(String accountName, int source) {
        Log.i(TAG, "REGISTER: 埋点上报");
        String keyStr = "OPENID" + MD5.toMD5(accountName);//key,openid用md5加密
        String regkeyStr = keyStr + "TIME";
        String valueStr = SPUtil.getInstance(mContext).getString(keyStr);
        // On an account's first time, the name and current time are saved and the event is
        // reported once.
        if (StringUtil.isEmpty(valueStr)) {
            long regTime = System.currentTimeMillis();
            Log.i(TAG, "上报注册时间" + regTime);
            Log.i(TAG, "本地注册上报");
            SPUtil.getInstance(mContext).saveString(keyStr, accountName);
            SPUtil.getInstance(mContext).saveLong(regkeyStr, regTime);
            GDTAction.logAction("REGISTER");//注册埋点上报
        }
        regTime = SPUtil.getInstance(mContext).getLong(regkeyStr);
    }

    @Override
    public void onPay(float price) {
        Log.i(TAG, "PURCHASE: 埋点上报");
        //充值埋点上报
        JSONObject dataJson = new JSONObject();
        // The cast truncates: 6.0 gives 600, and 0.999 gives 99.
        int gdt_value = (int) (price * 100);
        try {
            dataJson.put("value", gdt_value);//充值金额
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTime =System.currentTimeMillis();
        long gap = currentTime-regTime;
        long hours = gap/(1000*60*60);
        if(hours<24*7) {
            Log.i(TAG, "只经过" + hours + "小时，继续上报");
            GDTAction.logAction("PURCHASE", dataJson);
        }else{
            Log.i(TAG, "过了" + hours + "小时,不进行上报");
        }

    }


    @Override
    public void onStartApp(String action) {
        Log.i(TAG, "START_APP: 埋点上报");

        // Only the exact string "onresume" logs START_APP; a null action throws
        // NullPointerException.
        if (action.equals("onresume")) {
            GDTAction.logAction("START_APP");
        }
    }
}
