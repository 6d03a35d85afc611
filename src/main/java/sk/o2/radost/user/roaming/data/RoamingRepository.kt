package sk.o2.radost.user.roaming.data

/**
 * Declares no members, so implementations need no overrides.
 */
interface RoamingRepository {}
