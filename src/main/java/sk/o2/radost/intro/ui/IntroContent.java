/*
 * Restarts the intro screen by calling the controller's renderScreen with the stored view model
 * and the given Composer, then returns Unit.
 */
package sk.o2.radost.intro.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntroContent implements Function2 {
    public final IntroController controller;
    public final IntroViewModel viewModel;

    public IntroContent(IntroController introController, IntroViewModel introViewModel, int i) {
        this.controller = introController;
        this.viewModel = introViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int $changed = ((Integer) p1).intValue();
        // The mask is always updateChangedFlags(1), whatever p1 holds, so each restart passes
        // renderScreen the same value.
        $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.controller.renderScreen(this.viewModel, composer, $changed);
        return Unit.INSTANCE;
    }
}
