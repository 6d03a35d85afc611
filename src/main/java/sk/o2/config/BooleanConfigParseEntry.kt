package sk.o2.config

/**
 * Returns a value which can be saved to the [ConfigKey]. This handles the parsing
 */
public abstract class BooleanConfigParseEntry : ConfigParseEntry {
    /**
     * Only a real Boolean in the map produces a value; a string such as "true" yields null.
     */
    override fun parse(config: Map<String, Any>): ConfigValue? =
        (config[configName()] as? Boolean)
            ?.let { value -> ConfigValue(configKey(), value.toString()) }

    /**
     * Name of the key in the config that should contain boolean; a missing or differently typed value yields no config value
     */
    abstract fun configName(): String

    /**
     * The key the parsed boolean is saved under
     */
    abstract fun configKey(): ConfigKey<*>
}
