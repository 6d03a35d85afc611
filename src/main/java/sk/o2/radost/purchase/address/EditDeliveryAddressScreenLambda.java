/*
 * Builds the delivery-address editing screen from an EditDeliveryAddressViewModel, and the mode
 * field picks which of two roles an instance plays. In mode 0, invoke reads the view model's
 * current State from its stateFlow. It then wraps six view model methods as function references
 * and passes the state and references to EditDeliveryAddressScreenKt.EditDeliveryAddressContent.
 * In mode 1, invoke calls EditDeliveryAddressScreenKt.EditDeliveryAddressScreen again with the
 * same view model. Both roles take a Composer as the first argument and return Unit.
 */
package sk.o2.radost.purchase.address;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.scoped.BaseStatefulScoped;

public final class EditDeliveryAddressScreenLambda implements Function2 {
    /**
     * Holds 0 or 1, fixed by whichever constructor built the object; invoke switches on it and
     * never changes it.
     */
    public final int mode;
    public final EditDeliveryAddressViewModel viewModel;

    /**
     * Creates the content-rendering form, mode 0.
     */
    public EditDeliveryAddressScreenLambda(EditDeliveryAddressViewModel editDeliveryAddressViewModel) {
        this.mode = 0;
        this.viewModel = editDeliveryAddressViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 renders the screen content, mode 1 restarts the composable on recomposition.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Bits of intValue feed composer.q. For intValue 3 the arguments are 1 and true,
                // and for intValue 2 they are 0 and false. When q returns false, no references are
                // built and composer.F runs instead.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    BaseStatefulScoped baseStatefulScoped = this.viewModel;
                    EditDeliveryAddressViewModel.State state = (EditDeliveryAddressViewModel.State) SnapshotStateKt.a(baseStatefulScoped.stateFlow, composer).getValue();
                    boolean changed = composer.A(baseStatefulScoped);
                    Object remembered = composer.y();
                    Object empty = Composer.Companion.a;
                    // A new reference is built and passed to composer.r only when composer.A
                    // reports true for the view model or composer.y returns the
                    // Composer.Companion.a marker. Otherwise the object that y returned is used as
                    // is. The same check guards each of the six references below.
                    if (changed || remembered == empty) {
                        // The leading 1 matches the single String parameter in the descriptor,
                        // which is why the result is cast to Function1. The no-argument
                        // confirmAddress and backClicked references pass 0 and are cast to
                        // Function0.
                        remembered = new EditDeliveryAddressScreenKt$EditDeliveryAddressScreen$1$1$1(1, baseStatefulScoped, EditDeliveryAddressViewModel.class, "streetNameChanged", "streetNameChanged(Ljava/lang/String;)V", 0);
                        composer.r(remembered);
                    }
                    Function1 onStreetNameChanged = (Function1) ((KFunction) remembered);
                    boolean changed2 = composer.A(baseStatefulScoped);
                    Object remembered2 = composer.y();
                    if (changed2 || remembered2 == empty) {
                        EditDeliveryAddressScreenKt$EditDeliveryAddressScreen$1$2$1 streetNumberReference = new EditDeliveryAddressScreenKt$EditDeliveryAddressScreen$1$2$1(1, baseStatefulScoped, EditDeliveryAddressViewModel.class, "streetNumberChanged", "streetNumberChanged(Ljava/lang/String;)V", 0);
                        composer.r(streetNumberReference);
                        remembered2 = streetNumberReference;
                    }
                    Function1 onStreetNumberChanged = (Function1) ((KFunction) remembered2);
                    boolean changed3 = composer.A(baseStatefulScoped);
                    Object remembered3 = composer.y();
                    if (changed3 || remembered3 == empty) {
                        EditDeliveryAddressScreenKt$EditDeliveryAddressScreen$1$3$1 cityReference = new EditDeliveryAddressScreenKt$EditDeliveryAddressScreen$1$3$1(1, baseStatefulScoped, EditDeliveryAddressViewModel.class, "cityChanged", "cityChanged(Ljava/lang/String;)V", 0);
                        composer.r(cityReference);
                        remembered3 = cityReference;
                    }
                    Function1 onCityChanged = (Function1) ((KFunction) remembered3);
                    boolean changed4 = composer.A(baseStatefulScoped);
                    Object remembered4 = composer.y();
                    if (changed4 || remembered4 == empty) {
                        EditDeliveryAddressScreenKt$EditDeliveryAddressScreen$1$4$1 zipCodeReference = new EditDeliveryAddressScreenKt$EditDeliveryAddressScreen$1$4$1(1, baseStatefulScoped, EditDeliveryAddressViewModel.class, "zipCodeChanged", "zipCodeChanged(Ljava/lang/String;)V", 0);
                        composer.r(zipCodeReference);
                        remembered4 = zipCodeReference;
                    }
                    Function1 onZipCodeChanged = (Function1) ((KFunction) remembered4);
                    boolean changed5 = composer.A(baseStatefulScoped);
                    Object remembered5 = composer.y();
                    if (changed5 || remembered5 == empty) {
                        EditDeliveryAddressScreenKt$EditDeliveryAddressScreen$1$5$1 confirmAddressReference = new EditDeliveryAddressScreenKt$EditDeliveryAddressScreen$1$5$1(0, baseStatefulScoped, EditDeliveryAddressViewModel.class, "confirmAddress", "confirmAddress()V", 0);
                        composer.r(confirmAddressReference);
                        remembered5 = confirmAddressReference;
                    }
                    Function0 onConfirmAddress = (Function0) ((KFunction) remembered5);
                    boolean changed6 = composer.A(baseStatefulScoped);
                    Object remembered6 = composer.y();
                    if (changed6 || remembered6 == empty) {
                        EditDeliveryAddressScreenKt$EditDeliveryAddressScreen$1$6$1 backClickedReference = new EditDeliveryAddressScreenKt$EditDeliveryAddressScreen$1$6$1(0, baseStatefulScoped, EditDeliveryAddressViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(backClickedReference);
                        remembered6 = backClickedReference;
                    }
                    // Arguments must follow EditDeliveryAddressContent's parameter order: state,
                    // the street name, street number, city and zip handlers, then confirm, then
                    // back. The four text handlers share the Function1 type, so swapping two of
                    // them would still compile but would send input to the wrong view model
                    // method.
                    EditDeliveryAddressScreenKt.EditDeliveryAddressContent(state, onStreetNameChanged, onStreetNumberChanged, onCityChanged, onZipCodeChanged, onConfirmAddress, (Function0) ((KFunction) remembered6), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                // The int argument is not read in this branch; EditDeliveryAddressScreen receives
                // the value of RecomposeScopeImplKt.a(1) as its flags.
                Composer composer2 = (Composer) obj;
                int changedFlags = RecomposeScopeImplKt.a(1);
                EditDeliveryAddressScreenKt.EditDeliveryAddressScreen(this.viewModel, composer2, changedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Creates the restart form, mode 1; the two-argument signature selects it, whatever variant
     * holds.
     */
    public EditDeliveryAddressScreenLambda(EditDeliveryAddressViewModel editDeliveryAddressViewModel, int variant) {
        this.mode = 1;
        this.viewModel = editDeliveryAddressViewModel;
    }
}
