package sk.o2.radost.user.esim.change.emailconfirmation;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.ui.SimpleDialogController;

/**
 * Builds one of four simple dialogs owned by the email confirmation controller.
 */
public final class EsimEmailConfirmationDialogFactory implements Function0 {
    public final int variant;
    public final EsimEmailConfirmationController controller;

    public EsimEmailConfirmationDialogFactory(EsimEmailConfirmationController controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    public final Object invoke() {
        // Title, message and button are string resource ids.
        switch (this.variant) {
            case 0:
                // Variants 0 to 2 share the same title and button and differ only in their
                // message.
                return new SimpleDialogController<>(0, Integer.valueOf(2131886546), 2131886574, null, Integer.valueOf(2131886198), this.controller, 193);
            case 1:
                return new SimpleDialogController<>(0, Integer.valueOf(2131886546), 2131886575, null, Integer.valueOf(2131886198), this.controller, 193);
            case 2:
                return new SimpleDialogController<>(0, Integer.valueOf(2131886546), 2131886572, null, Integer.valueOf(2131886198), this.controller, 193);
            // Any variant other than 0 to 2 gets a different title and message and passes 225
            // instead of 193 as the last argument.
            default:
                return new SimpleDialogController<>(0, Integer.valueOf(2131886571), 2131886570, null, Integer.valueOf(2131886198), this.controller, 225);
        }
    }
}
