/*
 * Replays TariffPlanKt.TariffPlanDetailsCard with the stored amount, five text values, highlight
 * state and two callbacks whenever invoke receives a composer. The first flag word gets its lowest
 * bit set and goes through updateChangedFlags; the second is forwarded as stored.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TariffPlanDetailComposable implements Function2 {
    public final long amount;
    public final String title;
    public final String subtitle;
    /**
     * Five String fields (title, subtitle, value, unit, note) share a type, so the compiler would
     * not catch a reordering; highlighted sits between value and unit in every signature.
     */
    public final String value;
    public final boolean highlighted;
    public final String unit;
    public final String note;
    public final Function0 onPrimary;
    /**
     * Both callbacks are Function0, so their order likewise goes unchecked by the compiler.
     */
    public final Function0 onSecondary;
    public final int changed;
    public final int changed2;

    public TariffPlanDetailComposable(long amount, String title, String subtitle, String value, boolean highlighted, String unit, String note, Function0 onPrimary, Function0 onSecondary, int changed, int changed2) {
        this.amount = amount;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.highlighted = highlighted;
        this.unit = unit;
        this.note = note;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // With changed = 10, the first flags argument becomes updateChangedFlags(11).
        TariffPlanKt.TariffPlanDetailsCard(amount, title, subtitle, value, highlighted, unit, note, onPrimary, onSecondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), changed2);
        return Unit.INSTANCE;
    }
}
