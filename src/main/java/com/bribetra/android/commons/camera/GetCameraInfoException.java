/*
 * Unchecked exception that only carries the cause passed to it.
 */
package com.bribetra.android.commons.camera;

public class GetCameraInfoException extends RuntimeException {

    public GetCameraInfoException(Throwable cause) {
        super(cause);
    }
}
