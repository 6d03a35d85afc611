/*
 * Passes a RemoveAlternativeIdPhoto change, built from the stored alternativeId, to flow.setState,
 * and can be invoked only inside a HandleBody receiver.
 */
package sk.o2.radost.onboarding

import sk.o2.radost.onboarding.BaseOnboardingFlow.HandleBody

internal class AlternativeIdPhotoRemoved(
    private val flow: OnboardingFlow,
    private val alternativeId: String,
) {
    suspend fun HandleBody.invoke() {
        flow.setState(RemoveAlternativeIdPhoto(alternativeId))
    }
}
