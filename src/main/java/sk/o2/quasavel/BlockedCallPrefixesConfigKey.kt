package sk.o2.quasavel

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import sk.o2.config.ConfigKey
import sk.o2.config.ConfigParseEntry
import sk.o2.config.ConfigValue

/**
 * The number prefixes whose calls the blocker rejects, a JSON list of strings in the backend's
 * configuration (e.g. ["+421850", "0850"]).
 */
class BlockedCallPrefixesConfigKey(private val json: Json) : ConfigKey<List<String>> {
    override val key: String = "blocked_call_prefixes"

    override val defaultValue: List<String> = emptyList()

    override fun parse(value: String): List<String>? =
        runCatching { json.decodeFromString(ListSerializer(String.serializer()), value) }.getOrNull()
}

/** Stores the configuration's "blocked_call_prefixes" (a list, or its JSON text) under the key. */
@ContributesIntoSet(AppScope::class)
@Inject
class BlockedCallPrefixesConfigParseEntry(private val json: Json) : ConfigParseEntry {
    override fun parse(config: Map<String, Any>): ConfigValue? =
        when (val value = config["blocked_call_prefixes"]) {
            is List<*> -> json.encodeToString(ListSerializer(String.serializer()), value.map { it.toString() })
            is String -> value
            else -> null
        }?.let { ConfigValue(BlockedCallPrefixesConfigKey(json), it) }
}
