/*
 * Exercises the ad channels as a game SDK would: AdvertiseBase.getInstance maps a code to a
 * channel, init and events are sent, and the Info lines each SDK class logs, captured per tag by
 * Robolectric's ShadowLog, are compared with the expected calls. The picked instance is static, so
 * setUp and every loop clear it, while the preferences stay filled for the whole test. Most tests
 * count a tag's lines right after init and compare only what follows.
 */
package com.ad.channel.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ad channels as a game SDK drives them: picked by code, then sent init and game events. What
 * a channel reports is read from its SDK's log lines.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertiseChannelTest {

    /**
     * 168 of these make the one-week window that the last test probes at 167 and 169.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    private Application mApp;

    @Before
    public void setUp() {
        // A new process: no channel picked yet.
        AdvertiseBase.instance = null;
        mApp = RuntimeEnvironment.getApplication();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> logsFrom(String tag, int from) {
        List<String> messages = logs(tag);
        return messages.subList(from, messages.size());
    }

    private AdvertiseBase initChannel(String code) {
        AdvertiseBase channel = AdvertiseBase.getInstance(code);
        // The ad URL 1024 and JSON data game arrive in Baidu's log as its numeric id and its
        // secret.
        channel.init(mApp, "1024", "game", "ch", true);
        return channel;
    }

    /**
     * Registers player1 twice, player2 once, then pays 6; returns what sdkTag logged after init.
     */
    private List<String> registerAndPay(String code, String sdkTag) {
        AdvertiseBase channel = initChannel(code);
        int initLines = logs(sdkTag).size();
        channel.onRegister("player1", 1);
        channel.onRegister("player1", 1);
        // player1 is registered twice, yet every channel logs only two register lines for these
        // three calls, so a repeated account is reported once.
        channel.onRegister("player2", 1);
        // Six yuan arrives as 600 for Baidu and GDT, 6.0 for Kuaishou and UC, and an int 6 for
        // Toutiao, per the expected lines.
        channel.onPay(6);
        return logsFrom(sdkTag, initLines);
    }

    @Test
    public void getInstancePicksTheFirstKnownCode() {
        // An unknown code gives null and picks nothing.
        assertNull(AdvertiseBase.getInstance("XX"));
        assertTrue(AdvertiseBase.getInstance("KS") instanceof AdvertiseKuaishou);
        // Once a channel is picked, any later code returns it, so BD here gets the Kuaishou
        // instance; that is why each lookup below first resets instance.
        assertSame(AdvertiseBase.instance, AdvertiseBase.getInstance("BD"));

        Object[][] channels = {{"GDT", AdvertiseGuangdt.class}, {"BD", AdvertiseBaidu.class},
                {"TT", AdvertiseToutiao.class}, {"UC", AdvertiseUC.class}};
        for (Object[] channel : channels) {
            AdvertiseBase.instance = null;
            assertEquals(channel[1], AdvertiseBase.getInstance((String) channel[0]).getClass());
        }
    }

    @Test
    public void baiduReportsRegisterOncePerAccountAndPurchaseInHundredths() {
        assertEquals(Arrays.asList("logAction REGISTER", "logAction REGISTER", "logAction PURCHASE {\"purchase_money\":600}"),
                registerAndPay("BD", "BaiduAction"));
        // Baidu init sequence: log printing from the test flag, id and secret, a 7-day activate
        // interval, then privacy status 1.
        assertEquals(Arrays.asList("setPrintLog true", "init 1024 game", "setActivateInterval 7", "setPrivacyStatus 1"),
                logs("BaiduAction").subList(0, 4));
    }

    @Test
    public void gdtReportsRegisterPurchaseAndResumeStart() {
        assertEquals(Arrays.asList("logAction REGISTER", "logAction REGISTER", "logAction PURCHASE {\"value\":600}"),
                registerAndPay("GDT", "GDTAction"));
        assertEquals("init 1024 game", logs("GDTAction").get(0));

        // Of these two actions only onresume reports START_APP; index 4 skips the init line and
        // the three event lines.
        AdvertiseBase.instance.onStartApp("init");
        AdvertiseBase.instance.onStartApp("onresume");
        assertEquals(Arrays.asList("logAction START_APP"), logsFrom("GDTAction", 4));
    }

    @Test
    public void kuaishouReportsEventsRolesOrdersAndPages() {
        assertEquals(Arrays.asList("onRegister", "onRegister", "onPay 6.0"), registerAndPay("KS", "TurboAgent"));
        assertEquals("init 1024 game ch oaid= debug=true", logs("TurboAgent").get(0));

        AdvertiseBase channel = AdvertiseBase.instance;
        channel.onOrderSubmit(12.5f);
        // eventType 1 logs nothing; 2 and 3 each log onGameCreateRole with the role name, as the
        // expected list shows.
        channel.onGameRoleInfo(1, "s1", "server", "r1", "hero1", 3);
        channel.onGameRoleInfo(2, "s1", "server", "r1", "hero2", 3);
        channel.onGameRoleInfo(3, "s1", "server", "r1", "hero3", 4);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        channel.onResume(activity);
        channel.onPause(activity);
        assertEquals(Arrays.asList("onOrderSubmit 12.5", "onGameCreateRole hero2", "onGameCreateRole hero3",
                "onPageResume Activity", "onPagePause Activity"), logsFrom("TurboAgent", 4));
    }

    @Test
    public void toutiaoReportsRegisterAndWholeYuanPurchase() {
        assertEquals(Arrays.asList("onEventRegister other_reg true", "onEventRegister other_reg true",
                "onEventPurchase default 元宝 default 1 default rmb true 6"), registerAndPay("TT", "GameReportHelper"));
        // AppLog logs only at init: aid 1024, channel ch and play enabled.
        assertEquals(Arrays.asList("init 1024 ch play=true"), logs("AppLog"));
    }

    @Test
    public void ucReportsRegisterPurchaseLevelsAndInitStart() {
        assertEquals(Arrays.asList("onEvent register {isRegisterSuccess=true, registerType=ch}",
                "onEvent register {isRegisterSuccess=true, registerType=ch}",
                "onEvent pay {isPaySuccess=true, payAmount=6.0}"), registerAndPay("UC", "GismSDK"));
        assertEquals(Arrays.asList("init 1024 game ch", "debug"), logs("GismSDK").subList(0, 2));

        AdvertiseBase channel = AdvertiseBase.instance;
        // Here too eventType 1 logs nothing, while 2 and 3 report upgrade with their levels 4 and
        // 5.
        channel.onGameRoleInfo(1, "s1", "server", "r1", "hero", 3);
        channel.onGameRoleInfo(2, "s1", "server", "r1", "hero", 4);
        channel.onGameRoleInfo(3, "s1", "server", "r1", "hero", 5);
        // Of the two start actions only one logs, giving a single onLaunchApp.
        channel.onStartApp("onresume");
        channel.onStartApp("init");
        assertEquals(Arrays.asList("onEvent upgrade {level=4}", "onEvent upgrade {level=5}", "onLaunchApp"),
                logsFrom("GismSDK", 5));
    }

    @Test
    public void purchaseIsReportedOnlyWithinOneWeekOfStoredRegistration() {
        String[][] channels = {{"BD", "BaiduAction"}, {"GDT", "GDTAction"}, {"KS", "TurboAgent"},
                {"TT", "GameReportHelper"}, {"UC", "GismSDK"}};
        // Built the way the channels read it, OPENID plus the account's MD5; the time sits under
        // this key plus TIME.
        String key = "OPENID" + MD5.toMD5("veteran");
        for (String[] channel : channels) {
            AdvertiseBase.instance = null;
            AdvertiseBase advertise = initChannel(channel[0]);
            int lines = logs(channel[1]).size();
            // With no account registered in this run, pay adds no line on any channel.
            advertise.onPay(6);
            assertEquals(channel[0], lines, logs(channel[1]).size());

            // Registered in an earlier run: no register is reported, the stored time decides.
            SPUtil.getInstance(mApp).saveString(key, "veteran");
            // 167 hours ago is within 168, so after onRegister the pay adds exactly one line.
            SPUtil.getInstance(mApp).saveLong(key + "TIME", System.currentTimeMillis() - 167 * HOUR);
            advertise.onRegister("veteran", 1);
            advertise.onPay(6);
            assertEquals(channel[0], lines + 1, logs(channel[1]).size());

            // 169 hours ago is past the week, so the pay adds nothing and the count stays at lines
            // + 1.
            SPUtil.getInstance(mApp).saveLong(key + "TIME", System.currentTimeMillis() - 169 * HOUR);
            advertise.onRegister("veteran", 1);
            advertise.onPay(6);
            assertEquals(channel[0], lines + 1, logs(channel[1]).size());
        }
    }
}
