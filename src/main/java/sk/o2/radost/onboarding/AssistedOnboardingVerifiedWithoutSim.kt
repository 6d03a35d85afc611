/*
 * Inside a HandleBody, calls flow.navigate with AssistedOnboardingVerifiedWithoutSimNavigation,
 * which opens the purchase-SIM screen, and sets no state.
 */
package sk.o2.radost.onboarding

import sk.o2.radost.onboarding.BaseOnboardingFlow.HandleBody

internal class AssistedOnboardingVerifiedWithoutSim(private val flow: OnboardingFlow) {
    suspend fun HandleBody.invoke() = flow.navigate(AssistedOnboardingVerifiedWithoutSimNavigation)
}
