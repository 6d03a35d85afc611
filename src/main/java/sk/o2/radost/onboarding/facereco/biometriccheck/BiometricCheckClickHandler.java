/*
 * Turns a click into one of two navigation calls on the biometric-check controller's registry:
 * variant 0 goes back, and any other variant exits onboarding, naming the biometric-check screen
 * as the source with the reason string "transaction_finished".
 */
package sk.o2.radost.onboarding.facereco.biometriccheck;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.OnboardingExitSourceScreen;
import sk.o2.radost.base.ui.ControllerExtKt;

public final class BiometricCheckClickHandler implements Function0 {
    // Selects which action invoke() performs.
    public final int variant;
    public final BiometricCheckController controller;

    public BiometricCheckClickHandler(BiometricCheckController biometricCheckController, int i) {
        this.variant = i;
        this.controller = biometricCheckController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The registry call's return value is what invoke() hands back to its caller.
                return ControllerExtKt.getControllerRegistry2(this.controller).goBack();
            default:
                return ControllerExtKt.getControllerRegistry2(this.controller).exitOnboarding(OnboardingExitSourceScreen.BIOMETRIC_CHECK, "transaction_finished");
        }
    }
}
