package sk.o2.radost.user.esim.change.emailconfirmation;

import kotlin.jvm.functions.Function0;

import sk.o2.conductor.DialogController;
import sk.o2.radost.base.ui.SimpleDialogController;

/**
 * Builds one of four simple dialogs owned by the email confirmation controller.
 */
public final class EsimEmailConfirmationDialogFactory implements Function0<DialogController> {
    public final int variant;
    public final EsimEmailConfirmationController controller;

    public EsimEmailConfirmationDialogFactory(EsimEmailConfirmationController controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    public final DialogController invoke() {
        // Title, message and button are string resource ids.
        switch (this.variant) {
            case 0:
                // Variants 0 to 2 share the same title and button and differ only in their
                // message.
                return new SimpleDialogController<>(0, 2131886546, 2131886574, null, 2131886198, false, this.controller);
            case 1:
                return new SimpleDialogController<>(0, 2131886546, 2131886575, null, 2131886198, false, this.controller);
            case 2:
                return new SimpleDialogController<>(0, 2131886546, 2131886572, null, 2131886198, false, this.controller);
            // Any variant other than 0 to 2 gets a different title and message.
            default:
                return new SimpleDialogController<>(0, 2131886571, 2131886570, null, 2131886198, false, this.controller);
        }
    }
}
