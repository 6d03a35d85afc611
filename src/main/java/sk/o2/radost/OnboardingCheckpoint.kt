/*
 * Declares the fixed set of onboarding steps as singleton data objects. The one exception is
 * Start, which records how the flow was begun. Because the class is sealed, a when over a
 * checkpoint can be exhaustive without an else branch.
 */
package sk.o2.radost

import sk.o2.radost.onboarding.OnboardingFlow

/**
 * Represents all important checkpoints within the onboarding process.
 */
sealed class OnboardingCheckpoint {
    data object AwaitingMsisdnGeneration : OnboardingCheckpoint()
    data object AttemptsExceeded : OnboardingCheckpoint()
    data object AwaitingSimActivation : OnboardingCheckpoint()
    data object AwaitingSimDelivery : OnboardingCheckpoint()
    data object CustomerAlreadyIdentified : OnboardingCheckpoint()
    data object DocumentCapture : OnboardingCheckpoint()
    data object DocumentReview : OnboardingCheckpoint()
    data object EsimEmailVerification : OnboardingCheckpoint()
    data object EsimPurchaseDone : OnboardingCheckpoint()
    data object EsimReservation : OnboardingCheckpoint()

    data object FaceCaptureInstructions : OnboardingCheckpoint()
    data object FaceCapture : OnboardingCheckpoint()

    data object LivenessCheckInstructions : OnboardingCheckpoint()
    data object LivenessCheck : OnboardingCheckpoint()
    data object BiometricCheck : OnboardingCheckpoint()

    /**
     * Start is the only checkpoint that holds data, so two Start values are equal only when their
     * startedVia values match.
     */
    data class Start(val startedVia: OnboardingFlow.StartedVia) : OnboardingCheckpoint()
    data object PurchaseLetsGo : OnboardingCheckpoint()
}
