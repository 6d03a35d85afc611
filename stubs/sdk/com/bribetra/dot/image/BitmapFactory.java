package com.bribetra.dot.image;

import android.graphics.Bitmap;

/**
 * Stand-in for the face SDK's image conversion (the vendor SDK is not served by any registry):
 * turns a raw BGR frame into an Android bitmap.
 */
public final class BitmapFactory {
    private BitmapFactory() {
    }

    public static Bitmap create(BgrRawImage image) {
        int[] pixels = new int[image.width * image.height];
        byte[] bytes = image.bytes;
        for (int i = 0; i < pixels.length; i++) {
            int blue = bytes[3 * i] & 0xff;
            int green = bytes[3 * i + 1] & 0xff;
            int red = bytes[3 * i + 2] & 0xff;
            pixels[i] = 0xff000000 | (red << 16) | (green << 8) | blue;
        }
        return Bitmap.createBitmap(pixels, image.width, image.height, Bitmap.Config.ARGB_8888);
    }
}
