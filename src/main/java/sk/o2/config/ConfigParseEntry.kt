package sk.o2.config

/**
 * Picks one value out of the backend's configuration (names to parsed values) and turns it into a
 * [ConfigValue] to store; null when the configuration does not hold it.
 */
interface ConfigParseEntry {
    fun parse(config: Map<String, Any>): ConfigValue?
}

/** The number under [name], whether it came as a number or as a numeric string. */
fun numberOf(name: String, config: Map<String, Any>): Number? =
    when (val value = config[name]) {
        is Number -> value
        is String -> value.toLongOrNull() ?: value.toDoubleOrNull()
        else -> null
    }

fun getLongOrNull(name: String, config: Map<String, Any>): Long? = numberOf(name, config)?.toLong()
