/*
 * Holds a snapshot of onboarding state in which every field is nullable. The fields are grouped as
 * common to any flow, then the identity document flow, the alternative identity flow, the retail
 * SIM flow and the call me back flow.
 */
package sk.o2.radost.db.di

import kc.p_2
import sk.o2.radost.onboarding.OnboardingFlow
import ts.TariffId
import yi.Msisdn
import zi.MutationId

/**
 * Only callMeBackMsisdn has a default, so it is the only property a caller may leave out. Every
 * other property must be passed, even when the value is null.
 */
@p_2(generateAdapter = true)
data class MigrationOnboardingFlowState(
    // any
    val alternative: Boolean?,
    val startedVia: OnboardingFlow.StartedVia?,
    val transactionId: String?,
    val personalNumber: String?,

    // id flow
    val documentCaptureName: String?,
    val documentFrontImagePath: String?,
    val documentBackImagePath: String?,
    val documentFaceImagePath: String?,
    val detectedFaceImagePath: String?,
    val orderCreated: Boolean?,
    val orderCreatedMutationId: MutationId?,
    val tariffId: TariffId?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val shippingAddress: OnboardingFlow.State.ShippingAddress?,
    val cardPaymentId: Long?,
    val approvals: List<OnboardingFlow.State.Approval>?,
    val clientRequestUniqueId: String?,

    // alternative id flow
    val alternativeIdImagePaths: List<String>?,
    val alternativeCustomerInformation: OnboardingFlow.State.AlternativeCustomerInformation?,
    val alternativeCustomerAddress: OnboardingFlow.State.AlternativeCustomerAddress?,

    // retail flow
    val retailSimFlow: Boolean?,
    val awaitingActivation: Boolean?,
    val customerAlreadyIdentified: Boolean?,
    val scannedSim: OnboardingFlow.State.Sim?,
    val msisdn: Msisdn?,

    // call me back flow
    val callMeBackMsisdn: Msisdn? = null,
)
