package sk.o2.radost.auth

import sk.o2.config.ConfigKey

/**
 * The key the app signs its install id with to log in to an onboarding session; the backend's
 * configuration hands it out.
 */
object InstallationKeyConfigKey : ConfigKey<String> {
    override val key: String = "installation_key"
    override val defaultValue: String? = null
    override fun parse(value: String): String = value
}
