/*
 * Implements the empty CameraAdapter interface and adds no members.
 */
package com.bribetra.android.commons.camera;

public class DefaultCameraAdapter implements CameraAdapter {
}
