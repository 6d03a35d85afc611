/*
 * Compose lambda with two modes for choosing the country that issued an identity document. Kind 0
 * turns the view model's stateFlow into a State and reads the filtered country list and the
 * selected country id. It hands them to CountrySelectionBody in select-only mode, with handlers
 * bound to countrySelected and backClicked. Kind 1 only forwards the view model to
 * DocumentIssuingCountrySelectionScreenKt.screen. The one-argument constructor gives kind 0 and
 * the two-argument one gives kind 1.
 */
package sk.o2.radost.documenttypeselection.country;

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

import sk.o2.radost.onboarding.CountrySelectionBodyKt;
import sk.o2.radost.onboarding.CountrySelectionMode;
import sk.o2.scoped.BaseStatefulScoped;

public final class DocumentIssuingCountrySelectionComposable implements Function2 {
    public final int kind;
    /**
     * Shared by both kinds: kind 0 reads its stateFlow and binds its handlers, and kind 1 passes
     * it to screen.
     */
    public final DocumentIssuingCountrySelectionViewModel viewModel;

    public DocumentIssuingCountrySelectionComposable(DocumentIssuingCountrySelectionViewModel viewModel) {
        this.kind = 0;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    // The flag test matches the other composables: 2 gives (0, false) and 3 gives
                    // (1, true). A false result leads to composer.F, and nothing is rendered.
                    if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                        BaseStatefulScoped viewModel = this.viewModel;
                        // stateFlow is reached through the BaseStatefulScoped type, so the view
                        // model is held under that type here.
                        State stateState = SnapshotStateKt.a(viewModel.stateFlow, composer);
                        List filteredCountries = ((DocumentIssuingCountrySelectionViewModel.State) stateState.getValue()).filteredCountries;
                        String selectedCountryId = ((DocumentIssuingCountrySelectionViewModel.State) stateState.getValue()).selectedCountryId;
                        boolean changed = composer.A(viewModel);
                        Object y = composer.y();
                        Object empty = Composer.Companion.a;
                        // Both handlers are rebuilt only when composer.A reports true or
                        // composer.y returns the Composer.Companion.a marker. Otherwise the stored
                        // references are reused.
                        if (changed || y == empty) {
                            // The descriptor countrySelected(Lsk/o2/country/Country;)V takes one
                            // Country, which matches the Function1 cast. backClicked()V takes no
                            // arguments and becomes the Function0.
                            y = new DocumentIssuingCountrySelectionScreenKt$DocumentIssuingCountrySelectionScreen$1$1$1(1, viewModel, DocumentIssuingCountrySelectionViewModel.class, "countrySelected", "countrySelected(Lsk/o2/country/Country;)V", 0);
                            composer.r(y);
                        }
                        KFunction function1 = (KFunction) y;
                        boolean changed2 = composer.A(viewModel);
                        Object y2 = composer.y();
                        if (changed2 || y2 == empty) {
                            y2 = new DocumentIssuingCountrySelectionScreenKt$DocumentIssuingCountrySelectionScreen$1$2$1(0, viewModel, DocumentIssuingCountrySelectionViewModel.class, "backClicked", "backClicked()V", 0);
                            composer.r(y2);
                        }
                        KFunction function2 = (KFunction) y2;
                        // 2131887180 is the string resource shown as the body text
                        CountrySelectionBodyKt.CountrySelectionBody(CountrySelectionMode.SelectOnly.INSTANCE, 2131887180, filteredCountries, selectedCountryId, (Function1) function1, (Function0) function2, composer, 0);
                    } else {
                        composer.F();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // The caller's flags are unboxed but unused; RecomposeScopeImplKt.a(1)
                    // supplies the int passed to screen.
                    int a = RecomposeScopeImplKt.a(1);
                    DocumentIssuingCountrySelectionScreenKt.screen(this.viewModel, composer2, a);
                    return unit;
                }
        }
    }

    // The int argument only distinguishes this constructor from the other one
    public DocumentIssuingCountrySelectionComposable(DocumentIssuingCountrySelectionViewModel viewModel, int i) {
        // Kind 1 delegates straight to screen, so this instance never reads state itself.
        this.kind = 1;
        this.viewModel = viewModel;
    }
}
