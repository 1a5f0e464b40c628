package com.syridex.corelib.base;

/**
 * Marker for classes that must keep their member names (beans read and written by Gson).
 */
public interface UnMix {
}
