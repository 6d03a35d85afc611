/*
 * Produces a dialog controller on demand for the face-capture instructions flow, chosen by kind:
 * either the onboarding exit dialog or a simple error dialog.
 */
package sk.o2.radost.onboarding.facereco.facecaptureinstructions;

import kotlin.jvm.functions.Function0;

import sk.o2.base.viewmodel.ErrorDetails;
import sk.o2.radost.onboarding.OnboardingFlow;
import sk.o2.radost.base.ui.ControllerExtKt;
import sk.o2.radost.base.ui.SimpleErrorDialogController;

public final class FaceCaptureInstructionsCallback implements Function0 {
    /**
     * Must be a FaceCaptureInstructionsController when kind is 0 and an ErrorDetails for any other
     * kind. The constructor does not check this, so a mismatch fails with ClassCastException in
     * invoke.
     */
    public final Object target;
    public final int kind;

    public FaceCaptureInstructionsCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ControllerExtKt.getControllerRegistry((FaceCaptureInstructionsController) this.target).provideOnboardingExitDialogController(OnboardingFlow.ExitVia.FACE_CAPTURE, null);
            default:
                ErrorDetails details = (ErrorDetails) this.target;
                return new SimpleErrorDialogController(details);
        }
    }
}
