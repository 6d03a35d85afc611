/*
 * Answers camera queries by reading the platform's camera count and per-camera facing information
 * on each call.
 */
package com.bribetra.android.commons.camera;

import android.hardware.Camera;

public class DefaultCameraHardware implements CameraHardware {

    public DefaultCameraHardware(DefaultCameraAdapter defaultCameraAdapter) {
    }

    @Override
    public int b() {
        return Camera.getNumberOfCameras();
    }

    @Override
    public boolean c(int cameraId) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);

        return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public int a() {
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);

            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }

        throw new IllegalArgumentException("Camera facing " + Camera.CameraInfo.CAMERA_FACING_FRONT + " is not supported.");
    }

    @Override
    public boolean d(int cameraId) {
        if (cameraId < 0) {
            return false;
        }

        return cameraId < Camera.getNumberOfCameras();
    }
}
