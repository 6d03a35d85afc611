/*
 * A rated call holding its direction, phone number and duration in milliseconds, plus price and
 * timestamp.
 */
package sk.o2.radost.user.ratedevents.data

data class CallEvent(
    val id: String,
    override val price: Double,
    override val timestamp: Long,
    val direction: String,
    val phoneNumber: PhoneNumber,
    val durationMillis: Long,
) : RatedEvent()
