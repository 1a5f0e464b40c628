/*
 * Stand-in for the Megvii (Face++) ID-card quality SDK licence manager (not served by any registry).
 * The licence check stays in force: there is never a licence, so a() reports expiry 0.
 */
package com.megvii.idcardquality;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;

public class IDCardQualityLicenseManager implements ILicenseManager {

    public IDCardQualityLicenseManager(Context context) {
    }

    /** Expiry of the cached licence: 0, none is held. */
    public long a() {
        return 0;
    }
}
