/*
 * Creates a fresh Conductor Controller on every invoke rather than keeping one, and returns it as
 * Object.
 */
package sk.o2.radost.intro.ui;

import com.bluelinelabs.conductor.Controller;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.ui.SimpleDialogController;
import sk.o2.radost.intro.R;
import sk.o2.radost.intro.ui.consent.ConsentDialogController;

// Kind 0 builds the dialog that explains the notification request, any other kind the consent dialog linked to the intro controller.
public final class DialogControllerFactory implements Function0 {
    public final int kind;
    public final IntroController introController;

    public DialogControllerFactory(IntroController introController, int kind) {
        this.kind = kind;
        this.introController = introController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Title and text come from intro_notifications_dialog_title and
                // intro_notifications_dialog_text. The positive label dialog_ok is boxed as an
                // Integer while cancel is a plain int. The intro controller is the last argument.
                return new SimpleDialogController<IntroController>(0, R.string.intro_notifications_dialog_title,
                        R.string.intro_notifications_dialog_text, Integer.valueOf(R.string.dialog_ok), R.string.cancel, false,
                        this.introController);
            default:
                {
                    Controller consentController = new ConsentDialogController();
                    // The intro controller is set as the consent dialog's Conductor target
                    // controller before the dialog is returned.
                    consentController.setTargetController(this.introController);
                    return consentController;
                }
        }
    }
}
