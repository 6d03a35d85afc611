/*
 * Adapts a RequestNetworkBenchmarkingViewModel to a two-argument composable callback in one of two
 * modes fixed by the constructor. Mode 0 builds two callbacks from the view model, named
 * enableClick and disableClick, and hands them to ScreenBody. Mode 1 passes the view model on to
 * RequestNetworkBenchmarkingControllerScreen. Both modes return Unit.a.
 */
package sk.o2.radost.user.dashboard.networkbenchmarker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.networkbenchmarker.ui.RequestNetworkBenchmarkingViewModel;

public final class RequestNetworkBenchmarkingContent implements Function2 {
    public final int variant;
    public final RequestNetworkBenchmarkingViewModel viewModel;

    public RequestNetworkBenchmarkingContent(RequestNetworkBenchmarkingViewModel viewModel) {
        this.variant = 0;
        this.viewModel = viewModel;
    }

    /**
     * Picks variant 1 whatever the int's value; the one-argument constructor picks 0.
     */
    public RequestNetworkBenchmarkingContent(RequestNetworkBenchmarkingViewModel viewModel, int ignored) {
        this.variant = 1;
        this.viewModel = viewModel;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        boolean changed;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // For changed 2, intValue & 3 is 2 and the second argument is false; for 0 or 3 it
                // is true. Only when composer.q returns true are the callbacks built and
                // ScreenBody called; otherwise composer.F runs instead.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    RequestNetworkBenchmarkingViewModel requestNetworkBenchmarkingViewModel = this.viewModel;
                    changed = composer.A(requestNetworkBenchmarkingViewModel);
                    Object rememberedValue = composer.y();
                    Object empty = Composer.Companion.a;
                    // A new object is built and handed to composer.r only when changed is true or
                    // the value from composer.y is the very object Composer.Companion.a. Otherwise
                    // the value from composer.y is used as the callback.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new RequestNetworkBenchmarkingScreenKt$RequestNetworkBenchmarkingControllerScreen$1$1$1(0, requestNetworkBenchmarkingViewModel, RequestNetworkBenchmarkingViewModel.class, "enableClick", "enableClick()V", 0);
                        composer.r(rememberedValue);
                    }
                    // The cast throws ClassCastException unless the value implements both
                    // KFunction and Function0.
                    Function0 enableClick = (Function0) ((KFunction) rememberedValue);
                    changed = composer.A(requestNetworkBenchmarkingViewModel);
                    Object rememberedValue2 = composer.y();
                    if (changed || rememberedValue2 == empty) {
                        rememberedValue2 = new RequestNetworkBenchmarkingScreenKt$RequestNetworkBenchmarkingControllerScreen$1$2$1(0, requestNetworkBenchmarkingViewModel, RequestNetworkBenchmarkingViewModel.class, "disableClick", "disableClick()V", 0);
                        composer.r(rememberedValue2);
                    }
                    RequestNetworkBenchmarkingScreenKt.ScreenBody(enableClick, (Function0) ((KFunction) rememberedValue2), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            default:
                ((Integer) changedArg).getClass();
                RequestNetworkBenchmarkingScreenKt.RequestNetworkBenchmarkingControllerScreen(this.viewModel, (Composer) composerArg, RecomposeScopeImplKt.a(1));
                return Unit.a;
        }
    }
}
