package sk.o2.radost.onboarding.facereco.livenesscheck;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.OnboardingExitSourceScreen;
import sk.o2.radost.base.ui.ControllerExtKt;

public final class LivenessCheckExitCallback implements Function0 {
    public final int branch;
    public final LivenessCheckController controller;

    public LivenessCheckExitCallback(LivenessCheckController controller, int i) {
        this.branch = i;
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Branch 0 leaves onboarding with LIVENESS as the source screen. Every other branch value,
        // not just 1, only navigates back.
        switch (this.branch) {
            case 0:
                return ControllerExtKt.getControllerRegistry2(this.controller).exitOnboarding(OnboardingExitSourceScreen.LIVENESS, null);
            default:
                return ControllerExtKt.getControllerRegistry2(this.controller).goBack();
        }
    }
}
