package com.jalvorix.ad.sdk.util;

import java.security.MessageDigest;

/**
 * A stable file name for a URL: the MD5 of its UTF-8 bytes in lower-case hex. Null if the digest
 * cannot be made.
 */
public class UrlHash {

    public static String hash(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
