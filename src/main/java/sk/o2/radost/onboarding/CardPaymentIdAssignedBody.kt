/*
 * Stores the given card payment id in flow state through setState, without navigating.
 */
package sk.o2.radost.onboarding

internal suspend fun OnboardingFlow.cardPaymentIdAssignedBody(
    body: BaseOnboardingFlow.HandleBody,
    cardPaymentId: Long,
) {
    setState(CardPaymentIdAssignedState(
        cardPaymentId = cardPaymentId
    ))
}
