/*
 * Replays SimpleToolbarKt.ToolbarWithTitle whenever invoke receives a composer, using the stored
 * title, back callback and three colors. The first flag word gets its lowest bit set and goes
 * through updateChangedFlags; the second is passed as stored.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SimpleToolbarComposable implements Function2 {
    public final String title;
    public final Function0 onBack;
    /**
     * titleColor, backgroundColor and iconColor are all long, so any reordering would compile; the
     * call keeps them in constructor order.
     */
    public final long titleColor;
    public final long backgroundColor;
    public final long iconColor;
    public final int changed;
    public final int changed2;

    public SimpleToolbarComposable(String title, Function0 onBack, long titleColor, long backgroundColor, long iconColor, int changed, int changed2) {
        this.title = title;
        this.onBack = onBack;
        this.titleColor = titleColor;
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // With changed = 0, the first flags argument is updateChangedFlags(1), and changed2
        // follows it.
        SimpleToolbarKt.ToolbarWithTitle(title, onBack, titleColor, backgroundColor, iconColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), changed2);
        return Unit.INSTANCE;
    }
}
