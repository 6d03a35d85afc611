package sk.o2.radost.user.roaming.data

/** The roaming zones the catalogue prices: Z1, Z2 and Z3. */
enum class RoamingZone {
    ZONE_1,
    ZONE_2,
    ZONE_3,
}
