/*
 * Replays SimpleToolbarKt.ToolbarWithTitleResource with the stored int icon, click callback and
 * long tint. The single flag word gets its lowest bit set before passing through
 * updateChangedFlags.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SimpleToolbarIconComposable implements Function2 {
    public final int icon;
    public final Function0 onClick;
    public final long tint;
    public final int changed;

    public SimpleToolbarIconComposable(int icon, Function0 onClick, long tint, int changed) {
        this.icon = icon;
        this.onClick = onClick;
        this.tint = tint;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // With changed = 2, this passes updateChangedFlags(3); with changed = 3, it passes the
        // same value.
        SimpleToolbarKt.ToolbarWithTitleResource(icon, onClick, tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
