/*
 * Pairs a country's display name with its typed roaming zone.
 */
package sk.o2.radost.user.roaming.data

data class RoamingCountry(val countryName: String, val zone: RoamingZone)
