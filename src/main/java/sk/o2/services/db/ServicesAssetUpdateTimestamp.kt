/*
 * A database row pairing a subscriber id with a Long update timestamp; its Adapter supplies the
 * column adapter that stores the SubscriberId as a string.
 */
package sk.o2.services.db

import app.cash.sqldelight.ColumnAdapter
import sk.o2.subscriber.SubscriberId

public data class ServicesAssetUpdateTimestamp(
  public val updateTimestamp: Long,
  public val subscriberId: SubscriberId,
) {
  public class Adapter(
    public val subscriberIdAdapter: ColumnAdapter<SubscriberId, String>,
  )
}

/** The result row of ServicesAssetUpdateTimestampQueries.updateTimestamp. */
public data class UpdateTimestamp(
  public val updateTimestamp: String?,
)
