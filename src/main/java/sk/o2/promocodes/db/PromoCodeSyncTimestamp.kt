package sk.o2.promocodes.db

import app.cash.sqldelight.ColumnAdapter
import sk.o2.subscriber.SubscriberId

/** When a subscriber's promo codes were last synced. */
public data class PromoCodeSyncTimestamp(
    public val syncTimestamp: Long,
    public val subscriberId: SubscriberId,
) {
    public class Adapter(
        public val subscriberIdAdapter: ColumnAdapter<SubscriberId, String>,
    )
}
