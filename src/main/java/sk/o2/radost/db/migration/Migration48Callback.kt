/*
 * Migration 48 reads the faceRecoState of each onboarding flow row as LegacyBefore48FaceRecoState
 * through a kind 1 instance of this class. That instance collects every non-null decode result
 * into a list before any write. The kind 0 instance then runs one UPDATE for each remaining state,
 * bound by MigrationRowBinder with kind 3.
 */
package sk.o2.radost.db.migration

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.serialization.decodeJson

/**
 * Steps of migration 48, selected by [kind]: 0 migrates the database, any other value reads
 * the stored face recognition states.
 */
@Suppress("UNCHECKED_CAST")
class Migration48Callback(val migration: Migration48, val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? =
        when (kind) {
            0 -> {
                val driver = argument as SqlDriver
                val states = driver.executeQuery(
                    null,
                    "SELECT faceRecoState FROM onboardingFlowState;",
                    Migration48Callback(migration, 1) as (SqlCursor) -> QueryResult<List<LegacyBefore48FaceRecoState>>,
                    0,
                    null,
                ).value
                // With no decoded states the loop does nothing and the table is left as it was.
                for (state in states) {
                    driver.execute(
                        null,
                        "UPDATE onboardingFlowState SET faceRecoState=?",
                        1,
                        MigrationRowBinder(3, state, migration) as SqlPreparedStatement.() -> Unit,
                    )
                }
                Unit
            }
            else -> {
                val cursor = argument as SqlCursor
                val list = mutableListOf<LegacyBefore48FaceRecoState>()

                while (cursor.next().value) {
                    val state = migration.json.decodeJson(
                        LegacyBefore48FaceRecoState.serializer(),
                        cursor.getString(0),
                        true,
                    )
                    // States that decode to null are skipped, so an update runs only for rows that
                    // produced a LegacyBefore48FaceRecoState.
                    if (state != null) {
                        list += state
                    }
                }

                QueryResult.Value(list)
            }
        }
}
