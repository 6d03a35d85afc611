/*
 * Upgrades past schema version 2 by reading legacy JSON blobs straight from the raw sim_card and
 * tariff_counter tables and rewriting them as SimCard and TariffCounter records. It then drops the
 * sim_card, tariff_counter and vouchers_history tables. Sim cards are moved before tariff
 * counters, and the drops come last because both moves read from tables that are dropped. Decoding
 * errors are not caught here, so a malformed row aborts the migration before any table is dropped.
 */
package sk.o2.radost.db.migration

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import kotlin.time.Clock
import kotlinx.serialization.json.Json
import sk.o2.sqldelight.SqlDriverMigration

@ContributesIntoSet
@Inject
class Migration2(val clock: Clock, val json: Json) : SqlDriverMigration {
    /**
     * The driver is used directly, with fixed statement identifiers 1 to 6, one for each distinct
     * SQL text.
     */
    override fun run(): AfterVersion = AfterVersion(
        afterVersion = 2,
        { driver: SqlDriver ->
            fun migrateSimCards() {
                // Migrate sim cards from sim_card :db to :db
                driver.executeQuery(
                    identifier = 1,
                    sql = "SELECT JSON FROM sim_card",
                    mapper = { cursor ->
                        QueryResult.Value(
                            buildList<LegacySimCard> {
                                // Every row is read, and rows whose JSON column is null are
                                // skipped. All decoded cards are collected before any create runs.
                                while (cursor.next().value) {
                                    cursor.getString(0)?.let { encodedSimCardJson ->
                                        add(
                                            json.decodeFromString<LegacySimCard>(
                                                encodedSimCardJson,
                                            ),
                                        )
                                    }
                                }
                            },
                        )
                    },
                    parameters = 0,
                ).value.forEach { simCard ->
                    SimCard.create(
                        SimCard(
                            simId = simCard.simId,
                            iccid = simCard.iccid,
                            backendMsisdn = simCard.backendMsisdn,
                            backendServiceId = simCard.backendServiceId,
                            userAlias = simCard.userAlias,
                            isArchived = simCard.isArchived,
                            seenAt = simCard.lastSeenTimestamp,
                            authMethod = simCard.authProfile.extractAlgorithm().toSimSetupData(),
                            legacyHomeId = simCard.legacyHomeId,
                        ),
                    )
                }
            }

            fun migrateTariffCounters() {
                // Only the first row is read, because its JSON holds the whole list of counters.
                // Any later rows are ignored.
                val counterJson = driver.executeQuery(
                    identifier = 2,
                    sql = "SELECT JSON FROM tariff_counter",
                    mapper = { cursor ->
                        QueryResult.Value(
                            if (cursor.next().value) cursor.getString(0) else null,
                        )
                    },
                    parameters = 0,
                ).value

                // Clear previous data
                driver.execute(
                    identifier = 3,
                    sql = "DELETE FROM tariff_counter",
                    parameters = 0,
                )

                // With no row, counterJson is null and orEmpty gives an empty list, so no counter
                // is written.
                val counters =
                    counterJson?.let { counterJson ->
                        json.decodeFromString<List<LegacyTariffCounter>>(counterJson)
                    }.orEmpty()
                // Each legacy counter's userId is stored as the simCardId, and its fetch time and
                // counter data are kept.
                counters.forEach { counter ->
                    TariffCounter.replace(
                        TariffCounter(
                            simCardId = counter.userId,
                            fetchedAtTimestamp = counter.fetchedAtTimestamp,
                            counterData = counter.counterData,
                        ),
                    )
                }
            }

            // Migrate sim cards from sim_card :db to :db
            migrateSimCards()

            // Migrate old tariff counters
            migrateTariffCounters()

            // Delete legacy stuff
            driver.execute(4, "DROP TABLE sim_card", 0)
            driver.execute(5, "DROP TABLE tariff_counter", 0)
            // Vouchers history is dropped without being migrated, so its data is discarded.
            driver.execute(6, "DROP TABLE vouchers_history", 0)
        },
    )
}
