package com.bribetra.dot.image;

/**
 * Stand-in for the face SDK's raw camera frame (the vendor SDK is not served by any registry):
 * [width] x [height] pixels, three bytes a pixel in blue, green, red order, row by row.
 */
public final class BgrRawImage {
    public final int width;
    public final int height;
    public final byte[] bytes;

    public BgrRawImage(int width, int height, byte[] bytes) {
        if (bytes.length != width * height * 3) {
            throw new IllegalArgumentException("Expected " + width * height * 3 + " bytes, got " + bytes.length);
        }
        this.width = width;
        this.height = height;
        this.bytes = bytes;
    }
}
