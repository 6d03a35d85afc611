/*
 * Replays TariffPlanKt.TariffPlanSummary with the stored amount and five text values whenever
 * invoke receives a composer. The stored flag word gets its lowest bit set before passing through
 * updateChangedFlags.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TariffPlanInfoComposable implements Function2 {
    public final long amount;
    /**
     * All five text fields are String, so the compiler cannot catch a reordering; the call keeps
     * constructor order.
     */
    public final String title;
    public final String subtitle;
    public final String value;
    public final String unit;
    public final String note;
    public final int changed;

    public TariffPlanInfoComposable(long amount, String title, String subtitle, String value, String unit, String note, int changed) {
        this.amount = amount;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.unit = unit;
        this.note = note;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // With changed = 6, this passes updateChangedFlags(7).
        TariffPlanKt.TariffPlanSummary(amount, title, subtitle, value, unit, note, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
