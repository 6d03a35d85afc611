/*
 * Produces the list screen's dialogs on demand, with each invoke building a new controller chosen
 * by the variant field from the stored argument.
 */
package sk.o2.radost.user.businessmessages.list;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.ui.DefaultErrorDialogController;
import sk.o2.radost.base.ui.SimpleDialogController;
import sk.o2.radost.user.businessmessages.R;
import sk.o2.text.Texts;

public final class BusinessMessagesDialogFactory implements Function0 {
    public final int variant;
    public final Object argument;

    public BusinessMessagesDialogFactory(int variant, Object argument) {
        this.variant = variant;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 needs a BusinessMessagesController in argument and builds the push
                // confirmation dialog with OK and cancel texts and false. Any other argument type
                // throws ClassCastException here.
                return new SimpleDialogController(0, Texts.INSTANCE.getText(R.string.business_messages_push_confirm_title), Texts.INSTANCE.getText(R.string.business_messages_push_confirm_message), Texts.INSTANCE.getText(R.string.dialog_ok), Texts.INSTANCE.getText(sk.o2.radost.base.R.string.cancel), false, (BusinessMessagesController) this.argument);
            default:
                // Every other variant treats the argument as a Throwable and wraps it in a
                // DefaultErrorDialogController.
                return new DefaultErrorDialogController((Throwable) this.argument);
        }
    }
}
