package com.bribetra.android.commons.camera;

/**
 * Camera queries by integer id, implemented by DefaultCameraHardware.
 */
public interface CameraHardware {

    // id of the first front-facing camera
    int a();

    // number of cameras
    int b();

    // whether the camera faces front
    boolean c(int cameraId);

    // whether the camera id is in range
    boolean d(int cameraId);
}
