/*
 * Stand-in for the Megvii (Face++) SDK licence fetcher (not served by any registry). The licence
 * check stays in force: this stand-in obtains no licence and makes no key, so every licence manager
 * registered here keeps reporting expiry 0 and the SDK screens stay locked.
 */
package com.megvii.licensemanager;

import android.content.Context;

public class Manager {

    public Manager(Context context) {
    }

    /** Registers the licence manager that c(..) would license. */
    public void a(ILicenseManager licenseManager) {
    }

    /** Would fetch a licence for the device uuid from the maker's server; none is obtained here. */
    public void c(String uuid) {
    }
}
