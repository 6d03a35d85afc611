package sk.o2.sqldelight

import app.cash.sqldelight.db.AfterVersion

/**
 * A data migration that runs when the database is upgraded past [AfterVersion.afterVersion]: the
 * schema steps up to that version have run, the later ones have not.
 */
interface SqlDriverMigration {
    fun run(): AfterVersion
}
