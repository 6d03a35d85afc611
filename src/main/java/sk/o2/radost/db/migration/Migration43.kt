/*
 * After schema version 43, rebuilds service_tariff_category from scratch. It deletes every row,
 * then inserts one row for each pairing of a service_tariff_product row with a category of the
 * same service.
 */
package sk.o2.radost.db.migration

import app.cash.sqldelight.db.AfterVersion
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import sk.o2.sqldelight.SqlDriverMigration

/**
 * When migrating to version 43, fills the service_tariff_category table with data: all service -> tariff pairs are grouped into categories.
 */
@ContributesIntoSet(AppScope::class)
@Inject
class Migration43 : SqlDriverMigration {
    override fun run() =
        AfterVersion(43) { driver ->
            driver
                .execute(
                    identifier = null,
                    sql = "DELETE FROM service_tariff_category",
                    parameters = 0,
                ).value

            // service_tariff_product.id is matched against category.serviceId and stored as
            // serviceId. A service with two categories and three tariffs yields six rows, and
            // products whose service has no category yield none. OR IGNORE skips any row that
            // would break a constraint instead of failing the insert.
            driver
                .execute(
                    identifier = null,
                    sql =
                        """
                INSERT OR IGNORE INTO service_tariff_category (serviceId, tariffId, categoryId)
                SELECT service_tariff_product.id,
                       service_tariff_product.tariffId,
                       category.id
                FROM service_tariff_product
                JOIN category ON category.serviceId = service_tariff_product.id
                """.trimIndent(),
                    parameters = 0,
                ).value
        }
}
