/*
 * Draws tariff selection from a Composer and an Integer changed value, with the branch fixed by
 * mode. One branch reads the tariffs from a State and binds references to the view model's
 * infoClicked and tariffClicked. It then hands all three to
 * TariffSelectionScreenKt.TariffSelectionContent. The other branch calls the controller's Content
 * with the view model.
 */
package sk.o2.radost.purchase.tariffselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

// Mode 0 renders the tariff list from the state, mode 1 recomposes the controller content.
public final class TariffSelectionContent implements Function2 {
    public final int mode;
    /**
     * Each constructor pairs its own type here with its own mode, so the casts in invoke match.
     */
    public final Object target;
    public final TariffSelectionViewModel viewModel;

    public TariffSelectionContent(TariffSelectionController controller, TariffSelectionViewModel viewModel, int variant) {
        mode = 1;
        this.target = controller;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0:
                {
                    State state = (State) this.target;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // For changed 2, changed & 1 is 0 and changed & 3 is 2, so false is passed as
                    // the second argument. When the check fails, composer.F runs and the tariff
                    // list is not drawn.
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        // The state value is read on every pass through this branch, and only its
                        // tariffs list is used.
                        List tariffs = ((TariffSelectionViewModel.State) state.getValue()).tariffs;
                        TariffSelectionViewModel viewModel = this.viewModel;
                        boolean infoInvalid = composer.A(viewModel);
                        Object infoCallback = composer.y();
                        Object empty = Composer.Companion.a;
                        // A new reference is built and given to composer.r when composer.A returns
                        // true for the view model or composer.y yields Composer.Companion.a;
                        // otherwise the object from y is reused.
                        if (infoInvalid || infoCallback == empty) {
                            TariffSelectionScreenKt$TariffSelectionScreen$1$1$1 created = new TariffSelectionScreenKt$TariffSelectionScreen$1$1$1(1,
                                    viewModel, TariffSelectionViewModel.class, "infoClicked",
                                    "infoClicked(Lsk/o2/radost/tariff/RadostTariff;)V", 0);
                            composer.r(created);
                            infoCallback = created;
                        }
                        Function1 onInfo = (Function1) (KFunction) infoCallback;
                        boolean tariffInvalid = composer.A(viewModel);
                        Object tariffCallback = composer.y();
                        if (tariffInvalid || tariffCallback == empty) {
                            // Its descriptor takes a RadostTariff and a TimePeriod, which matches
                            // the Function2 it is cast to.
                            tariffCallback = new TariffSelectionScreenKt$TariffSelectionScreen$1$2$1(2, viewModel,
                                    TariffSelectionViewModel.class, "tariffClicked",
                                    "tariffClicked(Lsk/o2/radost/tariff/RadostTariff;Lsk/o2/radost/tariff/TimePeriod;)V",
                                    0);
                            composer.r(tariffCallback);
                        }
                        TariffSelectionScreenKt.TariffSelectionContent(tariffs, onInfo, (Function2) (KFunction) tariffCallback, composer, 0);
                    } else {
                        composer.F();
                    }
                    return Unit.a;
                }
            default:
                {
                    TariffSelectionController controller = (TariffSelectionController) this.target;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The flags come from the constant 1, so the incoming changed value only has
                    // to pass the Integer cast; a null or non-Integer value throws before Content
                    // runs.
                    int flags = RecomposeScopeImplKt.a(1);
                    controller.Content(this.viewModel, composer, flags);
                    return Unit.a;
                }
        }
    }

    public TariffSelectionContent(TariffSelectionViewModel viewModel, MutableState state) {
        mode = 0;
        this.viewModel = viewModel;
        this.target = state;
    }
}
