/*
 * Wraps the choice of one option inside an OptionsItem as a no-argument function that reports the
 * pair to a two-argument callback.
 */
package sk.o2.radost.settings.tariffservices;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionClickAction implements Function0 {
    // All variants run the same option callback
    public final int variant;
    public final Function2 onOptionClick;
    public final OptionsItem optionsItem;
    public final OptionsItem.OptionItem option;

    public OptionClickAction(Function2 function2, OptionsItem optionsItem, OptionsItem.OptionItem optionItem, int i) {
        this.variant = i;
        this.onOptionClick = function2;
        this.optionsItem = optionsItem;
        this.option = optionItem;
    }

    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The callback receives the option's id rather than the OptionItem itself, and
                // both branches make the identical call, so the variant does not change the
                // result.
                this.onOptionClick.invoke(this.optionsItem, this.option.id);
                return Unit.INSTANCE;
            default:
                this.onOptionClick.invoke(this.optionsItem, this.option.id);
                return Unit.INSTANCE;
        }
    }
}
