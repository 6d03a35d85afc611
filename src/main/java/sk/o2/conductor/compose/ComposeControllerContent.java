/*
 * Provides the two composable bodies a ComposeController renders. Kind 0 hands wrapContent a new
 * kind-1 instance over the same controller, and kind 1 calls composeContent with that controller's
 * view model, so the wrapped content always comes from the controller that wraps it.
 */
package sk.o2.conductor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeControllerContent implements Function2 {

    // 0 wraps the content, any other value composes it.
    public final int kind;
    public final ComposeController controller;

    public ComposeControllerContent(ComposeController composeController, int i) {
        this.kind = i;
        this.controller = composeController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // The second argument is false only when the low two bits of changed equal 2:
                // changed 2 or 6 gives false, while 0, 1 or 3 gives true; when the check fails,
                // composer.F() runs instead.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    ComposeController composeController = this.controller;
                    composeController.wrapContent(ComposableLambdaKt.b(-885493616, new ComposeControllerContent(composeController, 1), composer), composer, 6);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    ComposeController composeController2 = this.controller;
                    composeController2.composeContent(composeController2.getViewModel(), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
        }
    }
}
