/*
 * Zero-argument action for a roaming option item. Invoking it passes the stored OptionItem and
 * that item's id to the onOptionSelected callback, then returns Unit.
 */
package sk.o2.radost.user.roaming.dialog.packagesettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.user.roaming.zone2.RoamingServiceOptions;
import sk.o2.services.ServiceOptionItemId;

public final class RoamingOptionItemAction implements Function0 {
    /**
     * Every value leads to one of two branches with identical bodies, so the callback gets the
     * same arguments whatever kind holds.
     */
    public final int kind;
    public final RoamingServiceOptions.OptionItem item;
    public final Function2 onOptionSelected;

    /**
     * Parameter order differs from field order: the callback comes first, then the item, then
     * kind.
     */
    public RoamingOptionItemAction(Function2 onOptionSelected, RoamingServiceOptions.OptionItem item, int kind) {
        this.kind = kind;
        this.onOptionSelected = onOptionSelected;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                RoamingServiceOptions.OptionItem optionItem = this.item;
                ServiceOptionItemId serviceOptionItemId = optionItem.id;
                this.onOptionSelected.invoke(optionItem, serviceOptionItemId);
                break;
            default:
                RoamingServiceOptions.OptionItem optionItem2 = this.item;
                ServiceOptionItemId serviceOptionItemId2 = optionItem2.id;
                this.onOptionSelected.invoke(optionItem2, serviceOptionItemId2);
                break;
        }
        return Unit.INSTANCE;
    }
}
