/*
 * Stand-in for the BQS device-fingerprint SDK (com.bqs.risk.df.android, not served by any registry):
 * gathers nothing and hands the listener a device token, a random UUID made once per process.
 */
package com.bqs.risk.df.android;

import android.content.Context;

import java.util.UUID;

public class BqsDF {
    private static OnBqsDFListener listener;
    private static String token;

    /** Whether the SDK may start: always, making the token is cheap. */
    public static boolean canInitBqsSDK() {
        return true;
    }

    /** The listener the next token goes to. */
    public static void setOnBqsDFListener(OnBqsDFListener onBqsDFListener) {
        listener = onBqsDFListener;
    }

    public static void initialize(Context context, BqsParams params) {
    }

    /** Would send the contacts and call records; this stand-in sends nothing. */
    public static void commitContactsAndCallRecords(boolean contacts, boolean callRecords) {
    }

    /**
     * Would send the location; this stand-in hands the listener the device token instead, then
     * forgets the listener.
     */
    public static synchronized void commitLocation() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        OnBqsDFListener current = listener;
        listener = null;
        if (current != null) {
            current.onSuccess(token);
        }
    }
}
