/*
 * Navigates with AssistedOrderPaymentUpdatedWithoutSimNavigation to the purchase-SIM screen, the
 * same target as the verified-without-SIM handler, and changes no state.
 */
package sk.o2.radost.onboarding

import sk.o2.radost.onboarding.BaseOnboardingFlow.HandleBody

internal class AssistedOrderPaymentUpdatedWithoutSim(private val flow: OnboardingFlow) {
    suspend fun HandleBody.invoke() = flow.navigate(AssistedOrderPaymentUpdatedWithoutSimNavigation)
}
