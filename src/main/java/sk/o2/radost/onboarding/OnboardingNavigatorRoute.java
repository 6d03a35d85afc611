/*
 * Maps an integer kind to one onboarding step for the single argument of invoke. Kinds 1 and 16
 * expect an OnboardingFlow.State and return a copy of it; every other kind expects an
 * OnboardingNavigator and returns Unit after a navigation or exit call. A mismatched argument type
 * throws ClassCastException at the cast.
 */
package sk.o2.radost.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingNavigatorRoute implements Function1 {
    /**
     * Values 0 to 28 each have a case; any other value exits via TARIFF_SELECTION in the default
     * branch.
     */
    public final int kind;

    public OnboardingNavigatorRoute(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0 and 3 both show SIM delivery selection, and kinds 4 and 22 both call goBack.
            case 0:
                ((OnboardingNavigator) obj).showSimDeliverySelection();
                return Unit.INSTANCE;
            case 1:
                // Returns a copied State through copy$default with every field argument null, so
                // the trailing constant alone sets it apart from the other copy calls.
                return OnboardingFlow.State.copy$default((OnboardingFlow.State) obj, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 2147483519);
            case 2:
                ((OnboardingNavigator) obj).showCountrySelection();
                return Unit.INSTANCE;
            case 3:
                ((OnboardingNavigator) obj).showSimDeliverySelection();
                return Unit.INSTANCE;
            case 4:
                ((OnboardingNavigator) obj).goBack();
                return Unit.INSTANCE;
            case 5:
                // Exit calls pass ORDER_VALIDATIONS here, ADDRESS_CONFIRM for kind 18,
                // ADDRESS_EDIT for 20, SIM_DELIVERY_SELECTION for 23 and TARIFF_SELECTION for the
                // default.
                OnboardingNavigator.exit$default((OnboardingNavigator) obj, OnboardingFlow.ExitVia.ORDER_VALIDATIONS, 2);
                return Unit.INSTANCE;
            case 6:
                ((OnboardingNavigator) obj).showAddressForm();
                return Unit.INSTANCE;
            case 7:
                ((OnboardingNavigator) obj).showAddressConfirmation();
                return Unit.INSTANCE;
            case 8:
                ((OnboardingNavigator) obj).showPayment();
                return Unit.INSTANCE;
            case 9:
                ((OnboardingNavigator) obj).showIntro(OnboardingNavigator.RouterTransaction.SET);
                return Unit.INSTANCE;
            case 10:
                ((OnboardingNavigator) obj).showPlanSelection(true, OnboardingNavigator.RouterTransaction.SET);
                return Unit.INSTANCE;
            case 11:
                ((OnboardingNavigator) obj).showOrderValidations();
                return Unit.INSTANCE;
            case 12:
                ((OnboardingNavigator) obj).showNumberPorting(OnboardingNavigator.RouterTransaction.SET);
                return Unit.INSTANCE;
            case 13:
                ((OnboardingNavigator) obj).showDeliveryOptions(true);
                return Unit.INSTANCE;
            case 14:
                ((OnboardingNavigator) obj).showDeliveryOptions(false);
                return Unit.INSTANCE;
            case 15:
                ((OnboardingNavigator) obj).showPurchaseTypeSelection();
                return Unit.INSTANCE;
            case 16:
                // Sets the purchase type to RETAIL_SIM, with the same trailing constant as the
                // E_SIM case in OnboardingNavigatorCallback.
                return OnboardingFlow.State.copy$default((OnboardingFlow.State) obj, null, null, null, null, null, null, null, null, null, null, null, null, null, null, OnboardingFlow.State.PurchaseType.RETAIL_SIM, null, null, null, null, 2113929215);
            case 17:
                ((OnboardingNavigator) obj).showRetailSimActivation();
                return Unit.INSTANCE;
            case 18:
                OnboardingNavigator.exit$default((OnboardingNavigator) obj, OnboardingFlow.ExitVia.ADDRESS_CONFIRM, 2);
                return Unit.INSTANCE;
            case 19:
                ((OnboardingNavigator) obj).showDeliveryOptions(false);
                return Unit.INSTANCE;
            case 20:
                OnboardingNavigator.exit$default((OnboardingNavigator) obj, OnboardingFlow.ExitVia.ADDRESS_EDIT, 2);
                return Unit.INSTANCE;
            case 21:
                ((OnboardingNavigator) obj).showDeliveryOptions(false);
                return Unit.INSTANCE;
            case 22:
                ((OnboardingNavigator) obj).goBack();
                return Unit.INSTANCE;
            case 23:
                OnboardingNavigator.exit$default((OnboardingNavigator) obj, OnboardingFlow.ExitVia.SIM_DELIVERY_SELECTION, 2);
                return Unit.INSTANCE;
            case 24:
                ((OnboardingNavigator) obj).showPlanDetail();
                return Unit.INSTANCE;
            case 25:
                ((OnboardingNavigator) obj).showOrderResult();
                return Unit.INSTANCE;
            case 26:
                ((OnboardingNavigator) obj).showNumberPorting(OnboardingNavigator.RouterTransaction.PUSH);
                return Unit.INSTANCE;
            case 27:
                ((OnboardingNavigator) obj).showIntro(OnboardingNavigator.RouterTransaction.PUSH);
                return Unit.INSTANCE;
            case 28:
                ((OnboardingNavigator) obj).showPlanSelection(true, OnboardingNavigator.RouterTransaction.PUSH);
                return Unit.INSTANCE;
            default:
                // Any unmatched kind, such as 29 or -1, ends the flow here.
                OnboardingNavigator.exit$default((OnboardingNavigator) obj, OnboardingFlow.ExitVia.TARIFF_SELECTION, 2);
                return Unit.INSTANCE;
        }
    }
}
