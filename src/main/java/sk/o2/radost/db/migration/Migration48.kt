/*
 * After schema version 48, re-encodes the allowedGroups JSON of every service row. Each value is
 * decoded as Set<String>, encoded again with the injected Json and written back by id. All rows
 * are read before the updates start.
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
 * When migrating to version 48, re-saves each service's allowedGroups Set.
 */
@ContributesIntoSet(AppScope::class)
@Inject
class Migration48(private val json: Json) : SqlDriverMigration {
    override fun run() =
        AfterVersion(48) { driver ->
            val service =
                driver
                    .executeQuery(
                        null,
                        "SELECT id, allowedGroups FROM service",
                        { cursor ->
                            QueryResult.Value(
                                buildList {
                                    while (cursor.next().value) {
                                        val id = cursor.getString(0)!!
                                        // The !! makes a NULL allowedGroups throw, which aborts
                                        // the step.
                                        val allowedGroups = cursor.getString(1)!!
                                        add(id to allowedGroups)
                                    }
                                },
                            )
                        },
                        0,
                    ).value

            for ((id, allowedGroups) in service) {
                driver.execute(
                    null,
                    "UPDATE service SET allowedGroups = ? WHERE id = ?",
                    2,
                ) {
                    // Decoding into a Set drops duplicates, so a stored ["a","a","b"] is written
                    // back as ["a","b"]. Text that is not a JSON array of strings throws.
                    bindString(0, json.encodeToString(json.decodeFromString<Set<String>>(allowedGroups)))
                    bindString(1, id)
                }.value
            }
        }
}
