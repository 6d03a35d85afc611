/*
 * Composable content that renders an OptionsItem through OptionsItemBody, forwarding the
 * option-click callback. Variant 0 calls the body outright with updateChangedFlags(1). Variant 1
 * hands the incoming change flags to composer.q and calls composer.F instead of the body when that
 * test fails.
 */
package sk.o2.radost.settings.tariffservices;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionsItemContent implements Function2 {
    // 0 recomposes the body directly, 1 checks whether it may skip first
    public final int variant;
    public final OptionsItem item;
    public final Function2 onOptionClick;

    /**
     * Two arguments give variant 1; the constructor taking an extra int gives variant 0.
     */
    public OptionsItemContent(OptionsItem optionsItem, Function2 function2) {
        this.variant = 1;
        this.item = optionsItem;
        this.onOptionClick = function2;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The change flags are read and discarded, and the fixed flag value is passed in
                // their place.
                TariffServicesScreenKt.OptionsItemBody(this.item, this.onOptionClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (composer2.q(changed & 1, (changed & 3) != 2)) {
                    TariffServicesScreenKt.OptionsItemBody(this.item, this.onOptionClick, composer2, 0);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
        }
    }

    public OptionsItemContent(OptionsItem optionsItem, Function2 function2, int i) {
        this.variant = 0;
        this.item = optionsItem;
        this.onOptionClick = function2;
    }
}
