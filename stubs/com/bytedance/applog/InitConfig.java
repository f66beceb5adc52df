/*
 * Its toString forms the tail of AppLog's init line.
 */
package com.bytedance.applog;

/**
 * Stand-in for the Toutiao AppLog SDK's config, which no registry serves: it holds what it is
 * given, and AppLog.init logs it.
 */
public class InitConfig {

    private final String mAid;
    private final String mChannel;
    private boolean mEnablePlay;

    public InitConfig(String aid, String channel) {
        mAid = aid;
        mChannel = channel;
    }

    public void setEnablePlay(boolean enablePlay) {
        mEnablePlay = enablePlay;
    }

    @Override
    public String toString() {
        return mAid + " " + mChannel + " play=" + mEnablePlay;
    }
}
