package com.bribetra.dot.document.autocapture;

import android.graphics.Bitmap;

/**
 * Stand-in for the document SDK's capture result (the vendor SDK is not served by any registry):
 * the picture of the document page that the auto capture took.
 */
public final class DocumentAutoCaptureResult {
    private final Bitmap image;

    public DocumentAutoCaptureResult(Bitmap image) {
        this.image = image;
    }

    public Bitmap getImage() {
        return image;
    }
}
