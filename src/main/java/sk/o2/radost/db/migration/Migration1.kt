/*
 * Adds a step to the app-scoped set of driver migrations that runs after schema version 1.
 */
package sk.o2.radost.db.migration

import app.cash.sqldelight.db.AfterVersion
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import sk.o2.sqldelight.SqlDriverMigration

@ContributesIntoSet(AppScope::class)
@Inject
class Migration1 : SqlDriverMigration {
    /**
     * The callback body is empty, so upgrading past version 1 runs no statements.
     */
    override fun run() = AfterVersion(
        afterVersion = 1,
    ) {
        // No-op
    }
}
