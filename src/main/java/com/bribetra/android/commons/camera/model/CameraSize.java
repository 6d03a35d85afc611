/*
 * Immutable width and height pair created only through the static factory; it is Serializable with
 * a fixed serial version and does not override equals or hashCode.
 */
package com.bribetra.android.commons.camera.model;

import java.io.Serializable;

public class CameraSize implements Serializable {

    private static final long serialVersionUID = 1L;

    public static CameraSize of(final int width, final int height) {
        return new CameraSize(width, height);
    }

    private final int width;
    private final int height;

    private CameraSize(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
