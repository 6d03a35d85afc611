/*
 * Keeps the older stored shape of a face recognition transaction so that saved data can still be
 * decoded during migration, reusing the current state's nested types for ids, config, person and
 * biometric result.
 */
package sk.o2.radost.db.migration

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable
import sk.o2.facereco.FaceRecoState
import sk.o2.facereco.FaceRecoState.BiometricCheck
import sk.o2.facereco.FaceRecoState.Config
import sk.o2.facereco.FaceRecoState.ContractId
import sk.o2.facereco.FaceRecoState.Person
import sk.o2.facereco.FaceRecoState.TransactionId

/**
 * Older serialized form of [FaceRecoState], used when migrating stored data.
 */
@Serializable
data class LegacyFaceRecoState(
    val tid: TransactionId,
    val contractId: ContractId?,
    val config: Config,
    val person: Person? = null,
    val livenessCheckSegments: List<@Polymorphic Any>? = null,
    val biometricCheck: BiometricCheck? = null,
) {
    /**
     * Builds the state for a finished check, with contractId and livenessCheckSegments set to
     * null, and it accepts only a Verified biometric result.
     */
    constructor(
        tid: TransactionId,
        config: Config,
        person: Person,
        biometricCheck: BiometricCheck.Verified,
    ) : this(
        tid = tid,
        contractId = null,
        config = config,
        person = person,
        livenessCheckSegments = null,
        biometricCheck = biometricCheck,
    )
}
