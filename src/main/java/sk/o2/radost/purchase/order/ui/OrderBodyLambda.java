/*
 * Calls OrderBody again with the two captured flags and the captured action callback. It forwards
 * the composer it receives, along with flags derived from the captured changedFlags.
 */
package sk.o2.radost.purchase.order.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderBodyLambda implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 onAction;
    public final int changedFlags;

    public OrderBodyLambda(boolean firstFlag, boolean secondFlag, Function0 onAction, int changedFlags) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        boolean first = this.firstFlag;
        boolean second = this.secondFlag;
        Function0 function0 = this.onAction;
        // Bit 0 is set before the value goes to RecomposeScopeImplKt.a. For example, a
        // changedFlags of 6 becomes 7, and a changedFlags of 7 stays 7.
        int updatedFlags = RecomposeScopeImplKt.a(this.changedFlags | 1);
        OrderBodyKt.OrderBody(first, second, function0, (Composer) composerObject, updatedFlags);
        return Unit.INSTANCE;
    }
}
