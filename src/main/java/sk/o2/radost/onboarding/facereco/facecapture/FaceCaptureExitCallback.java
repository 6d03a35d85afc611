/*
 * Wraps one of two navigation actions of a FaceCaptureController as a no-argument function, chosen
 * by the int passed to the constructor.
 */
package sk.o2.radost.onboarding.facereco.facecapture;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.OnboardingExitSourceScreen;
import sk.o2.radost.base.ui.ControllerExtKt;

public final class FaceCaptureExitCallback implements Function0 {
    public final int kind;
    public final FaceCaptureController controller;

    public FaceCaptureExitCallback(FaceCaptureController faceCaptureController, int i) {
        this.kind = i;
        this.controller = faceCaptureController;
    }

    @Override
    public final Object invoke() {
        // Kind 0 leaves onboarding with FACE_CAPTURE as the exit source. Every other value, not
        // only 1, falls through to goBack.
        switch (this.kind) {
            case 0:
                return ControllerExtKt.getControllerRegistry2(this.controller).exitOnboarding(OnboardingExitSourceScreen.FACE_CAPTURE, null);
            default:
                 return ControllerExtKt.getControllerRegistry2(this.controller).goBack();
        }
    }
}
