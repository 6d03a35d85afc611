package sk.o2.radost.db.migration

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.facereco.FaceRecoState

/**
 * Legacy FaceRecoState representing Face reco configuration.
 *
 * DO NOT change >>>>>> ANY <<<<<<< the logic and modify parameters here. Create new parameters with
 * default values instead if you believe so.
 */
@Serializable
public data class LegacyAfter44FaceRecoState private constructor(
    val tid: FaceRecoState.TransactionId,
    val contractId: FaceRecoState.ContractId?,
    val config: FaceRecoState.Config,
    val person: FaceRecoState.Person? = null,
    val livenessCheckSegments: List<@Contextual Any>? = null,
    val biometricCheck: FaceRecoState.BiometricCheck? = null,
    val country: DocumentCountry,
    val type: DocumentType
) {
    // Secondary constructor, the document type defaults to IDENTITY_CARD.
    constructor(
        tid: FaceRecoState.TransactionId,
        contractId: FaceRecoState.ContractId?,
        config: FaceRecoState.Config,
        person: FaceRecoState.Person?,
        livenessCheckSegments: List<Any>?,
        biometricCheck: FaceRecoState.BiometricCheck?,
        country: DocumentCountry
    ) : this(
        tid,
        contractId,
        config,
        person,
        livenessCheckSegments,
        biometricCheck,
        country,
        DocumentType.IDENTITY_CARD
    )
}
