package sk.o2.registeredcard

import sk.o2.config.ConfigKey

/**
 * The latest version of the payment card consent ("PG.consent.latest" of the remote config); a
 * card is registered under it. Unset until the config brings it.
 */
object LatestRegisteredCardConsentConfigKey : ConfigKey<String> {
    override val key: String = "latest_registered_card_consent"

    override val defaultValue: String? = null

    override fun parse(value: String): String = value
}
