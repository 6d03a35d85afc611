package sk.o2.config

/** A value parsed from the backend's configuration, as it is stored under [key]. */
data class ConfigValue(
    val key: ConfigKey<*>,
    val value: String,
)
