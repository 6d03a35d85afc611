/*
 * Bundle key for the country name that RoamingZone3Controller requires.
 */
package sk.o2.radost.user.roaming.zone3

const val KEY_ROAMING_COUNTRY_NAME = "KEY_ROAMING_COUNTRY_NAME"
