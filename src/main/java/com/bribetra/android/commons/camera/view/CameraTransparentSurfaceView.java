/*
 * A SurfaceView subclass that only passes the context to the platform constructor.
 */
package com.bribetra.android.commons.camera.view;

import android.content.Context;
import android.view.SurfaceView;

public class CameraTransparentSurfaceView extends SurfaceView {

    public CameraTransparentSurfaceView(final Context context) {
        super(context);
    }
}
