/*
 * Replays ConsentCardKt.consentCardHeader using the stored title and text resource ids, the
 * checked, enabled and required states, and the click and toggle callbacks. No flag word is kept,
 * so the flags passed on each replay are derived only from a constant.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConsentCardActionComposable implements Function2 {
    public final int titleRes;
    public final int textRes;
    public final boolean checked;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean required;
    /**
     * Takes one argument (Function1), unlike onClick, which takes none (Function0).
     */
    public final Function1 onToggle;

    /**
     * The final constructor argument is not stored in any field.
     */
    public ConsentCardActionComposable(int titleRes, int textRes, boolean checked, boolean enabled, Function0 onClick, boolean required, Function1 onToggle, int changed) {
        this.titleRes = titleRes;
        this.textRes = textRes;
        this.checked = checked;
        this.enabled = enabled;
        this.onClick = onClick;
        this.required = required;
        this.onToggle = onToggle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags argument comes from the constant 1 alone, so every replay passes the same
        // value whatever flags the original call carried.
        ConsentCardKt.consentCardHeader(titleRes, textRes, checked, enabled, onClick, required, onToggle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
