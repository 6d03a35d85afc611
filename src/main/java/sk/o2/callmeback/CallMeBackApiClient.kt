package sk.o2.callmeback

import sk.o2.msisdn.Msisdn

/** Asks the operator to call a customer back. */
interface CallMeBackApiClient {
    suspend fun callMeBack(msisdn: Msisdn, sourceApp: CallMeBackSourceApp, captchaToken: String)
}
