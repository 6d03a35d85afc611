/*
 * Composable content for a SimpleItem's toggle button, called with a Composer and an int of change
 * flags. Variant 0 always calls SimpleItemButton. Variant 1 first tests the flags with composer.q;
 * when that passes, it shows the button only if the item's service allows ACTIVATE or DEACTIVATE,
 * and otherwise it calls composer.F.
 */
package sk.o2.radost.settings.tariffservices;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.services.AllowedAction;

public final class ItemContent implements Function2 {
    // 0 recomposes the button directly, 1 shows it only for items that can be toggled
    public final int variant;
    public final SimpleItem item;
    public final Function1 onToggle;

    /**
     * Produces variant 0; here the toggle callback comes before the item, the reverse of the
     * two-argument constructor.
     */
    public ItemContent(int i, Function1 function1, SimpleItem simpleItem) {
        this.variant = 0;
        this.item = simpleItem;
        this.onToggle = function1;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                TariffServicesScreenKt.SimpleItemButton(this.item, this.onToggle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // For example changed = 3 gives q(1, true) and changed = 2 gives q(0, false),
                // since 2 & 3 equals 2.
                if (composer2.q(changed & 1, (changed & 3) != 2)) {
                    SimpleItem simpleItem = this.item;
                    AllowedAction allowedAction = AllowedAction.ACTIVATE;
                    List list = simpleItem.service.allowedActions;
                    // An empty allowedActions list, or one with neither action, shows no button;
                    // either branch still pairs N with H under its own constant.
                    if (list.contains(allowedAction) || list.contains(AllowedAction.DEACTIVATE)) {
                        composer2.N(-1844110401);
                        TariffServicesScreenKt.SimpleItemButton(simpleItem, this.onToggle, composer2, 0);
                        composer2.H();
                    } else {
                        composer2.N(-1844012379);
                        composer2.H();
                    }
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
        }
    }

    public ItemContent(SimpleItem simpleItem, Function1 function1) {
        this.variant = 1;
        this.item = simpleItem;
        this.onToggle = function1;
    }
}
