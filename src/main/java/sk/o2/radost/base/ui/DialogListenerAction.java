/*
 * Forwards a dialog button press to a listener. It asks the dialog controller for a related
 * controller through S(); if that object implements SimpleDialogController.Listener, it calls the
 * primary or secondary button method with the int stored under "id" in the arguments bundle. Kinds
 * 0 and 2 report the primary button, while kind 1 and any other value report the secondary one.
 * When no listener is found the press is dropped and Unit is still returned.
 */
package sk.o2.radost.base.ui;

import android.os.Bundle;

import com.bluelinelabs.conductor.Controller;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogListenerAction implements Function0 {
    public final Bundle arguments;

    public final SimpleDialogController controller;

    public final int kind;

    /**
     * Both constructors store the same fields and differ only in parameter order.
     */
    public DialogListenerAction(Bundle arguments, SimpleDialogController controller, int kind) {
        this.kind = kind;
        this.arguments = arguments;
        this.controller = controller;
    }

    public DialogListenerAction(SimpleDialogController controller, Bundle arguments, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.arguments = arguments;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Bundle bundle = this.arguments;
                bundle.getString("click_payload");
                Controller controller = this.controller.S();
                SimpleDialogController.Listener listener = null;
                // The instanceof check also covers a null result from S(): listener then stays
                // null and the call is skipped.
                if (controller instanceof SimpleDialogController.Listener) {
                    listener = (SimpleDialogController.Listener) controller;
                }
                if (listener != null) {
                    // Bundle.getInt returns 0 when "id" is absent, so a missing id reaches the
                    // listener as 0.
                    listener.onPrimaryButtonClicked(bundle.getInt("id"));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Controller controller = this.controller.S();
                SimpleDialogController.Listener listener = null;
                if (controller instanceof SimpleDialogController.Listener) {
                    listener = (SimpleDialogController.Listener) controller;
                }
                if (listener != null) {
                    // The secondary path reads the id straight from the field. As in the primary
                    // path, the bundle must be non-null here.
                    listener.onSecondaryButtonClicked(this.arguments.getInt("id"));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Bundle bundle = this.arguments;
                bundle.getString("click_payload");
                Controller controller = this.controller.S();
                SimpleDialogController.Listener listener = null;
                if (controller instanceof SimpleDialogController.Listener) {
                    listener = (SimpleDialogController.Listener) controller;
                }
                if (listener != null) {
                    listener.onPrimaryButtonClicked(bundle.getInt("id"));
                }
                return Unit.INSTANCE;
            }
            default: {
                Controller controller = this.controller.S();
                SimpleDialogController.Listener listener = null;
                if (controller instanceof SimpleDialogController.Listener) {
                    listener = (SimpleDialogController.Listener) controller;
                }
                if (listener != null) {
                    listener.onSecondaryButtonClicked(this.arguments.getInt("id"));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
