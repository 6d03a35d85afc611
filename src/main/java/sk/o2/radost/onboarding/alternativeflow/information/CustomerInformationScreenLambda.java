/*
 * Runs one of three composable entry points for the customer information and address screens when
 * called with a composer and a change value. Mode 0 reads the CustomerInformationViewModel's state
 * from its stateFlow, builds eleven callbacks bound to that view model, and forwards both to
 * CustomerInformationContent. Mode 1 calls CustomerInformationScreen with the held view model, and
 * any other mode calls CustomerAddressScreen. The view model's class must therefore match the mode
 * chosen at construction. Each path returns Unit.
 */
package sk.o2.radost.onboarding.alternativeflow.information;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.base.viewmodel.BaseViewModel;

public final class CustomerInformationScreenLambda implements Function2 {
    /**
     * 0 builds the information content in place, 1 delegates to CustomerInformationScreen, and any
     * other value delegates to CustomerAddressScreen.
     */
    public final int mode;
    /**
     * Typed as BaseViewModel so one field serves both screens. invoke casts it to
     * CustomerInformationViewModel for modes 0 and 1 and to CustomerAddressViewModel otherwise,
     * and a mismatch throws ClassCastException.
     */
    public final BaseViewModel viewModel;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerObject;
                int intValue = ((Number) changed).intValue();
                // The second argument, (intValue & 3) != 2, is false only when the two low bits
                // equal 2; for example, changed = 6 gives 6 & 3 = 2. When the call returns false,
                // the else branch calls composer.F() and skips the content.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    CustomerInformationViewModel customerInformationViewModel = (CustomerInformationViewModel) this.viewModel;
                    // stateFlow is passed to SnapshotStateKt.a with this composer, and getValue()
                    // on the result gives the state handed to the content below.
                    CustomerInformationViewModel.State value = (CustomerInformationViewModel.State) SnapshotStateKt.a(customerInformationViewModel.stateFlow, composer).getValue();
                    // Each callback reference is remembered and recreated only when the view model changes
                    boolean viewModelChanged = composer.A(customerInformationViewModel);
                    Object onNameChanged = composer.y();
                    // empty is fetched once and compared by identity in every block below.
                    Object empty = Composer.Companion.a;
                    if (viewModelChanged || onNameChanged == empty) {
                        // The leading 1 matches the String parameter in the descriptor; the six
                        // text handlers from nameChanged to validToChanged all pass 1.
                        onNameChanged = new CustomerInformationScreenKt$CustomerInformationScreen$1$1$1(1, customerInformationViewModel, CustomerInformationViewModel.class, "nameChanged", "nameChanged(Ljava/lang/String;)V", 0);
                        composer.r(onNameChanged);
                    }
                    viewModelChanged = composer.A(customerInformationViewModel);
                    Object onSurnameChanged = composer.y();
                    if (viewModelChanged || onSurnameChanged == empty) {
                        onSurnameChanged = new CustomerInformationScreenKt$CustomerInformationScreen$1$2$1(1, customerInformationViewModel, CustomerInformationViewModel.class, "surnameChanged", "surnameChanged(Ljava/lang/String;)V", 0);
                        composer.r(onSurnameChanged);
                    }
                    viewModelChanged = composer.A(customerInformationViewModel);
                    Object onIdNumberChanged = composer.y();
                    if (viewModelChanged || onIdNumberChanged == empty) {
                        onIdNumberChanged = new CustomerInformationScreenKt$CustomerInformationScreen$1$3$1(1, customerInformationViewModel, CustomerInformationViewModel.class, "idNumberChanged", "idNumberChanged(Ljava/lang/String;)V", 0);
                        composer.r(onIdNumberChanged);
                    }
                    viewModelChanged = composer.A(customerInformationViewModel);
                    Object onBirthNumberChanged = composer.y();
                    if (viewModelChanged || onBirthNumberChanged == empty) {
                        onBirthNumberChanged = new CustomerInformationScreenKt$CustomerInformationScreen$1$4$1(1, customerInformationViewModel, CustomerInformationViewModel.class, "birthNumberChanged", "birthNumberChanged(Ljava/lang/String;)V", 0);
                        composer.r(onBirthNumberChanged);
                    }
                    viewModelChanged = composer.A(customerInformationViewModel);
                    Object onBirthDateChanged = composer.y();
                    if (viewModelChanged || onBirthDateChanged == empty) {
                        onBirthDateChanged = new CustomerInformationScreenKt$CustomerInformationScreen$1$5$1(1, customerInformationViewModel, CustomerInformationViewModel.class, "birthDateChanged", "birthDateChanged(Ljava/lang/String;)V", 0);
                        composer.r(onBirthDateChanged);
                    }
                    viewModelChanged = composer.A(customerInformationViewModel);
                    Object onValidToChanged = composer.y();
                    if (viewModelChanged || onValidToChanged == empty) {
                        onValidToChanged = new CustomerInformationScreenKt$CustomerInformationScreen$1$6$1(1, customerInformationViewModel, CustomerInformationViewModel.class, "validToChanged", "validToChanged(Ljava/lang/String;)V", 0);
                        composer.r(onValidToChanged);
                    }
                    viewModelChanged = composer.A(customerInformationViewModel);
                    Object onNationalityClick = composer.y();
                    if (viewModelChanged || onNationalityClick == empty) {
                        // From here on the five actions are no-argument methods, so their
                        // references pass 0 where the text handlers pass 1.
                        onNationalityClick = new CustomerInformationScreenKt$CustomerInformationScreen$1$7$1(0, customerInformationViewModel, CustomerInformationViewModel.class, "nationalityClicked", "nationalityClicked()V", 0);
                        composer.r(onNationalityClick);
                    }
                    viewModelChanged = composer.A(customerInformationViewModel);
                    Object onResidenceClick = composer.y();
                    if (viewModelChanged || onResidenceClick == empty) {
                        onResidenceClick = new CustomerInformationScreenKt$CustomerInformationScreen$1$8$1(0, customerInformationViewModel, CustomerInformationViewModel.class, "residenceClicked", "residenceClicked()V", 0);
                        composer.r(onResidenceClick);
                    }
                    viewModelChanged = composer.A(customerInformationViewModel);
                    Object onDocumentClick = composer.y();
                    if (viewModelChanged || onDocumentClick == empty) {
                        onDocumentClick = new CustomerInformationScreenKt$CustomerInformationScreen$1$9$1(0, customerInformationViewModel, CustomerInformationViewModel.class, "documentClicked", "documentClicked()V", 0);
                        composer.r(onDocumentClick);
                    }
                    viewModelChanged = composer.A(customerInformationViewModel);
                    Object onConfirmClick = composer.y();
                    if (viewModelChanged || onConfirmClick == empty) {
                        // confirmCustomer is bound to the confirm action; its reference is stored
                        // like the others and recreated under the same condition.
                        onConfirmClick = new CustomerInformationScreenKt$CustomerInformationScreen$1$10$1(0, customerInformationViewModel, CustomerInformationViewModel.class, "confirmCustomer", "confirmCustomer()V", 0);
                        composer.r(onConfirmClick);
                    }
                    viewModelChanged = composer.A(customerInformationViewModel);
                    Object onBackClick = composer.y();
                    if (viewModelChanged || onBackClick == empty) {
                        onBackClick = new CustomerInformationScreenKt$CustomerInformationScreen$1$11$1(0, customerInformationViewModel, CustomerInformationViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(onBackClick);
                    }
                    // Arguments follow the same order as CustomerInformationContentLambda: six
                    // text handlers, then nationality, residence, document, confirm and back. The
                    // final 0 differs from the other branches, which pass
                    // RecomposeScopeImplKt.a(1).
                    CustomerInformationScreenKt.CustomerInformationContent(value, (Function1) (KFunction) onNameChanged, (Function1) (KFunction) onSurnameChanged, (Function1) (KFunction) onIdNumberChanged, (Function1) (KFunction) onBirthNumberChanged, (Function1) (KFunction) onBirthDateChanged, (Function1) (KFunction) onValidToChanged, (Function0) (KFunction) onNationalityClick, (Function0) (KFunction) onResidenceClick, (Function0) (KFunction) onDocumentClick, (Function0) (KFunction) onConfirmClick, (Function0) (KFunction) onBackClick, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObject;
                ((Number) changed).intValue();
                // Mode 1 hands the whole view model to CustomerInformationScreen rather than
                // building callbacks here.
                CustomerInformationScreenKt.CustomerInformationScreen((CustomerInformationViewModel) this.viewModel, composer2, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObject;
                ((Number) changed).intValue();
                // Any mode other than 0 or 1 ends here, so such an instance must have been built
                // with a CustomerAddressViewModel.
                CustomerAddressScreenKt.CustomerAddressScreen((CustomerAddressViewModel) this.viewModel, composer3, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Used for modes 1 and up. The int i is not stored, and mode decides which screen the view
     * model is cast for.
     */
    public CustomerInformationScreenLambda(BaseViewModel baseViewModel, int i, int mode) {
        this.mode = mode;
        this.viewModel = baseViewModel;
    }

    /**
     * Fixes mode 0, the branch that builds the content and its callbacks itself.
     */
    public CustomerInformationScreenLambda(CustomerInformationViewModel customerInformationViewModel) {
        this.mode = 0;
        this.viewModel = customerInformationViewModel;
    }
}
