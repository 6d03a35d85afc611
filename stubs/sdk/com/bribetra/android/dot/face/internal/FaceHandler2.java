/*
 * Stand-in for the face handler of the face capture SDK (no registry serves it): it exists only
 * between a successful start and the close of the engine.
 */
package com.bribetra.android.dot.face.internal;

import com.bribetra.android.dot.face.DotFaceParameters;

public final class FaceHandler2 {

    private static FaceHandler2 instance;

    private final DotFaceParameters parameters;

    private FaceHandler2(DotFaceParameters parameters) {
        this.parameters = parameters;
    }

    public static synchronized void initialize(DotFaceParameters parameters) {
        instance = new FaceHandler2(parameters);
    }

    public static synchronized void close() {
        instance = null;
    }
}
