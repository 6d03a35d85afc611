package sk.o2.radost.user.roaming.zone2

/** How a roaming service card is drawn: a highlighted (recommended) card, or the default one. */
enum class RoamingServiceCardStyle {
    DEFAULT,
    HIGHLIGHTED,
}
