/*
 * Installs a new completer on a Camera2CameraControl. run sets b to true, fails any completer
 * already held in g with OperationCanceledException and drops it, then stores the new one in g.
 * When a is true, it builds a future from c_2 over the control's c, passes DispatchRunnable(21,
 * cameraControl) and d to that future's M0, and sets b back to false. CaptureOptionsResolver picks
 * the mode.
 */
package camera;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.c_2;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.tasks.DispatchRunnable;

public final class CaptureOptionsUpdater implements Runnable {

    public final int mode;
    public final Camera2CameraControl cameraControl;
    public final CallbackToFutureAdapter.Completer completer;

    public CaptureOptionsUpdater(Camera2CameraControl cameraControl, CallbackToFutureAdapter.Completer completer, int mode) {
        this.mode = mode;
        this.cameraControl = cameraControl;
        this.completer = completer;
    }

    @Override
    public final void run() {
        // Mode 0 comes from the clear path of CaptureOptionsResolver and mode 1 from the add path;
        // both branches below carry out the same steps.
        switch (mode) {
            case 0:
                {
                    Camera2CameraControl cameraControl = this.cameraControl;
                    cameraControl.b = true;
                    // The exception is created on every run, but only a completer already held in
                    // g receives it.
                    CameraControl.OperationCanceledException canceledException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                    // Cancel the previously pending completer before replacing it.
                    CallbackToFutureAdapter.Completer s = cameraControl.g;
                    if (s != null) {
                        s.d(canceledException);
                        cameraControl.g = null;
                    }
                    // From here g holds the newest request's completer, so the next run cancels
                    // this one in the same way.
                    cameraControl.g = completer;
                    if (cameraControl.a) {
                        Camera2CameraControlImpl impl = cameraControl.c;
                        // getClass() acts as a null check: a null c throws NullPointerException
                        // here, after g has already been replaced.
                        impl.getClass();
                        Futures.h(CallbackToFutureAdapter.getFuture(new c_2(impl, 1))).M0(new DispatchRunnable(21, cameraControl), cameraControl.d);
                        // b is reset only on this branch; when a is false, b stays true after the
                        // run.
                        cameraControl.b = false;
                    }
                    return;
                }
            default:
                {
                    Camera2CameraControl cameraControl = this.cameraControl;
                    cameraControl.b = true;
                    CameraControl.OperationCanceledException canceledException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                    CallbackToFutureAdapter.Completer s = cameraControl.g;
                    if (s != null) {
                        s.d(canceledException);
                        cameraControl.g = null;
                    }
                    cameraControl.g = completer;
                    if (cameraControl.a) {
                        Camera2CameraControlImpl impl = cameraControl.c;
                        impl.getClass();
                        Futures.h(CallbackToFutureAdapter.getFuture(new c_2(impl, 1))).M0(new DispatchRunnable(21, cameraControl), cameraControl.d);
                        cameraControl.b = false;
                    }
                    return;
                }
        }
    }
}
