/*
 * Rated SMS or MMS event, adding counterpart number and direction to RatedEvent's price and
 * timestamp.
 */
package sk.o2.radost.user.ratedevents.data

data class MessageEvent(
  val id: String,
  override val price: Double,
  override val timestamp: Long,
  val direction: String,
  val phoneNumber: PhoneNumber,
  val type: Type,
): RatedEvent() {
  enum class Type {
    SMS, MMS;
  }
}
