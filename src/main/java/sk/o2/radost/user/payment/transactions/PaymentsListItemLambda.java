/*
 * Restarts PaymentsListItem with a stored transaction item, its first and last flags and its click
 * callback. It forwards the Composer from obj and always passes updateChangedFlags(1); obj2 is not
 * read.
 */
package sk.o2.radost.user.payment.transactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentsListItemLambda implements Function2 {
    public final TransactionItem item;
    public final boolean isFirst;
    public final boolean isLast;
    public final Function1 onClick;

    /**
     * The leading arguments map onto the fields in order, and the boolean positions decide which
     * item counts as first or last.
     */
    public PaymentsListItemLambda(TransactionItem transactionItem, boolean z, boolean z2, Function1 function1, int i) {
        this.item = transactionItem;
        this.isFirst = z;
        this.isLast = z2;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaymentsListKt.PaymentsListItem(this.item, this.isFirst, this.isLast, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
