/*
 * Restarts PaymentTransactionDetailDialogContent with a stored dialog state and two callbacks, as
 * the Function2 that Compose calls with a Composer. Every variant makes the same call, always with
 * updateChangedFlags(1), and the flags argument obj2 is not read.
 */
package sk.o2.radost.user.payment.transactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentTransactionDetailDialogLambda implements Function2 {
    public final int variant;
    public final PaymentTransactionDetailDialogViewModel.State state;
    public final Function0 firstCallback;
    public final Function0 secondCallback;

    /**
     * The last argument becomes the variant. The callbacks are forwarded in the order given here,
     * so swapping function0 and function02 swaps them in the content.
     */
    public PaymentTransactionDetailDialogLambda(PaymentTransactionDetailDialogViewModel.State state, Function0 function0, Function0 function02, int i, int i2) {
        this.variant = i2;
        this.state = state;
        this.firstCallback = function0;
        this.secondCallback = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                PaymentTransactionDetailDialogScreenKt.PaymentTransactionDetailDialogContent(this.state, this.firstCallback, this.secondCallback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                PaymentTransactionDetailDialogScreenKt.PaymentTransactionDetailDialogContent(this.state, this.firstCallback, this.secondCallback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
