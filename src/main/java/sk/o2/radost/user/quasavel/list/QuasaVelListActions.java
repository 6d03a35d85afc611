/*
 * Supplies list-screen actions bound to one QuasaVelController, picked by kind. Kind 1 and all
 * remaining kinds each build a SimpleDialogController from their own constant arguments, with the
 * controller as the sixth argument.
 */
package sk.o2.radost.user.quasavel.list;

import com.bluelinelabs.conductor.Controller;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.ui.SimpleDialogController;

/**
 * kind 0 pops the controller from its router and returns Unit. Any other kind returns a new
 * SimpleDialogController built with this controller.
 */
public final class QuasaVelListActions implements Function0 {
    public final int kind;
    public final QuasaVelController controller;

    public QuasaVelListActions(QuasaVelController quasaVelController, int i) {
        this.kind = i;
        this.controller = quasaVelController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Controller controller;
        Object result;
        switch (this.kind) {
            case 0:
                controller = this.controller;
                // Pops this specific controller through the router it reports, not just whatever
                // is on top.
                controller.getRouter().popController(controller);
                result = Unit.INSTANCE;
                break;
            case 1:
                // Kind 1 passes 1, the pair 2131886144 and 2131886143, and 248 as the last int.
                // The default branch instead uses 2, a different pair and 216.
                result = new SimpleDialogController(1, Integer.valueOf(2131886144), 2131886143, null, null, this.controller, 248);
                break;
            default:
                result = new SimpleDialogController(2, Integer.valueOf(2131886147), 2131886146, null, null, this.controller, 216);
                break;
        }
        return result;
    }
}
