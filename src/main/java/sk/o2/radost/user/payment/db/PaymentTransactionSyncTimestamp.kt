/*
 * Row type for the sync timestamp table: a Long stored in the column named value, plus its
 * subscriber. The adapter converts only the subscriber id.
 */
package sk.o2.radost.user.payment.db

import androidx.compose.runtime.internal.StabilityInferred
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.subscriber.SubscriberId

@StabilityInferred(parameters = 0)
public data class PaymentTransactionSyncTimestamp(
  public val value_: Long,
  public val subscriberId: SubscriberId,
) {
  @StabilityInferred(parameters = 0)
  public class Adapter(
    public val subscriberIdAdapter: IdColumnAdapter<SubscriberId>,
  )
}
