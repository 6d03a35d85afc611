/*
 * Replays TariffPlanKt.TariffPlanContentRow with the stored modifier, title, enabled state,
 * subtitle, click callback and color whenever invoke receives a composer. The first flag word gets
 * its lowest bit set and goes through updateChangedFlags; the second is forwarded as stored.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TariffPlanLabelComposable implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final boolean enabled;
    /**
     * title and subtitle are both Strings and are separated by enabled in every signature, so they
     * cannot be swapped by accident without also moving the boolean.
     */
    public final String subtitle;
    public final Function0 onClick;
    public final long color;
    public final int changed;
    public final int changed2;

    public TariffPlanLabelComposable(Modifier modifier, String title, boolean enabled, String subtitle, Function0 onClick, long color, int changed, int changed2) {
        this.modifier = modifier;
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.color = color;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // With changed = 12, the first flags argument becomes updateChangedFlags(13).
        TariffPlanKt.TariffPlanContentRow(modifier, title, enabled, subtitle, onClick, color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), changed2);
        return Unit.INSTANCE;
    }
}
