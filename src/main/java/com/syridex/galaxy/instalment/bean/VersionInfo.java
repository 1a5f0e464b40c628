package com.syridex.galaxy.instalment.bean;

import com.syridex.corelib.base.UnMix;

/**
 * Result of the version check. The fields bind by their literal names.
 */
public class VersionInfo implements UnMix {
    public boolean has_new_version;
    public String download_url;
}
