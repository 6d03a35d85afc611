/*
 * Supplies the onboarding exit dialog from the controller registry of the held controller, tagged
 * with ExitVia.LIVENESS and a null second argument.
 */
package sk.o2.radost.onboarding.facereco.livenesscheckinstructions;

import kotlin.jvm.functions.Function0;

import sk.o2.conductor.DialogController;
import sk.o2.radost.onboarding.OnboardingFlow;
import sk.o2.radost.base.ui.ControllerExtKt;

public final class LivenessCheckInstructionsExitCallback implements Function0<DialogController> {
    public final LivenessCheckInstructionsController controller;

    public LivenessCheckInstructionsExitCallback(LivenessCheckInstructionsController livenessCheckInstructionsController) {
        this.controller = livenessCheckInstructionsController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final DialogController invoke() {
        // The registry is looked up from the controller on every call rather than stored, so each
        // invoke returns whatever the registry provides at that moment.
        return ControllerExtKt.getControllerRegistry(this.controller).provideOnboardingExitDialogController(OnboardingFlow.ExitVia.LIVENESS, null);
    }
}
