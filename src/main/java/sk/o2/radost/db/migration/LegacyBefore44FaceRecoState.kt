package sk.o2.radost.db.migration

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.FaceRecoState

/**
 * DO NOT change >>>>>> ANY <<<<<<< the logic and modify parameters here. Create new parameters with
 * default values instead if you believe so.
 */
@Serializable
public data class LegacyBefore44FaceRecoState(
    val tid: FaceRecoState.TransactionId,
    val contractId: FaceRecoState.ContractId?,
    val config: FaceRecoState.Config,
    val person: FaceRecoState.Person? = null,
    val livenessCheckSegments: List<@Contextual Any>? = null,
    val biometricCheck: FaceRecoState.BiometricCheck? = null,
    val country: DocumentCountry? = null,
)
