/*
 * Reads, inserts and deletes a subscriber's esimParam row through a SQLDelight driver, using
 * EsimParam.Adapter to convert between typed values and stored strings. Each write notifies the
 * esimParam table, which is the table the select query registers its listeners on. A flow built on
 * esimParamBySubscriberId therefore re-runs after every insert or delete. A null token or null
 * params is stored as a null column and read back as null, and no adapter is called for it.
 */
package o2.esim.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import sk.o2.esim.EsimValidationToken
import sk.o2.radost.EsimChangeManualInstallParams
import sk.o2.subscriber.SubscriberId

class EsimParamQueries(
    driver: SqlDriver,
    val esimParamAdapter: EsimParam.Adapter,
) : TransacterImpl(driver) {
    /**
     * The mapper gets the columns in SELECT order: index 0 is validationToken and index 1 is
     * esimChangeManualParams. The query runs only when the caller executes or observes it.
     */
    fun <T : Any> esimParamBySubscriberId(
        subscriberId: SubscriberId,
        mapper: (validationToken: EsimValidationToken?, esimChangeManualParams: EsimChangeManualInstallParams?) -> T,
    ): Query<T> = EsimParamBySubscriberIdQuery(subscriberId) { cursor ->
        mapper(
            cursor.getString(0)?.let { esimParamAdapter.validationTokenAdapter.decode(it) },
            cursor.getString(1)?.let { esimParamAdapter.valueAdapter.decode(it) },
        )
    }

    /**
     * Removes the subscriber's rows. If there are none, nothing changes, but listeners are still
     * notified.
     */
    fun deleteBySubscriberId(subscriberId: SubscriberId) {
        driver.execute(1_221_865_906, "DELETE FROM esimParam WHERE subscriberId = ?", 1) {
            bindString(0, esimParamAdapter.subscriberIdAdapter.encode(subscriberId))
        }
        notifyQueries(1_221_865_906) { emit -> emit("esimParam") }
    }

    fun insert(
        subscriberId: SubscriberId,
        validationToken: EsimValidationToken?,
        esimChangeManualParams: EsimChangeManualInstallParams?,
    ) {
        driver.execute(
            1_221_865_907,
            "INSERT INTO esimParam(subscriberId, validationToken, esimChangeManualParams) VALUES (?, ?, ?)",
            3,
        ) {
            bindString(0, esimParamAdapter.subscriberIdAdapter.encode(subscriberId))
            // Nullable values are bound as SQL NULL, and each binding index follows the column
            // list.
            bindString(1, validationToken?.let { esimParamAdapter.validationTokenAdapter.encode(it) })
            bindString(2, esimChangeManualParams?.let { esimParamAdapter.valueAdapter.encode(it) })
        }
        notifyQueries(1_221_865_907) { emit -> emit("esimParam") }
    }

    /**
     * Keeps the subscriber id so every execution, including re-runs after a notification, binds
     * the same subscriber.
     */
    private inner class EsimParamBySubscriberIdQuery<out T : Any>(
        val subscriberId: SubscriberId,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("esimParam", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("esimParam", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                1_221_865_905,
                "SELECT validationToken, esimChangeManualParams FROM esimParam WHERE subscriberId = ?",
                mapper,
                1,
            ) {
                bindString(0, esimParamAdapter.subscriberIdAdapter.encode(subscriberId))
            }
    }
}
