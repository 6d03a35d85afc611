package sk.o2.businessmessages.db

import app.cash.sqldelight.ColumnAdapter
import sk.o2.subscriber.SubscriberId

/** A businessMessage row: a message from the operator to a subscriber. */
public data class BusinessMessage(
    public val id: sk.o2.businessmessages.BusinessMessage.Id,
    public val category: sk.o2.businessmessages.BusinessMessage.Category,
    public val title: String,
    public val body: String,
    public val timestamp: Long,
    public val imageUrl: String?,
    public val actions: List<sk.o2.businessmessages.BusinessMessage.Action>?,
    public val seen: Boolean,
    public val _subscriberId: SubscriberId,
) {
    public class Adapter(
        public val categoryAdapter: ColumnAdapter<sk.o2.businessmessages.BusinessMessage.Category, String>,
        public val idAdapter: ColumnAdapter<sk.o2.businessmessages.BusinessMessage.Id, String>,
        public val subscriberIdAdapter: ColumnAdapter<SubscriberId, String>,
        public val actionsAdapter: ColumnAdapter<List<sk.o2.businessmessages.BusinessMessage.Action>, String>,
    )
}
