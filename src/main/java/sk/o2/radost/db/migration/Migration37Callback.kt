/*
 * Migration 37 builds a face recognition state for each onboarding flow row from its stored
 * transaction data and the legacy face_reco config entry. The kind 0 instance reads the config
 * through a kind 1 instance, which yields null when no such key exists. It then reads the flow
 * rows through MigrationCallbacks with kind 2. Each result is written with
 * MigrationStatementBinder2 of kind 1, and the config, possibly null, is passed along.
 */
package sk.o2.radost.db.migration

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.serialization.decodeJson

/**
 * Steps of migration 37, selected by [kind]: 0 migrates the database, any other value reads
 * the legacy face recognition configuration.
 */
@Suppress("UNCHECKED_CAST")
class Migration37Callback(val migration: Migration37, val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? =
        when (kind) {
            0 -> {
                val driver = argument as SqlDriver
                // LIMIT 1 means at most one config row is read, even if the key appears more than
                // once.
                val legacyConfig = driver.executeQuery(
                    null,
                    "SELECT value FROM config WHERE key='face_reco' LIMIT 1;",
                    Migration37Callback(migration, 1) as (SqlCursor) -> QueryResult<LegacyFaceRecoConfig?>,
                    0,
                    null,
                ).value
                val states = driver.executeQuery(
                    null,
                    "SELECT transactionId, firstName, lastName, customerAlreadyIdentified FROM onboardingFlowState;",
                    MigrationCallbacks(2) as (SqlCursor) -> QueryResult<List<FaceRecoMigrationOnboardingFlowState>>,
                    0,
                    null,
                ).value
                for (state in states) {
                    driver.execute(
                        null,
                        "UPDATE onboardingFlowState SET faceRecoState=?",
                        1,
                        MigrationStatementBinder2(state, legacyConfig, migration, 1) as SqlPreparedStatement.() -> Unit,
                    )
                }
                Unit
            }
            else -> {
                val cursor = argument as SqlCursor
                // Only the first row is looked at. An empty result gives a null config, and the
                // binder then falls back to its defaults.
                val config = if (cursor.next().value) {
                    migration.json.decodeJson(
                        LegacyFaceRecoConfig.serializer(),
                        cursor.getString(0),
                        true,
                    )
                } else {
                    null
                }
                QueryResult.Value(config)
            }
        }
}
