/*
 * Builds a close-only SimpleDialogController for the first roaming zone, with mode choosing
 * between a data-limit dialog that formats the text into its message and a roaming info dialog
 * that uses the text as its title.
 */
package sk.o2.radost.user.roaming.zone1;

import kotlin.jvm.functions.Function0;

import sk.o2.conductor.DialogController;

import sk.o2.radost.R;
import sk.o2.radost.base.ui.SimpleDialogController;
import sk.o2.text.Texts;

public final class Zone1DialogFactory
implements Function0<DialogController> {
    // 0: dialog with the text as message argument; otherwise the text is used as title
    public final int mode;
    public final String text;

    public Zone1DialogFactory(String text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final DialogController invoke() {
        String text = this.text;
        switch (this.mode) {
            case 0:
                // A null text is replaced by an empty string before being formatted into the
                // data-limit message, while the title stays fixed.
                return new SimpleDialogController(0, Texts.INSTANCE.getText(R.string.roaming_zone1_data_limit_dialog_title), Texts.INSTANCE.formatWithArg(R.string.roaming_zone1_data_limit_dialog_message, text == null ? "" : text), null, Texts.INSTANCE.getText(R.string.common_close), null);
            default:
                // Any mode other than 0 lands here: a null text falls back to the roaming info
                // title, and the message is always the fixed roaming info text.
                return new SimpleDialogController(0, text == null ? Texts.INSTANCE.getText(R.string.roaming_info_dialog_title) : text, Texts.INSTANCE.getText(R.string.roaming_info_dialog_message), null, Texts.INSTANCE.getText(R.string.common_close), null);
        }
    }
}
