/*
 * Row type of the easterEgg table: an optional subscriber, an optional gift and an opened flag,
 * with value equality over all three.
 */
package sk.o2.radost.easteregg

import app.cash.sqldelight.EnumColumnAdapter
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.subscriber.SubscriberId

public class EasterEgg(
  public val subscriberId: SubscriberId?,
  public val gift: EasterEggGift?,
  public val isOpened: Boolean,
) {
  override fun toString(): String =
      "EasterEgg(subscriberId=$subscriberId, gift=$gift, isOpened=$isOpened)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EasterEgg) return false
    return subscriberId == other.subscriberId && gift == other.gift && isOpened == other.isOpened
  }

  /**
   * Kotlin's nullable hashCode gives 0 for a null subscriberId or gift, and the fields combine
   * with a factor of 31.
   */
  override fun hashCode(): Int {
    var result = subscriberId.hashCode()
    result = 31 * result + gift.hashCode()
    result = 31 * result + isOpened.hashCode()
    return result
  }

  /**
   * Column adapters that convert the subscriber id and the gift enum to and from their stored
   * strings.
   */
  public class Adapter(
    public val subscriberIdAdapter: IdColumnAdapter<SubscriberId>,
    public val giftAdapter: EnumColumnAdapter<EasterEggGift>,
  )
}
