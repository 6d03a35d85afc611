/*
 * Shows a progress indicator and a face marker over a camera preview, mapping face positions from
 * image pixels into preview coordinates. setPreviewConfig stores the image-to-preview scales and
 * sizes the progress feature. setFace moves the marker and updates progress and color, and onDraw
 * paints whichever features are visible. setFace does nothing until a preview config has been
 * stored. setSizeRatio must be called before setPreviewConfig, because the ratio is read only
 * there.
 */
package com.bribetra.android.dot.face.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.bribetra.android.commons.camera.PreviewConfig;
import com.bribetra.android.commons.camera.legacy.PreviewUtils;
import com.bribetra.android.dot.face.R;
import com.bribetra.android.dot.face.view.feature.FaceFeature;
import com.bribetra.android.dot.face.view.feature.OverlayFeature;
import com.bribetra.android.dot.face.view.feature.OverlayFeatures;
import com.bribetra.android.dot.face.view.feature.ProgressOverlayFeature;
import com.bribetra.commons.geom.Point;

public class OverlayView extends View {

    /**
     * Holds one progress feature and one face feature, each looked up by its class.
     */
    private OverlayFeatures overlays;

    private double scaleX = 1;
    private double scaleY = 1;
    private double featureScale = 1;
    /**
     * This stays 0 unless setSizeRatio is called, which would give the progress feature a radius
     * of 0.
     */
    private double sizeRatio;

    private PreviewConfig previewConfig;

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        overlays = new OverlayFeatures(new OverlayFeature[]{new ProgressOverlayFeature(getContext()), new FaceFeature(getContext())});
        // Only the progress feature starts visible; the face marker appears on the first setFace
        // call.
        overlays.get(ProgressOverlayFeature.class).setVisible(true);
    }

    private void refreshView() {
        // Clearing the will-not-draw flag lets onDraw actually run. postInvalidate schedules the
        // redraw and can be called from a non-UI thread.
        setWillNotDraw(false);
        postInvalidate();
    }

    public void setSizeRatio(double sizeRatio) {
        this.sizeRatio = sizeRatio;
    }

    public void setPreviewConfig(PreviewConfig previewConfig) {
        if (previewConfig.equals(this.previewConfig)) {
            return;
        }
        // Before layout the view size is 0, so the config is not stored. A later call with the
        // same config is therefore still applied, and setFace stays ignored until then.
        if (getWidth() == 0) {
            return;
        }
        if (getHeight() == 0) {
            return;
        }

        this.previewConfig = previewConfig;
        // For example, a preview rectangle 1080 wide over a 720-wide image gives scaleX = 1.5.
        scaleX = (double) previewConfig.previewRect.calculateWidth() / previewConfig.imageSize.getWidth();
        scaleY = (double) this.previewConfig.previewRect.calculateHeight() / this.previewConfig.imageSize.getHeight();
        featureScale = this.previewConfig.scale;
        // For example, with sizeRatio 0.4 and a 1080x1440 preview rectangle, maxRadius = 0.4 ×
        // 1080 = 432.
        int maxRadius = (int) (sizeRatio * Math.min(this.previewConfig.previewRect.calculateWidth(), this.previewConfig.previewRect.calculateHeight()));
        // Each new config resets the progress color to the invalid color until setFace supplies
        // another.
        overlays.get(ProgressOverlayFeature.class).setColor(getContext().getColor(R.color.dot_face_capture_progress_invalid));
        overlays.get(ProgressOverlayFeature.class).setSize(maxRadius);
        overlays.get(ProgressOverlayFeature.class).setActive(true);
        refreshView();
    }

    /**
     * Sets overlay focus sign to point given by parameters
     *
     * @param center     point in {@link android.graphics.Bitmap} coordinates, null will hide the focus sign
     * @param progress   new progress of focus sign
     * @param colorResId new color resource id of focus sign, null will keep previous value
     * @param faceSize   size of the face, null will hide the focus sign
     * @param mirrored   indicator of mirrored image on x-axis for front camera
     */
    public void setFace(@Nullable Point center, @Nullable Integer progress, @Nullable Integer colorResId, @Nullable Integer faceSize, boolean mirrored) {
        if (previewConfig == null) {
            return;
        }

        overlays.get(ProgressOverlayFeature.class).setActive(true);
        overlays.get(FaceFeature.class).setVisible(true);

        // The marker is placed only when both values are given; otherwise its center is cleared.
        if (faceSize != null && center != null) {
            if (mirrored) {
                // Flips x across the image width: at width 640, x = 100 becomes 540.
                center = new Point(previewConfig.imageSize.getWidth() - center.x, center.y);
            }
            // The point is scaled from image to preview size, then converted to preview
            // coordinates using the config.
            overlays.get(FaceFeature.class).setCenter(PreviewUtils.toPreviewCoordinates(PreviewUtils.scalePoint(center, scaleX, scaleY), previewConfig));
            overlays.get(FaceFeature.class).setSize((int) (faceSize * featureScale));
        } else {
            overlays.get(FaceFeature.class).setCenter((Point) null);
        }

        overlays.get(ProgressOverlayFeature.class).setProgress(progress);
        if (colorResId != null) {
            overlays.get(ProgressOverlayFeature.class).setColor(getContext().getColor(colorResId));
        }
        refreshView();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Features draw in array order, so the face marker is painted over the progress feature.
        for (OverlayFeature feature : overlays.getFeatures()) {
            if (feature.isVisible()) {
                feature.draw(canvas);
            }
        }
    }
}
