package sk.o2.esim

import sk.o2.msisdn.Msisdn

/** Installs eSIM profiles on this device and reads their state from the activation server. */
interface EsimManager {
    /** The state of the profile [iccid] of [msisdn]. */
    suspend fun checkEsimStatus(token: EsimValidationToken, msisdn: Msisdn, iccid: String): EsimStatus

    /** Downloads and installs the profile of [activationCode] on the device's eUICC. */
    suspend fun downloadProfile(token: EsimValidationToken, activationCode: String)
}
