/*
 * Replays CurvedCenterProgressToolbarKt.curvedCenterProgressToolbar with the stored kind, back
 * callback and action callback whenever invoke receives a composer. The first flag word gets its
 * lowest bit set and passes through updateChangedFlags; the second is forwarded as stored.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CurvedProgressToolbarComposable implements Function2 {
    /**
     * An int passed straight through as the first argument of the toolbar call; this class never
     * switches on it.
     */
    public final int kind;
    public final Function0 onBack;
    public final Function0 onAction;
    public final int changed;
    public final int changed2;

    public CurvedProgressToolbarComposable(int kind, Function0 onBack, Function0 onAction, int changed, int changed2) {
        this.kind = kind;
        this.onBack = onBack;
        this.onAction = onAction;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // With changed = 8, the first flags argument becomes updateChangedFlags(9).
        CurvedCenterProgressToolbarKt.curvedCenterProgressToolbar(kind, onBack, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), changed2);
        return Unit.INSTANCE;
    }
}
