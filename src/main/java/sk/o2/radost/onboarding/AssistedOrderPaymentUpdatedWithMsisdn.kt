package sk.o2.radost.onboarding

import sk.o2.msisdn.Msisdn
import sk.o2.radost.onboarding.BaseOnboardingFlow.HandleBody

internal class AssistedOrderPaymentUpdatedWithMsisdn(private val flow: OnboardingFlow, private val msisdn: Msisdn) {
    suspend fun HandleBody.invoke() {
        // The msisdn is written into state before navigation to the purchase-done screen runs.
        flow.setState(AssistedOrderPaymentUpdatedWithMsisdnUpdate(msisdn))
        flow.navigate(AssistedOrderPaymentUpdatedWithMsisdnNavigation)
    }
}
