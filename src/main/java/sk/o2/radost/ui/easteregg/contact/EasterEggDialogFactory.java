/*
 * Builds one of two dialogs on demand, chosen by mode, and casts the stored argument to the type
 * that dialog needs; a wrong pairing throws ClassCastException when invoked.
 */
package sk.o2.radost.ui.easteregg.contact;

import kotlin.jvm.functions.Function0;

import sk.o2.base.viewmodel.ErrorDetails;
import sk.o2.radost.base.ui.SimpleDialogController;
import sk.o2.radost.base.ui.SimpleErrorDialogController;
import sk.o2.text.Texts;

public final class EasterEggDialogFactory implements Function0 {
    // 0 creates a dialog targeting the contact controller, otherwise an error dialog.
    public final int mode;
    public final Object argument;

    public EasterEggDialogFactory(int mode, Object argument) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object argument = this.argument;
        switch (mode) {
            case 0:
                // Title, message and button texts are looked up through Texts.getText on each
                // invoke, and the fourth argument is left null.
                return new SimpleDialogController<>(1, Texts.getText(2131886517), Texts.getText(2131886516), null, Texts.getText(2131886198), (EasterEggContactController) argument, 224);
            default:
                return new SimpleErrorDialogController((ErrorDetails) argument);
        }
    }
}
