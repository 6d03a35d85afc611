/*
 * Inside a HandleBody, calls flow.navigate with AlternativeLetsGoActionClickedNavigation, which
 * opens the customer information screen.
 */
package sk.o2.radost.onboarding

import sk.o2.radost.onboarding.BaseOnboardingFlow.HandleBody

internal class AlternativeLetsGoActionClicked(private val flow: OnboardingFlow) {
    suspend fun HandleBody.invoke() = flow.navigate(AlternativeLetsGoActionClickedNavigation)
}
