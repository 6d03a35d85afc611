/*
 * Wraps the raw bytes of one captured camera frame with its preview configuration, rotation and
 * format, and turns them into a Bitmap on demand. The constructor derives a scale from the image
 * size. toBitmap uses that scale to decode large JPEG frames at reduced size, while YUV frames are
 * converted with the rotation applied.
 */
package com.bribetra.android.dot.face.dto;

import android.graphics.Bitmap;

import com.bribetra.android.commons.camera.PreviewConfig;
import com.bribetra.android.commons.camera.legacy.PreviewUtils;
import com.bribetra.android.commons.camera.model.ScaleType;
import com.bribetra.android.commons.geometry.model.Rect;
import com.bribetra.android.commons.image.model.ImageFormat;
import com.bribetra.android.commons.image.model.ImageSize;
import com.bribetra.android.dot.face.utils.Bitmaps;
import com.bribetra.commons.android.RawImageUtils;
import com.bribetra.commons.geom.Fraction;
import com.bribetra.iface.ConvertorYUV;

import java.io.Serializable;

/**
 * Stores the captured photo bytes and other metadata that is needed for further processing.
 */
public class Photo implements Serializable {

    private final byte[] data;
    private final PreviewConfig previewConfig;
    private final int rotation;
    private final Fraction scale;
    private final ImageFormat imageFormat;

    public Photo(final byte[] data,
                 final PreviewConfig previewConfig,
                 final int rotation,
                 final ImageFormat imageFormat) {
        this.data = data;
        this.previewConfig = previewConfig;
        this.rotation = rotation;
        this.imageFormat = imageFormat;
        // The scale is 1280 over the longer image side, so it drops below 1 for frames longer than
        // 1280 pixels. For example, 1920x1080 gives 1280/1920, about 0.67, and 3264x2448 gives
        // about 0.39. previewConfig must be non-null here.
        this.scale = new Fraction(1280, Math.max(previewConfig.imageSize.getWidth(), previewConfig.imageSize.getHeight()));
    }

    /**
     * Gives the same size as the image size in getTransformedResolutionPreviewConfig, without the
     * rest of the config.
     */
    public ImageSize calculateTransformedImageSize() {
        return PreviewUtils.rotateImageSize(previewConfig.imageSize, rotation);
    }

    public float getCameraPreviewScale() {
        return previewConfig.scale;
    }

    public ScaleType getCameraPreviewScaleType() {
        return previewConfig.scaleType;
    }

    public byte[] getData() {
        return data;
    }

    public ImageFormat getImageFormat() {
        return imageFormat;
    }

    public ImageSize getImageSize() {
        return previewConfig.imageSize;
    }

    public Rect getPreviewBounds() {
        return previewConfig.previewRect;
    }

    public PreviewConfig getPreviewConfig() {
        return previewConfig;
    }

    public int getRotation() {
        return rotation;
    }

    public Fraction getScale() {
        return scale;
    }

    /**
     * Goes through withImageSize so that scale, scale type and preview bounds come along with the
     * rotated size.
     */
    public PreviewConfig getTransformedResolutionPreviewConfig() {
        return previewConfig.withImageSize(PreviewUtils.rotateImageSize(previewConfig.imageSize, rotation));
    }

    /**
     * Converts {@link #data} to Bitmap according to the image format.
     *
     * @return bitmap created from raw photo bytes
     */
    public Bitmap toBitmap() {
        Bitmap photo;

        switch (imageFormat) {
            case YUV:
                // Only this path passes the rotation on; the width and height given are those of
                // the unrotated image size.
                photo = RawImageUtils.toBitmap(ConvertorYUV.getInstance().toBgrNV21(data, previewConfig.imageSize.getWidth(), previewConfig.imageSize.getHeight(), rotation, false));
                break;
            case JPEG:
                // Only frames whose scale is under 0.5 are shrunk while decoding. For example,
                // 3264x2448 at about 0.39 decodes to roughly 1280 by 960, while 1920x1080 at about
                // 0.67 is decoded whole. The int casts truncate toward zero.
                if (scale.doubleValue() < 0.5) {
                    photo = Bitmaps.fromJpeg(data, (int) (previewConfig.imageSize.getWidth() * scale.doubleValue()), (int) (previewConfig.imageSize.getHeight() * scale.doubleValue()));
                } else {
                    photo = Bitmaps.fromJpeg(data);
                }
                break;
            default:
                throw new RuntimeException("Unsupported image format: " + imageFormat);
        }

        return photo;
    }
}
