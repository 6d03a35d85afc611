/*
 * Converts the current display rotation and a legacy camera's mounted sensor orientation into
 * rotation angles in degrees. Both public methods read the camera info and wrap any
 * RuntimeException from the platform in GetCameraInfoException. They then combine it with the
 * display rotation differently for back and front cameras, and any other facing value raises
 * IllegalArgumentException.
 */
package com.bribetra.android.commons.camera.legacy;

import android.content.Context;
import android.hardware.Camera;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.bribetra.android.commons.camera.GetCameraInfoException;

public class CameraUtils {

    /**
     * Maps the display's Surface.ROTATION_* constant to 0, 90, 180 or 270 degrees; an unknown
     * constant throws IllegalStateException.
     */
    private static int calculateDeviceRotationDegrees(final Context context) {
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();

        final int deviceRotationDegrees;

        switch (display.getRotation()) {
            case Surface.ROTATION_0: {
                deviceRotationDegrees = 0;
                break;
            }
            case Surface.ROTATION_90: {
                deviceRotationDegrees = 90;
                break;
            }
            case Surface.ROTATION_180: {
                deviceRotationDegrees = 180;
                break;
            }
            case Surface.ROTATION_270: {
                deviceRotationDegrees = 270;
                break;
            }
            default: {
                throw new IllegalStateException();
            }
        }

        return deviceRotationDegrees;
    }

    /**
     * Analog of {@link Camera#setDisplayOrientation}, but for captured image.
     */
    public static int calculatePreviewFrameRotationCompensation(final Context context, final int cameraId) {
        final android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();

        try {
            android.hardware.Camera.getCameraInfo(cameraId, cameraInfo);
        } catch (final RuntimeException e) {
            throw new GetCameraInfoException(e);
        }

        final int deviceRotation = calculateDeviceRotationDegrees(context);

        final int result;

        switch (cameraInfo.facing) {
            case android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK: {
                // Adding 360 before the modulo keeps the result non-negative, since Java's % keeps
                // the dividend's sign; orientation 90 with display 270 gives (90 - 270 + 360) %
                // 360 = 180.
                result = (cameraInfo.orientation - deviceRotation + 360) % 360;
                break;
            }
            case android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT: {
                // A front camera adds the display rotation instead: orientation 270 with display
                // 90 gives (270 + 90) % 360 = 0.
                result = (cameraInfo.orientation + deviceRotation) % 360;
                break;
            }
            default: {
                throw new IllegalArgumentException("Camera facing " + cameraInfo.facing + " is not supported.");
            }
        }

        return result;
    }

    /**
     * Analog of {@link Camera#setDisplayOrientation}.
     */
    public static int calculatePreviewRotationCompensation(final Context context, final int cameraId) {
        final android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();

        try {
            android.hardware.Camera.getCameraInfo(cameraId, cameraInfo);
        } catch (final RuntimeException e) {
            throw new GetCameraInfoException(e);
        }

        final int deviceRotation = calculateDeviceRotationDegrees(context);

        final int result;

        switch (cameraInfo.facing) {
            case android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK: {
                result = (cameraInfo.orientation - deviceRotation + 360) % 360;
                break;
            }
            case android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT: {
                // The front preview angle is mirrored by subtracting from 360, and the outer
                // modulo turns 360 back into 0: orientation 270 with display 90 gives (360 - 0) %
                // 360 = 0, and with display 0 it gives 90.
                result = (360 - ((cameraInfo.orientation + deviceRotation) % 360)) % 360;
                break;
            }
            default: {
                throw new IllegalArgumentException("Camera facing " + cameraInfo.facing + " is not supported.");
            }
        }

        return result;
    }
}
