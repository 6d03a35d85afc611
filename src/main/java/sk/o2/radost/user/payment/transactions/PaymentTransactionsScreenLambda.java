/*
 * Restarts PaymentTransactionsContent with the screen data and callbacks captured at creation,
 * acting as the Function2 that Compose calls with a Composer. Each variant makes the same call.
 * Only the Composer in obj is used, and obj2 is not read.
 */
package sk.o2.radost.user.payment.transactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.base.Signal;
import sk.o2.compose.stateevents.StateEvent;

public final class PaymentTransactionsScreenLambda implements Function2 {
    public final int variant;
    public final List items;
    public final Signal transactionsSignal;
    public final StateEvent scrollToTopEvent;
    public final boolean isEasterEggVisible;
    public final Function0 onEasterEggClick;
    public final Function0 onScrollToTopConsumed;
    public final Function1 onTransactionClick;
    public final int changedFlags;

    /**
     * Argument i is the stored changed flags and i2 is the variant. The remaining arguments map
     * one to one, in order, onto the fields between them.
     */
    public PaymentTransactionsScreenLambda(List list, Signal signal, StateEvent stateEvent, boolean z, Function0 function0, Function0 function02, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.items = list;
        this.transactionsSignal = signal;
        this.scrollToTopEvent = stateEvent;
        this.isEasterEggVisible = z;
        this.onEasterEggClick = function0;
        this.onScrollToTopConsumed = function02;
        this.onTransactionClick = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The low bit is always set on the captured flags; for example, 4 becomes
                // updateChangedFlags(5) and 0 becomes updateChangedFlags(1).
                PaymentTransactionsScreenKt.PaymentTransactionsContent(this.items, this.transactionsSignal, this.scrollToTopEvent, this.isEasterEggVisible, this.onEasterEggClick, this.onScrollToTopConsumed, this.onTransactionClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                PaymentTransactionsScreenKt.PaymentTransactionsContent(this.items, this.transactionsSignal, this.scrollToTopEvent, this.isEasterEggVisible, this.onEasterEggClick, this.onScrollToTopConsumed, this.onTransactionClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
