/*
 * Bundles the MSISDN, PUK code and eSIM activation params for a manual install into one
 * serializable value.
 */
package sk.o2.radost

import kotlinx.serialization.Serializable
import sk.o2.esim.EsimActivationParams
import sk.o2.msisdn.Msisdn
import sk.o2.msisdn.MsisdnSerializer

@Serializable
data class EsimChangeManualInstallParams(
    @Serializable(with = MsisdnSerializer::class)
    val msisdn: Msisdn,
    val pukCode: String,
    val activationParams: EsimActivationParams,
)
