/*
 * Two Compose lambdas share one CountrySelectionViewModel, built like the citizenship screen but
 * for picking a country. Variant 0 reads the view model's state and renders CountrySelectionBody
 * in search mode with the country title. It passes the query, countries and selected code plus
 * references to setQuery, countrySelected and backClicked. Variant 1 reruns the screen through
 * CountrySelectionScreenKt.showScreen.
 */
package sk.o2.radost.onboarding.countrypicker.countryselection;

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
import sk.o2.radost.onboarding.R;

public final class CountrySelectionContent implements Function2 {
    // 0: screen content, 1: recompose the whole screen.
    public final int variant;
    public final CountrySelectionViewModel viewModel;

    public CountrySelectionContent(CountrySelectionViewModel countrySelectionViewModel) {
        this.variant = 0;
        this.viewModel = countrySelectionViewModel;
    }

    public CountrySelectionContent(CountrySelectionViewModel countrySelectionViewModel, int i) {
        this.variant = 1;
        this.viewModel = countrySelectionViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // Content is drawn only when composer.q accepts bit 0 and the check that the low
                // two bits are not 2; for example, flags 2 give (0, false). On false, composer.F()
                // runs instead.
                if (!composer.q(iIntValue & 1, (iIntValue & 3) != 2)) {
                    composer.F();
                } else {
                    CountrySelectionViewModel countrySelectionViewModel = this.viewModel;
                    State stateA = SnapshotStateKt.a(countrySelectionViewModel.state, composer);
                    String str = ((CountrySelectionViewModel.State) stateA.getValue()).query;
                    boolean zA = composer.A(countrySelectionViewModel);
                    Object objY = composer.y();
                    Object obj3 = Composer.Companion.getEmpty();
                    // The empty marker forces creation on first composition, and A forces it again
                    // for a different view model; the three slot reads must stay in this order.
                    if (zA || objY == obj3) {
                        objY = new CountrySelectionScreenKt$CountrySelectionScreen$1$1$1(1, countrySelectionViewModel, CountrySelectionViewModel.class, "setQuery", "setQuery(Ljava/lang/String;)V", 0);
                        composer.r(objY);
                    }
                    // The query shown and the setter that receives edits travel together in the
                    // search mode object.
                    CountrySelectionMode countrySelectionModeSearch = new CountrySelectionMode.Search(str, (Function1) (KFunction) objY);
                    List list = ((CountrySelectionViewModel.State) stateA.getValue()).countries;
                    String str2 = ((CountrySelectionViewModel.State) stateA.getValue()).selectedCountryCode;
                    boolean zA2 = composer.A(countrySelectionViewModel);
                    Object objY2 = composer.y();
                    if (zA2 || objY2 == obj3) {
                        // Arity 1, matching countrySelected's Country parameter; back uses arity
                        // 0.
                        objY2 = new CountrySelectionScreenKt$CountrySelectionScreen$1$2$1(1, countrySelectionViewModel, CountrySelectionViewModel.class, "countrySelected", "countrySelected(Lsk/o2/country/Country;)V", 0);
                        composer.r(objY2);
                    }
                    KFunction kFunction = (KFunction) objY2;
                    boolean zA3 = composer.A(countrySelectionViewModel);
                    Object objY3 = composer.y();
                    if (zA3 || objY3 == obj3) {
                        objY3 = new CountrySelectionScreenKt$CountrySelectionScreen$1$3$1(0, countrySelectionViewModel, CountrySelectionViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(objY3);
                    }
                    // The only differences from the citizenship screen are the title resource and
                    // the countrySelected reference.
                    CountrySelectionBodyKt.CountrySelectionBody(countrySelectionModeSearch, R.string.country_selection_title, list, str2, (Function1) kFunction, (Function0) (KFunction) objY3, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iA = RecomposeScopeImplKt.a(1);
                // The flags are derived from the constant 1; the incoming int is read and dropped
                // before showScreen recomposes the whole screen.
                CountrySelectionScreenKt.showScreen(this.viewModel, composer2, iA);
                return Unit.INSTANCE;
        }
    }
}
