/*
 * Builds a new dialog controller on demand for the eSIM verification flow. The variant picks the
 * kind of dialog, and target supplies its single input.
 */
package sk.o2.radost.purchase.ordercreated.ui.esim.verification;

import kotlin.jvm.functions.Function0;

import sk.o2.conductor.DialogController;
import sk.o2.radost.base.ui.DefaultErrorDialogController;
import sk.o2.radost.base.ui.cardregistration.CardNotRegisteredYetDialogController;

public final class EsimVerificationDialogFactory implements Function0<DialogController> {
    public final int variant;
    /**
     * The type must match the variant: a Throwable for 0, or an EsimEmailVerificationController
     * for any other value. A mismatch makes the cast in invoke throw ClassCastException.
     */
    public final Object target;

    public EsimVerificationDialogFactory(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final DialogController invoke() {
        int variant = this.variant;
        Object target = this.target;
        // Both branches construct a fresh controller, so repeated calls never return the same
        // instance.
        switch (variant) {
            case 0:
                return new DefaultErrorDialogController((Throwable) target);
            default:
                // Dialog reports its result back to the verification controller
                DialogController controller = new CardNotRegisteredYetDialogController();
                controller.setTargetController((EsimEmailVerificationController) target);
                return controller;
        }
    }
}
