/*
 * Reports registration and purchase events for one channel through BaiduAction. init configures
 * the SDK, with adUrl parsed as a long. onRegister reports a registration only the first time an
 * account name is seen, then loads that account's stored registration time. onPay uses that time
 * to decide whether a purchase is still reported.
 */
package com.ad.channel.connection;

import android.content.Context;
import android.util.Log;

import com.baidu.mobads.action.BaiduAction;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvertiseBaidu extends AdvertiseBase {

    private static final String TAG = "AdChannelBaidu";
    private Context mContext;
    /**
     * This stays 0 until onRegister runs; with 0, the gap in onPay spans decades and nothing is
     * reported.
     */
    private long regTime = 0;

    @Override
    public void init(Context context, String adUrl, String jsonData, String channelName, boolean testEnabled) {
        mContext = context;
        //是否打印联调日志信息
        BaiduAction.setPrintLog(testEnabled);
        /**
         * 初始化
         * context 您应用的Context
         * appToken 此应用的token
         * appName 此应用的名称
         */
        BaiduAction.init(context, Long.parseLong(adUrl), jsonData);

        /**
         * 设置激活时间间隔，单位天
         */
        BaiduAction.setActivateInterval(context, 7);

        /**
         * 设置用户是否授权获取手机状态
         */
        BaiduAction.setPrivacyStatus(1);
    }

    @Override
    public void onRegister(String accountName, int source) {
        Log.i(TAG, "REGISTER: 埋点上报");
        String keyStr = "OPENID" + MD5.toMD5(accountName);//key,openid用md5加密
        String regkeyStr = keyStr + "TIME";
        String valueStr = SPUtil.getInstance(mContext).getString(keyStr);
        // An empty stored value marks a first registration: the name and current time are saved
        // and REGISTER is logged once; later calls for the same account skip this.
        if (StringUtil.isEmpty(valueStr)) {
            long regTime = System.currentTimeMillis();
            Log.i(TAG, "上报注册时间" + regTime);
            Log.i(TAG, "本地注册上报");
            SPUtil.getInstance(mContext).saveString(keyStr, accountName);
            SPUtil.getInstance(mContext).saveLong(regkeyStr, regTime);
            BaiduAction.logAction("REGISTER");//注册埋点上报
        }
        // Reloaded for new and returning accounts alike, so the purchase window counts from the
        // first registration.
        regTime = SPUtil.getInstance(mContext).getLong(regkeyStr);
    }

    @Override
    public void onPay(float price) {
        JSONObject dataJson = new JSONObject();
        try {
            // Sent as a float times 100, e.g. 6.0 becomes 600.0.
            dataJson.put("purchase_money", price * 100);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTime = System.currentTimeMillis();
        long gap = currentTime - regTime;
        // Whole hours, truncated: 604,799,999 ms gives 167 and is reported, while 604,800,000
        // gives 168 and is not.
        long hours = gap / (1000 * 60 * 60);
        if (hours < 24 * 7) {
            Log.i(TAG, "只经过" + hours + "小时，继续上报");
            BaiduAction.logAction("PURCHASE", dataJson);
        } else {
            Log.i(TAG, "过了" + hours + "小时,不进行上报");

        }
    }
}
