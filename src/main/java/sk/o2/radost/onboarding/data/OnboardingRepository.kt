package sk.o2.radost.onboarding.data

import sk.o2.msisdn.Msisdn

/**
 * The purchase's backend calls; tuid is the face recognition transaction the purchase runs under.
 */
interface OnboardingRepository {

    /** Saves the contact e-mail for the purchase. */
    suspend fun verifyEmail(tuid: String, email: String)

    /** Sets the e-mail again, which sends a new verification message. */
    suspend fun requestEmailVerification(tuid: String, email: String)

    /** Checks the last digits of the delivered SIM; gives the number it carries. */
    suspend fun confirmSimDelivery(tuid: String, simSerialNumber: String): Msisdn

    suspend fun verifyEsimAndRetrievePukCode(tuid: String, simSerialNumber: String): String

    /** The number of a shop-bought SIM, once the backend has generated it. */
    suspend fun retrieveMsisdn(tuid: String, simSerialNumber: String): Msisdn

    /** Logs the consent to marketing e-mails given with the contact data. */
    suspend fun logEmailConsent(email: String, consentButton: String?): String

    /** Throws PaymentCardNotRegisteredYetException until the card is registered. */
    suspend fun paymentCardRegistered(tuid: String)

    suspend fun sendContactData(msisdn: Msisdn?, contactEmail: String)

    /** Throws EmailNotVerifiedYetException until the e-mail is verified. */
    suspend fun emailVerified(tuid: String)

    /** Throws SimNotActivatedYetException while the order is open. */
    suspend fun verifySimActivated(tuid: String)

    suspend fun updateOrderPayment(tuid: String, paymentId: Long)

    suspend fun sendSimData(tuid: String, sim: Sim)

    /** Asks for a call back to [msisdn]. */
    suspend fun callMeBack(msisdn: Msisdn, captchaToken: String)

    /** Throws EsimNotActivatedYetException while the order is open. */
    suspend fun verifyEsimActivated(tuid: String)

    suspend fun submitOrder(tuid: String, order: Order): OrderSubmission

    suspend fun continueEsimOrder(tuid: String, simSerialNumber: String, pukCode: String)

    /** The pre-order checks: blacklist, an order already there, or none yet. */
    suspend fun orderState(tuid: String): OrderState

    suspend fun loginAssisted(args: AssistedOnboardingLoginArgs)
}
