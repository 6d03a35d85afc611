package sk.o2.config

/** Reads a TTL given in seconds under [configName] and stores it in milliseconds under [configKey]. */
abstract class TtlConfigParseEntry : ConfigParseEntry {
    abstract val configKey: ConfigKey<*>

    abstract val configName: String

    override fun parse(config: Map<String, Any>): ConfigValue? =
        numberOf(configName, config)?.let { ConfigValue(configKey, (it.toDouble() * 1000).toLong().toString()) }
}
