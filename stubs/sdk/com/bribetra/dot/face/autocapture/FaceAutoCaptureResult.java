package com.bribetra.dot.face.autocapture;

import android.graphics.Bitmap;

/**
 * Stand-in for the face SDK's auto capture result (the vendor SDK is not served by any registry):
 * the picture of the face that the auto capture took.
 */
public final class FaceAutoCaptureResult {
    private final Bitmap image;

    public FaceAutoCaptureResult(Bitmap image) {
        this.image = image;
    }

    public Bitmap getImage() {
        return image;
    }
}
