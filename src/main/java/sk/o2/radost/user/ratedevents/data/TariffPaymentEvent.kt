/*
 * A rated event for a tariff charge, with a price, timestamp and title.
 */
package sk.o2.radost.user.ratedevents.data

data class TariffPaymentEvent(
    val id: String,
    override val price: Double,
    override val timestamp: Long,
    val title: String
) : RatedEvent()
