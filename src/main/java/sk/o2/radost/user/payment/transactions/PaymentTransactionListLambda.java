/*
 * Restarts one of two list composables with a stored list: variant 0 draws TransactionDetailRows
 * and every other variant draws DataUsageRows. The changed flags captured at creation are passed
 * with the low bit set, so a stored 0 becomes updateChangedFlags(1) and a stored 6 becomes
 * updateChangedFlags(7).
 */
package sk.o2.radost.user.payment.transactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.user.dashboard.composables.DataUsageBodyKt;

public final class PaymentTransactionListLambda implements Function2 {
    public final int variant;
    public final List items;
    public final int changedFlags;

    /**
     * The first argument is the changed flags and the second is the variant, the reverse of the
     * field order.
     */
    public PaymentTransactionListLambda(int i, int i2, List list) {
        this.variant = i2;
        this.items = list;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                PaymentTransactionDetailDialogScreenKt.TransactionDetailRows(this.items, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                DataUsageBodyKt.DataUsageRows(this.items, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                DataUsageBodyKt.DataUsageRows(this.items, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
