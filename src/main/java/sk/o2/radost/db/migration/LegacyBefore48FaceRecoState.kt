/*
 * Serializable face recognition state in a legacy migration shape, built from FaceRecoState's
 * nested types plus a document country.
 */
package sk.o2.radost.db.migration

import kotlinx.serialization.Serializable
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.FaceRecoState

/**
 * Person, liveness segments and biometric check default to null, so their keys may be absent;
 * contractId has no default and must be present.
 */
@Serializable
internal data class LegacyBefore48FaceRecoState(
    val tid: FaceRecoState.TransactionId,
    val contractId: FaceRecoState.ContractId?,
    val config: FaceRecoState.Config,
    val person: FaceRecoState.Person? = null,
    val livenessCheckSegments: List<FaceRecoState.LivenessCheckPathSegment>? = null,
    val biometricCheck: FaceRecoState.BiometricCheck? = null,
    val country: DocumentCountry,
)
