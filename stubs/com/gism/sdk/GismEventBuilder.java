/*
 * build returns a string of the name, then the values in insertion order, for example pay
 * {isPaySuccess=true, payAmount=6.0}.
 */
package com.gism.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the UC Gism SDK's event builders, which no registry serves: an event is its name
 * and the values it is given, which GismSDK.onEvent logs.
 */
public class GismEventBuilder {

    private final String mName;
    private final Map<String, Object> mValues = new LinkedHashMap<>();

    private GismEventBuilder(String name) {
        mName = name;
    }

    public static GismEventBuilder onRegisterEvent() {
        return new GismEventBuilder("register");
    }

    public static GismEventBuilder onPayEvent() {
        return new GismEventBuilder("pay");
    }

    public static GismEventBuilder onUpgradeEvent() {
        return new GismEventBuilder("upgrade");
    }

    public GismEventBuilder isRegisterSuccess(boolean success) {
        return put("isRegisterSuccess", success);
    }

    public GismEventBuilder registerType(String type) {
        return put("registerType", type);
    }

    public GismEventBuilder isPaySuccess(boolean success) {
        return put("isPaySuccess", success);
    }

    public GismEventBuilder payAmount(float amount) {
        return put("payAmount", amount);
    }

    public GismEventBuilder level(int level) {
        return put("level", level);
    }

    private GismEventBuilder put(String key, Object value) {
        mValues.put(key, value);
        return this;
    }

    public String build() {
        return mName + " " + mValues;
    }
}
