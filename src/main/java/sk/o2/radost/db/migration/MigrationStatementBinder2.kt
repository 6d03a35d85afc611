/*
 * Binds the parameters of two migration UPDATE statements, and the three constructor slots mean
 * different things for each kind. With kind 0 the slots hold the Migration28, the new ActiveTariff
 * and the legacy row. The tariff is encoded with the migration's json and bound at index 0, and
 * the subscriber id at index 1. With any other kind the slots hold the onboarding state, the
 * legacy config or null, and the Migration37. A LegacyFaceRecoState is then built and encoded at
 * index 0. The result is always Unit.
 */
package sk.o2.radost.db.migration

import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.facereco.FaceRecoState
import sk.o2.radost.user.subscriber.ActiveTariff

/**
 * Statement binders selected by [kind]: 0 binds the migrated tariff of a subscriber (migration 28),
 * any other value binds the face recognition state of the onboarding flow (migration 37).
 */
class MigrationStatementBinder2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val migration = first as Migration28
                val tariff = second as ActiveTariff
                val row = third as LegacyTariffRow
                val statement = argument as SqlPreparedStatement
                statement.bindString(0, migration.json.encodeToString(ActiveTariff.serializer(), tariff))
                statement.bindString(1, row.id.value)
            }
            else -> {
                val state = first as FaceRecoMigrationOnboardingFlowState
                val legacyConfig = second as LegacyFaceRecoConfig?
                val migration = third as Migration37
                val statement = argument as SqlPreparedStatement
                val transactionId = state.tid
                val firstName = state.firstName
                // A row with no transaction id gets no face recognition state, and a null string
                // is bound, leaving the column NULL.
                val faceRecoState = if (transactionId != null) {
                    // Only FADE selects the fade transition. MOVING, any other text and a missing
                    // config all map to MOVE.
                    val transition = when (legacyConfig?.livenessTransition) {
                        "MOVING" -> FaceRecoState.Config.LivenessCheckPathTransition.MOVE
                        "FADE" -> FaceRecoState.Config.LivenessCheckPathTransition.FADE
                        else -> FaceRecoState.Config.LivenessCheckPathTransition.MOVE
                    }
                    val faceRecoTransactionId = FaceRecoState.TransactionId(transactionId)
                    // Defaults apply where the legacy configuration has no value (it kept no
                    // thresholds or timeouts) or none is stored.
                    val config = FaceRecoState.Config(
                        95.0,
                        600,
                        95.0,
                        600,
                        legacyConfig?.livenessDuration ?: 1200,
                        transition,
                    )
                    val person = FaceRecoState.Person(firstName, state.lastName, null)
                    // The biometric check is marked verified with the first name only for
                    // customers already identified; otherwise it stays null.
                    val verified = if (state.customerAlreadyIdentified) {
                        FaceRecoState.BiometricCheck.Verified(firstName)
                    } else {
                        null
                    }
                    LegacyFaceRecoState(faceRecoTransactionId, null, config, person, biometricCheck = verified)
                } else {
                    null
                }
                statement.bindString(
                    0,
                    faceRecoState?.let { migration.json.encodeToString(LegacyFaceRecoState.serializer(), it) },
                )
            }
        }
        return Unit
    }
}
