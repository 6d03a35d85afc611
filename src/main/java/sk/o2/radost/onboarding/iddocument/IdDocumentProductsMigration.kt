package sk.o2.radost.onboarding.iddocument

import app.cash.sqldelight.db.AfterVersion
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import kotlinx.serialization.json.Json
import sk.o2.sharedpreferences.SharedPreferencesFactory
import sk.o2.sqldelight.SqlDriverMigration

@ContributesIntoSet(AppScope::class)
@Inject
class IdDocumentProductsMigration(
  val sharedPreferencesFactory: SharedPreferencesFactory,
  val json: Json,
) : SqlDriverMigration {
  /**
   * Runs idDocumentMigrationAction as part of the schema migration, after the database reaches version 5.
   */
  override fun run() =
    AfterVersion(5, idDocumentMigrationAction(this))
}
