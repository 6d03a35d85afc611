@file:JvmName("ExtensionsKt")

package sk.o2.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import sk.o2.logger.LOG

/**
 * [string] decoded with [deserializer], or null when it is null or does not decode; the failure is
 * recorded when [logExceptions] is set.
 */
fun <T> Json.decodeOrNull(deserializer: DeserializationStrategy<T>, string: String?, logExceptions: Boolean): T? {
    if (string == null) return null
    return try {
        decodeFromString(deserializer, string)
    } catch (e: SerializationException) {
        if (logExceptions) LOG.recordThrowable(e)
        null
    } catch (e: IllegalArgumentException) {
        if (logExceptions) LOG.recordThrowable(e)
        null
    }
}

/** The name the database migrations use for [decodeOrNull]. */
fun <T> Json.decodeJson(deserializer: DeserializationStrategy<T>, string: String?, logExceptions: Boolean): T? =
    decodeOrNull(deserializer, string, logExceptions)
