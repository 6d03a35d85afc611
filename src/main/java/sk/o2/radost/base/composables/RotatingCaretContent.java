/*
 * Keeps the modifier, $visible flag, tint and flag ints of one RotatingCaretKt.RotatingCaret call
 * and repeats that call on invoke, returning Unit.a.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RotatingCaretContent implements Function2 {
    public final long $tint;
    public final int $$default;
    public final Modifier $modifier;
    public final boolean $visible;
    public final int $$changed;

    public RotatingCaretContent(Modifier modifier, boolean z, long j, int i, int i2) {
        this.$modifier = modifier;
        this.$visible = z;
        this.$tint = j;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Integer argument only has to unbox. The call gets $$changed with bit 0 set, so 2
        // becomes 3, and $$default unchanged.
        RotatingCaretKt.RotatingCaret(this.$modifier, this.$visible, this.$tint, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), this.$$default);
        return Unit.a;
    }
}
