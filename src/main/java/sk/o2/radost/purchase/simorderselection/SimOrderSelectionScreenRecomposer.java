/*
 * Re-runs one of two screen-content functions that share the same shape, five no-argument
 * callbacks plus a composer and flags, using values captured at construction. Variant 0 calls
 * SimOrderSelectionScreenContent, and every other variant calls
 * ConsentManagementSettingsScreenContent. Both get the callbacks in the same order.
 */
package sk.o2.radost.purchase.simorderselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.settings.consent.settings.ConsentManagementSettingsScreenKt;

public final class SimOrderSelectionScreenRecomposer implements Function2 {
    /**
     * Any value other than 0 falls to the consent settings branch.
     */
    public final int variant;
    public final int changedBits;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final Function0 onFourthAction;
    public final Function0 onBackAction;

    /**
     * The parameters arrive in a different order from the field declarations, with changedBits and
     * variant last. Callers must match this order, not the field order.
     */
    public SimOrderSelectionScreenRecomposer(Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, Function0 onFourthAction, Function0 onBackAction, int changedBits, int variant) {
        this.variant = variant;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.onBackAction = onBackAction;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Bit 0 is always set before the flags are passed on. For example, changedBits 0
                // becomes 1 and 4 becomes 5. changedArg is unboxed but otherwise ignored.
                SimOrderSelectionScreenKt.SimOrderSelectionScreenContent(this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, this.onBackAction, composer, RecomposeScopeImplKt.a(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // This branch receives exactly the same five callbacks and the same changedBits |
                // 1 value as the first branch. Only the function called differs.
                ConsentManagementSettingsScreenKt.ConsentManagementSettingsScreenContent(this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, this.onBackAction, composer2, RecomposeScopeImplKt.a(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
