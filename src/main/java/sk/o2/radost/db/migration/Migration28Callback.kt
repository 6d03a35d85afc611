/*
 * Rewrites each subscriber's stored tariff JSON from the legacy tariff shape to ActiveTariff for
 * migration 28. The kind 0 instance reads all rows with a tariff through a kind 1 instance acting
 * as the cursor mapper, so all rows are in a list before the first update runs. It then maps each
 * legacy tariff to its new subtype and updates that subscriber's row by id.
 * MigrationStatementBinder2 with kind 0 does the binding: it serializes the tariff and binds it
 * together with the id.
 */
package sk.o2.radost.db.migration

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.DataTariff
import sk.o2.radost.user.subscriber.MaxTariff
import sk.o2.radost.user.subscriber.MidTariff
import sk.o2.radost.user.subscriber.MinTariff
import sk.o2.radost.user.subscriber.PaymentPeriod
import sk.o2.radost.user.subscriber.TrialTariff
import sk.o2.subscriber.SubscriberId

/**
 * Steps of migration 28, selected by [kind]: 0 migrates the legacy tariffs to active tariffs
 * with a monthly payment period, any other value reads the legacy tariff rows.
 */
@Suppress("UNCHECKED_CAST")
class Migration28Callback(val migration: Migration28, val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? =
        when (kind) {
            0 -> {
                val driver = argument as SqlDriver
                // Rows whose tariff column is NULL are filtered out by the query, so every row in
                // the list has a legacy tariff to convert.
                val rows = driver.executeQuery(
                    null,
                    "SELECT id, tariff FROM subscriber WHERE tariff IS NOT NULL;",
                    Migration28Callback(migration, 1) as (SqlCursor) -> QueryResult<List<LegacyTariffRow>>,
                    0,
                    null,
                ).value
                for (row in rows) {
                    // This when has no else, so every LegacyTariff subtype needs a branch here or
                    // the code does not compile. Every migrated tariff gets PaymentPeriod.Monthly.
                    // Trial tariffs keep their after-trial tariff, its start and the trial's service instance.
                    val tariff: ActiveTariff = when (val legacy = row.legacyTariff) {
                        is LegacyDataTariff ->
                            DataTariff(legacy.id, legacy.name, legacy.validToTimestamp, PaymentPeriod.Monthly)
                        is LegacyMaxTariff ->
                            MaxTariff(legacy.id, legacy.name, legacy.validToTimestamp, PaymentPeriod.Monthly)
                        is LegacyMidTariff ->
                            MidTariff(legacy.id, legacy.name, legacy.validToTimestamp, PaymentPeriod.Monthly)
                        is LegacyMinTariff ->
                            MinTariff(legacy.id, legacy.name, legacy.validToTimestamp, PaymentPeriod.Monthly)
                        is LegacyTrialTariff ->
                            TrialTariff(
                                legacy.id,
                                legacy.name,
                                legacy.validToTimestamp,
                                PaymentPeriod.Monthly,
                                legacy.afterTrialTariffId,
                                legacy.afterTrialTariffValidFromTimestamp,
                                legacy.trialServiceInstanceId,
                                null,
                            )
                    }
                    // The two placeholders are filled in order, matching tariff=? and then id=?:
                    // the encoded ActiveTariff goes at index 0 and the subscriber id at index 1.
                    driver.execute(
                        null,
                        "UPDATE subscriber SET tariff=? WHERE id=?;",
                        2,
                        MigrationStatementBinder2(migration, tariff, row, 0) as SqlPreparedStatement.() -> Unit,
                    )
                }
                Unit
            }
            else -> {
                val cursor = argument as SqlCursor
                val retVal: MutableList<LegacyTariffRow> = mutableListOf()

                while (cursor.next().value) {
                    // A row is kept only when both columns are non-null, and a NULL id or tariff
                    // skips the row without an error. The tariff text is decoded with kotlinx
                    // serialization's decodeFromString, which throws on malformed JSON, so one bad
                    // row stops the mapper and the migration.
                    cursor.getString(0)?.let { strId ->
                        cursor.getString(1)?.let { strTariff ->
                            LegacyTariffRow(
                                SubscriberId(strId),
                                migration.json.decodeFromString(LegacyTariff.serializer(), strTariff),
                            ).also { retVal += it }
                        }
                    }
                }
                // Rows are returned in cursor order. An empty result gives an empty list, and kind
                // 0 then updates nothing.
                QueryResult.Value(retVal)
            }
        }
}
