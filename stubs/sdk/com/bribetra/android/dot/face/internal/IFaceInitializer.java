/*
 * Stand-in for the SDK's loader of the native face engine (no registry serves it); the
 * stand-in engine is plain Java, so there is nothing to load.
 */
package com.bribetra.android.dot.face.internal;

public final class IFaceInitializer {
    private IFaceInitializer() {
    }

    public static void initialize() {
    }
}
