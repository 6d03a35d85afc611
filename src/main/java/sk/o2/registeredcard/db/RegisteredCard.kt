package sk.o2.registeredcard.db

import app.cash.sqldelight.ColumnAdapter
import sk.o2.subscriber.SubscriberId

/** A registeredCard row: the payment card a subscriber registered. */
public data class RegisteredCard(
    public val id: String,
    public val subscriberId: SubscriberId,
    public val number: String,
    public val consent: String?,
) {
    public class Adapter(
        public val subscriberIdAdapter: ColumnAdapter<SubscriberId, String>,
    )
}
