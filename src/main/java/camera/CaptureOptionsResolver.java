/*
 * Builds the future for an add or a clear of capture request options: attachCompleter passes the
 * completer to a CaptureOptionsUpdater, calls execute with it on the control's d field, and
 * returns at once.
 */
package camera;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureOptionsResolver implements CallbackToFutureAdapter.Resolver {

    public final int mode;
    public final Camera2CameraControl cameraControl;

    public CaptureOptionsResolver(Camera2CameraControl cameraControl, int mode) {
        this.mode = mode;
        this.cameraControl = cameraControl;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Mode 0 builds an updater with mode 1 and any other mode builds one with mode 0. The
        // returned string only labels the future; the completer itself goes to the updater.
        switch (mode) {
            case 0:
                {
                    Camera2CameraControl cameraControl = this.cameraControl;
                    cameraControl.d.execute(new CaptureOptionsUpdater(cameraControl, completer, 1));
                    return "addCaptureRequestOptions";
                }
            default:
                {
                    Camera2CameraControl cameraControl = this.cameraControl;
                    cameraControl.d.execute(new CaptureOptionsUpdater(cameraControl, completer, 0));
                    return "clearCaptureRequestOptions";
                }
        }
    }
}
