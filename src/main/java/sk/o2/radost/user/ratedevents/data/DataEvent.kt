/*
 * A rated data event with direction, title and a byte count, plus price and timestamp.
 */
package sk.o2.radost.user.ratedevents.data

data class DataEvent(
    val id: String,
    override val price: Double,
    override val timestamp: Long,
    val direction: String,
    val title: String,
    val bytes: Long,
) : RatedEvent()
