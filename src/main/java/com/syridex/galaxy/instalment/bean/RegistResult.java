package com.syridex.galaxy.instalment.bean;

import com.syridex.corelib.base.UnMix;

/**
 * Whether a mobile number has logged in before.
 */
public class RegistResult implements UnMix {
    public boolean registered;
}
