/*
 * Replays ScreenTitleKt.ScreenTitle or HowItWorksRowKt.howItWorksRow, depending on which
 * constructor made the instance.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.user.roaming.composables.HowItWorksRowKt;

public final class ScreenTitleOrHowItWorksContent implements Function2 {
    // 0: screen title, 1: how-it-works row
    public final int variant;
    public final Modifier $modifier;
    public final String $text;
    /**
     * For variant 0, this int is the flag value sent to ScreenTitle with bit 0 set. For variant 1,
     * it is the plain third argument of howItWorksRow.
     */
    public final int showtxt;

    public ScreenTitleOrHowItWorksContent(Modifier modifier, String str, int i) {
        this.variant = 0;
        this.$modifier = modifier;
        this.$text = str;
        this.showtxt = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                ScreenTitleKt.ScreenTitle(this.$modifier, this.$text, (Composer) obj, RecomposeScopeImplKt.a(this.showtxt | 1));
                break;
            default:
                // howItWorksRow always gets RecomposeScopeImplKt.a(1), whatever showtxt holds.
                HowItWorksRowKt.howItWorksRow(this.$modifier, this.$text, this.showtxt, (Composer) obj, RecomposeScopeImplKt.a(1));
                break;
        }
        return Unit.a;
    }

    /**
     * The extra int only picks this overload; variant becomes 1 whatever value is passed.
     */
    public ScreenTitleOrHowItWorksContent(Modifier modifier, String str, int i, int i2) {
        this.variant = 1;
        this.$modifier = modifier;
        this.$text = str;
        this.showtxt = i;
    }
}
