/*
 * Captures the intro state, the current onboarding screen and eight callbacks. Invoking it with a
 * Composer calls IntroScreenKt.ScreenBody again with exactly those arguments, then returns Unit.
 */
package sk.o2.radost.intro.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IntroScreenContent implements Function2 {
    public final IntroViewModel.State state;
    public final OnboardingScreen screen;
    public final Function1 selection;
    public final Function0 onBack;
    public final Function0 onNext;
    public final Function0 close;
    public final Function0 onUpdateConsents;
    public final Function1 onLanguageChange;
    public final Function1 onRequestPermission;
    public final Function1 onRegister;

    public IntroScreenContent(IntroViewModel.State state, OnboardingScreen screen, Function1 selection, Function0 onBack, Function0 onNext, Function0 close, Function0 onUpdateConsents, Function1 onLanguageChange, Function1 onRequestPermission, Function1 onRegister, int i) {
        this.state = state;
        this.screen = screen;
        this.selection = selection;
        this.onBack = onBack;
        this.onNext = onNext;
        this.close = close;
        this.onUpdateConsents = onUpdateConsents;
        this.onLanguageChange = onLanguageChange;
        this.onRequestPermission = onRequestPermission;
        this.onRegister = onRegister;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int $changed = ((Integer) p1).intValue();
        // The incoming p1 is replaced by updateChangedFlags(1), so the mask is the same on each
        // restart.
        $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments follow ScreenBody's parameter order. selection, onLanguageChange,
        // onRequestPermission and onRegister are all Function1, and onBack, onNext, close and
        // onUpdateConsents are all Function0, so swapping two of the same type still compiles but
        // wires the wrong action.
        IntroScreenKt.ScreenBody(this.state, this.screen, this.selection, this.onBack, this.onNext, this.close, this.onUpdateConsents, this.onLanguageChange, this.onRequestPermission, this.onRegister, composer, $changed);
        return Unit.INSTANCE;
    }
}
