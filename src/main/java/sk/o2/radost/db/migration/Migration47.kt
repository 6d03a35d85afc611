package sk.o2.radost.db.migration

import app.cash.sqldelight.db.AfterVersion
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import sk.o2.sqldelight.SqlDriverMigration

/**
 * When migrating to version 47, renames the old service product and service tariff category tables.
 */
@ContributesIntoSet(AppScope::class)
@Inject
class Migration47 : SqlDriverMigration {
    /**
     * Both renames keep the existing rows. SQLite rejects a rename when the target table name
     * already exists.
     */
    override fun run() =
        AfterVersion(47) { driver ->

            driver.execute(null, "ALTER TABLE service_tariff_product RENAME TO old_service_product", 0).value
            driver.execute(null, "ALTER TABLE service_tariff_category RENAME TO old_service_tariff_category", 0).value
        }
}
