/*
 * Decodes the first column of a result row into a SubscriberId through the id adapter; both
 * branches do the same, and a NULL in that column throws at the non-null assertion.
 */
package sk.o2.radost.user.subscriber.db

import app.cash.sqldelight.db.SqlCursor
import sk.o2.subscriber.SubscriberId

internal class SubscriberIdRowMapper(
    private val queries: SubscriberQueries,
    private val variant: Int,
) :
    (SqlCursor) -> SubscriberId {
    override fun invoke(cursor: SqlCursor): SubscriberId {
        return when (variant) {
            0 -> queries.subscriberIdAdapter.idAdapter.decode(cursor.getString(0)!!)
            else -> queries.subscriberIdAdapter.idAdapter.decode(cursor.getString(0)!!)
        }
    }
}
