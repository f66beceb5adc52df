/*
 * Hashes a string to 32 lowercase hex characters; the tests build a registration key as OPENID
 * plus this hash.
 */
package com.ad.channel.connection;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of account names, used as the SharedPreferences key of a registration.
 */
public class MD5 {

    /**
     * @return lowercase hex MD5 of the string's UTF-8 bytes
     */
    public static String toMD5(String text) {
        try {
            // A null text throws NullPointerException here.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0 to 255, so -1 prints ff rather
                // than ffffffff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 must be present on every Java platform, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
