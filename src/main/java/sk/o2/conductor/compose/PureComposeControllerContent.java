package sk.o2.conductor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PureComposeControllerContent implements Function2 {

    // 0 wraps the content, any other value composes it.
    public final int kind;
    public final PureComposeController controller;

    public PureComposeControllerContent(PureComposeController pureComposeController, int i) {
        this.kind = i;
        this.controller = pureComposeController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Same gate as the other kind: changed = 2 gives q() (0, false), and on false only
                // F() runs.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    PureComposeController pureComposeController = this.controller;
                    // The inner kind-1 instance shares this controller and has its own fixed key.
                    // Kind 1 calls composeContent() with the composer and no changed flags.
                    pureComposeController.wrapContent(ComposableLambdaKt.b(-1843414640, new PureComposeControllerContent(pureComposeController, 1), composer), composer, 6);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    this.controller.composeContent(composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
        }
    }
}
