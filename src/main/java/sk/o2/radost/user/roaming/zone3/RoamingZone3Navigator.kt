/*
 * Navigation contract for zone 3, implemented by RoamingZone3Controller; it declares no members.
 */
package sk.o2.radost.user.roaming.zone3

interface RoamingZone3Navigator
