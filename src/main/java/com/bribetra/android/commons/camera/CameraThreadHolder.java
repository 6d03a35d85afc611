/*
 * Starts one HandlerThread named CAMERA_THREAD on the first getHandler call and returns a handler
 * on its looper, so posted camera tasks run one at a time, in order.
 */
package com.bribetra.android.commons.camera;

import android.os.Handler;
import android.os.HandlerThread;

public class CameraThreadHolder {

    public static Handler getHandler() {
        return HandlerHolder.a;
    }

    public static class HandlerHolder {
        public static final Handler a;

        static {
            HandlerThread handlerThread = new HandlerThread("CAMERA_THREAD");
            handlerThread.start();
            a = new Handler(handlerThread.getLooper());
        }
    }
}
