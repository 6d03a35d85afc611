/*
 * Migrates each subscriber row that has both tariffId and availableTariffs set by decoding
 * availableTariffs as a JSON list of ActiveTariff and picking the entry whose id equals tariffId.
 * All matches are collected into a list inside the query mapper before any UPDATE runs, so writing
 * starts only after the cursor has been read to the end. Each pair is then written back with a
 * four-parameter UPDATE keyed by subscriber id, with the bound values supplied by
 * MigrationRowBinder.
 */
package sk.o2.radost.db.migration

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import kotlinx.serialization.builtins.ListSerializer
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.serialization.decodeJson
import sk.o2.subscriber.SubscriberId
import sk.o2.tariff.TariffId

class SubscriberTariffMigrationStep(private val migration: Migration7) : (SqlDriver) -> Unit {
    override fun invoke(driver: SqlDriver) {
        driver.executeQuery(
            identifier = null,
            sql = "SELECT tariffId, availableTariffs, id FROM subscriber WHERE tariffId IS NOT NULL AND availableTariffs IS NOT NULL;",
            mapper = { cursor ->
                QueryResult.Value(
                    buildList {
                        while (cursor.next().value) {
                            // The WHERE clause excludes null tariffId and availableTariffs, which
                            // the !! calls on these columns rely on.
                            val tariffId = TariffId(cursor.getString(0)!!)
                            val availableTariffsString = cursor.getString(1)!!
                            val subscriberId = SubscriberId(cursor.getString(2)!!)

                            val activeTariffs = migration.json.decodeJson(
                                ListSerializer(ActiveTariff.serializer()),
                                availableTariffsString,
                                true
                            )!!

                            // If no decoded tariff has the row's tariffId, first throws and the
                            // migration step fails.
                            add(
                                TariffAndSubscriberId(
                                    tariff = activeTariffs.first { it.id == tariffId },
                                    subscriberId = subscriberId
                                )
                            )
                        }
                    }
                )
            },
            parameters = 0
        ).value.forEach { tariffAndSubscriberId ->
            driver.execute(
                identifier = null,
                sql = "UPDATE subscriber SET tariffId=?, availableTariffs=?, tariff=? WHERE id=?;",
                parameters = 4,
                binders = MigrationRowBinder(4, migration, tariffAndSubscriberId) as SqlPreparedStatement.() -> Unit
            )
        }
    }
}
