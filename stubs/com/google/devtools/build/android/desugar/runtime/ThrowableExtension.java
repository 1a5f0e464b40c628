/*
 * Stand-in for the desugar runtime (com.google.devtools.build.android.desugar.runtime, added by the
 * Android build's desugaring and served by no registry): the stack trace call it rewrote.
 */
package com.google.devtools.build.android.desugar.runtime;

public class ThrowableExtension {

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
