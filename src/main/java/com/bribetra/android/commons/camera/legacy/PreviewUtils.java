/*
 * Helpers that map points and sizes between a camera image and its on-screen preview.
 */
package com.bribetra.android.commons.camera.legacy;

import com.bribetra.android.commons.camera.PreviewConfig;
import com.bribetra.android.commons.camera.model.ScaleType;
import com.bribetra.android.commons.image.model.ImageSize;
import com.bribetra.commons.geom.Point;

public class PreviewUtils {

    /**
     * Under CENTER_INSIDE the point is shifted by the preview rectangle's left and top; for any
     * other scale type the same Point instance is returned.
     */
    public static Point toPreviewCoordinates(final Point point, final PreviewConfig previewConfig) {
        final Point result;

        if (previewConfig.scaleType == ScaleType.CENTER_INSIDE) {
            result = new Point(
                    previewConfig.previewRect.getLeft() + point.x,
                    previewConfig.previewRect.getTop() + point.y
            );
        } else {
            result = point;
        }

        return result;
    }

    public static ImageSize rotatedSize(final ImageSize imageSize, int rotation) {
        final ImageSize result;

        // Only exactly 90 or 270 swaps width and height; any other value, including negatives,
        // keeps the order.
        if (rotation == 90 || rotation == 270) {
            result = ImageSize.of(imageSize.getHeight(), imageSize.getWidth());
        } else {
            result = ImageSize.of(imageSize.getWidth(), imageSize.getHeight());
        }

        return result;
    }

    public static Point scalePoint(final Point point, final double x, final double y) {
        final Point result;

        // Each product is cast to int, which truncates toward zero, so 3 * 1.5 yields 4.
        result = new Point((int) (point.x * x), (int) (point.y * y));

        return result;
    }
}
