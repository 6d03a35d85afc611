/*
 * Captures the arguments of one ScreenRootKt.ScreenRoot call and replays that call when invoked
 * with a Composer and an Integer.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRootContent implements Function2 {
    public final long $backgroundColor;
    public final long $blurCardId;
    public final ComposableLambdaImpl $cardEndOffset;
    public final long $color;
    public final boolean $hasDrawerContent;
    public final boolean $hasFooterContent;
    public final boolean $hasHeaderContent;
    public final int $$default;
    public final int $$changed;

    /**
     * The three longs fill $color, $backgroundColor and $blurCardId, and the three booleans fill
     * $hasDrawerContent, $hasHeaderContent and $hasFooterContent, in that order. invoke passes
     * them back in the same order, so swapping two same-typed arguments here compiles and reaches
     * ScreenRoot swapped.
     */
    public ScreenRootContent(long j, long j2, long j3, boolean z, boolean z2, boolean z3, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        this.$color = j;
        this.$backgroundColor = j2;
        this.$blurCardId = j3;
        this.$hasDrawerContent = z;
        this.$hasHeaderContent = z2;
        this.$hasFooterContent = z3;
        this.$cardEndOffset = composableLambdaImpl;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // $$changed is sent with bit 0 set, so 16 becomes 17.
        ScreenRootKt.ScreenRoot(this.$color, this.$backgroundColor, this.$blurCardId, this.$hasDrawerContent, this.$hasHeaderContent, this.$hasFooterContent, this.$cardEndOffset, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), this.$$default);
        return Unit.a;
    }
}
