/*
 * Polls checkEsimStatus as a flow and emits each status. It stops once ActiveOrInstalled arrives,
 * waits between tries, and throws EsimGetProfileStatusTooLongException after 40 tries without that
 * status.
 */
@file:JvmName("EsimManagerKt")

package sk.o2.esim

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sk.o2.base.EnvironmentConfig
import sk.o2.msisdn.Msisdn

fun EsimManager.checkEsimStatusRepeatedly(
    environmentConfig: EnvironmentConfig,
    esimValidationToken: EsimValidationToken,
    msisdn: Msisdn,
    iccid: String
): Flow<EsimStatus> = flow<EsimStatus> {
    val mockMode = environmentConfig.flavor == EnvironmentConfig.Flavor.MOCK
    // With 5 s between tries, the 40 tries add up to about 200 s of waiting, or 40 s in MOCK
    // flavor.
    val retryDelay = if (mockMode) 1000L else 5000L
    for (i in 1..40) {
        try {
            val esimStatus = checkEsimStatus(esimValidationToken, msisdn, iccid)
            emit(esimStatus)
            when (esimStatus) {
                EsimStatus.ActiveOrInstalled -> return@flow
                is EsimStatus.InProgress -> delay(retryDelay)
            }
        } catch (e: EsimGetProfileNotReadyYetException) {
            delay(retryDelay)
        }
    }
    throw EsimGetProfileStatusTooLongException()
}
