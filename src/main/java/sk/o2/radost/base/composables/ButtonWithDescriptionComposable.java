/*
 * Captures the arguments of one ButtonsKt.ProcessingAwareSecondaryFilledButton call and replays it
 * whenever invoke is handed a composer. Two flag words are kept. The first gets its lowest bit set
 * and passes through updateChangedFlags; the second is forwarded as stored.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonWithDescriptionComposable implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final String subtitle;
    public final boolean enabled;
    /**
     * isOutlined and enabled are both booleans, so passing them in swapped order would still
     * compile; the call below keeps the constructor order.
     */
    public final boolean isOutlined;
    public final long color;
    public final Function0 onClick;
    public final int changed;
    /**
     * Second flag word, forwarded without the OR or the updateChangedFlags step that changed goes
     * through.
     */
    public final int changed2;

    public ButtonWithDescriptionComposable(Modifier modifier, String label, String subtitle, boolean enabled, boolean isOutlined, long color, Function0 onClick, int changed, int changed2) {
        this.modifier = modifier;
        this.label = label;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.isOutlined = isOutlined;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // With changed = 4, the first flags argument is updateChangedFlags(5), and changed2
        // follows it untouched.
        ButtonsKt.ProcessingAwareSecondaryFilledButton(modifier, label, subtitle, enabled, isOutlined, color, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), changed2);
        return Unit.INSTANCE;
    }
}
