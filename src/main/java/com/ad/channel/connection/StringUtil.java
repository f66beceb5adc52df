/*
 * Only null and zero length count as empty; a string of spaces does not.
 */
package com.ad.channel.connection;

/**
 * String checks shared by the channels and the demo.
 */
public class StringUtil {

    /**
     * @return true for null or ""
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
