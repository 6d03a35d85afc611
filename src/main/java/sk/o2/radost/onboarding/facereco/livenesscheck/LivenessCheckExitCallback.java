package sk.o2.radost.onboarding.facereco.livenesscheck;

import kotlin.jvm.functions.Function0;

import sk.o2.conductor.DialogController;
import sk.o2.radost.base.ui.ControllerExtKt;
import sk.o2.radost.base.ui.systempermissions.CameraPermissionsDialogController;
import sk.o2.radost.onboarding.OnboardingFlow;

public final class LivenessCheckExitCallback implements Function0<DialogController> {
    public final int branch;
    public final LivenessCheckController controller;

    public LivenessCheckExitCallback(LivenessCheckController controller, int branch) {
        this.branch = branch;
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function0
    public final DialogController invoke() {
        // Branch 0 leaves onboarding with LIVENESS as the source screen. Every other branch value,
        // not just 1, asks for the camera permission that was denied.
        switch (this.branch) {
            case 0:
                return ControllerExtKt.getControllerRegistry(this.controller).provideOnboardingExitDialogController(OnboardingFlow.ExitVia.LIVENESS, null);
            default:
                return new CameraPermissionsDialogController();
        }
    }
}
