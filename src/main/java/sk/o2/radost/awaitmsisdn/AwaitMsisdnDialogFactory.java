/*
 * Builds the dialog controller that variant selects, casting the stored argument to the type that
 * branch needs. That is either a Throwable shown in a DefaultErrorDialogController, or the
 * AwaitMsisdnController set as the target of a new CardNotRegisteredYetDialogController.
 */
package sk.o2.radost.awaitmsisdn;


import kotlin.jvm.functions.Function0;

import sk.o2.conductor.DialogController;
import sk.o2.radost.base.ui.DefaultErrorDialogController;
import sk.o2.radost.base.ui.cardregistration.CardNotRegisteredYetDialogController;

public final class AwaitMsisdnDialogFactory implements Function0<DialogController> {
    // 0: error dialog for a Throwable, otherwise the card dialog targeting an AwaitMsisdnController
    public final int variant;
    /**
     * Must match variant: a value of the wrong type makes invoke throw ClassCastException. That
     * means a non-Throwable with variant 0, or a non-AwaitMsisdnController with any other variant.
     */
    public final Object argument;

    public AwaitMsisdnDialogFactory(int variant, Object argument) {
        this.variant = variant;
        this.argument = argument;
    }

    @Override
    public final DialogController invoke() {
        switch (this.variant) {
            case 0:
                return new DefaultErrorDialogController((Throwable) this.argument);
            default:
                DialogController controller = new CardNotRegisteredYetDialogController();
                controller.setTargetController((AwaitMsisdnController) this.argument);
                return controller;
        }
    }
}
