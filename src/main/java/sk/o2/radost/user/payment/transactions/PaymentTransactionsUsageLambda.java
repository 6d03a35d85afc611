/*
 * Restarts one row composable with a label and a value: variant 0 draws TransactionDetailRow, 1
 * draws DataUsageRow and any other value draws EuUsageRow. No flags are captured, so each call
 * passes updateChangedFlags(1).
 */
package sk.o2.radost.user.payment.transactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.user.dashboard.composables.DataUsageBodyKt;
import sk.o2.radost.user.dashboard.composables.EuUsageBodyKt;

public final class PaymentTransactionsUsageLambda implements Function2 {
    // Selects which composable is restarted
    public final int variant;
    public final String label;
    public final String value;

    /**
     * The first argument is the label, the third is the variant and the fourth is the value.
     */
    public PaymentTransactionsUsageLambda(String str, int i, int i2, String str2) {
        this.variant = i2;
        this.label = str;
        this.value = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // No branch reads obj2; only the Composer in obj is forwarded.
                PaymentTransactionDetailDialogScreenKt.TransactionDetailRow(this.label, this.value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                DataUsageBodyKt.DataUsageRow(this.label, this.value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                EuUsageBodyKt.EuUsageRow(this.label, this.value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
