/*
 * Serializable shape of one country in the old preferences JSON list, which
 * CountryProductsMigration decodes.
 */
package sk.o2.radost.onboarding.country

import kotlinx.serialization.Serializable

@Serializable
internal data class PrefsCountry(
    val id: String,
    val name: String
)
