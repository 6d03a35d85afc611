/*
 * Adapts TariffChangeViewModel to Compose callbacks that take a Composer and an int. With classId
 * 0, it reads tariffs, activeTariff, message and enabled from a State holding
 * TariffChangeViewModel.State. It passes them, with references to backClicked, easterEggClicked,
 * tariffClicked and showInfoDialog, to TariffChangeScreenKt.TariffChangeContent. Any other classId
 * calls ScreenContent on the TariffChangeController kept in target. The constructor used fixes
 * both classId and the type that target must have.
 */
package sk.o2.radost.settings.tariffchange;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.radost.user.subscriber.ActiveTariff;

// target holds the screen state for classId 0 and the controller otherwise
public final class TariffChangeScreenLambda implements Function2 {
    /**
     * Set to 0 only by the (view model, MutableState) constructor and to 1 only by the
     * (controller, view model, int) constructor; invoke casts target on this basis, so a mismatch
     * would throw ClassCastException.
     */
    public final int classId;
    public final Object target;
    public final TariffChangeViewModel viewModel;

    /**
     * Builds the controller variant: classId 1 sends invoke to its default branch.
     */
    public TariffChangeScreenLambda(TariffChangeController tariffChangeController, TariffChangeViewModel tariffChangeViewModel, int i) {
        this.classId = 1;
        this.target = tariffChangeController;
        this.viewModel = tariffChangeViewModel;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                State state = (State) this.target;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // With an int of 2, composer.q gets (0, false) and the branch falls to
                // composer.F() with nothing drawn; with 3, it gets (1, true).
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // Each of the four reads casts the State's value to
                    // TariffChangeViewModel.State; a value of any other type throws
                    // ClassCastException.
                    List list = ((TariffChangeViewModel.State) state.getValue()).tariffs;
                    ActiveTariff activeTariff = ((TariffChangeViewModel.State) state.getValue()).activeTariff;
                    String str = ((TariffChangeViewModel.State) state.getValue()).message;
                    boolean z = ((TariffChangeViewModel.State) state.getValue()).enabled;
                    TariffChangeViewModel viewModel = this.viewModel;
                    boolean f = composer.A(viewModel);
                    Object y = composer.y();
                    Object obj3 = Composer.Companion.a;
                    // A reference is rebuilt and passed to composer.r only when
                    // composer.A(viewModel) is true or composer.y() returns Composer.Companion.a;
                    // otherwise, the object from composer.y() is used, and all four references
                    // follow this pattern in this fixed order.
                    if (f || y == obj3) {
                        y = new TariffChangeScreenKt$TariffChangeScreen$1$1$1(0, viewModel, TariffChangeViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(y);
                    }
                    KFunction kFunction = (KFunction) y;
                    boolean f2 = composer.A(viewModel);
                    Object y2 = composer.y();
                    if (f2 || y2 == obj3) {
                        y2 = new TariffChangeScreenKt$TariffChangeScreen$1$2$1(0, viewModel, TariffChangeViewModel.class, "easterEggClicked", "easterEggClicked()V", 0);
                        composer.r(y2);
                    }
                    KFunction kFunction2 = (KFunction) y2;
                    boolean f3 = composer.A(viewModel);
                    Object y3 = composer.y();
                    if (f3 || y3 == obj3) {
                        // The arity 2 matches the Function2 cast, since tariffClicked takes a
                        // TariffId and a TimePeriod; showInfoDialog below has arity 1 and becomes
                        // Function1, while backClicked and easterEggClicked have arity 0 and
                        // become Function0.
                        y3 = new TariffChangeScreenKt$TariffChangeScreen$1$3$1(2, viewModel, TariffChangeViewModel.class, "tariffClicked", "tariffClicked(Lsk/o2/tariff/TariffId;Lsk/o2/radost/tariff/TimePeriod;)V", 0);
                        composer.r(y3);
                    }
                    KFunction kFunction3 = (KFunction) y3;
                    boolean f4 = composer.A(viewModel);
                    Object y4 = composer.y();
                    if (f4 || y4 == obj3) {
                        y4 = new TariffChangeScreenKt$TariffChangeScreen$1$4$1(1, viewModel, TariffChangeViewModel.class, "showInfoDialog", "showInfoDialog(Lsk/o2/radost/tariff/RadostTariff;)V", 0);
                        composer.r(y4);
                    }
                    // The two Function0 arguments are back first, then easter egg; swapping them
                    // would wire each click to the other handler.
                    TariffChangeScreenKt.TariffChangeContent(list, activeTariff, str, z, (Function0) kFunction, (Function0) kFunction2, (Function2) kFunction3, (Function1) ((KFunction) y4), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                TariffChangeController tariffChangeController = (TariffChangeController) this.target;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming int is dropped; ScreenContent always receives
                // RecomposeScopeImplKt.a(1).
                int a = RecomposeScopeImplKt.a(1);
                TariffChangeViewModel viewModel2 = this.viewModel;
                tariffChangeController.ScreenContent(viewModel2, composer2, a);
                return Unit.INSTANCE;
        }
    }

    /**
     * Content variant: classId 0, with target holding the MutableState that the 0 branch reads as
     * a State.
     */
    public TariffChangeScreenLambda(TariffChangeViewModel tariffChangeViewModel, MutableState mutableState) {
        this.classId = 0;
        this.viewModel = tariffChangeViewModel;
        this.target = mutableState;
    }
}
