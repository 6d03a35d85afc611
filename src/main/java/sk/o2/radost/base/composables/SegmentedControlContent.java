/*
 * Draws SegmentedControlKt.SegmentDivider with the stored $width and $delta on each invoke, always
 * passing RecomposeScopeImplKt.a(1) as its flag argument.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SegmentedControlContent implements Function2 {
    public final float $width;
    public final float $delta;

    /**
     * The int parameter is not stored; only the two floats reach SegmentDivider.
     */
    public SegmentedControlContent(float f, float f2, int i) {
        this.$width = f;
        this.$delta = f2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        SegmentedControlKt.SegmentDivider(this.$width, this.$delta, (Composer) obj, RecomposeScopeImplKt.a(1));
        return Unit.a;
    }
}
