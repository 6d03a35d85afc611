package sk.o2.radost.user.businessmessages.detail;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.ui.SimpleDialogController;
import sk.o2.text.Texts;

/**
 * Each invoke builds a new SimpleDialogController, with the detail controller passed as its sixth
 * argument.
 */
public final class DeleteMessageDialogFactory implements Function0 {
    public final BusinessMessageDetailController controller;

    public DeleteMessageDialogFactory(BusinessMessageDetailController controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        return new SimpleDialogController(0, Texts.INSTANCE.getText(2131887000), Texts.INSTANCE.getText(2131886999), Texts.INSTANCE.getText(2131886227), Texts.INSTANCE.getText(sk.o2.radost.base.R.string.cancel), false, this.controller);
    }
}
