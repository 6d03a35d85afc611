/*
 * Holds the arguments of one ButtonsKt.BorderedButton call so the call can be replayed. Each time
 * invoke receives a composer, it calls BorderedButton again with the same modifier, color, text,
 * enabled state and click handler, and rebuilds the flags from the stored ones.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposable implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * Flags captured from the original call. invoke sets their lowest bit before passing them to
     * Compose's updateChangedFlags, so 6 becomes 7 and 7 stays 7.
     */
    public final int changed;

    public ButtonComposable(Modifier modifier, long color, String text, boolean enabled, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.color = color;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        ButtonsKt.BorderedButton(modifier, color, text, enabled, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
