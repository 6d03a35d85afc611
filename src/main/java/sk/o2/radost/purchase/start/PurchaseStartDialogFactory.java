/*
 * Produces a DialogController on demand. The two error dialogs are constructed directly from a
 * Throwable or an ErrorDetails. The permission-denied and alternative-start dialogs come from the
 * controller registry reached through the stored controller.
 */
package sk.o2.radost.purchase.start;

import kotlin.jvm.functions.Function0;

import sk.o2.base.viewmodel.ErrorDetails;
import sk.o2.conductor.DialogController;
import sk.o2.radost.base.ui.ControllerExtKt;
import sk.o2.radost.base.ui.DefaultErrorDialogController;
import sk.o2.radost.base.ui.SimpleErrorDialogController;

/**
 * Builds one of four dialogs chosen by kind. The argument must have the type that kind's branch
 * casts to, or invoke throws ClassCastException.
 */
public final class PurchaseStartDialogFactory implements Function0<DialogController> {
    public final int kind;
    public final Object argument;

    public PurchaseStartDialogFactory(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final DialogController invoke() {
        int kind = this.kind;
        Object argument = this.argument;
        // Kinds 0 and 2 construct a new controller on each call; kind 1 and the default branch
        // look up the registry from the stored controller on each call.
        switch (kind) {
            case 0:
                Throwable throwable = (Throwable) argument;
                return new DefaultErrorDialogController(throwable);
            case 1:
                // Kind 1 needs a PurchaseLetsGoController as the argument.
                return ControllerExtKt.getControllerRegistry((PurchaseLetsGoController) argument).provideSystemPermissionDeniedDialogController();
            case 2:
                ErrorDetails errorDetails = (ErrorDetails) argument;
                return new SimpleErrorDialogController(errorDetails);
            default:
                // Any kind other than 0, 1 or 2, including negative values, lands here and needs a
                // PurchaseStartController.
                return ControllerExtKt.getControllerRegistry((PurchaseStartController) argument).providePurchaseAlternativeStartDialogController();
        }
    }
}
