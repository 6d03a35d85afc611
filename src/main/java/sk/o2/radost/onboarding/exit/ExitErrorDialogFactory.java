/*
 * Creates a DefaultErrorDialogController when invoked. Kind 1 builds it from a title and a message
 * chosen by the type of the throwable. Every other kind, numbered or not, hands the throwable
 * itself to the controller.
 */
package sk.o2.radost.onboarding.exit;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.R;
import sk.o2.radost.base.ui.DefaultErrorDialogController;
import sk.o2.radost.base.utils.ThrowableExtKt;
import sk.o2.radost.onboarding.data.SimNotActivatedYetException;
import sk.o2.text.Texts;

/**
 * Builds an error dialog for the given throwable; one class shared by several call sites, selected by {@code kind}.
 */
public final class ExitErrorDialogFactory implements Function0<DefaultErrorDialogController> {
    public final int kind;
    public final Throwable error;

    /**
     * Takes the kind first and the throwable second, which is the reverse of the manual
     * installation done factory's constructor.
     */
    public ExitErrorDialogFactory(int kind, Throwable error) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final DefaultErrorDialogController invoke() {
        int kind = this.kind;
        Throwable error = this.error;
        switch (kind) {
            case 0:
                return new DefaultErrorDialogController(error);
            case 1:
                {
                    String title;
                    String message;
                    // A SIM that is not activated yet gets its own texts instead of the generic ones.
                    if (error instanceof SimNotActivatedYetException) {
                        title = Texts.INSTANCE.getText(R.string.purchase_sim_not_activated_title);
                        message = Texts.INSTANCE.getText(R.string.purchase_sim_not_activated_message);
                    } else {
                        // For any other throwable, including subclasses unrelated to SIM
                        // activation, the title and message come from the userTitle and
                        // userMessage helpers applied to the throwable.
                        title = ThrowableExtKt.userTitle(error);
                        message = ThrowableExtKt.userMessage(error);
                    }
                    // This branch uses the controller constructor that takes a title and a
                    // message, not the one that takes the throwable.
                    return new DefaultErrorDialogController(title, message);
                }
            case 2:
                return new DefaultErrorDialogController(error);
            case 3:
                return new DefaultErrorDialogController(error);
            case 4:
                return new DefaultErrorDialogController(error);
            case 5:
                return new DefaultErrorDialogController(error);
            // Any value outside 0 to 5 lands here and gives the same dialog as kinds 0 and 2 to 5.
            default:
                return new DefaultErrorDialogController(error);
        }
    }
}
