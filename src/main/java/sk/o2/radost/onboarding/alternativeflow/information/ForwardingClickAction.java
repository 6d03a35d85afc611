/*
 * Zero-argument callback that runs the wrapped onClick and then returns Unit, whatever onClick
 * itself returned.
 */
package sk.o2.radost.onboarding.alternativeflow.information;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingClickAction implements Function0 {
    public final Function0 onClick;

    public ForwardingClickAction(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
