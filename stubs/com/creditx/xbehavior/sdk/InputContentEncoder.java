/*
 * Stand-in for the CreditX behaviour SDK (com.creditx.xbehavior.sdk, not served by any registry):
 * encodes typed text before it is reported. The stand-in agent reports nothing, so the text is
 * returned as given.
 */
package com.creditx.xbehavior.sdk;

public class InputContentEncoder {

    public static String encode(String content) {
        return content;
    }
}
