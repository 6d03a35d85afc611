/*
 * Hosts one SurfaceView for a legacy camera preview and, on each layout pass, sizes and positions
 * that surface according to the scale mode. It derives the rotation for the camera and fits the
 * rotated preview size to the measured bounds. It then reports the resulting PreviewConfig to the
 * listener, lays out the surface and passes the rotation to the shared CameraController. The
 * surface's holder gets a SurfaceHolderCallback, so preview start and stop follow the surface
 * lifecycle.
 */
package com.bribetra.android.commons.camera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.bribetra.android.commons.camera.CameraController;
import com.bribetra.android.commons.camera.PreviewConfig;
import com.bribetra.android.commons.camera.SurfaceHolderCallback;
import com.bribetra.android.commons.camera.legacy.CameraUtils;
import com.bribetra.android.commons.camera.legacy.PreviewUtils;
import com.bribetra.android.commons.camera.model.ScaleType;
import com.bribetra.android.commons.geometry.model.Rect;
import com.bribetra.android.commons.image.model.ImageSize;

@SuppressLint("ViewConstructor")
public class CameraLayout extends ViewGroup {

    public final SurfaceView surfaceView;
    public final int cameraId;
    public final ScaleType scaleType;
    public final ImageSize cameraImageSize;
    public final PreviewConfigListener previewConfigListener;

    public CameraLayout(final Context context, final int id, final Camera.Size cameraPreviewSize, final int cameraId, final ScaleType scaleType, final PreviewConfigListener previewConfigListener) {
        super(context);

        setId(id);

        this.cameraId = cameraId;

        surfaceView = new SurfaceView(context);

        this.scaleType = scaleType;
        // Stored in the camera's own orientation; onLayout swaps it per rotation before fitting.
        cameraImageSize = ImageSize.of(cameraPreviewSize.width, cameraPreviewSize.height);

        this.previewConfigListener = previewConfigListener;

        final SurfaceHolderCallback surfaceCallback = new SurfaceHolderCallback(this.getContext(), cameraId);
        surfaceView.getHolder().addCallback(surfaceCallback);

        addView(surfaceView);

    }

    @Override
    public final void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        final int previewRotationCompensation = CameraUtils.calculatePreviewRotationCompensation(getContext(), cameraId);

        final PreviewConfig resultPreviewConfig;
        // area of the surface view within this layout
        final Rect surfaceRect;

        switch (scaleType) {
            case CENTER_CROP: {
                // With rotation 90, a 640x480 preview becomes 480x640, matching a portrait view.
                final ImageSize rotatedCameraImageSize = PreviewUtils.rotatedSize(cameraImageSize, previewRotationCompensation);

                final float scaleX = (float) getMeasuredWidth() / rotatedCameraImageSize.getWidth();
                final float scaleY = (float) getMeasuredHeight() / rotatedCameraImageSize.getHeight();

                // The larger factor makes the image cover the whole view and overflow on one axis:
                // for 480x640 in 1080x1920, scaleX is 2.25 and scaleY is 3.0, so the scale is 3.0
                // and the image becomes 1440x1920.
                final float scale = Math.max(scaleX, scaleY);

                final int width = (int) (rotatedCameraImageSize.getWidth() * scale);
                final int height = (int) (rotatedCameraImageSize.getHeight() * scale);

                // The overflow is split evenly so the image is centred; here insideX is 360 and
                // insideY is 0, giving a surface from -180,0 to 1260,1920 that extends past the
                // view edges.
                final int insideX = Math.max(0, width - getMeasuredWidth());
                final int insideY = Math.max(0, height - getMeasuredHeight());

                final PreviewConfig previewConfig = new PreviewConfig(
                        rotatedCameraImageSize,
                        ImageSize.of(getWidth(), getHeight()),
                        scaleType,
                        Rect.of(
                                -insideX / 2,
                                -insideY / 2,
                                width - insideX / 2,
                                height - insideY / 2
                        ),
                        scale
                );

                // The reported rect is the view's window in scaled-image coordinates, the negated
                // surface offset plus the view size, 180,0 to 1260,1920 in the example, while the
                // image size reverts to the unrotated camera size.
                resultPreviewConfig = new PreviewConfig(
                        cameraImageSize,
                        ImageSize.of(getWidth(), getHeight()),
                        scaleType,
                        Rect.of(
                                -previewConfig.previewRect.getLeft(),
                                -previewConfig.previewRect.getTop(),
                                -previewConfig.previewRect.getLeft() + getWidth(),
                                -previewConfig.previewRect.getTop() + getHeight()
                        ),
                        previewConfig.scale
                );
                previewConfigListener.onPreviewConfigChanged(resultPreviewConfig);
                surfaceRect = previewConfig.previewRect;
                break;
            }
            case CENTER_INSIDE: {
                final ImageSize rotatedCameraImageSize = PreviewUtils.rotatedSize(cameraImageSize, previewRotationCompensation);

                final float scaleX = (float) getMeasuredWidth() / rotatedCameraImageSize.getWidth();
                final float scaleY = (float) getMeasuredHeight() / rotatedCameraImageSize.getHeight();

                // The smaller factor fits the whole image inside the view: for 480x640 in
                // 1080x1920 the scale is 2.25 and the image becomes 1080x1440.
                final float scale = Math.min(scaleX, scaleY);

                final int width = (int) (rotatedCameraImageSize.getWidth() * scale);
                final int height = (int) (rotatedCameraImageSize.getHeight() * scale);

                // Leftover space is split between both sides; here outsideY is 480, so the surface
                // spans 0,240 to 1080,1680 with bands above and below.
                final int outsideX = Math.max(0, getMeasuredWidth() - width);
                final int outsideY = Math.max(0, getMeasuredHeight() - height);

                final PreviewConfig previewConfig = new PreviewConfig(
                        rotatedCameraImageSize,
                        ImageSize.of(getWidth(), getHeight()),
                        scaleType,
                        Rect.of(
                                outsideX / 2,
                                outsideY / 2,
                                outsideX / 2 + width,
                                outsideY / 2 + height
                        ),
                        scale
                );

                // Unlike CENTER_CROP, the surface rect itself is reported, matching the offsets
                // toPreviewCoordinates adds for this mode.
                resultPreviewConfig = previewConfig.withImageSize(cameraImageSize);
                previewConfigListener.onPreviewConfigChanged(resultPreviewConfig);
                surfaceRect = resultPreviewConfig.previewRect;

                break;
            }
            default:
                surfaceRect = null;
        }

        surfaceView.layout(
                surfaceRect.getLeft(),
                surfaceRect.getTop(),
                surfaceRect.getRight(),
                surfaceRect.getBottom()
        );

        // Runs after the surface is laid out on each pass, so the controller gets the rotation
        // this geometry was computed with.
        CameraController.getInstance().changePreviewRotationCompensation(previewRotationCompensation);

    }

    /**
     * Receives the PreviewConfig computed in onLayout, before the surface view is positioned.
     */
    public interface PreviewConfigListener {

        void onPreviewConfigChanged(final PreviewConfig result);

    }
}
