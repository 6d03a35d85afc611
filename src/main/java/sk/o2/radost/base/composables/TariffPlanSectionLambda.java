/*
 * Captures the title, subtitle, selection state, badge and optional resource ids of a
 * TariffPlanHeader call and replays that call on invoke with the given Composer, returning Unit.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TariffPlanSectionLambda implements Function2 {
    public final String title;

    public final String subtitle;

    public final boolean highlighted;

    public final boolean selected;

    public final String badge;

    public final Integer iconRes;

    public final Integer labelRes;

    /**
     * This is the only flag word kept; no separate changed value exists for this call.
     */
    public final int changedMask;

    public TariffPlanSectionLambda(String title, String subtitle, boolean highlighted, boolean selected, String badge, Integer iconRes, Integer labelRes, int changedMask) {
        this.title = title;
        this.subtitle = subtitle;
        this.highlighted = highlighted;
        this.selected = selected;
        this.badge = badge;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.changedMask = changedMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Bit 0 is set before updateChangedFlags, so a mask of 2 becomes 3. The Integer passed to
        // invoke is unboxed, but its value is discarded.
        TariffPlanKt.TariffPlanHeader(this.title, this.subtitle, this.highlighted, this.selected, this.badge, this.iconRes, this.labelRes, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1));
        return Unit.INSTANCE;
    }
}
