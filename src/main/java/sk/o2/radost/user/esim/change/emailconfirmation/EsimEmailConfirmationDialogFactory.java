/*
 * Builds one of four dialogs for the eSIM email confirmation screen, chosen by the variant given
 * at construction. Three are error dialogs sharing the error title; the fourth is an email-resent
 * notice. Every call returns a new SimpleDialogController that receives the stored controller as
 * its last argument.
 */
package sk.o2.radost.user.esim.change.emailconfirmation;

import kotlin.jvm.functions.Function0;

import sk.o2.conductor.DialogController;
import sk.o2.radost.R;
import sk.o2.radost.base.ui.SimpleDialogController;

public final class EsimEmailConfirmationDialogFactory implements Function0<DialogController> {
    public final int variant;
    public final EsimEmailConfirmationController controller;

    /**
     * variant is stored without a range check, so negative values also reach the default branch.
     */
    public EsimEmailConfirmationDialogFactory(EsimEmailConfirmationController controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    public final DialogController invoke() {
        // Title, message and button are string resource ids.
        switch (this.variant) {
            case 0:
                // Messages by variant are: 0 incorrect process state, 1 no email, 2 limit reached.
                // Every dialog uses common_close for its button.
                return new SimpleDialogController<>(0, R.string.esim_change_error_title, R.string.esim_change_error_incorrect_process_state, null, R.string.common_close, false, this.controller);
            case 1:
                return new SimpleDialogController<>(0, R.string.esim_change_error_title, R.string.esim_change_error_no_email, null, R.string.common_close, false, this.controller);
            case 2:
                return new SimpleDialogController<>(0, R.string.esim_change_error_title, R.string.esim_change_error_limit_reached, null, R.string.common_close, false, this.controller);
            // Any variant other than 0 to 2 gets a different title and message.
            default:
                return new SimpleDialogController<>(0, R.string.esim_change_email_resent_title, R.string.esim_change_email_resent_message, null, R.string.common_close, false, this.controller);
        }
    }
}
