/*
 * Runs after schema version 37 and rewrites the supportFaq JSON text of each
 * credit_card_payment_method row. It first collects every row as a typeId and text pair, then
 * updates the rows one by one by typeId. Each value is parsed into a JsonElement and encoded again
 * with the injected Json, so the stored content stays the same and only its formatting follows
 * that Json's settings.
 */
package sk.o2.radost.db.migration

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import sk.o2.sqldelight.SqlDriverMigration

/**
 * When migrating to version 37, re-saves the supportFaq of every credit card payment method.
 */
@ContributesIntoSet(AppScope::class)
@Inject
class Migration37(private val json: Json) : SqlDriverMigration {
    override fun run(): AfterVersion {
        return AfterVersion(37) { driver ->
            val cardDetails =
                driver
                    .executeQuery(
                        identifier = null,
                        sql = "SELECT typeId, supportFaq FROM credit_card_payment_method",
                        mapper = { cursor ->
                            QueryResult.Value(
                                buildList {
                                    while (cursor.next().value) {
                                        val typeId = cursor.getString(0)!!
                                        // A NULL supportFaq throws here through !!, which fails
                                        // the whole step.
                                        val supportFaq = cursor.getString(1)!!
                                        add(typeId to supportFaq)
                                    }
                                },
                            )
                        },
                        parameters = 0,
                    ).value

            for ((typeId, supportFaq) in cardDetails) {
                driver
                    .execute(
                        identifier = null,
                        sql = "UPDATE credit_card_payment_method SET supportFaq = ? WHERE typeId = ?",
                        parameters = 2,
                    ) {
                        // The parse-and-encode round trip sets the layout: with no pretty
                        // printing, { "a" : 1 } is stored as {"a":1}. Text that is not valid JSON
                        // throws from parseToJsonElement.
                        bindString(0, json.encodeToString(JsonElement.serializer(), json.parseToJsonElement(supportFaq)))
                        bindString(1, typeId)
                    }.value
            }
        }
    }
}
