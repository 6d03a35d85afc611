/*
 * Builds a new dialog controller each time it is invoked, choosing its type from the kind fixed at
 * construction. The one target object is read as a Throwable for kinds 0 and 1, and as a
 * PurchaseOrderCreatedController for any other kind.
 */
package sk.o2.radost.purchase.ordercreated.ui;

import kotlin.jvm.functions.Function0;

import sk.o2.conductor.DialogController;
import sk.o2.radost.base.ui.DefaultErrorDialogController;
import sk.o2.radost.base.ui.cardregistration.CardNotRegisteredYetDialogController;

public final class DialogControllerFactory implements Function0<DialogController> {
    /**
     * If the target does not have the type its kind needs, invoke fails with a ClassCastException
     * rather than building a dialog.
     */
    public final Object target;
    public final int kind;

    public DialogControllerFactory(int kind, Object target) {
        this.target = target;
        this.kind = kind;
    }

    public final DialogController invoke() {
        switch (this.kind) {
            case 0:
                return new DefaultErrorDialogController((Throwable) this.target);
            case 1:
                return new DefaultErrorDialogController((Throwable) this.target);
            default:
                DialogController cardNotRegisteredYetDialogController = new CardNotRegisteredYetDialogController();
                cardNotRegisteredYetDialogController.setTargetController((PurchaseOrderCreatedController) this.target);
                return cardNotRegisteredYetDialogController;
        }
    }
}
