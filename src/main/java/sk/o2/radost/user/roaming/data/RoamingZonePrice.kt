package sk.o2.radost.user.roaming.data

/** The price of one kind of use (a text, a unit of data, a minute of calls) in a roaming zone. */
data class RoamingZonePrice(
    val zone: RoamingZone,
    val priceType: PriceType,
    val price: Double,
) {
    enum class PriceType {
        SMS,
        DATA,
        VOICE,
    }
}
