/*
 * Wraps a click on one SimpleItem as a no-argument function: invoking it passes the stored item to
 * the stored one-argument callback.
 */
package sk.o2.radost.settings.tariffservices;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    // All variants run the same click callback
    public final int variant;
    public final Function1 onClick;
    public final SimpleItem item;

    public ItemClickAction(int i, Function1 function1, SimpleItem simpleItem) {
        this.variant = i;
        this.onClick = function1;
        this.item = simpleItem;
    }

    public final Object invoke() {
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
            default:
                // The item captured at construction is the one passed, and Unit is returned as the
                // Function0 result.
                this.onClick.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
