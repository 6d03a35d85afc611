package sk.o2.radost.onboarding.data.remote

import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.radost.onboarding.data.AssistedOnboardingLoginArgs

/**
 * Most calls return Any, so callers get no typed result here; only verifyPhone and checkStatus
 * return String.
 */
internal interface OnboardingApiClient {

    suspend fun login(
        username: String,
        password: String
    ): Any

    suspend fun register(
        email: String,
        password: String
    ): Any

    suspend fun verifyPhone(
        phoneNumber: String,
        email: String
    ): String

    suspend fun confirmCode(
        code: String,
        email: String
    ): Any

    /**
     * The timestamp is a String here, but requestOtp takes a Long.
     */
    suspend fun checkStatus(
        email: String,
        timestamp: String
    ): String

    suspend fun requestOtp(
        email: String,
        timestamp: Long
    ): Any

    suspend fun assistedLogin(args: AssistedOnboardingLoginArgs): Any

    suspend fun sendSimData(
        email: String,
        request: SimDataRequest
    ): Any

    suspend fun getOrder(
        email: String
    ): Any

    suspend fun activatePrepaidOrder(
        mutationId: MutationId,
        email: String,
        requestBody: PrepaidActivationOrderRequest
    ): Any

    suspend fun cancelOrder(email: String): Any

    suspend fun getEsimStatus(email: String): Any

    suspend fun retrieveMsisdn(simSerialNumber: String): Any

    /**
     * contactMsisdn is nullable, matching the optional field in ContactDataRequest.
     */
    suspend fun sendContactData(
        contactMsisdn: Msisdn?,
        contactEmail: String,
    ): Any

    suspend fun resendSms(email: String): Any

    suspend fun continueEsimOrder(
        tuid: String,
        simSerialNumber: String,
        pukCode: String,
    ): Any
}
