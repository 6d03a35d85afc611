/*
 * Registers a step that runs after schema version 28. It reads every serviceId and paymentMethodId
 * pair from preferred_payment_method and writes each row's preferredPaymentMap as a JSON set
 * holding just that row's pair. The metro annotations add the class to the app-scoped set of
 * SqlDriverMigration, and run returns the AfterVersion callback that receives the driver. All rows
 * are collected into a list before the first UPDATE runs, so the reads are finished before any
 * write starts.
 */
package sk.o2.radost.db.migration

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import sk.o2.sqldelight.SqlDriverMigration

/**
 * When migrating to version 28, copies the preferred payment method from the preferred_payment_method table to the preferredPaymentMap column.
 */
@ContributesIntoSet(AppScope::class)
@Inject
class Migration28(private val json: Json) : SqlDriverMigration {
    override fun run(): AfterVersion {
        return AfterVersion(28) { driver ->
            val preferredPaymentMethods =
                driver
                    .executeQuery(
                        identifier = null,
                        sql = "SELECT typeId, serviceId, paymentMethodId FROM preferred_payment_method",
                        mapper = { cursor ->
                            QueryResult.Value(
                                buildList {
                                    while (cursor.next().value) {
                                        // The !! makes a NULL serviceId or paymentMethodId throw,
                                        // which stops the migration.
                                        val serviceId = cursor.getString(1)!!
                                        val paymentMethodId = cursor.getString(2)!!
                                        add(serviceId to paymentMethodId)
                                    }
                                },
                            )
                        },
                        parameters = 0,
                    ).value

            // Each update matches on both serviceId and paymentMethodId, so duplicate pairs only
            // rewrite the same rows with the same value.
            for ((serviceId, paymentMethodId) in preferredPaymentMethods) {
                driver
                    .execute(
                        /* identifier = */
                        null,
                        /* sql = */
                        "UPDATE preferred_payment_method SET preferredPaymentMap = ? WHERE serviceId = ? AND paymentMethodId = ?",
                        /* parameters = */
                        3,
                    ) {
                        // Over one non-null pair, setOfNotNull gives a one-element set. For
                        // service s1 and method pm1 the stored text is
                        // [{"first":"s1","second":"pm1"}].
                        bindString(0, json.encodeToString(setOfNotNull(serviceId to paymentMethodId)))
                        bindString(1, serviceId)
                        bindString(2, paymentMethodId)
                    }.value
            }
        }
    }
}
