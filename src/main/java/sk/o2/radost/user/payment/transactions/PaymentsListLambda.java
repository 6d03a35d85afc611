/*
 * Restarts PaymentsListFooter with the stored loading and empty flags, passing the captured
 * changed flags with the low bit set; for example, 2 becomes updateChangedFlags(3).
 */
package sk.o2.radost.user.payment.transactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentsListLambda implements Function2 {
    public final boolean isLoading;
    public final boolean isEmpty;
    public final int changedFlags;

    /**
     * The changed flags come first, followed by isLoading and then isEmpty.
     */
    public PaymentsListLambda(int i, boolean z, boolean z2) {
        this.isLoading = z;
        this.isEmpty = z2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaymentsListKt.PaymentsListFooter(this.isLoading, this.isEmpty, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
