/*
 * Defines the event methods of the onboarding purchase and the State they work on. Each public
 * suspend method runs its work inside handle. Most build a handler object from the flow and the
 * event's arguments and run it there; the card methods pass the handle receiver to a function
 * instead, and saveDocument calls setState and navigate itself. Callers see the results through
 * state, the repository's Flow of the stored State. The nested types are the parts of State, and
 * asSim and asEsim pick out SimType's two subclasses.
 */
package sk.o2.radost.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.Serializable
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.facereco.FaceRecoState
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.radost.paymentperiod.PaymentPeriodId
import sk.o2.tariff.TariffId

/**
 * The purchase state machine. Each event reduces the stored [State] (one onboardingFlowState row)
 * and then moves the navigator to the next step; the per-event handler files beside this one hold
 * the reductions and the navigations.
 */
class OnboardingFlow internal constructor(
    dispatcherProvider: DispatcherProviderImpl,
    repository: OnboardingFlowRepository,
    navigator: OnboardingNavigator,
) : BaseOnboardingFlow(dispatcherProvider, repository, navigator) {

    /** The stored purchase, or null once it is cleared. */
    val state: Flow<State?> = repository.state

    // Contact data and the choice of verification
    suspend fun contactDataActionClicked(contactEmail: String, contactPhone: String, msisdn: Msisdn) =
        handle { ContactDataActionClicked(this@OnboardingFlow, contactEmail, contactPhone, msisdn)(this) }

    /**
     * Inside handle's lambda, plain this is the receiver that handle supplies, so
     * this@OnboardingFlow is needed to pass the flow itself; the handler is then applied to that
     * receiver.
     */
    suspend fun contactBackClicked() = handle { ContactBackClicked(this@OnboardingFlow)(this) }

    /** The document chosen for the face check; the let's-go step starts the check with it. */
    suspend fun saveDocument(document: Document) = handle {
        // State is changed first and navigation happens second.
        setState { copy(document = document) }
        navigate { openPurchaseLetsGo() }
    }

    // Verification at delivery (the alternative flow)
    suspend fun alternativeLetsGoActionClicked() =
        handle { AlternativeLetsGoActionClicked(this@OnboardingFlow).run { invoke() } }

    /**
     * The alternative handlers are invoked inside run, with the handler object as this, instead of
     * being applied to the handle receiver as the contact handlers are.
     */
    suspend fun alternativeLetsGoBackClicked() =
        handle { AlternativeLetsGoBackClicked(this@OnboardingFlow).run { invoke() } }

    suspend fun alternativeCustomerInformationEntered(information: State.AlternativeCustomerInformation) =
        handle { AlternativeCustomerInformationEnteredBody(this@OnboardingFlow, information).run { invoke() } }

    suspend fun alternativeCustomerAddressEntered(address: State.AlternativeCustomerAddress) =
        handle { AlternativeCustomerAddressEnteredBody(this@OnboardingFlow, address).run { invoke() } }

    suspend fun alternativeIdPhotoAdded(photo: String) =
        handle { AlternativeIdPhotoAddedBody(this@OnboardingFlow, photo).run { invoke() } }

    suspend fun alternativeIdPhotoRemoved(photo: String) =
        handle { AlternativeIdPhotoRemoved(this@OnboardingFlow, photo).run { invoke() } }

    suspend fun alternativeCustomerInfoAndIdPhotosSent() =
        handle { AlternativeCustomerInfoAndIdPhotosSentBody(this@OnboardingFlow).run { invoke() } }

    // SIM choice and delivery address
    suspend fun deliverSimSelectedWithAddressConfirmed() =
        handle { DeliverSimSelectedWithAddressConfirmed(this@OnboardingFlow)(this) }

    suspend fun deliverSimSelectedWithAddressEdit() =
        handle { DeliverSimSelectedWithAddressEdit(this@OnboardingFlow)(this) }

    suspend fun esimSelected() = handle { esimSelectedHandler(this@OnboardingFlow)(this) }

    suspend fun editShippingAddress() = handle { editShippingAddressHandler(this@OnboardingFlow)(this) }

    // Payment card
    suspend fun cardPaymentIdAssigned(cardPaymentId: Long) = handle { cardPaymentIdAssignedBody(this, cardPaymentId) }

    /**
     * This card handler and the ones below take only the handle receiver and get no reference to
     * the flow, unlike CardRegistrationDeferred.
     */
    suspend fun cardRegistered() = handle { cardRegisteredBody(this) }

    suspend fun cardRegistrationDeferred() = handle { CardRegistrationDeferred(this@OnboardingFlow)(this) }

    suspend fun cardRegisteredDeferredly() = handle { cardRegisteredDeferredlyBody(this) }

    suspend fun cardRegisteredInAssistedOnboarding() = handle { cardRegisteredInAssistedOnboardingBody(this) }

    suspend fun cardRegisteredByPush() = handle { cardRegisteredByPushBody(this) }

    suspend fun cardRegisteredByPushInRetailSimFlow() = handle { cardRegisteredByPushInRetailSimFlowBody(this) }

    // The order
    suspend fun orderCreated(mutationId: MutationId) =
        handle { OnboardingFlowOrderCreatedHandler(this@OnboardingFlow, mutationId)(this) }

    suspend fun orderCreatedViaRetailSim(mutationId: MutationId) =
        handle { OnboardingFlowOrderCreatedViaRetailSimHandler(this@OnboardingFlow, mutationId)(this) }

    suspend fun orderEsimCreated(mutationId: MutationId, esim: State.SimType.Esim, msisdn: Msisdn) =
        handle { OnboardingFlowOrderEsimHandler(this@OnboardingFlow, mutationId, esim, msisdn)(this) }

    suspend fun orderExecutionBackClicked() = handle { OnboardingFlowOrderExecutionBackHandler(this@OnboardingFlow)(this) }

    /** The identity check is done (biometric check verified): the purchase goes on. */
    suspend fun finish() = handle { faceConfirmedActionClicked(this) }

    suspend fun orderPaymentUpdated() = handle { OnboardingFlowOrderPaymentHandler(this@OnboardingFlow)(this) }

    suspend fun orderPaymentUpdatedViaRetailSim() =
        handle { OnboardingFlowOrderPaymentViaRetailSimHandler(this@OnboardingFlow)(this) }

    suspend fun assistedOrderPaymentUpdatedWithMsisdn(msisdn: Msisdn) =
        handle { AssistedOrderPaymentUpdatedWithMsisdn(this@OnboardingFlow, msisdn).run { invoke() } }

    suspend fun assistedOrderPaymentUpdatedWithoutSim() =
        handle { AssistedOrderPaymentUpdatedWithoutSim(this@OnboardingFlow).run { invoke() } }

    suspend fun assistedOnboardingVerifiedWithoutSim() =
        handle { AssistedOnboardingVerifiedWithoutSim(this@OnboardingFlow).run { invoke() } }

    // After the order
    suspend fun emailVerified() = handle { emailVerifiedHandler(this@OnboardingFlow)(this) }

    suspend fun esimEmailAndCardVerification() = handle { esimEmailAndCardVerificationHandler(this@OnboardingFlow)(this) }

    suspend fun awaitEsimActivation() = handle { AwaitEsimActivation(this@OnboardingFlow).run { invoke() } }

    suspend fun eSimActivation() = handle { eSimActivationHandler(this@OnboardingFlow)(this) }

    suspend fun esimInstallation() = handle { esimInstallationHandler(this@OnboardingFlow)(this) }

    /** How the purchase was entered; its order picks the start screen (see MainActivityRouterHelper). */
    @Serializable
    enum class StartedVia { DEFAULT, ALTERNATIVE, ASSISTED }

    /** The screen that the quit sheet was opened from; its order gives the analytics event name. */
    enum class ExitVia {
        /**
         * Appending a constant keeps earlier ordinals, but inserting or reordering shifts every
         * constant after the change.
         */
        CONTACT,
        ALTERNATIVE_START,
        LIVENESS,
        DOCUMENT_CAPTURE,
        DOCUMENT_REVIEW,
        MOI_CHECK,
        FACE_CONSENT,
        FACE_CAPTURE,
        BIOMETRIC_CHECK,
        ORDER_VALIDATIONS,
        TARIFF_SELECTION,
        SIM_DELIVERY_SELECTION,
        ADDRESS_CONFIRM,
        ADDRESS_EDIT,
        NONE,
    }

    /** The identity-verification step to resume at (see MainActivity.doRouteIntent). */
    @Serializable
    enum class Checkpoint {
        PURCHASE_LETS_GO,
        DOCUMENT_CAPTURE,
        DOCUMENT_REVIEW,
        FACE_CAPTURE_INSTRUCTIONS,
        FACE_CAPTURE,
        LIVENESS_CHECK_INSTRUCTIONS,
        LIVENESS_CHECK,
        BIOMETRIC_CHECK,
        ATTEMPTS_EXCEEDED,
    }

    /** The identity document chosen for the face check. */
    @Serializable
    data class Document(
        val documentCountry: DocumentCountry,
        val documentType: DocumentType,
    )

    /**
     * Immutable snapshot of one purchase that steps change through copy, as saveDocument and
     * OnboardingFlowRepository.transaction do. The defaults describe a purchase entered the
     * DEFAULT way, with the three flags false and every other field null, so readers must allow
     * for null in each nullable field until some step sets it.
     */
    data class State(
        val startedVia: StartedVia = StartedVia.DEFAULT,
        val faceRecoState: FaceRecoState? = null,
        val document: Document? = null,
        val checkpoint: Checkpoint? = null,
        val orderCreated: Boolean = false,
        val orderCreatedMutationId: MutationId? = null,
        val tariffId: TariffId? = null,
        val annualPaymentPeriodId: PaymentPeriodId? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val email: String? = null,
        val shippingAddress: ShippingAddress? = null,
        val cardPaymentId: Long? = null,
        val approvals: List<Approval>? = null,
        val clientRequestUniqueId: String? = null,
        val alternativeIdImagePaths: List<String>? = null,
        val alternativeCustomerInformation: AlternativeCustomerInformation? = null,
        val alternativeCustomerAddress: AlternativeCustomerAddress? = null,
        val awaitingActivation: Boolean = false,
        val customerAlreadyIdentified: Boolean = false,
        val msisdn: Msisdn? = null,
        val callMeBackMsisdn: Msisdn? = null,
        val simType: SimType? = null,
        val purchaseType: PurchaseType? = null,
        val reward: Reward? = null,
    ) {
        /**
         * Held apart from simType in State, so the two fields are set independently of each other.
         */
        @Serializable
        enum class PurchaseType { DELIVER_SIM, E_SIM, RETAIL_SIM }

        @Serializable
        data class ShippingAddress(
            val street: String,
            val streetNumber: String,
            val city: String,
            val zip: String,
            val country: String,
        ) {
            /**
             * The empty companion lets extension functions be declared on
             * ShippingAddress.Companion, as with the other companions here.
             */
            companion object
        }

        /**
         * One named approval and whether it was given; State keeps a nullable list of them, so
         * null and an empty list are separate cases.
         */
        @Serializable
        data class Approval(
            val name: String,
            val approved: Boolean,
        ) {
            companion object
        }

        /** The sales partner that a rewarded purchase link named. */
        @Serializable
        data class Reward(
            val organization: String,
            val salesman: String,
        ) {
            companion object
        }

        /**
         * Data entered for verification at delivery; only birthNumber and birthDate may be null,
         * and the dates stay strings whose format nothing here checks.
         */
        @Serializable
        data class AlternativeCustomerInformation(
            val name: String,
            val surname: String,
            val nationalityId: String,
            val birthNumber: String?,
            val birthDate: String?,
            val documentTypeId: String,
            val documentNumber: String,
            val documentExpiration: String,
        ) {
            companion object
        }

        /**
         * Has countryId where ShippingAddress has country.
         */
        @Serializable
        data class AlternativeCustomerAddress(
            val street: String,
            val streetNumber: String,
            val city: String,
            val zip: String,
            val countryId: String,
        ) {
            companion object
        }

        /**
         * As an inline value class it wraps one String, and kotlinx.serialization encodes it as
         * that bare string rather than as an object.
         */
        @Serializable
        @JvmInline
        value class PukCode(val value: String)

        /**
         * Sealed, so a non-null State.simType is either a Sim or an Esim. kotlinx.serialization
         * writes a type discriminator that defaults to the subclass's fully qualified name, so
         * moving or renaming a subclass changes it.
         */
        @Serializable
        sealed class SimType {
            /** A physical SIM: delivered, or bought in a shop and scanned. */
            @Serializable
            data class Sim(
                val serialNumber: String,
                val pukCode: PukCode?,
            ) : SimType()

            /**
             * Only validationToken is required and the other three fields default to null, so an
             * Esim can start with the token alone and be filled in later through copy.
             */
            @Serializable
            data class Esim(
                val validationToken: String,
                val pukCode: PukCode? = null,
                val activationParams: ActivationParams? = null,
                val status: Status? = null,
            ) : SimType() {
                /**
                 * Both values are required, so activationParams is either fully known or null.
                 */
                @Serializable
                data class ActivationParams(
                    val smdpAddress: String,
                    val activationCode: String,
                )

                /**
                 * Esim.status is nullable, so a missing status is a separate case from all four
                 * constants.
                 */
                @Serializable
                enum class Status { RESERVED, VERIFICATION_EMAIL_SENT, PURCHASED, COMPLETED }
            }
        }
    }
}

/**
 * Returns null both when no SIM type is set and when simType is an Esim; for example,
 * State(simType = Esim("t")).asSim() is null.
 */
internal fun OnboardingFlow.State.asSim(): OnboardingFlow.State.SimType.Sim? {
    return simType as? OnboardingFlow.State.SimType.Sim
}

/**
 * Mirrors asSim: a Sim or a null simType both give null, so a null result does not tell which of
 * the two applied.
 */
internal fun OnboardingFlow.State.asEsim(): OnboardingFlow.State.SimType.Esim? {
    return simType as? OnboardingFlow.State.SimType.Esim
}
