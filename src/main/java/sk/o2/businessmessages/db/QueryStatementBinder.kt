/*
 * Fills the parameters of one of five business message queries before it runs. The selector must
 * match the query's runtime type, since each branch casts the query and a mismatch throws
 * ClassCastException. Identifiers and categories are encoded through the adapters on the queries
 * object before binding.
 */
package sk.o2.businessmessages.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.SqlPreparedStatement

/** Binds the parameters of a business message [query]; [selector] tells which query it is. */
internal class QueryStatementBinder(
  private val queries: BusinessMessageQueries,
  private val query: Query<*>,
  private val selector: Int,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    when (selector) {
      0 -> {
        val byIdQuery = query as BusinessMessageQueries.BusinessMessageByIdQuery
        statement.bindString(
          0,
          queries.businessMessageAdapter.idAdapter.encode(byIdQuery.id),
        )
        statement.bindString(
          1,
          queries.businessMessageAdapter.subscriberIdAdapter.encode(byIdQuery.subscriberId),
        )
      }
      1 -> {
        val byCategoriesQuery = query as BusinessMessageQueries.BusinessMessagesByCategoriesQuery
        // Categories take indices 0 to n-1 in list order; with three categories they land at 0, 1
        // and 2 and the subscriber id at 3, and an empty list puts the subscriber id at index 0.
        for ((index, category) in byCategoriesQuery.categories.withIndex()) {
          statement.bindString(
            index,
            queries.businessMessageAdapter.categoryAdapter.encode(category),
          )
        }
        // The subscriber id follows the expanded category list.
        statement.bindString(
          byCategoriesQuery.categories.size,
          queries.businessMessageAdapter.subscriberIdAdapter.encode(byCategoriesQuery.subscriberId),
        )
      }
      2 -> {
        val messagesQuery = query as BusinessMessageQueries.BusinessMessagesQuery
        statement.bindString(
          0,
          queries.businessMessageAdapter.subscriberIdAdapter.encode(messagesQuery.subscriberId),
        )
      }
      3 -> {
        val categoriesQuery = query as BusinessMessageQueries.CategoriesQuery
        statement.bindString(
          0,
          queries.businessMessageAdapter.subscriberIdAdapter.encode(categoriesQuery.subscriberId),
        )
      }
      else -> {
        // Selector 4 and any other value outside 0 to 3 is treated as the unseen count query.
        val unseenQuery = query as BusinessMessageQueries.UnseenMessagesCountQuery
        statement.bindString(
          0,
          queries.businessMessageAdapter.subscriberIdAdapter.encode(unseenQuery.subscriberId),
        )
      }
    }
  }

  /**
   * Fixes the selector to 1, so the cast in the categories branch always matches the query passed
   * here.
   */
  public constructor(
    query: BusinessMessageQueries.BusinessMessagesByCategoriesQuery,
    queries: BusinessMessageQueries,
  ) : this(queries, query, 1)
}
