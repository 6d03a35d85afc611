/*
 * Forwards the bound reason item to onItemSelected whenever a checked value arrives, whatever that
 * value is, so checking and unchecking report the same item.
 */
package sk.o2.radost.settings.tarifftermination.reason;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TerminationReasonItemSelectedListener implements Function1 {
    public final Function1 onItemSelected;
    public final TerminationReasonViewModel.State.TerminationReasonItem item;

    public TerminationReasonItemSelectedListener(Function1 onItemSelected, TerminationReasonViewModel.State.TerminationReasonItem item) {
        this.onItemSelected = onItemSelected;
        this.item = item;
    }

    @Override
    public final Object invoke(Object checked) {
        ((Boolean) checked).booleanValue();
        this.onItemSelected.invoke(this.item);
        return Unit.INSTANCE;
    }
}
