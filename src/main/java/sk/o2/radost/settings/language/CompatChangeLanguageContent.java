/*
 * Adapts the language selection screen to a function of a Composer and an int, with the behaviour
 * chosen by kind. Kind 0 reads the language list and the current language from the held state. It
 * passes them, with languageClicked and backClicked references to the view model, to
 * CompatChangeLanguageScreenContent. Kind 1 calls the held controller's Content with the view
 * model. Each constructor pairs a kind with the holder type that invoke casts to.
 */
package sk.o2.radost.settings.language;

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

import sk.o2.language.Language;

public final class CompatChangeLanguageContent implements Function2 {
    // 0: screen content driven by the language state, 1: recomposition of the controller content
    public final int kind;
    /**
     * Holds a MutableState for kind 0 or a CompatChangeLanguageController for kind 1; a mismatch
     * would throw ClassCastException in invoke.
     */
    public final Object holder;
    public final CompatChangeLanguageViewModel viewModel;

    /**
     * Selects kind 1 and keeps the controller as the holder.
     */
    public CompatChangeLanguageContent(CompatChangeLanguageController controller, CompatChangeLanguageViewModel viewModel, int unused) {
        kind = 1;
        this.holder = controller;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                {
                    State state = (State) this.holder;
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    // The second argument is true unless the low two bits of changed equal 2:
                    // changed 2 gives false, 0, 1 or 3 give true; false leads to F.
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        // languages and language come from two separate getValue calls on the same
                        // state, each cast to CompatChangeLanguageViewModel.State.
                        List languages = ((CompatChangeLanguageViewModel.State) state.getValue()).languages;
                        Language language = ((CompatChangeLanguageViewModel.State) state.getValue()).language;
                        CompatChangeLanguageViewModel viewModel = this.viewModel;
                        boolean invalid = composer.A(viewModel);
                        Object value = composer.y();
                        Object empty = Composer.Companion.a;
                        // A new reference is built and stored through r only when A(viewModel) is
                        // true or y() returned Composer.Companion.a; otherwise the value from y()
                        // is reused.
                        if (invalid || value == empty) {
                            // Arity 1 matches the single Language parameter of languageClicked, so
                            // the reference is cast to Function1.
                            CompatChangeLanguageScreenKt$CompatChangeLanguageScreen$1$1$1 languageClicked = new CompatChangeLanguageScreenKt$CompatChangeLanguageScreen$1$1$1(1,
                                    viewModel, CompatChangeLanguageViewModel.class, "languageClicked",
                                    "languageClicked(Lsk/o2/language/Language;)V", 0);
                            composer.r(languageClicked);
                            value = languageClicked;
                        }
                        Function1 function1 = (Function1) (KFunction) value;
                        boolean invalid2 = composer.A(viewModel);
                        Object value2 = composer.y();
                        if (invalid2 || value2 == empty) {
                            // Arity 0 matches backClicked()V, giving the Function0 used as the
                            // back callback.
                            CompatChangeLanguageScreenKt$CompatChangeLanguageScreen$1$2$1 backClicked = new CompatChangeLanguageScreenKt$CompatChangeLanguageScreen$1$2$1(0,
                                    viewModel, CompatChangeLanguageViewModel.class, "backClicked", "backClicked()V", 0);
                            composer.r(backClicked);
                            value2 = backClicked;
                        }
                        // The arguments are positional: languages, current language, selection
                        // callback, back callback, then flags 0.
                        CompatChangeLanguageScreenKt.CompatChangeLanguageScreenContent(languages, language, function1, (Function0) (KFunction) value2, composer, 0);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    CompatChangeLanguageController controller = (CompatChangeLanguageController) this.holder;
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    // The flags are always RecomposeScopeImplKt.a(1); p1 is only cast to Integer.
                    int flags = RecomposeScopeImplKt.a(1);
                    controller.Content(this.viewModel, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    public CompatChangeLanguageContent(CompatChangeLanguageViewModel viewModel, MutableState state) {
        kind = 0;
        this.viewModel = viewModel;
        this.holder = state;
    }
}
