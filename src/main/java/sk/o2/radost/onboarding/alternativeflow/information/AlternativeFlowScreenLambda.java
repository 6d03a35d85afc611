/*
 * Runs one of four pieces of content when called with a composer and a change value, and each
 * branch returns Unit. Mode 0 builds the customer address content directly. It reads the current
 * state from a held MutableState, obtains seven callbacks bound to the CustomerAddressViewModel,
 * and forwards both to CustomerAddressContent. Modes 1 and 2 and the default branch instead hand a
 * view model to a controller's Content method. The two fields are untyped Objects whose roles
 * depend on the constructor that set mode, so each branch casts them back.
 */
package sk.o2.radost.onboarding.alternativeflow.information;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.base.viewmodel.BaseViewModel;
import sk.o2.radost.base.ui.compose.BaseComposeController;

public final class AlternativeFlowScreenLambda implements Function2 {
    /**
     * Set to 0 by the address state constructor and 1 by the address controller constructor; any
     * other value comes from the general constructor and selects case 2 or the default branch.
     */
    public final int mode;
    /**
     * Holds a MutableState in mode 0, a CustomerAddressController in mode 1, and the BaseViewModel
     * in modes 2 and above.
     */
    public final Object stateOrController;
    /**
     * Holds the CustomerAddressViewModel in modes 0 and 1, but the BaseComposeController in modes
     * 2 and above.
     */
    public final Object viewModel;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerObject;
                int intValue = ((Number) changed).intValue();
                // The second argument is the test (intValue & 3) != 2. With changed = 2 it is
                // false, while 0, 1 or 3 make it true; the low bit goes in as the first argument.
                // When the call returns false, the else branch calls composer.F() and no content
                // is built.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    CustomerAddressViewModel customerAddressViewModel = (CustomerAddressViewModel) this.viewModel;
                    State state = (State) this.stateOrController;
                    // Read inside this branch, so the content receives whatever value the
                    // MutableState holds at this call.
                    CustomerAddressViewModel.State value = (CustomerAddressViewModel.State) state.getValue();
                    // Each callback reference is remembered and recreated only when the view model changes
                    boolean viewModelChanged = composer.A(customerAddressViewModel);
                    Object onStreetNameChanged = composer.y();
                    Object empty = Composer.Companion.a;
                    if (viewModelChanged || onStreetNameChanged == empty) {
                        // The leading 1 matches the single String parameter in the descriptor; the
                        // click references below pass 0 for their no-argument methods.
                        onStreetNameChanged = new CustomerAddressScreenKt$CustomerAddressScreen$1$1$1(1, customerAddressViewModel, CustomerAddressViewModel.class, "streetNameChanged", "streetNameChanged(Ljava/lang/String;)V", 0);
                        composer.r(onStreetNameChanged);
                    }
                    viewModelChanged = composer.A(customerAddressViewModel);
                    Object onStreetNumberChanged = composer.y();
                    if (viewModelChanged || onStreetNumberChanged == empty) {
                        onStreetNumberChanged = new CustomerAddressScreenKt$CustomerAddressScreen$1$2$1(1, customerAddressViewModel, CustomerAddressViewModel.class, "streetNumberChanged", "streetNumberChanged(Ljava/lang/String;)V", 0);
                        composer.r(onStreetNumberChanged);
                    }
                    viewModelChanged = composer.A(customerAddressViewModel);
                    Object onCityChanged = composer.y();
                    if (viewModelChanged || onCityChanged == empty) {
                        onCityChanged = new CustomerAddressScreenKt$CustomerAddressScreen$1$3$1(1, customerAddressViewModel, CustomerAddressViewModel.class, "cityChanged", "cityChanged(Ljava/lang/String;)V", 0);
                        composer.r(onCityChanged);
                    }
                    viewModelChanged = composer.A(customerAddressViewModel);
                    Object onZipCodeChanged = composer.y();
                    if (viewModelChanged || onZipCodeChanged == empty) {
                        onZipCodeChanged = new CustomerAddressScreenKt$CustomerAddressScreen$1$4$1(1, customerAddressViewModel, CustomerAddressViewModel.class, "zipCodeChanged", "zipCodeChanged(Ljava/lang/String;)V", 0);
                        composer.r(onZipCodeChanged);
                    }
                    viewModelChanged = composer.A(customerAddressViewModel);
                    Object onCountryClick = composer.y();
                    if (viewModelChanged || onCountryClick == empty) {
                        onCountryClick = new CustomerAddressScreenKt$CustomerAddressScreen$1$5$1(0, customerAddressViewModel, CustomerAddressViewModel.class, "countryClicked", "countryClicked()V", 0);
                        composer.r(onCountryClick);
                    }
                    viewModelChanged = composer.A(customerAddressViewModel);
                    Object onConfirmClick = composer.y();
                    if (viewModelChanged || onConfirmClick == empty) {
                        onConfirmClick = new CustomerAddressScreenKt$CustomerAddressScreen$1$6$1(0, customerAddressViewModel, CustomerAddressViewModel.class, "confirmAddress", "confirmAddress()V", 0);
                        composer.r(onConfirmClick);
                    }
                    viewModelChanged = composer.A(customerAddressViewModel);
                    Object onBackClick = composer.y();
                    if (viewModelChanged || onBackClick == empty) {
                        onBackClick = new CustomerAddressScreenKt$CustomerAddressScreen$1$7$1(0, customerAddressViewModel, CustomerAddressViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(onBackClick);
                    }
                    // Each stored object is cast to KFunction and then to Function1 or Function0,
                    // so it must implement both. The last argument here is 0, unlike the other
                    // branches.
                    CustomerAddressScreenKt.CustomerAddressContent(value, (Function1) (KFunction) onStreetNameChanged, (Function1) (KFunction) onStreetNumberChanged, (Function1) (KFunction) onCityChanged, (Function1) (KFunction) onZipCodeChanged, (Function0) (KFunction) onCountryClick, (Function0) (KFunction) onConfirmClick, (Function0) (KFunction) onBackClick, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObject;
                ((Number) changed).intValue();
                ((CustomerAddressController) this.stateOrController).Content((CustomerAddressViewModel) this.viewModel, composer2, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObject;
                ((Number) changed).intValue();
                ((CustomerInformationController) this.viewModel).Content((CustomerInformationViewModel) this.stateOrController, composer3, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerObject;
                ((Number) changed).intValue();
                ((DocumentTypeController) this.viewModel).Content((DocumentTypeViewModel) this.stateOrController, composer4, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes mode from the caller; the int i is not stored. The pair only fits mode 2 (information
     * controller) or 3 and up (document type controller), since modes 0 and 1 read the fields as
     * other types.
     */
    public AlternativeFlowScreenLambda(BaseComposeController baseComposeController, BaseViewModel baseViewModel, int i, int mode) {
        this.mode = mode;
        this.viewModel = baseComposeController;
        this.stateOrController = baseViewModel;
    }

    /**
     * Mode 0: the MutableState must hold a CustomerAddressViewModel.State, which invoke reads each
     * time the branch runs.
     */
    public AlternativeFlowScreenLambda(CustomerAddressViewModel customerAddressViewModel, MutableState mutableState) {
        this.mode = 0;
        this.viewModel = customerAddressViewModel;
        this.stateOrController = mutableState;
    }

    public AlternativeFlowScreenLambda(CustomerAddressController customerAddressController, CustomerAddressViewModel customerAddressViewModel, int i) {
        this.mode = 1;
        this.stateOrController = customerAddressController;
        this.viewModel = customerAddressViewModel;
    }
}
