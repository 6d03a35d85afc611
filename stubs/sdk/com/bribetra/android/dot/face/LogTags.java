/*
 * Stand-in for the log tag helper of the face capture SDK (no registry serves it).
 */
package com.bribetra.android.dot.face;

public final class LogTags {
    private LogTags() {
    }

    public static String forClass(Class<?> type) {
        return "DotFace." + type.getSimpleName();
    }
}
