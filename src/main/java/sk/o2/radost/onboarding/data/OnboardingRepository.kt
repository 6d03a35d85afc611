package sk.o2.radost.onboarding.data

import sk.o2.msisdn.Msisdn

interface OnboardingRepository {

    /**
     * Only this method wraps its outcome in Result; the others return plain values.
     */
    suspend fun activateMsisdn(msisdn: Msisdn, tenantID: String): Result<Msisdn>

    suspend fun validateMsisdn(msisdn: Msisdn, tenantID: String)

    /**
     * Null is separate from a Triple result; the Triple's fields are positional, not named.
     */
    suspend fun verifyEmail(accountID: String, tenantID: String): Triple<Brand, String, Boolean>?

    suspend fun checkEmailVerified(accountID: String, tenantID: String): Boolean

    suspend fun requestEmailVerification(accountID: String, tenantID: String): Instant

    suspend fun generateMsisdn(accountID: String, tenantID: String): Msisdn

    suspend fun loadValidationToken(accountID: String, tenantID: String): String

    suspend fun checkValidationToken(accountID: String, tenantID: String): Boolean

    suspend fun fetchSubscriberOrder(tenantID: String): SubscriberOrder?

    suspend fun submitOrder(
        tenantID: String,
        order: Order,
    )

    suspend fun loadCustomerApproval(tenantID: String): Collection<Approval>?

    suspend fun updateAddress(
        accountID: String,
        tenantID: String,
        address: String,
    ): FullAddress

    suspend fun loadAddress(tenantID: String): FullAddress?

    suspend fun setTrialStartTime(tenantID: String, trialStartMillis: Long)

    /**
     * The return type is Esim.Active, so an inactive eSIM is never returned as a value.
     */
    suspend fun activateSim(tenantID: String, sim: Sim): Esim.Active

    suspend fun loginAssisted(args: AssistedOnboardingLoginArgs): Brand

    suspend fun fetchOrderState(tenantID: String): InternalOrderState

    suspend fun executeWithAccessToken(tenantId: String): Any?
}
