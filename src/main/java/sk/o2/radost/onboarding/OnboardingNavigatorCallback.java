/*
 * Maps an integer kind to one onboarding step, applied to the single argument of invoke. Most
 * kinds treat the argument as an OnboardingNavigator, call one navigation method and return Unit;
 * kinds 8, 14, 20 and 22 treat it as an OnboardingFlow.State and return a new State made by
 * copy$default. The caller must pass the type that matches the kind, or the cast throws
 * ClassCastException.
 */
package sk.o2.radost.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingNavigatorCallback implements Function1 {
    /**
     * Fixed at construction; values 0 to 28 have their own case and any other value, negatives
     * included, takes the default branch.
     */
    public final int kind;

    public OnboardingNavigatorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0, 23 and 24 all call goBack, so they behave the same.
            case 0:
                ((OnboardingNavigator) obj).goBack();
                return Unit.INSTANCE;
            // Kinds 1 and 17 both show the coverage check, kinds 2 and 27 tariff selection, and
            // kinds 3 and 9 the contact form.
            case 1:
                ((OnboardingNavigator) obj).showCoverageCheck();
                return Unit.INSTANCE;
            case 2:
                ((OnboardingNavigator) obj).showTariffSelection();
                return Unit.INSTANCE;
            case 3:
                ((OnboardingNavigator) obj).showContactForm();
                return Unit.INSTANCE;
            case 4:
                ((OnboardingNavigator) obj).showCountrySelection();
                return Unit.INSTANCE;
            // Kinds 5 and 26 both show SIM delivery selection, and kinds 6 and 7 both show phone
            // number selection.
            case 5:
                ((OnboardingNavigator) obj).showSimDeliverySelection();
                return Unit.INSTANCE;
            case 6:
                ((OnboardingNavigator) obj).showPhoneNumberSelection();
                return Unit.INSTANCE;
            case 7:
                ((OnboardingNavigator) obj).showPhoneNumberSelection();
                return Unit.INSTANCE;
            // Returns the copied State rather than Unit; with every field argument null, the
            // result depends on the input state and the trailing constant, which differs from
            // those of kinds 14 and 22.
            case 8:
                return OnboardingFlow.State.copy$default((OnboardingFlow.State) obj, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 2147467263);
            case 9:
                ((OnboardingNavigator) obj).showContactForm();
                return Unit.INSTANCE;
            // Exits through ExitVia.CONTACT; kind 28 below exits with a null ExitVia and a
            // different trailing constant.
            case 10:
                OnboardingNavigator.exit$default((OnboardingNavigator) obj, OnboardingFlow.ExitVia.CONTACT, 2);
                return Unit.INSTANCE;
            case 11:
                ((OnboardingNavigator) obj).showOrderSummary();
                return Unit.INSTANCE;
            // Kinds 12 and 13 go through RouterTransaction.PUSH; kinds 13 and 16 differ only in
            // the boolean given to showPlanSelection.
            case 12:
                ((OnboardingNavigator) obj).showIntro(OnboardingNavigator.RouterTransaction.PUSH);
                return Unit.INSTANCE;
            case 13:
                ((OnboardingNavigator) obj).showPlanSelection(true, OnboardingNavigator.RouterTransaction.PUSH);
                return Unit.INSTANCE;
            case 14:
                return OnboardingFlow.State.copy$default((OnboardingFlow.State) obj, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 2146435071);
            case 15:
                ((OnboardingNavigator) obj).showEsimActivation();
                return Unit.INSTANCE;
            case 16:
                ((OnboardingNavigator) obj).showPlanSelection(false, OnboardingNavigator.RouterTransaction.PUSH);
                return Unit.INSTANCE;
            case 17:
                ((OnboardingNavigator) obj).showCoverageCheck();
                return Unit.INSTANCE;
            case 18:
                ((OnboardingNavigator) obj).showConsents();
                return Unit.INSTANCE;
            case 19:
                ((OnboardingNavigator) obj).showIdentityVerification();
                return Unit.INSTANCE;
            // Also sets the purchase type to E_SIM in the copied State.
            case 20:
                return OnboardingFlow.State.copy$default((OnboardingFlow.State) obj, null, null, null, null, null, null, null, null, null, null, null, null, null, null, OnboardingFlow.State.PurchaseType.E_SIM, null, null, null, null, 2113929215);
            case 21:
                ((OnboardingNavigator) obj).showDeliveryOptions(false);
                return Unit.INSTANCE;
            case 22:
                return OnboardingFlow.State.copy$default((OnboardingFlow.State) obj, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 2145386495);
            case 23:
                ((OnboardingNavigator) obj).goBack();
                return Unit.INSTANCE;
            case 24:
                ((OnboardingNavigator) obj).goBack();
                return Unit.INSTANCE;
            case 25:
                ((OnboardingNavigator) obj).showCountrySelection();
                return Unit.INSTANCE;
            case 26:
                ((OnboardingNavigator) obj).showSimDeliverySelection();
                return Unit.INSTANCE;
            case 27:
                ((OnboardingNavigator) obj).showTariffSelection();
                return Unit.INSTANCE;
            case 28:
                OnboardingNavigator.exit$default((OnboardingNavigator) obj, null, 3);
                return Unit.INSTANCE;
            // Kinds 4 and 25 also show country selection; any unmatched kind, such as 29 or -1,
            // lands here with that same effect.
            default:
                ((OnboardingNavigator) obj).showCountrySelection();
                return Unit.INSTANCE;
        }
    }
}
