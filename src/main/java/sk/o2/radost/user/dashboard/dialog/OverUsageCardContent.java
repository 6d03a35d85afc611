/*
 * Wraps a usage amount and a variant number as a two-argument composable callback that draws that
 * amount. The variant picks the target: 0 goes to OverUsageAmount in
 * OverUsageDetailsDialogScreenKt, 1 to 3 call PriceText after a check on the changed bits, and any
 * other value calls PriceText straight away. Neither constructor range-checks the variant.
 */
package sk.o2.radost.user.dashboard.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.user.dashboard.composables.OverUsageCardKt;

public final class OverUsageCardContent implements Function2 {
    public final int variant;
    public final double usage;

    public OverUsageCardContent(double usage, int variant) {
        this.variant = variant;
        this.usage = usage;
    }

    public OverUsageCardContent(double usage, int ignored, int variant) {
        this.variant = variant;
        this.usage = usage;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (i) {
            case 0:
                // Throws NullPointerException when changedArg is null. OverUsageAmount receives
                // RecomposeScopeImplKt.a(1) rather than the incoming bits.
                changed.getClass();
                OverUsageDetailsDialogScreenKt.OverUsageAmount(this.usage, composer, RecomposeScopeImplKt.a(1));
                break;
            case 1: {
                int intValue = changed.intValue();
                // Example: changed 2 gives intValue & 1 = 0 and intValue & 3 = 2, so the second
                // argument is false. Changed 3 gives 1 and true. PriceText runs only when
                // composer.q returns true; otherwise composer.F is called.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    OverUsageCardKt.PriceText(this.usage, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            case 2: {
                int intValue = changed.intValue();
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    OverUsageCardKt.PriceText(this.usage, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            case 3: {
                int intValue = changed.intValue();
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    OverUsageCardKt.PriceText(this.usage, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            // Reached for negative variants and for 4 or more, with no check on the changed bits.
            default:
                changed.getClass();
                OverUsageCardKt.PriceText(this.usage, composer, RecomposeScopeImplKt.a(1));
                break;
        }
        return Unit.a;
    }
}
