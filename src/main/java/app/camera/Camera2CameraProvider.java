/*
 * Supplies CameraX with its Camera2-based camera factory. The single factory method forwards every
 * argument unchanged to the Camera2CameraFactory constructor and returns the result, so each call
 * builds a new factory.
 */
package app.camera;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2CameraFactory;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;
import androidx.camera.core.internal.StreamSpecsCalculatorImpl;

public final class Camera2CameraProvider implements CameraFactory.Provider {
    @Override
    public final Camera2CameraFactory a(Context context, CameraThreadConfig threadConfig, CameraSelector availableCamerasSelector, long cameraOpenRetryMaxTimeoutInMs, CameraXConfig cameraXConfig, StreamSpecsCalculatorImpl streamSpecsCalculator) throws InitializationException {
        // Any InitializationException thrown by the constructor propagates to the caller, as the
        // method declares.
        return new Camera2CameraFactory(context, threadConfig, availableCamerasSelector, cameraOpenRetryMaxTimeoutInMs, cameraXConfig, streamSpecsCalculator);
    }
}
