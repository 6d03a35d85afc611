/*
 * Stores the arguments of one ButtonsKt.ProcessingAwareFilledButton call and repeats that call
 * with them whenever it is invoked.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonsWithColorsContent implements Function2 {
    public final boolean $loading;
    public final long $primary;
    public final long $secondary;
    public final long $tint;
    public final int $$default;
    public final Function0<Unit> $onClick;
    public final String $text;
    public final String $value;
    public final Modifier $modifier;
    public final int $$changed;
    public final boolean $content;

    /**
     * The two booleans land in $content and then $loading, and the three longs in $tint, $primary
     * and $secondary. invoke passes them back in that same order, so the field names do not change
     * what the call receives.
     */
    public ButtonsWithColorsContent(Modifier modifier, String str, String str2, boolean z, boolean z2, long j, long j2, long j3, Function0<Unit> function0, int i, int i2) {
        this.$modifier = modifier;
        this.$text = str;
        this.$value = str2;
        this.$content = z;
        this.$loading = z2;
        this.$tint = j;
        this.$primary = j2;
        this.$secondary = j3;
        this.$onClick = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The call gets nine stored values, then the Composer, then $$changed with bit 0 set (8
        // becomes 9), then $$default unchanged.
        ButtonsKt.ProcessingAwareFilledButton(this.$modifier, this.$text, this.$value, this.$content, this.$loading, this.$tint, this.$primary, this.$secondary, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), this.$$default);
        return Unit.a;
    }
}
