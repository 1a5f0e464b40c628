/*
 * Stand-in for the Megvii (Face++) SDK licence manager interface (not served by any registry): the
 * common type of the ID-card and liveness licence managers that Manager.a(..) registers.
 */
package com.megvii.licensemanager;

public interface ILicenseManager {
}
