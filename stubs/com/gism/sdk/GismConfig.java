/*
 * toString feeds GismSDK.init's log; newBuilder ignores its application argument.
 */
package com.gism.sdk;

import android.app.Application;

/**
 * Stand-in for the UC Gism SDK's config, which no registry serves: it holds what the builder is
 * given, and GismSDK.init logs it.
 */
public class GismConfig {

    String appID;
    String appName;
    String appChannel;

    public static Builder newBuilder(Application application) {
        return new Builder();
    }

    @Override
    public String toString() {
        return appID + " " + appName + " " + appChannel;
    }

    public static class Builder {

        private final GismConfig mConfig = new GismConfig();

        public Builder appID(String appID) {
            mConfig.appID = appID;
            return this;
        }

        public Builder appName(String appName) {
            mConfig.appName = appName;
            return this;
        }

        public Builder appChannel(String appChannel) {
            mConfig.appChannel = appChannel;
            return this;
        }

        public GismConfig build() {
            return mConfig;
        }
    }
}
