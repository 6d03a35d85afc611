/*
 * Marker interface with no members, implemented by RoamingZone2Controller.
 */
package sk.o2.radost.user.roaming.zone2

internal interface RoamingZone2Navigator
