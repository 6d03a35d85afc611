/*
 * Two Compose lambdas share one CitizenshipSelectionViewModel. Variant 0 reads the view model's
 * state and renders the shared CountrySelectionBody in search mode under the citizenship title.
 * Variant 1 reruns CitizenshipSelectionScreenKt.CitizenshipSelectionScreen. The body gets the
 * query, country list and selected country code from state, plus three references bound to the
 * view model: setQuery, citizenshipSelected and backClicked.
 */
package sk.o2.radost.onboarding.countrypicker.citizenshipselection;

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

public final class CitizenshipSelectionContent implements Function2 {
    // 0: screen content, 1: recompose the whole screen.
    public final int variant;
    public final CitizenshipSelectionViewModel viewModel;

    public CitizenshipSelectionContent(CitizenshipSelectionViewModel citizenshipSelectionViewModel) {
        this.variant = 0;
        this.viewModel = citizenshipSelectionViewModel;
    }

    public CitizenshipSelectionContent(CitizenshipSelectionViewModel citizenshipSelectionViewModel, int i) {
        this.variant = 1;
        this.viewModel = citizenshipSelectionViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // Content is drawn only when composer.q agrees. With flags 2 it gets (0, false),
                // with flags 1 it gets (1, true); on false, composer.F() runs and no body is
                // emitted.
                if (!composer.q(iIntValue & 1, (iIntValue & 3) != 2)) {
                    composer.F();
                } else {
                    CitizenshipSelectionViewModel citizenshipSelectionViewModel = this.viewModel;
                    State stateA = SnapshotStateKt.a(citizenshipSelectionViewModel.state, composer);
                    // stateA.getValue() is read three times, for the query, the countries and the
                    // selected code, each time taking the state's value at that moment.
                    String str = ((CitizenshipSelectionViewModel.State) stateA.getValue()).query;
                    boolean zA = composer.A(citizenshipSelectionViewModel);
                    Object objY = composer.y();
                    Object obj3 = Composer.Companion.getEmpty();
                    // A reference is built on the first composition, when the slot holds the empty
                    // marker, or when A reports the view model changed; otherwise the stored one
                    // is reused, so the callback identity stays stable across reruns.
                    if (zA || objY == obj3) {
                        objY = new CitizenshipSelectionScreenKt$CitizenshipSelectionScreen$1$1$1(1, citizenshipSelectionViewModel, CitizenshipSelectionViewModel.class, "setQuery", "setQuery(Ljava/lang/String;)V", 0);
                        composer.r(objY);
                    }
                    Function1 function1 = (Function1) (KFunction) objY;
                    // Search mode pairs the current query with the setter, so the search field
                    // shows the query and edits go to setQuery.
                    CountrySelectionMode countrySelectionModeSearch = new CountrySelectionMode.Search(str, function1);
                    List list = ((CitizenshipSelectionViewModel.State) stateA.getValue()).countries;
                    String str2 = ((CitizenshipSelectionViewModel.State) stateA.getValue()).selectedCountryCode;
                    boolean zA2 = composer.A(citizenshipSelectionViewModel);
                    Object objY2 = composer.y();
                    if (zA2 || objY2 == obj3) {
                        // Arity 1, since citizenshipSelected takes a Country, as its signature
                        // string shows.
                        objY2 = new CitizenshipSelectionScreenKt$CitizenshipSelectionScreen$1$2$1(1, citizenshipSelectionViewModel, CitizenshipSelectionViewModel.class, "citizenshipSelected", "citizenshipSelected(Lsk/o2/country/Country;)V", 0);
                        composer.r(objY2);
                    }
                    KFunction kFunction = (KFunction) objY2;
                    boolean zA3 = composer.A(citizenshipSelectionViewModel);
                    Object objY3 = composer.y();
                    if (zA3 || objY3 == obj3) {
                        objY3 = new CitizenshipSelectionScreenKt$CitizenshipSelectionScreen$1$3$1(0, citizenshipSelectionViewModel, CitizenshipSelectionViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(objY3);
                    }
                    KFunction kFunction2 = (KFunction) objY3;
                    Function1 function12 = (Function1) kFunction;
                    // The title resource and the citizenshipSelected callback set this screen
                    // apart from the country picker, which draws the same body; the trailing 0 is
                    // the int argument the body receives.
                    CountrySelectionBodyKt.CountrySelectionBody(countrySelectionModeSearch, R.string.citizenship_selection_title, list, str2, function12, (Function0) kFunction2, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // The flags come from the constant 1 rather than from the incoming int, which is
                // read and dropped before CitizenshipSelectionScreen is called again.
                int iA = RecomposeScopeImplKt.a(1);
                CitizenshipSelectionScreenKt.CitizenshipSelectionScreen(this.viewModel, composer2, iA);
                return Unit.INSTANCE;
        }
    }
}
