/*
 * Replays SwitchKt.DefaultSwitch with the stored checked and enabled states and the change
 * callback whenever invoke receives a composer. The first flag word gets its lowest bit set and
 * goes through updateChangedFlags; the second is forwarded unchanged.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchComposable implements Function2 {
    /**
     * checked and enabled are both booleans, so swapping them would compile; the call keeps
     * constructor order.
     */
    public final boolean checked;
    public final boolean enabled;
    public final Function1 onCheckedChange;
    public final int changed;
    public final int changed2;

    public SwitchComposable(boolean checked, boolean enabled, Function1 onCheckedChange, int changed, int changed2) {
        this.checked = checked;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // With changed = 4, the first flags argument becomes updateChangedFlags(5).
        SwitchKt.DefaultSwitch(checked, enabled, onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), changed2);
        return Unit.INSTANCE;
    }
}
