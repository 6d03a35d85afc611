/*
 * Captures every argument of one ConsentCardKt.consentCard call and replays that call whenever
 * invoke receives a composer. The stored arguments are the title and text resources, link, icon,
 * checked, enabled and required states, and the accept, toggle and details callbacks. The stored
 * flag word gets its lowest bit set before passing through updateChangedFlags.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConsentCardComposable implements Function2 {
    public final int titleRes;
    public final int textRes;
    public final String link;
    public final int iconRes;
    public final boolean checked;
    public final boolean enabled;
    public final Function0 onAccept;
    public final boolean required;
    public final Function1 onToggle;
    /**
     * Like onAccept, this is a Function0, so swapping the two would still compile. The call in
     * invoke passes onAccept in seventh position and onDetails in tenth, matching the constructor.
     */
    public final Function0 onDetails;
    public final int changed;

    public ConsentCardComposable(int titleRes, int textRes, String link, int iconRes, boolean checked, boolean enabled, Function0 onAccept, boolean required, Function1 onToggle, Function0 onDetails, int changed) {
        this.titleRes = titleRes;
        this.textRes = textRes;
        this.link = link;
        this.iconRes = iconRes;
        this.checked = checked;
        this.enabled = enabled;
        this.onAccept = onAccept;
        this.required = required;
        this.onToggle = onToggle;
        this.onDetails = onDetails;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // With changed = 0, the flags argument is updateChangedFlags(1); with changed = 1, it is
        // the same.
        ConsentCardKt.consentCard(titleRes, textRes, link, iconRes, checked, enabled, onAccept, required, onToggle, onDetails, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
