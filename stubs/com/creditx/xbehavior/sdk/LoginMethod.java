/*
 * Stand-in for the CreditX behaviour SDK (com.creditx.xbehavior.sdk, not served by any registry):
 * how the user logged in.
 */
package com.creditx.xbehavior.sdk;

public enum LoginMethod {
    VERIFICATION_CODE
}
