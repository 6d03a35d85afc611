/*
 * Binds one termination reason item to a click handler. Each invoke hands that same item to
 * onItemClick and returns Unit, so the handler learns which row was clicked without taking any
 * argument.
 */
package sk.o2.radost.settings.tarifftermination.reason;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TerminationReasonItemClickAction implements Function0 {
    public final Function1 onItemClick;
    public final TerminationReasonViewModel.State.TerminationReasonItem item;

    public TerminationReasonItemClickAction(Function1 onItemClick, TerminationReasonViewModel.State.TerminationReasonItem item) {
        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.onItemClick.invoke(this.item);
        return Unit.INSTANCE;
    }
}
