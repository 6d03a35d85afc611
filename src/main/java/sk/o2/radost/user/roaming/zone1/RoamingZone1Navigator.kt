/*
 * Marker navigator interface with no members, implemented by RoamingZone1Controller.
 */
package sk.o2.radost.user.roaming.zone1

interface RoamingZone1Navigator
