/*
 * Holds the arguments of one BulletListKt.BulletList call and replays that call when invoked with
 * a Composer and an Integer, returning Unit.a.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BulletListContent implements Function2 {
    public final long $bulletColor;
    public final float $columnCount;
    public final int $rowCount;
    public final List $textColor;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    /**
     * Arguments map in order: the list to $textColor, the long to $bulletColor, the float to
     * $columnCount and the first int to $rowCount. invoke passes them to BulletList in that same
     * order.
     */
    public BulletListContent(Modifier modifier, List list, long j, float f, int i, int i2, int i3) {
        this.$modifier = modifier;
        this.$textColor = list;
        this.$bulletColor = j;
        this.$columnCount = f;
        this.$rowCount = i;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int i = this.$$default;
        // $$changed is passed with bit 0 set, so 4 becomes 5, while $$default goes through
        // unchanged.
        BulletListKt.BulletList(this.$modifier, this.$textColor, this.$bulletColor, this.$columnCount, this.$rowCount, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), i);
        return Unit.a;
    }
}
