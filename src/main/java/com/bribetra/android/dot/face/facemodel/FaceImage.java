/*
 * Holds a bitmap plus the smallest and largest face size, as ratios, that detection should look
 * for. Construction goes through the create factories, which either apply the defaults of 0.02 and
 * 0.5 or validate the caller's values.
 */
package com.bribetra.android.dot.face.facemodel;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class FaceImage {

    private static final double DEFAULT_MIN_FACE_SIZE_RATIO = 0.02;
    private static final double DEFAULT_MAX_FACE_SIZE_RATIO = 0.5;

    private final Bitmap bitmap;
    private final double minFaceSizeRatio;
    private final double maxFaceSizeRatio;

    public static FaceImage create(@NonNull Bitmap bitmap) {
        return new FaceImage(bitmap, DEFAULT_MIN_FACE_SIZE_RATIO, DEFAULT_MAX_FACE_SIZE_RATIO);
    }

    public static FaceImage create(@NonNull Bitmap bitmap, double minFaceSizeRatio, double maxFaceSizeRatio) {
        return new FaceImage(bitmap, minFaceSizeRatio, maxFaceSizeRatio);
    }

    /**
     * Enforces 0 <= min <= max <= 1. Equal min and max pass, as do exactly 0 and 1, while a min of
     * 0.1 with a max of 0.05 fails the order check. The bitmap is not checked here.
     */
    private FaceImage(Bitmap bitmap, double minFaceSizeRatio, double maxFaceSizeRatio) {
        if (minFaceSizeRatio < 0) {
            throw new IllegalArgumentException("minFaceSizeRatio must be larger than 0");
        }

        if (minFaceSizeRatio > maxFaceSizeRatio) {
            throw new IllegalArgumentException("minFaceSizeRatio must be smaller than maxFaceSizeRatio");
        }

        if (maxFaceSizeRatio > 1) {
            throw new IllegalArgumentException("maxFaceSizeRatio must be smaller than 1");
        }

        this.bitmap = bitmap;
        this.minFaceSizeRatio = minFaceSizeRatio;
        this.maxFaceSizeRatio = maxFaceSizeRatio;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public double getMaxFaceSizeRatio() {
        return maxFaceSizeRatio;
    }

    public double getMinFaceSizeRatio() {
        return minFaceSizeRatio;
    }

}
