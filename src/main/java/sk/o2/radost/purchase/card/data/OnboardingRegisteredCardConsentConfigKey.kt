/*
 * Remote-config key for the latest card consent, kept as a raw string with no default.
 */
package sk.o2.radost.purchase.card.data

import sk.o2.config.ConfigKey

object OnboardingRegisteredCardConsentConfigKey : ConfigKey<String> {
    override val key: String = "onboarding_latest_registered_card_consent"

    override fun parse(value: String): String = value
    override val defaultValue: String? = null
}
