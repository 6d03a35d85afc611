/*
 * Builds a delete dialog for the detail screen on each invoke. Each call creates a new
 * SimpleDialogController with the delete title and message, the OK and cancel texts taken from
 * Texts, false, and the stored BusinessMessageDetailController as its last argument.
 */
package sk.o2.radost.user.businessmessages.detail;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.ui.SimpleDialogController;
import sk.o2.radost.user.businessmessages.R;
import sk.o2.text.Texts;

public final class DeleteMessageDialogFactory implements Function0 {
    public final BusinessMessageDetailController controller;

    public DeleteMessageDialogFactory(BusinessMessageDetailController controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        return new SimpleDialogController(0, Texts.INSTANCE.getText(R.string.business_messages_delete_title), Texts.INSTANCE.getText(R.string.business_messages_delete_message), Texts.INSTANCE.getText(R.string.dialog_ok), Texts.INSTANCE.getText(sk.o2.radost.base.R.string.cancel), false, this.controller);
    }
}
