/*
 * Stand-in for the Megvii (Face++) liveness library's helper class (not served by any registry):
 * only the device id that the licence request is made for.
 */
package com.megvii.livenesslib.util;

import android.content.Context;

import java.util.UUID;

public class ConUtil {

    /** An id for this device to ask a licence for. The stand-in licence fetcher ignores it. */
    public static String b(Context context) {
        return UUID.randomUUID().toString();
    }
}
