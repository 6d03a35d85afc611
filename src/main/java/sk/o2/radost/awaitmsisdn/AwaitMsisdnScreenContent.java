/*
 * Renders the await screen from an AwaitMsisdnViewModel in one of two roles fixed at construction.
 * Variant 0 reads isProcessing from the view model's stateFlow and passes it to
 * AwaitMsisdnScreenKt.AwaitMsisdnContent. Four click handlers go with it, bound to the view
 * model's chatClicked, primaryClicked, secondaryClicked and logoClicked methods. Variant 1 calls
 * AwaitMsisdnScreenKt.AwaitMsisdnScreen with the view model. Both take a Composer and an Integer
 * and return Unit.a.
 */
package sk.o2.radost.awaitmsisdn;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.scoped.BaseStatefulScoped;

public final class AwaitMsisdnScreenContent implements Function2 {
    // 0: screen content bound to the view model, 1: whole screen
    public final int variant;
    public final AwaitMsisdnViewModel $viewModel;

    public AwaitMsisdnScreenContent(AwaitMsisdnViewModel awaitMsisdnViewModel) {
        this.variant = 0;
        this.$viewModel = awaitMsisdnViewModel;
    }

    /**
     * The int argument only picks this overload; variant is 1 whatever value is passed.
     */
    public AwaitMsisdnScreenContent(AwaitMsisdnViewModel awaitMsisdnViewModel, int i) {
        this.variant = 1;
        this.$viewModel = awaitMsisdnViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // The second argument must be a non-null Integer, or the cast or unboxing throws.
                int intValue = (Integer) obj2;
                // Only the low two bits of intValue feed this check: for 2 the arguments are 0 and
                // false, and for 3 they are 1 and true. When the check returns false, the else
                // branch calls composer.F() and builds nothing.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    BaseStatefulScoped viewModel = this.$viewModel;
                    // isProcessing is the only field of the State that reaches AwaitMsisdnContent.
                    boolean isProcessing = ((AwaitMsisdnViewModel.State) SnapshotStateKt.a(viewModel.stateFlow, composer).getValue()).isProcessing;
                    // Each click handler is a method reference remembered per view model
                    boolean chatChanged = composer.A(viewModel);
                    Object chatClicked = composer.y();
                    Object empty = Composer.Companion.a;
                    // A new reference is built and passed to composer.r when composer.A(viewModel)
                    // is true or composer.y() returned Composer.Companion.a. Otherwise the object
                    // from composer.y() is used as is. The other handlers repeat this check in the
                    // order primary, secondary, logo.
                    if (chatChanged || chatClicked == empty) {
                        AwaitMsisdnScreenKt$AwaitMsisdnScreen$1$1$1 reference = new AwaitMsisdnScreenKt$AwaitMsisdnScreen$1$1$1(0,
                                viewModel, AwaitMsisdnViewModel.class, "chatClicked", "chatClicked()V", 0);
                        composer.r(reference);
                        chatClicked = reference;
                    }
                    // The object is cast back to Function0, so a value from composer.y() of
                    // another type would throw here.
                    Function0 onChatClicked = (Function0) (KFunction) chatClicked;
                    boolean primaryChanged = composer.A(viewModel);
                    Object primaryClicked = composer.y();
                    if (primaryChanged || primaryClicked == empty) {
                        AwaitMsisdnScreenKt$AwaitMsisdnScreen$1$2$1 reference = new AwaitMsisdnScreenKt$AwaitMsisdnScreen$1$2$1(0,
                                viewModel, AwaitMsisdnViewModel.class, "primaryClicked", "primaryClicked()V", 0);
                        composer.r(reference);
                        primaryClicked = reference;
                    }
                    Function0 onPrimaryClicked = (Function0) (KFunction) primaryClicked;
                    boolean secondaryChanged = composer.A(viewModel);
                    Object secondaryClicked = composer.y();
                    if (secondaryChanged || secondaryClicked == empty) {
                        AwaitMsisdnScreenKt$AwaitMsisdnScreen$1$3$1 reference = new AwaitMsisdnScreenKt$AwaitMsisdnScreen$1$3$1(0,
                                viewModel, AwaitMsisdnViewModel.class, "secondaryClicked", "secondaryClicked()V", 0);
                        composer.r(reference);
                        secondaryClicked = reference;
                    }
                    Function0 onSecondaryClicked = (Function0) (KFunction) secondaryClicked;
                    boolean logoChanged = composer.A(viewModel);
                    Object logoClicked = composer.y();
                    if (logoChanged || logoClicked == empty) {
                        AwaitMsisdnScreenKt$AwaitMsisdnScreen$1$4$1 reference = new AwaitMsisdnScreenKt$AwaitMsisdnScreen$1$4$1(0,
                                viewModel, AwaitMsisdnViewModel.class, "logoClicked", "logoClicked()V", 0);
                        composer.r(reference);
                        logoClicked = reference;
                    }
                    // Arguments go in the order isProcessing, chat, primary, secondary, logo, with
                    // 0 as the last int. Swapping two handlers still compiles but routes a click
                    // to the other view model method.
                    AwaitMsisdnScreenKt.AwaitMsisdnContent(isProcessing, onChatClicked, onPrimaryClicked, onSecondaryClicked, (Function0) (KFunction) logoClicked, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Passes the view model with RecomposeScopeImplKt.a(1). The Integer argument is
                // unboxed only to check its type.
                AwaitMsisdnScreenKt.AwaitMsisdnScreen(this.$viewModel, composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            }
        }
    }
}
