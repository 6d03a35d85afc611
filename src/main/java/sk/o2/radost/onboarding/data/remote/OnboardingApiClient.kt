package sk.o2.radost.onboarding.data.remote

import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.radost.onboarding.data.AssistedOnboardingLoginArgs

/**
 * The purchase calls of the backend, one per endpoint; tuid is the face recognition transaction
 * the purchase runs under.
 */
interface OnboardingApiClient {

    /** Saves the contact e-mail of the purchase. */
    suspend fun login(tuid: String, email: String)

    /** Sets the e-mail again, which sends a new verification message. */
    suspend fun register(tuid: String, email: String)

    suspend fun confirmSimDelivery(tuid: String, simSerialNumber: String): Msisdn

    suspend fun verifyEsimAndRetrievePukCode(tuid: String, simSerialNumber: String): ApiRetrieveEsimPukCodeResponse

    suspend fun retrieveMsisdn(tuid: String, simSerialNumber: String): Msisdn

    suspend fun updateOrderPayment(tuid: String, paymentId: Long)

    suspend fun validateTransaction(args: AssistedOnboardingLoginArgs)

    suspend fun sendSimData(tuid: String, simData: SimDataRequest?)

    suspend fun isPaymentCardRegistered(tuid: String): Boolean

    suspend fun submitOrder(
        id: MutationId,
        tuid: String,
        request: PrepaidActivationOrderRequest?
    ): ApiOrderSubmissionResponse

    suspend fun orderSearch(tuid: String): ApiSubscriberOrderSearchResponse

    suspend fun idCardData(tuid: String): ApiIdCardDataResponse

    suspend fun blacklisted(tuid: String): Boolean

    suspend fun sendContactData(msisdn: Msisdn?, contactEmail: String)

    suspend fun customerProspect(tuid: String): ApiCustomerProspectResponse

    suspend fun continueEsimOrder(
        tuid: String,
        simSerialNumber: String,
        pukCode: String,
    )
}
