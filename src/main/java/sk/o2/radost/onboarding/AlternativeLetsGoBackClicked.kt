/*
 * Inside a HandleBody, calls flow.navigate with AlternativeLetsGoBackClickedNavigation, which
 * shows the onboarding exit dialog.
 */
package sk.o2.radost.onboarding

import sk.o2.radost.onboarding.BaseOnboardingFlow.HandleBody

internal class AlternativeLetsGoBackClicked(private val flow: OnboardingFlow) {
    suspend fun HandleBody.invoke() = flow.navigate(AlternativeLetsGoBackClickedNavigation)
}
