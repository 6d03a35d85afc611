/*
 * Manages one shared legacy Android camera: every public *Async method posts work to the single
 * camera handler thread, and each posted task runs a *Safely wrapper that catches exceptions
 * around a synchronized core method. Those core methods share the camera field, so open has to
 * succeed before startPreview, setMeteringArea or stopPreview do anything, and release must run
 * before another open is accepted. During open, the preview size is chosen first, then a picture
 * size with a matching aspect ratio, then the focus mode; the chosen preview format and size are
 * recorded for the getters. Results of open and release reach the caller through the Listener
 * callbacks.
 */
package com.bribetra.android.commons.camera;

import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import androidx.camera.core.impl.utils.futures.e_2;
import androidx.profileinstaller.a_2;

import com.bribetra.android.commons.camera.model.CameraSize;
import com.bribetra.android.commons.geometry.DefaultRelativeRectConverter;
import com.bribetra.android.commons.geometry.RelativeRectConverter;
import com.bribetra.android.commons.geometry.model.RelativeRect;
import com.bribetra.android.commons.image.model.ImageFormat;
import com.bribetra.android.commons.image.model.ImageRotation;
import com.bribetra.android.commons.image.model.ImageSize;
import com.bribetra.commons.EnumUtils;
import com.bribetra.commons.geom.Fraction;

