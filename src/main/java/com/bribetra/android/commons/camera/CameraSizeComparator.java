/*
 * Orders camera sizes ascending by pixel count, then by width when the counts are equal.
 */
package com.bribetra.android.commons.camera;

import android.hardware.Camera;

import java.util.Comparator;

public class CameraSizeComparator implements Comparator<Camera.Size> {

    @Override
    public int compare(Camera.Size a, Camera.Size b) {
        int aPixels = a.height * a.width;
        int bPixels = b.height * b.width;
        // Example: 1280x720 (921600 pixels) sorts before 1024x1024 (1048576 pixels); 1200x800 and
        // 800x1200 tie on area and the narrower one comes first.
        if (bPixels < aPixels) {
            return 1;
        }
        if (bPixels > aPixels) {
            return -1;
        }
        if (b.width < a.width) {
            return 1;
        }
        if (b.width > a.width) {
            return -1;
        }
        return 0;
    }
}
