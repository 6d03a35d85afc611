/*
 * After schema version 44, adds the requiresPrelinkCoupon column to service_tariff_product and
 * renames binding types inside the bindings JSON. It decodes each row's serviceId, tariffId and
 * Set<Binding>, and replaces every binding typed prelinkCoupon with a copy typed
 * requiresPrelinkCoupon. The result is written back to the row keyed by serviceId and tariffId.
 * The new column starts at 0 on all rows, and nothing in this step changes it.
 */
package sk.o2.radost.db.migration

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import sk.o2.sqldelight.SqlDriverMigration

/**
 * When migrating to version 44, migrates the bindings prelinkCoupon -> requiresPrelinkCoupon
 */
@ContributesIntoSet(AppScope::class)
@Inject
class Migration44(private val json: Json) : SqlDriverMigration {
    override fun run() =
        AfterVersion(44) { driver ->
            driver
                .execute(
                    identifier = null,
                    sql = "ALTER TABLE service_tariff_product ADD COLUMN requiresPrelinkCoupon INTEGER NOT NULL DEFAULT 0",
                    parameters = 0,
                ).value
            // The whole table is decoded before any update. A NULL or undecodable bindings value
            // throws and stops the migration.
            val tariffBindings =
                driver
                    .executeQuery(
                        identifier = null,
                        sql = "SELECT serviceId, tariffId, bindings FROM service_tariff_product",
                        mapper = { cursor ->
                            QueryResult.Value(
                                buildList {
                                    while (cursor.next().value) {
                                        val serviceId = cursor.getString(0)!!
                                        val tariffId = cursor.getString(1)!!
                                        add(Triple(serviceId, tariffId, json.decodeFromString<Set<Binding>>(cursor.getString(2)!!)))
                                    }
                                },
                            )
                        },
                        parameters = 0,
                    ).value

            for ((serviceId, tariffId, bindings) in tariffBindings) {
                // Calling toSet after map can merge entries: if a set held both a prelinkCoupon
                // binding and an otherwise equal requiresPrelinkCoupon one, the result keeps only
                // one of them.
                val migratedBindings =
                    bindings
                        .map {
                            if (it.type == BindingType("prelinkCoupon")) {
                                // Only the type changes; copy keeps every other field of the
                                // binding.
                                it.copy(type = BindingType("requiresPrelinkCoupon"))
                            } else {
                                it
                            }
                        }.toSet()
                // Every row is rewritten, including rows without a prelinkCoupon binding, so their
                // JSON is re-encoded too.
                driver
                    .execute(
                        identifier = null,
                        sql = "UPDATE service_tariff_product SET bindings = ? WHERE serviceId = ? AND tariffId = ?",
                        parameters = 3,
                        binders = { bindString(0, json.encodeToString(migratedBindings))
                            bindString(1, serviceId)
                            bindString(2, tariffId) },
                    ).value
            }
        }
}
