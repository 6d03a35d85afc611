/*
 * Converts onboarding flow rows for migration 25 in two passes through the same class. The kind 0
 * instance, given a SqlDriver, runs a query whose row mapper is a new kind 1 instance, so every
 * row is decoded into a list before any UPDATE runs. An UPDATE is then issued for each decoded
 * state through MigrationRowBinder with binder kind 1. Both steps are typed as Any? to Any? and
 * cast where they are used, which is why unchecked casts are suppressed.
 */
package sk.o2.radost.db.migration

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.serialization.decodeJson

/**
 * Steps of migration 25, selected by [kind]: 0 migrates the database, any other value reads
 * the onboarding flow states.
 */
@Suppress("UNCHECKED_CAST")
class Migration25Callback(val migration: Migration25, val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? =
        when (kind) {
            0 -> {
                val driver = argument as SqlDriver
                // The query's value is read at once, because the kind 1 mapper returns a
                // QueryResult.Value and the list is already complete here.
                val states = driver.executeQuery(
                    null,
                    "SELECT retailSimFlow, scannedSim FROM onboardingFlowState;",
                    Migration25Callback(migration, 1) as (SqlCursor) -> QueryResult<List<EsimMigrationOnboardingFlowState>>,
                    0,
                    null,
                ).value
                for (state in states) {
                    driver.execute(
                        null,
                        "UPDATE onboardingFlowState SET simType=?, purchaseType=? ",
                        2,
                        MigrationRowBinder(1, state, migration) as SqlPreparedStatement.() -> Unit,
                    )
                }
                Unit
            }
            else -> {
                val cursor = argument as SqlCursor
                val retVal: MutableList<EsimMigrationOnboardingFlowState> = mutableListOf()
                while (cursor.next().value) {
                    val json = migration.json
                    // A NULL retailSimFlow column is treated as false.
                    val retailSimFlow = cursor.getBoolean(0) ?: false
                    val scannedSim = json.decodeJson(
                        OnboardingFlow.State.SimType.Sim.serializer(),
                        cursor.getString(1),
                        true,
                    )
                    retVal += EsimMigrationOnboardingFlowState(retailSimFlow, scannedSim)
                }
                QueryResult.Value(retVal)
            }
        }
}
