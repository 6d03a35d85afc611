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
 * When migrating to version 25, copies the default service payment method from "default" column in the payment_method table to
 * the preferredPaymentMap column.
 */
@ContributesIntoSet(AppScope::class)
@Inject
class Migration25(private val json: Json) : SqlDriverMigration {
    override fun run(): AfterVersion {
        return AfterVersion(25) { driver ->
            val defaultPaymentMethodByServiceId = mutableMapOf<String, PaymentMethodId?>()

            // Every service and category pair is read into a list first, so the per-pair lookups
            // below run only after this query has been fully consumed. A null in either column
            // fails the migration through !!.
            val serviceCategoryIds =
                driver.executeQuery(
                    identifier = null,
                    sql = "SELECT serviceId, categoryId FROM service_category",
                    mapper = { cursor ->
                        QueryResult.Value(
                            buildList {
                                while (cursor.next().value) {
                                    val serviceId = cursor.getString(0)!!
                                    val categoryId = cursor.getString(1)!!
                                    add(serviceId to categoryId)
                                }
                            },
                        )
                    },
                    parameters = 0,
                ).value
            for (serviceCategoryId in serviceCategoryIds) {
                val (serviceId, categoryId) = serviceCategoryId
                // Only the first returned row is used, so if several methods are flagged "default"
                // for one pair, just one of them is taken.
                val defaultPaymentMethodId =
                    driver
                        .executeQuery(
                            identifier = null,
                            sql = """SELECT id FROM payment_method WHERE service = ? AND category = ? AND "default" = 1""",
                            mapper = { cursor ->
                                QueryResult.Value(
                                    if (cursor.next().value) {
                                        cursor.getString(0)!!
                                    } else {
                                        null
                                    },
                                )
                            },
                            parameters = 2,
                        ) {
                            bindString(0, serviceId)
                            bindString(1, categoryId)
                        }.value
                // Pairs without a default method add nothing. Each serviceId holds one method, and
                // a later category of the same service overwrites the earlier entry.
                if (defaultPaymentMethodId != null) {
                    defaultPaymentMethodByServiceId[serviceId] = PaymentMethodId(defaultPaymentMethodId)
                }
            }

            // The column has to exist before the update below writes to it. Existing rows get
            // '{}', and with ON CONFLICT REPLACE a later NULL write is replaced by '{}' rather
            // than rejected.
            driver
                .execute(
                    /* identifier = */
                    null,
                    /* sql = */
                    "ALTER TABLE preferred_payment_method ADD COLUMN preferredPaymentMap TEXT NOT NULL ON CONFLICT REPLACE DEFAULT '{}'",
                    /* parameters = */
                    0,
                ).value

            if (defaultPaymentMethodByServiceId.isNotEmpty()) {
                driver
                    .execute(
                        /* identifier = */
                        null,
                        /* sql = */
                        "UPDATE preferred_payment_method SET preferredPaymentMap = ?",
                        /* parameters = */
                        1,
                    ) {
                        // The set holds one pair per service. Each Pair is encoded as an object
                        // with "first" and "second".
                        bindString(0, json.encodeToString(defaultPaymentMethodByServiceId.toList().toSet()))
                    }.value
            }
        }
    }
}
