/*
 * Holds a snapshot of onboarding flow state as a kotlinx.serialization data class in which every
 * field is nullable, so data from any step may be absent. The mutation, tariff and msisdn
 * identifiers are encoded through the serializers named in their annotations, while the shipping
 * address and alternative customer types are nested types of OnboardingFlow.
 */
package sk.o2.radost.db.migration

import kotlinx.serialization.Serializable
import sk.o2.msisdn.Msisdn
import sk.o2.msisdn.MsisdnSerializer
import sk.o2.mutation.MutationId
import sk.o2.mutation.MutationIdSerializer
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.tariff.TariffId
import sk.o2.tariff.TariffIdSerializer

/**
 * Only callMeBackMsisdn has a default, so with default serialization settings, input that lacks
 * that key still decodes with it set to null. Every other property must appear, even if only as an
 * explicit null.
 */
@Serializable
internal data class MigrationOnboardingFlowState(
    val alternative: Boolean?,
    val startedVia: OnboardingFlow.StartedVia?,
    val transactionId: String?,
    val personalNumber: String?,
    val documentCaptureName: String?,
    val documentFrontImagePath: String?,
    val documentBackImagePath: String?,
    val documentFaceImagePath: String?,
    val detectedFaceImagePath: String?,
    val orderCreated: Boolean?,
    @Serializable(with = MutationIdSerializer::class)
    val orderCreatedMutationId: MutationId?,
    @Serializable(with = TariffIdSerializer::class)
    val tariffId: TariffId?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val shippingAddress: OnboardingFlow.State.ShippingAddress?,
    val cardPaymentId: Long?,
    val approvals: List<String>?,
    val clientRequestUniqueId: String?,
    val alternativeIdImagePaths: List<String>?,
    val alternativeCustomerInformation: OnboardingFlow.State.AlternativeCustomerInformation?,
    val alternativeCustomerAddress: OnboardingFlow.State.AlternativeCustomerAddress?,
    val retailSimFlow: Boolean?,
    val awaitingActivation: Boolean?,
    val customerAlreadyIdentified: Boolean?,
    val scannedSim: Sim?,
    @Serializable(with = MsisdnSerializer::class)
    val msisdn: Msisdn?,
    @Serializable(with = MsisdnSerializer::class)
    val callMeBackMsisdn: Msisdn? = null
)
