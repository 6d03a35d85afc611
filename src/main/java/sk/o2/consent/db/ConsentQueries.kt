package sk.o2.consent.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import sk.o2.consent.ConsentFactory

/**
 * Queries of the consent table (type TEXT PRIMARY KEY, given, uiText, timestamp, synced): one row
 * per consent type.
 */
public class ConsentQueries(
  driver: SqlDriver,
  private val consentAdapter: Consent.Adapter,
) : TransacterImpl(driver) {
  /**
   * The rows of the given types; types with no row are missing from the result.
   */
  public fun consents(types: Collection<sk.o2.consent.Consent.Type>): Query<sk.o2.consent.Consent> =
      ConsentsQuery(types) { cursor -> mapConsent(cursor) }

  /**
   * Writes the consent's row, replacing the one of the same type.
   */
  public fun consentUpdate(consent: sk.o2.consent.Consent) {
    driver.execute(-1731204431,
        "INSERT OR REPLACE INTO consent(type, given, uiText, timestamp, synced) VALUES (?, ?, ?, ?, ?)",
        5) {
          bindString(0, consentAdapter.typeAdapter.encode(consent.type))
          bindBoolean(1, consent.given)
          bindString(2, consent.uiText)
          bindLong(3, consent.timestamp)
          bindBoolean(4, consent.synced)
        }
    notifyQueries(-1731204431) { emit -> emit("consent") }
  }

  /**
   * Marks the row of the type as sent to the backend, if it still says [given].
   */
  public fun markSynced(type: sk.o2.consent.Consent.Type, given: Boolean) {
    driver.execute(1084213373, "UPDATE consent SET synced = 1 WHERE type = ? AND given = ?", 2) {
      bindString(0, consentAdapter.typeAdapter.encode(type))
      bindBoolean(1, given)
    }
    notifyQueries(1084213373) { emit -> emit("consent") }
  }

  private fun mapConsent(cursor: SqlCursor): sk.o2.consent.Consent =
      ConsentFactory.CONSENT_FACTORY(
        consentAdapter.typeAdapter.decode(cursor.getString(0)!!),
        cursor.getBoolean(1)!!,
        cursor.getString(2)!!,
        cursor.getLong(3)!!,
        cursor.getBoolean(4)!!,
      )

  private inner class ConsentsQuery<out T : Any>(
    public val types: Collection<sk.o2.consent.Consent.Type>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("consent", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("consent", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      val typeIndexes = createArguments(count = types.size)
      return driver.executeQuery(null,
          "SELECT type, given, uiText, timestamp, synced FROM consent WHERE type IN $typeIndexes",
          mapper, types.size) {
            types.forEachIndexed { index, type ->
              bindString(index, consentAdapter.typeAdapter.encode(type))
            }
          }
    }

    override fun toString(): String = "Consent.sq:consents"
  }
}
