/*
 * Turns a click into one of two results for the attempts-exceeded controller: variant 0 pops that
 * controller from its router, and any other variant asks the controller registry for an onboarding
 * exit dialog marked as leaving from face capture.
 */
package sk.o2.radost.onboarding.facereco.attemptsexceeded;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.onboarding.OnboardingFlow;
import sk.o2.radost.base.ui.ControllerExtKt;

public final class AttemptsExceededClickHandler implements Function0 {
    // Selects which action invoke() performs.
    public final int variant;
    public final AttemptsExceededController controller;

    public AttemptsExceededClickHandler(AttemptsExceededController attemptsExceededController, int variant) {
        this.variant = variant;
        this.controller = attemptsExceededController;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched; every other value, negative ones included, falls to the exit dialog.
        switch (this.variant) {
            case 0:
                return this.controller.getRouter().popController(this.controller);
            default:
                return ControllerExtKt.getControllerRegistry(this.controller).provideOnboardingExitDialogController(OnboardingFlow.ExitVia.FACE_CAPTURE, null);
        }
    }
}
