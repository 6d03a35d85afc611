/*
 * Adapts the consent settings screen to a function of a Composer and an int, with the behaviour
 * chosen by kind. Kind 0 builds five zero-argument method references to the view model and passes
 * them, in order, to ConsentManagementSettingsContent. Their targets are backClicked,
 * appConsentClicked, radostOffersClicked, partnersOffersClicked and
 * networkBenchmarkingSettingsClicked. Kind 1 calls ConsentManagementSettingsScreen with the view
 * model. No state object is held; the view model is the only stored input besides kind.
 */
package sk.o2.radost.settings.consent.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class ConsentManagementSettingsContent implements Function2 {
    // 0: screen content, 1: recomposition of the whole screen
    public final int kind;
    public final ConsentManagementSettingsViewModel viewModel;

    /**
     * Selects kind 0, the branch that builds the callbacks and renders the content.
     */
    public ConsentManagementSettingsContent(ConsentManagementSettingsViewModel viewModel) {
        kind = 0;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    // The second argument is false only when the low two bits of changed equal 2;
                    // for example, changed 2 gives false and 3 gives true. A false result sends
                    // control to F instead of building callbacks.
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        ConsentManagementSettingsViewModel viewModel = this.viewModel;
                        boolean invalid = composer.A(viewModel);
                        Object value = composer.y();
                        Object empty = Composer.Companion.a;
                        // The reference is rebuilt and passed to r only when A(viewModel) is true
                        // or y() returned Composer.Companion.a; otherwise the earlier value is
                        // reused. The same check repeats for all five callbacks.
                        if (invalid || value == empty) {
                            // Every reference in this branch is created with arity 0, matching the
                            // ()V signatures of the five view-model methods.
                            ConsentManagementSettingsScreenKt$ConsentManagementSettingsScreen$1$1$1 backClicked = new ConsentManagementSettingsScreenKt$ConsentManagementSettingsScreen$1$1$1(0,
                                    viewModel, ConsentManagementSettingsViewModel.class, "backClicked", "backClicked()V", 0);
                            composer.r(backClicked);
                            value = backClicked;
                        }
                        Function0 function0 = (Function0) (KFunction) value;
                        boolean invalid2 = composer.A(viewModel);
                        Object value2 = composer.y();
                        if (invalid2 || value2 == empty) {
                            ConsentManagementSettingsScreenKt$ConsentManagementSettingsScreen$1$2$1 appConsentClicked = new ConsentManagementSettingsScreenKt$ConsentManagementSettingsScreen$1$2$1(0,
                                    viewModel, ConsentManagementSettingsViewModel.class, "appConsentClicked",
                                    "appConsentClicked()V", 0);
                            composer.r(appConsentClicked);
                            value2 = appConsentClicked;
                        }
                        Function0 function02 = (Function0) (KFunction) value2;
                        boolean invalid3 = composer.A(viewModel);
                        Object value3 = composer.y();
                        if (invalid3 || value3 == empty) {
                            ConsentManagementSettingsScreenKt$ConsentManagementSettingsScreen$1$3$1 radostOffersClicked = new ConsentManagementSettingsScreenKt$ConsentManagementSettingsScreen$1$3$1(0,
                                    viewModel, ConsentManagementSettingsViewModel.class, "radostOffersClicked",
                                    "radostOffersClicked()V", 0);
                            composer.r(radostOffersClicked);
                            value3 = radostOffersClicked;
                        }
                        Function0 function03 = (Function0) (KFunction) value3;
                        boolean invalid4 = composer.A(viewModel);
                        Object value4 = composer.y();
                        if (invalid4 || value4 == empty) {
                            ConsentManagementSettingsScreenKt$ConsentManagementSettingsScreen$1$4$1 partnersOffersClicked = new ConsentManagementSettingsScreenKt$ConsentManagementSettingsScreen$1$4$1(0,
                                    viewModel, ConsentManagementSettingsViewModel.class, "partnersOffersClicked",
                                    "partnersOffersClicked()V", 0);
                            composer.r(partnersOffersClicked);
                            value4 = partnersOffersClicked;
                        }
                        Function0 function04 = (Function0) (KFunction) value4;
                        boolean invalid5 = composer.A(viewModel);
                        Object value5 = composer.y();
                        if (invalid5 || value5 == empty) {
                            // This fifth reference targets networkBenchmarkingSettingsClicked and
                            // becomes the last callback argument of the content call.
                            ConsentManagementSettingsScreenKt$ConsentManagementSettingsScreen$1$5$1 benchmarkingClicked = new ConsentManagementSettingsScreenKt$ConsentManagementSettingsScreen$1$5$1(0,
                                    viewModel, ConsentManagementSettingsViewModel.class, "networkBenchmarkingSettingsClicked",
                                    "networkBenchmarkingSettingsClicked()V", 0);
                            composer.r(benchmarkingClicked);
                            value5 = benchmarkingClicked;
                        }
                        // The five callbacks are all Function0 and are passed by position.
                        // Swapping two of them would still compile but would route a click to the
                        // wrong view-model method; the trailing 0 is the flags argument.
                        ConsentManagementSettingsScreenKt.ConsentManagementSettingsContent(function0, function02, function03, function04,
                                (Function0) (KFunction) value5, composer, 0);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    // The flags are fixed at RecomposeScopeImplKt.a(1) and do not depend on p1,
                    // which is only cast to Integer.
                    int flags = RecomposeScopeImplKt.a(1);
                    ConsentManagementSettingsScreenKt.ConsentManagementSettingsScreen(this.viewModel, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Selects kind 1, which calls the whole ConsentManagementSettingsScreen again with the same
     * view model.
     */
    public ConsentManagementSettingsContent(ConsentManagementSettingsViewModel viewModel, int unused) {
        kind = 1;
        this.viewModel = viewModel;
    }
}
