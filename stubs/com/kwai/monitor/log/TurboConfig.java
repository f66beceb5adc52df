/*
 * Builder calls fill one shared config, build returns that same object, and setOAIDProxy reads the
 * OAID at once; create ignores its context.
 */
package com.kwai.monitor.log;

import android.content.Context;

/**
 * Stand-in for the Kuaishou monitor SDK's config, which no registry serves: it holds what the
 * builder is given, and TurboAgent.init logs it.
 */
public class TurboConfig {

    String appId;
    String appName;
    String appChannel;
    String oaid;
    boolean enableDebug;

    @Override
    public String toString() {
        return appId + " " + appName + " " + appChannel + " oaid=" + oaid + " debug=" + enableDebug;
    }

    public static class TurboConfigBuilder {

        private final TurboConfig mConfig = new TurboConfig();

        public static TurboConfigBuilder create(Context context) {
            return new TurboConfigBuilder();
        }

        public TurboConfigBuilder setAppId(String appId) {
            mConfig.appId = appId;
            return this;
        }

        public TurboConfigBuilder setAppName(String appName) {
            mConfig.appName = appName;
            return this;
        }

        public TurboConfigBuilder setAppChannel(String appChannel) {
            mConfig.appChannel = appChannel;
            return this;
        }

        public TurboConfigBuilder setOAIDProxy(OAIDProxy proxy) {
            mConfig.oaid = proxy.getOAID();
            return this;
        }

        public TurboConfigBuilder setEnableDebug(boolean enableDebug) {
            mConfig.enableDebug = enableDebug;
            return this;
        }

        public TurboConfig build() {
            return mConfig;
        }
    }
}
