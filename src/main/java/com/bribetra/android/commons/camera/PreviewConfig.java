/*
 * Immutable value describing how a camera image maps onto a view: the image and view sizes, the
 * scale mode, the rectangle the image occupies and its scale factor. Instances are compared and
 * hashed field by field, with the rectangle checked through its four edges, so layouts that
 * produce the same geometry yield equal configs.
 */
package com.bribetra.android.commons.camera;

import com.bribetra.android.commons.camera.model.ScaleType;
import com.bribetra.android.commons.geometry.model.Rect;
import com.bribetra.android.commons.image.model.ImageSize;

public class PreviewConfig {

    public final ImageSize imageSize;
    public final ImageSize viewSize;
    public final ScaleType scaleType;
    public final Rect previewRect;
    public final float scale;

    /**
     * The scale argument is a boxed Float unboxed into the primitive field, so passing null throws
     * a NullPointerException here.
     */
    public PreviewConfig(final ImageSize imageSize, final ImageSize viewSize, final ScaleType scaleType, final Rect previewRect, final Float scale) {
        this.imageSize = imageSize;
        this.viewSize = viewSize;
        this.scaleType = scaleType;
        this.previewRect = previewRect;
        this.scale = scale;
    }

    /**
     * Returns a new instance that differs only in image size and leaves the receiver unchanged.
     */
    public final PreviewConfig withImageSize(final ImageSize imageSize) {
        return new PreviewConfig(imageSize, viewSize, scaleType, previewRect, scale);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final PreviewConfig that = (PreviewConfig) o;

        // Float.compare is used rather than == so that NaN equals itself and 0.0f and -0.0f count
        // as different.
        if (Float.compare(that.scale, scale) != 0) return false;
        if (!imageSize.equals(that.imageSize)) return false;
        if (scaleType != that.scaleType) return false;

        if (previewRect.getLeft() != that.previewRect.getLeft()) return false;
        if (previewRect.getRight() != that.previewRect.getRight()) return false;
        if (previewRect.getBottom() != that.previewRect.getBottom()) return false;
        if (previewRect.getTop() != that.previewRect.getTop()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = imageSize.hashCode();
        result = 31 * result + scaleType.hashCode();
        result = 31 * result + previewRect.getLeft();
        result = 31 * result + previewRect.getRight();
        result = 31 * result + previewRect.getTop();
        result = 31 * result + previewRect.getBottom();
        result = 31 * result + (scale != +0.0f ? Float.floatToIntBits(scale) : 0);
        return result;
    }
}
