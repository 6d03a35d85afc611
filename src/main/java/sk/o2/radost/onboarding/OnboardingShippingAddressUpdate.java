/*
 * Builds the next onboarding State from the current one by copying it through copy$default with
 * the stored shipping address.
 */
package sk.o2.radost.onboarding;

import kotlin.jvm.functions.Function1;

public final class OnboardingShippingAddressUpdate implements Function1 {
    public final int kind;

    public final OnboardingFlow.State.ShippingAddress address;

    public OnboardingShippingAddressUpdate(OnboardingFlow.State.ShippingAddress shippingAddress, int kind) {
        this.kind = kind;
        this.address = shippingAddress;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        OnboardingFlow.State state = (OnboardingFlow.State) obj;
        switch (kind) {
            // Kind 0 also sets the purchase type to DELIVER_SIM; any other kind passes null there
            // with a different trailing constant, so only the address argument is supplied.
            case 0:
                return OnboardingFlow.State.copy$default(state, null, null, null, null, null, this.address, null, null, null, null, null, null, null, null, OnboardingFlow.State.PurchaseType.DELIVER_SIM, null, null, null, null, 2113921023);
            default:
                return OnboardingFlow.State.copy$default(state, null, null, null, null, null, this.address, null, null, null, null, null, null, null, null, null, null, null, null, null, 2147475455);
        }
    }
}