import j$.util.Objects;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class CameraController {
    private static final String TAG = "CameraController";

    /**
     * Weight of the metering area.
     */
    private static final int METERING_AREA_WEIGHT = 1000;

    // Preferred aspect ratio of the preview size.
    private static final Fraction DEFAULT_ASPECT_RATIO = new Fraction(4, 3);

    /**
     * Maps a RelativeRect and an image rotation to the Rect that setMeteringArea wraps in a
     * Camera.Area.
     */
    private final RelativeRectConverter relativeRectConverter = new DefaultRelativeRectConverter();

    /**
     * Null while no camera is open; open sets it and release clears it. It is read and written
     * only inside synchronized methods, so camera-thread tasks and
     * changePreviewRotationCompensation, which is called from other threads, do not interleave.
     */
    private Camera camera;

    /**
     * Set by open from the parameters it applies; getPreviewFormat returns it without taking the
     * lock.
     */
    private ImageFormat previewFormat;

    /**
     * Built in open from the chosen preview width and height.
     */
    private ImageSize previewImageSize;

    /**
     * Each callback goes through a null check, so passing a null listener just skips the report.
     * When open is posted by openAsync, onOpenSuccess and onOpenFail run on the camera thread, not
     * on the caller's thread.
     */
    public interface Listener {

        void onOpenSuccess(Camera.Size previewSize);

        void onOpenFail();

        void onReleaseSuccess();

        void onReleaseFail();
    }

    // Entry points of the tasks posted to the camera thread.
    public static void a(CameraController controller) {
        controller.stopPreviewSafely();
    }

    public static void b(CameraController controller, Listener listener) {
        controller.releaseSafely(listener);
    }

    public static void d(CameraController controller, int displayRotationDegrees, SurfaceHolder surfaceHolder) {
        controller.startPreviewSafely(displayRotationDegrees, surfaceHolder);
    }

    public static void e(CameraController controller, RelativeRect relativeRect, ImageRotation imageRotation) {
        controller.setMeteringAreaSafely(relativeRect, imageRotation);
    }

    /**
     * The JVM initializes InstanceHolder once, on the first call, so every caller gets the same
     * controller.
     */
    public static CameraController getInstance() {
        return InstanceHolder.a;
    }

    public ImageFormat getPreviewFormat() {
        return previewFormat;
    }

    public ImageSize getPreviewImageSize() {
        return previewImageSize;
    }

    /**
     * Returns at once; the open, the parameter setup and the listener callback happen later on the
     * camera thread, after any tasks already posted.
     */
    public void openAsync(
            final int cameraId,
            final String focusMode,
            final CameraSize nearest,
            final Camera.PreviewCallback previewCallback,
            final Listener listener) {

        CameraThreadHolder.getHandler().post(() -> openSafely(cameraId, focusMode, nearest, previewCallback, listener));
    }

    /**
     * Like the other *Async methods, this only queues work on the shared camera handler, so calls
     * from one thread run in the order they were made.
     */
    public void releaseAsync(Listener listener) {
        CameraThreadHolder.getHandler().post(new e_2(15, this, listener));
    }

    public void setMeteringAreaAsync(RelativeRect relativeRect, ImageRotation imageRotation) {
        CameraThreadHolder.getHandler().post(new androidx.camera.core.processing.e_2(this, relativeRect, imageRotation, 7));
    }

    public void startPreviewAsync(int displayRotationDegrees, SurfaceHolder surfaceHolder) {
        CameraThreadHolder.getHandler().post(new a_2(displayRotationDegrees, 2, this, surfaceHolder));
    }

    public void stopPreviewAsync() {
        CameraThreadHolder.getHandler().post(new androidx.camera.core.impl.a_2(15, this));
    }

    private void callOnOpenSuccess(Listener listener, Camera.Size size) {
        if (listener != null) {
            listener.onOpenSuccess(size);
        }
    }

    private void callOnOpenFail(Listener listener) {
        if (listener != null) {
            listener.onOpenFail();
        }
    }

    private void callOnReleaseSuccess(Listener listener) {
        if (listener != null) {
            listener.onReleaseSuccess();
        }
    }

    private void callOnReleaseFail(Listener listener) {
        if (listener != null) {
            listener.onReleaseFail();
        }
    }

    /**
     * Reports the preview size read back from the parameters that were applied, which can differ
     * from the size that was requested.
     */
    private void logAndCallOnOpenSuccess(Listener listener, Camera.Parameters parameters) {
        int previewWidth = parameters.getPreviewSize().width;
        int previewHeight = parameters.getPreviewSize().height;
        int pictureWidth = parameters.getPictureSize().width;
        int pictureHeight = parameters.getPictureSize().height;

        callOnOpenSuccess(listener, parameters.getPreviewSize());
    }

    private void logAndCallOnOpenFail(Listener listener) {
        callOnOpenFail(listener);
    }

    private void logAndCallOnOpenFail(Listener listener, Exception e) {
        callOnOpenFail(listener);
    }

    private void logAndCallOnReleaseSuccess(Listener listener) {
        callOnReleaseSuccess(listener);
    }

    private void logAndCallOnReleaseFail(Listener listener) {
        callOnReleaseFail(listener);
    }

    private void logAndCallOnReleaseFail(Listener listener, Exception e) {
        callOnReleaseFail(listener);
    }

    /**
     * !!! Blocking method !!!
     */
    private synchronized void open(
            int cameraId,
            String focusMode,
            CameraSize nearest,
            Camera.PreviewCallback previewCallback,
            Listener listener) {

        // A second open while a camera is held is refused with onOpenFail and the held camera
        // stays untouched; call release first to switch cameras.
        if (camera != null) {
            logAndCallOnOpenFail(listener);

            return;
        }

        // Camera.open throws when it cannot open the id; that happens before the try, so the field
        // stays null and openSafely reports the failure.
        camera = Camera.open(cameraId);

        Camera.Parameters parameters;
        try {
            parameters = camera.getParameters();

            // With a requested size the choice goes through setOptimalPreviewSize; without one the
            // largest supported preview size is taken.
            if (nearest != null) {
                setOptimalPreviewSize(parameters, camera.new Size(nearest.getWidth(), nearest.getHeight()));
            } else {
                setBestPreviewSize(parameters);
            }

            // Has to follow the preview-size step, because the picture size is matched to the
            // preview's aspect ratio.
            setBestPictureSize(parameters);

            // A focus mode the device does not list is skipped and the camera keeps its current
            // mode; the null check covers a device that returns no list.
            if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes().contains(focusMode)) {
                parameters.setFocusMode(focusMode);
            }

            // Read from the same parameters object before setParameters, so the getters describe
            // what this open applied.
            previewFormat = EnumUtils.a(parameters.getPreviewFormat(), ImageFormat.class);
            previewImageSize = ImageSize.of(parameters.getPreviewSize().width, parameters.getPreviewSize().height);

            camera.setParameters(parameters);
            camera.setPreviewCallback(previewCallback);
        } catch (RuntimeException e) {
            // Releasing and nulling the camera before rethrowing lets a later open start over
            // instead of being refused by the null check above.
            camera.release();
            camera = null;
            throw e;
        }

        // Outside the try, so success is reported only after the parameters and the preview
        // callback are set.
        logAndCallOnOpenSuccess(listener, parameters);
    }

    /**
     * Turns any exception from open, including one from Camera.open, into onOpenFail, so the task
     * posted to the camera thread does not throw.
     */
    private void openSafely(
            int cameraId,
            String focusMode,
            CameraSize nearest,
            Camera.PreviewCallback previewCallback,
            Listener listener) {
        try {
            open(
                    cameraId,
                    focusMode,
                    nearest,
                    previewCallback,
                    listener);

        } catch (Exception e) {
            logAndCallOnOpenFail(listener, e);
        }
    }

    /**
     * !!! Blocking method !!!
     */
    private synchronized void release(Listener listener) {
        // Releasing when nothing is open is reported as a failure rather than ignored.
        if (camera == null) {
            logAndCallOnReleaseFail(listener);
            return;
        }

        // Stop preview before making changes.
        camera.stopPreview();

        // Clear previewCallback.
        camera.setPreviewCallback(null);

        // Be sure to release camera. Immediately!
        camera.release();
        // Clearing the field is what lets open run again.
        camera = null;

        logAndCallOnReleaseSuccess(listener);
    }

    /**
     * Any exception from release is reported through onReleaseFail instead of escaping the posted
     * task.
     */
    private void releaseSafely(Listener listener) {
        try {
            release(listener);

        } catch (Exception e) {
            logAndCallOnReleaseFail(listener, e);
        }
    }

    /**
     * Keeps the largest-area picture size whose width/height ratio is within 0.1 of the preview's;
     * equal areas keep the first one listed. Example: for a 1280x720 preview (1.778), 4000x3000
     * (1.333) is skipped and 3840x2160 (1.778) is kept. When no size is that close, the largest
     * size of any ratio is used.
     */
    private static void setBestPictureSize(Camera.Parameters parameters) {
        // !!! ASPECT RATIO AS PREVIEW !!!
        float previewAspectRatio = (float) parameters.getPreviewSize().width / parameters.getPreviewSize().height;
        Camera.Size bestPictureSize = null;

        // try best size fo aspect ratio as previewSize.
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            if (Math.abs(previewAspectRatio - (float) size.width / size.height) > 0.1f) {
                continue;
            }
            if (bestPictureSize != null && size.width * size.height <= bestPictureSize.width * bestPictureSize.height) {
                continue;
            }
            bestPictureSize = size;
        }

        // fallback - doesn't align with preview size aspect ratio, but is better than smallest size.
        if (bestPictureSize == null) {
            for (Camera.Size size : parameters.getSupportedPictureSizes()) {
                if (bestPictureSize != null && size.width * size.height <= bestPictureSize.width * bestPictureSize.height) {
                    continue;
                }
                bestPictureSize = size;
            }
        }

        parameters.setPictureSize(bestPictureSize.width, bestPictureSize.height);
    }

    /**
     * Takes the supported preview size with the most pixels, keeping the first listed on equal
     * areas; setOptimalPreviewSize also uses it as its last fallback.
     */
    private static void setBestPreviewSize(Camera.Parameters parameters) {
        Camera.Size bestPreviewSize = null;

        // pick the largest supported preview size.
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            if (bestPreviewSize != null && size.width * size.height <= bestPreviewSize.width * bestPreviewSize.height) {
                continue;
            }
            bestPreviewSize = size;
        }

        parameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);
    }

    /**
     * Failures, including ones from the converter, are dropped and nothing is reported to the
     * caller.
     */
    private void setMeteringAreaSafely(RelativeRect relativeRect, ImageRotation imageRotation) {
        try {
            setMeteringArea(relativeRect, imageRotation);

        } catch (Exception e) {
        }
    }

    /**
     * Converts the relative rect for the given rotation, then hands it on to be wrapped at full
     * weight.
     */
    private void setMeteringArea(RelativeRect relativeRect, ImageRotation imageRotation) {
        Rect screenRect = relativeRectConverter.a(relativeRect, imageRotation);

        setMeteringArea(screenRect);
    }

    private void setMeteringArea(Rect rect) {
        setMeteringArea(new Camera.Area(rect, METERING_AREA_WEIGHT));
    }

    /**
     * !!! Blocking method !!!
     */
    private synchronized void setMeteringArea(Camera.Area meteringArea) {
        Objects.toString(meteringArea);

        // Starts from the current parameters so that writing them back changes only the metering
        // areas.
        Camera.Parameters cameraParameters = camera.getParameters();

        // Zero means the device supports no metering areas, so the request is dropped.
        if (cameraParameters.getMaxNumMeteringAreas() == 0) {
            return;
        }

        // A single-element list replaces any areas set earlier.
        cameraParameters.setMeteringAreas(Collections.singletonList(meteringArea));

        camera.setParameters(cameraParameters);
    }

    /**
     * !!! Blocking method !!!
     */
    private static void setOptimalPreviewSize(Camera.Parameters parameters, Camera.Size desiredSize) {
        // Sorted ascending by pixel area, ties by width, so the loops below find the smallest size
        // that covers the desired one.
        List<Camera.Size> supportedSizes = parameters.getSupportedPreviewSizes();
        Collections.sort(supportedSizes, new CameraSizeComparator());

        // The desired size is used as it is only when the device supports it and its ratio
        // compares equal to 4:3.
        if (supportedSizes.contains(desiredSize)) {
            if (new Fraction(desiredSize.width, desiredSize.height).compareTo(DEFAULT_ASPECT_RATIO) == 0) {
                parameters.setPreviewSize(desiredSize.width, desiredSize.height);
                return;
            }
        }

        // Example: a desired 1000x700 is not supported; with 1280x720, 1024x768 and 1600x1200
        // sorted by area, the first 4:3 size covering it is 1024x768. With only 1280x720 and
        // 1920x1080, the 4:3 search leaves 0x0 and the second loop picks 1280x720; if no size
        // covers the request, the largest size is used.
        int bestWidth = 0;
        int bestHeight = 0;
        for (Camera.Size size : supportedSizes) {
            if (new Fraction(size.width, size.height).compareTo(DEFAULT_ASPECT_RATIO) == 0 && size.width >= desiredSize.width && size.height >= desiredSize.height) {
                bestWidth = size.width;
                bestHeight = size.height;
                break;
            }
        }

        if (bestWidth > 0 && bestHeight > 0) {
            parameters.setPreviewSize(bestWidth, bestHeight);
        } else {
            for (Camera.Size size : supportedSizes) {
                if (size.width >= desiredSize.width && size.height >= desiredSize.height) {
                    bestWidth = size.width;
                    bestHeight = size.height;
                    break;
                }
            }

            if (bestWidth > 0 && bestHeight > 0) {
                parameters.setPreviewSize(bestWidth, bestHeight);
            } else {
                setBestPreviewSize(parameters);
            }
        }
    }

    /**
     * Errors, including the IOException from setPreviewDisplay, are dropped and no callback
     * reports them.
     */
    private void startPreviewSafely(int displayRotationDegrees, SurfaceHolder surfaceHolder) {
        try {
            startPreview(displayRotationDegrees, surfaceHolder);

        } catch (Exception e) {
        }
    }

    /**
     * !!! Blocking method !!!
     */
    private synchronized void startPreview(int displayRotationDegrees, SurfaceHolder surfaceHolder) throws IOException {
        // Does nothing when no camera is open, so it must run after open; the serial camera thread
        // keeps that order when both are posted.
        if (camera == null) {
            return;
        }

        // setDisplayOrientation turns the on-screen preview, and Parameters.setRotation sets the
        // rotation applied to captured pictures; both get the same degrees.
        camera.setDisplayOrientation(displayRotationDegrees);
        Camera.Parameters cameraParameters = camera.getParameters();
        cameraParameters.setRotation(displayRotationDegrees);
        camera.setParameters(cameraParameters);

        // The surface has to be attached before startPreview.
        camera.setPreviewDisplay(surfaceHolder);
        camera.startPreview();
    }

    private void stopPreviewSafely() {
        try {
            stopPreview();

        } catch (Exception e) {
        }
    }

    /**
     * !!! Blocking method !!!
     */
    private synchronized void stopPreview() {
        // Unlike release, the camera stays open and the field keeps its value, so startPreview can
        // run again later.
        if (camera == null) {
            return;
        }

        // Stop preview before making changes.
        camera.stopPreview();

        // Clear previewCallback.
        camera.setPreviewCallback(null);
    }

    /**
     * Runs on the caller's thread, not the camera thread; the lock makes it wait for any
     * camera-thread operation in progress. It changes the rotation without stopping or restarting
     * the preview and does nothing when no camera is open.
     */
    public synchronized void changePreviewRotationCompensation(int displayRotationDegrees) {
        if (camera != null) {
            camera.setDisplayOrientation(displayRotationDegrees);

            Camera.Parameters cameraParameters = camera.getParameters();
            cameraParameters.setRotation(displayRotationDegrees);
            camera.setParameters(cameraParameters);
        }
    }

    public static class InstanceHolder {
        public static final CameraController a = new CameraController();
    }

    /**
     * Private, so getInstance is the only way to obtain the controller.
     */
    private CameraController() {
    }
}
