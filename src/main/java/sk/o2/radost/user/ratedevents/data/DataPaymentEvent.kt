/*
 * A rated payment event carrying only an identifier and a title besides price and time.
 */
package sk.o2.radost.user.ratedevents.data

data class DataPaymentEvent(
    val id: String,
    override val price: Double,
    override val timestamp: Long,
    val title: String,
) : RatedEvent()
