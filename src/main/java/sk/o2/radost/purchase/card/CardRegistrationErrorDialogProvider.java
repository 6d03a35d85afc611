/*
 * Creates the error dialog for a failed card registration as a provider that can be called later.
 * Mode 0 asks CardRegistrationErrorDialogController.Companion for one error variant, and any other
 * mode asks for the bank error. Both dialogs receive isDeferredRegistration and get the stored
 * PurchaseCardController as target.
 */
package sk.o2.radost.purchase.card;

import kotlin.jvm.functions.Function0;

import sk.o2.conductor.DialogController;
import sk.o2.radost.base.ui.cardregistration.CardRegistrationErrorDialogController;

public final class CardRegistrationErrorDialogProvider implements Function0<DialogController> {
    public final int mode;
    public final boolean isDeferredRegistration;
    public final PurchaseCardController controller;

    /**
     * Unlike the screen lambdas, mode comes straight from the caller, so any value other than 0,
     * negatives included, yields the bank dialog.
     */
    public CardRegistrationErrorDialogProvider(boolean isDeferredRegistration, PurchaseCardController purchaseCardController, int mode) {
        this.mode = mode;
        this.isDeferredRegistration = isDeferredRegistration;
        this.controller = purchaseCardController;
    }

    @Override
    public final DialogController invoke() {
        switch (this.mode) {
            // Mode 0 gives the operator's error dialog, and any other mode the bank's.
            case 0:
                DialogController dialog = CardRegistrationErrorDialogController.Companion.createO2Error(this.isDeferredRegistration);
                dialog.setTargetController(this.controller);
                return dialog;
            default:
                DialogController alternateDialog = CardRegistrationErrorDialogController.Companion.createBankError(this.isDeferredRegistration);
                alternateDialog.setTargetController(this.controller);
                return alternateDialog;
        }
    }
}
