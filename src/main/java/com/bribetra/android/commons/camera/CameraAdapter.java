/*
 * Interface that declares no methods, so implementing it requires nothing.
 */
package com.bribetra.android.commons.camera;

public interface CameraAdapter {

}
