package sk.o2.radost.purchase.card;

import com.bluelinelabs.conductor.Controller;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.ui.cardregistration.CardRegistrationErrorDialogController;

/**
 * Supplies a fresh registration error dialog on each call, aimed at the purchase controller.
 */
public final class CardRegistrationErrorDialogProvider implements Function0 {
    public final int mode;
    public final boolean isDeferredRegistration;
    public final PurchaseCardController controller;

    public CardRegistrationErrorDialogProvider(boolean isDeferredRegistration, PurchaseCardController purchaseCardController, int mode) {
        this.mode = mode;
        this.isDeferredRegistration = isDeferredRegistration;
        this.controller = purchaseCardController;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Mode 0 gives the standard dialog, and any other mode gives the alternate one.
            case 0:
                Controller dialog = CardRegistrationErrorDialogController.Companion.createDialog(this.isDeferredRegistration);
                // The target lets the dialog reach the purchase controller. Both branches set it.
                dialog.setTargetController(this.controller);
                return dialog;
            default:
                Controller alternateDialog = CardRegistrationErrorDialogController.Companion.createAlternateDialog(this.isDeferredRegistration);
                alternateDialog.setTargetController(this.controller);
                return alternateDialog;
        }
    }
}
