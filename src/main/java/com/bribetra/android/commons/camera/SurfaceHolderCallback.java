/*
 * Forwards surface lifecycle events to the shared CameraController. Whenever a surface with a
 * valid Surface changes, it computes the display rotation for the given camera and starts the
 * preview on that holder. When the surface is destroyed, it stops the preview, and creation alone
 * triggers nothing.
 */
package com.bribetra.android.commons.camera;

import android.content.Context;
import android.view.SurfaceHolder;

import com.bribetra.android.commons.camera.legacy.CameraUtils;

public class SurfaceHolderCallback implements SurfaceHolder.Callback {

    public final Context context;
    public final int cameraId;

    public SurfaceHolderCallback(final Context context, final int cameraId) {
        this.context = context;
        this.cameraId = cameraId;
    }

    @Override
    public final void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
        // surface is not ready yet to display camera preview
        if (holder.getSurface() == null) {
            return;
        }

        // The rotation is recomputed on each change so the current display rotation is read every
        // time.
        final int previewRotationCompensation = CameraUtils.calculatePreviewRotationCompensation(context, cameraId);
        CameraController.getInstance().startPreviewAsync(previewRotationCompensation, holder);
    }

    @Override
    public final void surfaceCreated(final SurfaceHolder surfaceHolder) {

    }

    @Override
    public final void surfaceDestroyed(final SurfaceHolder holder) {
        CameraController.getInstance().stopPreviewAsync();
    }
}
