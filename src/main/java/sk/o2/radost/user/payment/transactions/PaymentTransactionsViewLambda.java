/*
 * Supplies three composable bodies for payment transactions behind one Function2. Variant 0 reads
 * state from SnapshotStateKt.a applied to the PaymentTransactionsViewModel's stateFlow. It then
 * renders PaymentTransactionsContent from the current value, with remembered method references to
 * easterEggClicked, scrollToTopConsumed and paymentTransactionClicked. Variant 1 restarts
 * PaymentTransactionsScreen, and any other variant restarts PaymentTransactionDetailDialogScreen,
 * each with the stored view model. The variant fixes which view model type invoke casts to, so a
 * mismatched instance throws ClassCastException.
 */
package sk.o2.radost.user.payment.transactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.base.Signal;
import sk.o2.base.viewmodel.BaseViewModel;
import sk.o2.compose.stateevents.StateEvent;
import sk.o2.scoped.BaseStatefulScoped;

public final class PaymentTransactionsViewLambda implements Function2 {
    // 0: transactions screen content, 1: transactions screen restart, otherwise: detail dialog restart
    public final int variant;
    /**
     * Held as BaseViewModel so one field can carry either the list view model or the detail dialog
     * view model.
     */
    public final BaseViewModel viewModel;

    /**
     * i2 becomes the variant, so this constructor can reach the restart branches. The view model
     * passed in must match the cast in the branch that i2 selects.
     */
    public PaymentTransactionsViewLambda(BaseViewModel baseViewModel, int i, int i2) {
        this.variant = i2;
        this.viewModel = baseViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The cast to PaymentTransactionsViewModel checks the type. The value is then held
                // as BaseStatefulScoped so that its stateFlow can be read.
                BaseStatefulScoped baseStatefulScoped = (PaymentTransactionsViewModel) this.viewModel;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Content is drawn only when composer.q returns true for the low flag bit and for
                // whether the two low bits differ from 2; for example, flags 2 give (0, false).
                // Otherwise skipToGroupEnd runs.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    State state = SnapshotStateKt.a(baseStatefulScoped.stateFlow, composer);
                    // All four values are read from the state value at this composition and become
                    // the data arguments of PaymentTransactionsContent.
                    List list = ((PaymentTransactionsViewModel.State) state.getValue()).items;
                    Signal signal = ((PaymentTransactionsViewModel.State) state.getValue()).transactionsSignal;
                    StateEvent stateEvent = ((PaymentTransactionsViewModel.State) state.getValue()).scrollToTopEvent;
                    boolean z = ((PaymentTransactionsViewModel.State) state.getValue()).isEasterEggVisible;
                    // The three remembered callbacks follow one pattern. A new method reference is
                    // stored when composer.A reports true for the view model or the slot holds
                    // Composer.Companion.a; otherwise the stored reference is reused. Their order
                    // fixes which remembered slot each one reads.
                    boolean easterEggChanged = composer.A(baseStatefulScoped);
                    Object easterEggRemembered = composer.rememberedValue();
                    if (easterEggChanged || easterEggRemembered == Composer.Companion.a) {
                        easterEggRemembered = new PaymentTransactionsScreenKt$PaymentTransactionsScreen$1$1$1(0, baseStatefulScoped, PaymentTransactionsViewModel.class, "easterEggClicked", "easterEggClicked()V", 0);
                        composer.updateRememberedValue(easterEggRemembered);
                    }
                    Function0 function0 = (Function0) ((KFunction) easterEggRemembered);
                    boolean scrollChanged = composer.A(baseStatefulScoped);
                    Object scrollRemembered = composer.rememberedValue();
                    if (scrollChanged || scrollRemembered == Composer.Companion.a) {
                        scrollRemembered = new PaymentTransactionsScreenKt$PaymentTransactionsScreen$1$2$1(0, baseStatefulScoped, PaymentTransactionsViewModel.class, "scrollToTopConsumed", "scrollToTopConsumed()V", 0);
                        composer.updateRememberedValue(scrollRemembered);
                    }
                    Function0 function02 = (Function0) ((KFunction) scrollRemembered);
                    boolean transactionChanged = composer.A(baseStatefulScoped);
                    Object transactionRemembered = composer.rememberedValue();
                    if (transactionChanged || transactionRemembered == Composer.Companion.a) {
                        // The method's descriptor takes a String, so the stored reference is used
                        // below as a Function1.
                        transactionRemembered = new PaymentTransactionsScreenKt$PaymentTransactionsScreen$1$3$1(1, baseStatefulScoped, PaymentTransactionsViewModel.class, "paymentTransactionClicked", "paymentTransactionClicked-6awScI8(Ljava/lang/String;)V", 0);
                        composer.updateRememberedValue(transactionRemembered);
                    }
                    Function1 function1 = (Function1) ((KFunction) transactionRemembered);
                    PaymentTransactionsScreenKt.PaymentTransactionsContent(list, signal, stateEvent, z, function0, function02, function1, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                PaymentTransactionsScreenKt.PaymentTransactionsScreen((PaymentTransactionsViewModel) this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                PaymentTransactionDetailDialogScreenKt.PaymentTransactionDetailDialogScreen((PaymentTransactionDetailDialogViewModel) this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Always selects the content branch.
     */
    public PaymentTransactionsViewLambda(PaymentTransactionsViewModel paymentTransactionsViewModel) {
        this.variant = 0;
        this.viewModel = paymentTransactionsViewModel;
    }
}
