package sk.o2.sqldelight

import app.cash.sqldelight.ColumnAdapter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** Stores a value as its JSON text, written and read with the app's [json]. */
class JsonColumnAdapter<T : Any>(
    private val json: Json,
    private val serializer: KSerializer<T>,
) : ColumnAdapter<T, String> {
    override fun decode(databaseValue: String): T = json.decodeFromString(serializer, databaseValue)

    override fun encode(value: T): String = json.encodeToString(serializer, value)
}
