/*
 * Stand-in for the Megvii (Face++) liveness detection SDK licence manager (not served by any
 * registry). The licence check stays in force: there is never a licence, so a() reports expiry 0.
 */
package com.megvii.livenessdetection;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;

public class LivenessLicenseManager implements ILicenseManager {

    public LivenessLicenseManager(Context context) {
    }

    /** Expiry of the cached licence: 0, none is held. */
    public long a() {
        return 0;
    }
}
