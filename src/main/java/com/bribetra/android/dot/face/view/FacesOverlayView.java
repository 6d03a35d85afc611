package com.bribetra.android.dot.face.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.bribetra.android.commons.camera.PreviewConfig;
import com.bribetra.android.commons.camera.legacy.PreviewUtils;
import com.bribetra.android.dot.face.capture.result.DetectedFaceResult;
import com.bribetra.android.dot.face.view.feature.FaceFeature;
import com.bribetra.android.dot.face.view.feature.OverlayFeature;
import com.bribetra.commons.geom.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link View} with faces overlay features rendered for all different detected faces.
 */
public class FacesOverlayView extends View {

    /**
     * Fixed pool created once. Feature i always shows detection result i.
     */
    private List<FaceFeature> features;

    private double scaleX = 1;
    private double scaleY = 1;
    private double featureScale = 1;

    private PreviewConfig previewConfig;

    public FacesOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createFeatures();
    }

    private void refreshView() {
        // Clears the will-not-draw flag so onDraw is called. postInvalidate lets this run from a
        // non-UI thread.
        setWillNotDraw(false);
        postInvalidate();
    }

    private void createFeatures() {
        features = new ArrayList<>();
        // The pool size of 10 must match the loops in setFeaturesVisible and updateFeatures.
        // Results beyond the tenth are not drawn.
        for (int i = 0; i < 10; i++) {
            features.add(new FaceFeature(getContext()));
        }
    }

    /**
     * Hides overlays for all detected faces.
     */
    public void hideFeatures() {
        setFeaturesVisible(false);
        // Uses invalidate rather than postInvalidate, so this must be called from the UI thread.
        invalidate();
    }

    private void setFeaturesVisible(boolean visible) {
        for (int i = 0; i < 10; i++) {
            features.get(i).setVisible(visible);
        }
    }

    /**
     * Sets the {@link PreviewConfig} of the camera preview which this view is laying over.
     *
     * @param previewConfig the {@link PreviewConfig} of the camera preview which this view is laying over
     */
    public void setPreviewConfig(PreviewConfig previewConfig) {
        // The first call always applies, since the stored config starts as null. Scale maps image
        // pixels to preview pixels; for example, a 1080-wide preview over a 720-wide image gives
        // 1.5.
        if (!previewConfig.equals(this.previewConfig)) {
            this.previewConfig = previewConfig;
            scaleX = (double) previewConfig.previewRect.calculateWidth() / previewConfig.imageSize.getWidth();
            scaleY = (double) this.previewConfig.previewRect.calculateHeight() / this.previewConfig.imageSize.getHeight();
            featureScale = this.previewConfig.scale;
            refreshView();
        }
    }

    /**
     * Updates the {@link FaceFeature} overlays of the features based on face detection results
     * @param detectionResults list of face detection results which result in {@link FaceFeature} overlay
     * @param mirrored indicator of mirrored image on x-axis for front camera
     */
    public void updateFeatures(@NonNull List<DetectedFaceResult> detectionResults, boolean mirrored) {
        // Expects setPreviewConfig to have been called first, because previewConfig is read here
        // without a null check.
        for (int i = 0; i < 10; i++) {
            if (i < detectionResults.size()) {
                Point center = detectionResults.get(i).getCenter();
                if (mirrored) {
                    // Mirroring happens in image coordinates before scaling. For example, with an
                    // image width of 720, x = 100 becomes 620.
                    center = new Point(previewConfig.imageSize.getWidth() - center.x, center.y);
                }
                // Size uses the config's own scale, not scaleX or scaleY.
                features.get(i).setSize((int) (detectionResults.get(i).getSize() * featureScale));
                features.get(i).setCenter(PreviewUtils.toPreviewCoordinates(PreviewUtils.scalePoint(center, scaleX, scaleY), previewConfig));
                features.get(i).setVisible(true);
            } else {
                features.get(i).setVisible(false);
            }
        }
        refreshView();
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (OverlayFeature feature : features) {
            if (feature.isVisible()) {
                feature.draw(canvas);
            }
        }
    }
}
