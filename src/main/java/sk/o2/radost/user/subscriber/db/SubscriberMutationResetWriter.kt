/*
 * Serves as one function object for several subscriber statements. Variants 0 to 6 act as
 * parameter binders for a prepared statement. Any higher variant receives a transaction and runs
 * three conditional resets through the driver, reusing variants 0, 1 and 2 as their binders. The
 * resets put the tariff change, termination and port-in mutation states back to NONE and clear
 * their ids and timestamps, but only on the row whose id matches and whose state is currently
 * SENDING. The argument type depends on the variant: callers pass a SqlPreparedStatement for 0 to
 * 6 and a TransactionWithReturn otherwise, or a cast throws.
 */
package sk.o2.radost.user.subscriber.db

import app.cash.sqldelight.TransactionWithReturn
import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.mutation.db.DbMutationState
import sk.o2.subscriber.SubscriberId

/**
 * Binds subscriber statements selected by [variant]; any variant above 6 runs
 * the resets of all three mutation states inside a transaction.
 */
internal class SubscriberMutationResetWriter(
    private val queries: SubscriberQueries,
    private val subscriberId: SubscriberId,
    private val variant: Int,
) :
    (Any?) -> Any? {

    // Same as the primary constructor; the flag is ignored.
    constructor(
        queries: SubscriberQueries,
        subscriberId: SubscriberId,
        variant: Int,
        ignored: Boolean,
    ) : this(queries, subscriberId, variant)

    /**
     * Binder variants return Unit explicitly because the declared result type is Any?; the reset
     * branch returns the driver's result for its last update.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                val statement = o as SqlPreparedStatement
                statement.run {
                    // Variants 0 to 2 bind identically, all through the tariff change state
                    // adapter. The NONE encoding is the new state at 0, the subscriber id is at 1,
                    // and the SENDING encoding for the state comparison is at 2.
                    bindString(
                        index = 0,
                        string = queries.subscriberIdAdapter.tariffChange_mutationStateAdapter
                            .encode(DbMutationState.NONE)
                    )
                    bindString(
                        index = 1,
                        string = queries.subscriberIdAdapter.idAdapter.encode(subscriberId)
                    )
                    bindString(
                        index = 2,
                        string = queries.subscriberIdAdapter.tariffChange_mutationStateAdapter
                            .encode(DbMutationState.SENDING)
                    )
                }
                return Unit
            }
            1 -> {
                val statement = o as SqlPreparedStatement
                statement.run {
                    bindString(
                        index = 0,
                        string = queries.subscriberIdAdapter.tariffChange_mutationStateAdapter
                            .encode(DbMutationState.NONE)
                    )
                    bindString(
                        index = 1,
                        string = queries.subscriberIdAdapter.idAdapter.encode(subscriberId)
                    )
                    bindString(
                        index = 2,
                        string = queries.subscriberIdAdapter.tariffChange_mutationStateAdapter
                            .encode(DbMutationState.SENDING)
                    )
                }
                return Unit
            }
            2 -> {
                val statement = o as SqlPreparedStatement
                statement.run {
                    bindString(
                        index = 0,
                        string = queries.subscriberIdAdapter.tariffChange_mutationStateAdapter
                            .encode(DbMutationState.NONE)
                    )
                    bindString(
                        index = 1,
                        string = queries.subscriberIdAdapter.idAdapter.encode(subscriberId)
                    )
                    bindString(
                        index = 2,
                        string = queries.subscriberIdAdapter.tariffChange_mutationStateAdapter
                            .encode(DbMutationState.SENDING)
                    )
                }
                return Unit
            }
            3 -> {
                val statement = o as SqlPreparedStatement
                statement.run {
                    // Variant 3 binds only two parameters, the port-in NONE encoding at 0 and the
                    // subscriber id at 1.
                    bindString(
                        index = 0,
                        string = queries.subscriberIdAdapter.portIn_mutationStateAdapter
                            .encode(DbMutationState.NONE)
                    )
                    bindString(
                        index = 1,
                        string = queries.subscriberIdAdapter.idAdapter.encode(subscriberId)
                    )
                }
                return Unit
            }
            4 -> {
                val statement = o as SqlPreparedStatement
                // Variants 4 to 6 bind only the subscriber id at index 0.
                statement.bindString(
                    index = 0,
                    string = queries.subscriberIdAdapter.idAdapter.encode(subscriberId)
                )
                return Unit
            }
            5 -> {
                val statement = o as SqlPreparedStatement
                statement.bindString(
                    index = 0,
                    string = queries.subscriberIdAdapter.idAdapter.encode(subscriberId)
                )
                return Unit
            }
            6 -> {
                val statement = o as SqlPreparedStatement
                statement.bindString(
                    index = 0,
                    string = queries.subscriberIdAdapter.idAdapter.encode(subscriberId)
                )
                return Unit
            }
            else -> {
                // The cast only checks that a transaction object was passed and throws otherwise;
                // the updates themselves go through queries.driver.
                o as TransactionWithReturn<*>
                val driver = queries.driver
                // Passes 3 as the parameter count to match the three placeholders. For a row whose
                // tariff change state is SENDING, the binder supplies NONE, the id and SENDING, so
                // the row ends with NONE and a NULL mutation id and timestamp. A row in any other
                // state is left unchanged.
                driver.execute(
                    null,
                    ("\n        |UPDATE subscriber\n        |    SET tariffChange_mutationState=?, tariffChange_mutationId=NULL, tariffChange_mutationTimestamp=NULL\n        |    WHERE id=? AND tariffChange_mutationState" +
                        "=" + "?\n        ").trimMargin(),
                    3,
                    SubscriberMutationResetWriter(queries, subscriberId, 0) as SqlPreparedStatement.() -> Unit
                )
                // A (Any?) -> Any? instance is cast to a receiver function type. On the JVM both
                // compile to the same one-argument function interface, so the driver passes the
                // statement as the argument and this class binds it.
                driver.execute(
                    null,
                    ("\n        |UPDATE subscriber\n        |    SET termination_mutationState=?, termination_mutationId=NULL, termination_mutationTimestamp=NULL\n        |    WHERE id=? AND termination_mutationState" +
                        "=" + "?\n        ").trimMargin(),
                    3,
                    SubscriberMutationResetWriter(queries, subscriberId, 1) as SqlPreparedStatement.() -> Unit
                )
                // The three updates run in fixed order: tariff change, termination, then port-in.
                // Only the port-in result is returned.
                return driver.execute(
                    null,
                    ("\n        |UPDATE subscriber\n        |    SET portIn_mutationState=?, portIn_mutationId=NULL, portIn_mutationTimestamp=NULL\n        |    WHERE id=? AND portIn_mutationState" +
                        "=" + "?\n        ").trimMargin(),
                    3,
                    SubscriberMutationResetWriter(queries, subscriberId, 2) as SqlPreparedStatement.() -> Unit
                )
            }
        }
    }
}
