/*
 * Reads and writes rows of one subscriber table through a SqlDriver, turning each row's 23 columns
 * into typed values with the encode/decode pairs in Subscriber.Adapter. Read methods return Query
 * objects that register listeners on the "subscriber" table, so observers can re-run them after a
 * change. Every write method runs its statement and then calls notifyQueries for "subscriber",
 * which is how those listeners hear of it. Each row has three mutation slots (tariffChange,
 * termination and portIn), each holding a state, a mutation id and a timestamp; the mutation-id
 * lookups and resetMutations work across these slots. The four FunctionN classes build row types
 * from the same 23 values in SELECT column order.
 */
package sk.o2.radost.user.subscriber.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlin.jvm.functions.FunctionN
import sk.o2.customer.CustomerId
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.PortInStatus
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.SubscriberPermission

// Builds an AllSubscribers row from the 23 selected subscriber columns.
internal class AllSubscribersMapper : FunctionN<AllSubscribers> {
    /**
     * Kotlin has no fixed function interface above 22 parameters, so a 23-value row builder is a
     * FunctionN: it gets its arguments as one vararg array and reports their count here.
     */
    override val arity: Int
        get() = 23

    override fun invoke(vararg args: Any?): AllSubscribers {
        // A wrong count fails here with IllegalArgumentException. A value of the wrong type fails
        // at its cast below with ClassCastException.
        require(args.size == 23) { "Expected 23 arguments" }
        // Arguments are read by position in SELECT column order. Index 3 is dfault, 4 is selected
        // and 5 is loaded. Only indices 0 to 5 and 20 (customerId) are cast to non-null types; a
        // null there throws.
        return AllSubscribers(
            args[0] as SubscriberId,
            args[1] as Msisdn,
            args[2] as Set<SubscriberPermission>,
            args[3] as Boolean,
            args[4] as Boolean,
            args[5] as Boolean,
            args[6] as String?,
            args[7] as ActiveTariff?,
            args[8] as DbMutationState?,
            args[9] as MutationId?,
            args[10] as Long?,
            args[11] as Long?,
            args[12] as Long?,
            args[13] as DbMutationState?,
            args[14] as MutationId?,
            args[15] as Long?,
            args[16] as PortInStatus?,
            args[17] as DbMutationState?,
            args[18] as MutationId?,
            args[19] as Long?,
            args[20] as CustomerId,
            args[21] as Long?,
            args[22] as String?
        )
    }
}

// Builds a DefaultSubscriber row from the 23 selected subscriber columns.
internal class DefaultSubscriberMapper : FunctionN<DefaultSubscriber> {
    /**
     * This uses the same 23-value contract as the other builders. If a column is added to or
     * reordered in the SELECT text, all four builders and the cursor lambdas must change together.
     */
    override val arity: Int
        get() = 23

    override fun invoke(vararg args: Any?): DefaultSubscriber {
        require(args.size == 23) { "Expected 23 arguments" }
        return DefaultSubscriber(
            args[0] as SubscriberId,
            args[1] as Msisdn,
            args[2] as Set<SubscriberPermission>,
            args[3] as Boolean,
            args[4] as Boolean,
            args[5] as Boolean,
            args[6] as String?,
            args[7] as ActiveTariff?,
            args[8] as DbMutationState?,
            args[9] as MutationId?,
            args[10] as Long?,
            args[11] as Long?,
            args[12] as Long?,
            args[13] as DbMutationState?,
            args[14] as MutationId?,
            args[15] as Long?,
            args[16] as PortInStatus?,
            args[17] as DbMutationState?,
            args[18] as MutationId?,
            args[19] as Long?,
            args[20] as CustomerId,
            args[21] as Long?,
            args[22] as String?
        )
    }
}

// Builds a SelectedSubscriber row from the 23 selected subscriber columns.
internal class SelectedSubscriberMapper : FunctionN<SelectedSubscriber> {
    override val arity: Int
        get() = 23

    override fun invoke(vararg args: Any?): SelectedSubscriber {
        require(args.size == 23) { "Expected 23 arguments" }
        // Index 4 holds the selected flag. For rows from selectedSubscriber it is always true,
        // because that query filters on selected=1.
        return SelectedSubscriber(
            args[0] as SubscriberId,
            args[1] as Msisdn,
            args[2] as Set<SubscriberPermission>,
            args[3] as Boolean,
            args[4] as Boolean,
            args[5] as Boolean,
            args[6] as String?,
            args[7] as ActiveTariff?,
            args[8] as DbMutationState?,
            args[9] as MutationId?,
            args[10] as Long?,
            args[11] as Long?,
            args[12] as Long?,
            args[13] as DbMutationState?,
            args[14] as MutationId?,
            args[15] as Long?,
            args[16] as PortInStatus?,
            args[17] as DbMutationState?,
            args[18] as MutationId?,
            args[19] as Long?,
            args[20] as CustomerId,
            args[21] as Long?,
            args[22] as String?
        )
    }
}

// Builds a SubscriberById row from the 23 selected subscriber columns.
internal class SubscriberByIdMapper : FunctionN<SubscriberById> {
    override val arity: Int
        get() = 23

    override fun invoke(vararg args: Any?): SubscriberById {
        require(args.size == 23) { "Expected 23 arguments" }
        // Index 0 is the decoded id. For rows from subscriberById it equals the id that query
        // binds.
        return SubscriberById(
            args[0] as SubscriberId,
            args[1] as Msisdn,
            args[2] as Set<SubscriberPermission>,
            args[3] as Boolean,
            args[4] as Boolean,
            args[5] as Boolean,
            args[6] as String?,
            args[7] as ActiveTariff?,
            args[8] as DbMutationState?,
            args[9] as MutationId?,
            args[10] as Long?,
            args[11] as Long?,
            args[12] as Long?,
            args[13] as DbMutationState?,
            args[14] as MutationId?,
            args[15] as Long?,
            args[16] as PortInStatus?,
            args[17] as DbMutationState?,
            args[18] as MutationId?,
            args[19] as Long?,
            args[20] as CustomerId,
            args[21] as Long?,
            args[22] as String?
        )
    }
}

/**
 * The adapter supplies the encode/decode pair for each custom-typed column. TransacterImpl
 * supplies transaction and notifyQueries, which the write methods use.
 */
class SubscriberQueries(
    driver: SqlDriver,
    private val subscriberAdapter: Subscriber.Adapter
) : TransacterImpl(driver) {
    /**
     * This reads every row with no WHERE and no ORDER BY, so row order is up to the database. The
     * cursor lambda asserts non-null on columns 0, 1, 2, 3, 4, 5 and 20. It turns the integer
     * flags into Booleans with == 1L, so a stored 2 reads as false. Nullable text columns reach
     * their adapter only when present, and nullable integer columns pass through as Long?.
     */
    fun <T : Any> allSubscribers(mapper: (
        SubscriberId,
        Msisdn,
        Set<SubscriberPermission>,
        Boolean,
        Boolean,
        Boolean,
        String?,
        ActiveTariff?,
        DbMutationState?,
        MutationId?,
        Long?,
        Long?,
        Long?,
        DbMutationState?,
        MutationId?,
        Long?,
        PortInStatus?,
        DbMutationState?,
        MutationId?,
        Long?,
        CustomerId,
        Long?,
        String?
    ) -> T): Query<T> = Query(2032869083, arrayOf("subscriber"), driver, "Subscriber.sq",
        "allSubscribers", """
  |SELECT id, msisdn, permissions, dfault, selected, loaded, name, tariff, tariffChange_mutationState,
  |tariffChange_mutationId, tariffChange_mutationTimestamp, activationTimestamp, terminationTimestamp,
  |termination_mutationState, termination_mutationId, termination_mutationTimestamp, portInStatus,
  |portIn_mutationState, portIn_mutationId, portIn_mutationTimestamp, customerId, generatedTimestamp, email
  |FROM subscriber
  """.trimMargin()) { cursor ->
    mapper(
      subscriberAdapter.idAdapter.decode(cursor.getString(0)!!),
      subscriberAdapter.msisdnAdapter.decode(cursor.getString(1)!!),
      subscriberAdapter.allowedActionsAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!! == 1L,
      cursor.getLong(5)!! == 1L,
      cursor.getString(6),
      cursor.getString(7)?.let { subscriberAdapter.activeTariffAdapter.decode(it) },
      cursor.getString(8)?.let { subscriberAdapter.tariffChangeStateAdapter.decode(it) },
      cursor.getString(9)?.let { subscriberAdapter.tariffChangeTargetAdapter.decode(it) },
      cursor.getLong(10),
      cursor.getLong(11),
      cursor.getLong(12),
      cursor.getString(13)?.let { subscriberAdapter.terminationStateAdapter.decode(it) },
      cursor.getString(14)?.let { subscriberAdapter.terminationTargetAdapter.decode(it) },
      cursor.getLong(15),
      cursor.getString(16)?.let { subscriberAdapter.portInStateAdapter.decode(it) },
      cursor.getString(17)?.let { subscriberAdapter.portInMutationStateAdapter.decode(it) },
      cursor.getString(18)?.let { subscriberAdapter.portInTargetAdapter.decode(it) },
      cursor.getLong(19),
      subscriberAdapter.customerIdAdapter.decode(cursor.getString(20)!!),
      cursor.getLong(21),
      cursor.getString(22)
    )
  }

  /**
   * This class exists because the query takes a parameter. It keeps subscriberId so that each
   * re-execution binds the same value, and it hooks listeners onto the "subscriber" table the way
   * the parameterless Query factory does.
   */
  inner class SubscriberByIdQuery<out T : Any>(
    public val subscriberId: SubscriberId,
    mapper: (cursor: SqlCursor) -> T
  ) : Query<T>(mapper) {
    /**
     * Any write that emits "subscriber" notifies this listener, even a write to a different
     * subscriber row.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("subscriber", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("subscriber", listener = listener)
    }

    /**
     * LIMIT 1 means at most one row is returned, so an unknown id yields an empty result rather
     * than an error. The trailing 1 is the number of bind parameters.
     */
    override fun <R> execute(mapper: (cursor: SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-894372213, """
    |SELECT id, msisdn, permissions, dfault, selected, loaded, name, tariff, tariffChange_mutationState,
    |tariffChange_mutationId, tariffChange_mutationTimestamp, activationTimestamp, terminationTimestamp,
    |termination_mutationState, termination_mutationId, termination_mutationTimestamp, portInStatus,
    |portIn_mutationState, portIn_mutationId, portIn_mutationTimestamp, customerId, generatedTimestamp, email
    |FROM subscriber WHERE id=? LIMIT 1
    """.trimMargin(), mapper, 1) {
      // The id is bound in its encoded text form, which is the same form the insert stored.
      bindString(0, subscriberAdapter.idAdapter.encode(subscriberId))
    }

    /**
     * This label appears in the query's string form, for example in logs.
     */
    override fun toString(): String = "Subscriber.sq:subscriberById"
  }

  /**
   * It wraps the caller's mapper in the same 23-column decoding used by allSubscribers and defers
   * execution to SubscriberByIdQuery. Nothing runs until the returned Query is executed.
   */
  fun <T : Any> subscriberById(subscriberId: SubscriberId, mapper: (
    SubscriberId,
    Msisdn,
    Set<SubscriberPermission>,
    Boolean,
    Boolean,
    Boolean,
    String?,
    ActiveTariff?,
    DbMutationState?,
    MutationId?,
    Long?,
    Long?,
    Long?,
    DbMutationState?,
    MutationId?,
    Long?,
    PortInStatus?,
    DbMutationState?,
    MutationId?,
    Long?,
    CustomerId,
    Long?,
    String?
  ) -> T): Query<T> = SubscriberByIdQuery(subscriberId) { cursor ->
    mapper(
      subscriberAdapter.idAdapter.decode(cursor.getString(0)!!),
      subscriberAdapter.msisdnAdapter.decode(cursor.getString(1)!!),
      subscriberAdapter.allowedActionsAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!! == 1L,
      cursor.getLong(5)!! == 1L,
      cursor.getString(6),
      cursor.getString(7)?.let { subscriberAdapter.activeTariffAdapter.decode(it) },
      cursor.getString(8)?.let { subscriberAdapter.tariffChangeStateAdapter.decode(it) },
      cursor.getString(9)?.let { subscriberAdapter.tariffChangeTargetAdapter.decode(it) },
      cursor.getLong(10),
      cursor.getLong(11),
      cursor.getLong(12),
      cursor.getString(13)?.let { subscriberAdapter.terminationStateAdapter.decode(it) },
      cursor.getString(14)?.let { subscriberAdapter.terminationTargetAdapter.decode(it) },
      cursor.getLong(15),
      cursor.getString(16)?.let { subscriberAdapter.portInStateAdapter.decode(it) },
      cursor.getString(17)?.let { subscriberAdapter.portInMutationStateAdapter.decode(it) },
      cursor.getString(18)?.let { subscriberAdapter.portInTargetAdapter.decode(it) },
      cursor.getLong(19),
      subscriberAdapter.customerIdAdapter.decode(cursor.getString(20)!!),
      cursor.getLong(21),
      cursor.getString(22)
    )
  }

  /**
   * This returns the first row with selected=1. If more than one row has the flag set, for example
   * when deselectOthers was not called after selectSubscriber, which row comes back is not defined
   * by the SQL.
   */
  fun <T : Any> selectedSubscriber(mapper: (
    SubscriberId,
    Msisdn,
    Set<SubscriberPermission>,
    Boolean,
    Boolean,
    Boolean,
    String?,
    ActiveTariff?,
    DbMutationState?,
    MutationId?,
    Long?,
    Long?,
    Long?,
    DbMutationState?,
    MutationId?,
    Long?,
    PortInStatus?,
    DbMutationState?,
    MutationId?,
    Long?,
    CustomerId,
    Long?,
    String?
  ) -> T): Query<T> = Query(-1010654444, arrayOf("subscriber"), driver, "Subscriber.sq",
      "selectedSubscriber", """
  |SELECT id, msisdn, permissions, dfault, selected, loaded, name, tariff, tariffChange_mutationState,
  |tariffChange_mutationId, tariffChange_mutationTimestamp, activationTimestamp, terminationTimestamp,
  |termination_mutationState, termination_mutationId, termination_mutationTimestamp, portInStatus,
  |portIn_mutationState, portIn_mutationId, portIn_mutationTimestamp, customerId, generatedTimestamp, email
  |FROM subscriber WHERE selected=1 LIMIT 1
  """.trimMargin()) { cursor ->
    mapper(
      subscriberAdapter.idAdapter.decode(cursor.getString(0)!!),
      subscriberAdapter.msisdnAdapter.decode(cursor.getString(1)!!),
      subscriberAdapter.allowedActionsAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!! == 1L,
      cursor.getLong(5)!! == 1L,
      cursor.getString(6),
      cursor.getString(7)?.let { subscriberAdapter.activeTariffAdapter.decode(it) },
      cursor.getString(8)?.let { subscriberAdapter.tariffChangeStateAdapter.decode(it) },
      cursor.getString(9)?.let { subscriberAdapter.tariffChangeTargetAdapter.decode(it) },
      cursor.getLong(10),
      cursor.getLong(11),
      cursor.getLong(12),
      cursor.getString(13)?.let { subscriberAdapter.terminationStateAdapter.decode(it) },
      cursor.getString(14)?.let { subscriberAdapter.terminationTargetAdapter.decode(it) },
      cursor.getLong(15),
      cursor.getString(16)?.let { subscriberAdapter.portInStateAdapter.decode(it) },
      cursor.getString(17)?.let { subscriberAdapter.portInMutationStateAdapter.decode(it) },
      cursor.getString(18)?.let { subscriberAdapter.portInTargetAdapter.decode(it) },
      cursor.getLong(19),
      subscriberAdapter.customerIdAdapter.decode(cursor.getString(20)!!),
      cursor.getLong(21),
      cursor.getString(22)
    )
  }

  /**
   * The two nullable properties decide, on each execution, whether the SQL compares with "=" or
   * with "IS".
   */
  inner class SubscriberByMutationIdQuery<out T : Any>(
    public val mutation_id_state: DbMutationState?,
    public val mutation_id_id: MutationId?,
    mapper: (cursor: SqlCursor) -> T
  ) : Query<T>(mapper) {
    /**
     * Listeners watch the whole "subscriber" table, not only rows holding the given mutation id.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("subscriber", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("subscriber", listener = listener)
    }

    /**
     * SQL "= NULL" is never true, so a null argument switches that comparison to "IS ?". For
     * example, with a state of SENT and a null id, each slot reads "state=? AND mutationId IS ?",
     * which matches a SENT slot whose id is NULL. Because the SQL text changes with the arguments,
     * null is passed as the identifier so no single cached statement is reused. A row matches if
     * any of its three slots matches.
     */
    override fun <R> execute(mapper: (cursor: SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT id FROM subscriber
    |WHERE (tariffChange_mutationState${if (mutation_id_state == null) " IS " else "="}? AND tariffChange_mutationId${if (mutation_id_id == null) " IS " else "="}?)
    |OR (termination_mutationState${if (mutation_id_state == null) " IS " else "="}? AND termination_mutationId${if (mutation_id_id == null) " IS " else "="}?)
    |OR (portIn_mutationState${if (mutation_id_state == null) " IS " else "="}? AND portIn_mutationId${if (mutation_id_id == null) " IS " else "="}?)
    |LIMIT 1
    """.trimMargin(), mapper, 6) {
      // There are six bind parameters, one state and one id per slot, each encoded by that slot's
      // own adapter. A null argument stays null and is bound as SQL NULL.
      bindString(0, mutation_id_state?.let(subscriberAdapter.tariffChangeStateAdapter::encode))
      bindString(1, mutation_id_id?.let(subscriberAdapter.tariffChangeTargetAdapter::encode))
      bindString(2, mutation_id_state?.let(subscriberAdapter.terminationStateAdapter::encode))
      bindString(3, mutation_id_id?.let(subscriberAdapter.terminationTargetAdapter::encode))
      bindString(4, mutation_id_state?.let(subscriberAdapter.portInMutationStateAdapter::encode))
      bindString(5, mutation_id_id?.let(subscriberAdapter.portInTargetAdapter::encode))
    }

    override fun toString(): String = "Subscriber.sq:subscriberByMutationId"
  }

  /**
   * The state is fixed to DbMutationState.SENT, so only a slot that has been sent and carries this
   * id matches. The mapper decodes only the id column.
   */
  fun subscriberByMutationId(mutation_id: MutationId?): Query<SubscriberId> =
      SubscriberByMutationIdQuery(DbMutationState.SENT, mutation_id) { cursor ->
    subscriberAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * This is the same pattern narrowed to the port-in slot, so a tariff-change or termination slot
   * with the same id is never matched.
   */
  inner class SubscriberByPortInMutationIdQuery<out T : Any>(
    public val portIn_mutationId_state: DbMutationState?,
    public val portIn_mutationId_id: MutationId?,
    mapper: (cursor: SqlCursor) -> T
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("subscriber", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("subscriber", listener = listener)
    }

    /**
     * It uses the same "=" or "IS" switch as the three-slot query, with two bind parameters.
     */
    override fun <R> execute(mapper: (cursor: SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT id FROM subscriber
    |WHERE portIn_mutationState${if (portIn_mutationId_state == null) " IS " else "="}? AND portIn_mutationId${if (portIn_mutationId_id == null) " IS " else "="}?
    |LIMIT 1
    """.trimMargin(), mapper, 2) {
      bindString(0, portIn_mutationId_state?.let(subscriberAdapter.portInMutationStateAdapter::encode))
      bindString(1, portIn_mutationId_id?.let(subscriberAdapter.portInTargetAdapter::encode))
    }

    override fun toString(): String = "Subscriber.sq:subscriberByPortInMutationId"
  }

  /**
   * The state is fixed to DbMutationState.SENT. The result is at most one SubscriberId because of
   * LIMIT 1.
   */
  fun subscriberByPortInMutationId(portIn_mutationId: MutationId?): Query<SubscriberId> =
      SubscriberByPortInMutationIdQuery(DbMutationState.SENT, portIn_mutationId) { cursor ->
    subscriberAdapter.idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * All 23 columns are written, including customerId and email, which updateSubscriber leaves
   * untouched.
   */
  fun insertSubscriber(
    id: SubscriberId?,
    msisdn: Msisdn?,
    permissions: Set<SubscriberPermission>,
    isSelected: Boolean,
    isDefault: Boolean,
    isLoaded: Boolean,
    name: String?,
    tariff: ActiveTariff?,
    tariffChange_mutationState: DbMutationState?,
    tariffChange_mutationId: MutationId?,
    tariffChange_mutationTimestamp: Long?,
    activationTimestamp: Long?,
    terminationTimestamp: Long?,
    termination_mutationState: DbMutationState?,
    termination_mutationId: MutationId?,
    termination_mutationTimestamp: Long?,
    portInStatus: PortInStatus?,
    portIn_mutationState: DbMutationState?,
    portIn_mutationId: MutationId?,
    portIn_mutationTimestamp: Long?,
    customerId: CustomerId,
    generatedTimestamp: Long?,
    email: String?
  ) {
    // The column list puts selected before dfault, which is the reverse of the SELECT order. As a
    // result isSelected binds to index 3 and isDefault to 4, and any reordering here must move the
    // binds with it.
    driver.execute(1734352370, """
        |INSERT INTO subscriber(id, msisdn, permissions, selected, dfault, loaded, name, tariff,
        |tariffChange_mutationState, tariffChange_mutationId, tariffChange_mutationTimestamp,
        |activationTimestamp, terminationTimestamp, termination_mutationState, termination_mutationId, termination_mutationTimestamp,
        |portInStatus, portIn_mutationState, portIn_mutationId, portIn_mutationTimestamp,
        |customerId, generatedTimestamp, email) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 23) {
      // A null id or msisdn is bound as SQL NULL. Readers later assert non-null on both, so a row
      // stored this way would fail when decoded.
      bindString(0, id?.let(subscriberAdapter.idAdapter::encode))
      bindString(1, msisdn?.let(subscriberAdapter.msisdnAdapter::encode))
      bindString(2, subscriberAdapter.allowedActionsAdapter.encode(permissions))
      // Booleans are stored as 1 or 0, which is what the readers' == 1L check expects.
      bindLong(3, if (isSelected) 1L else 0L)
      bindLong(4, if (isDefault) 1L else 0L)
      bindLong(5, if (isLoaded) 1L else 0L)
      bindString(6, name)
      bindString(7, tariff?.let(subscriberAdapter.activeTariffAdapter::encode))
      bindString(8, tariffChange_mutationState?.let(subscriberAdapter.tariffChangeStateAdapter::encode))
      bindString(9, tariffChange_mutationId?.let(subscriberAdapter.tariffChangeTargetAdapter::encode))
      bindLong(10, tariffChange_mutationTimestamp)
      bindLong(11, activationTimestamp)
      bindLong(12, terminationTimestamp)
      bindString(13,
          termination_mutationState?.let(subscriberAdapter.terminationStateAdapter::encode))
      bindString(14, termination_mutationId?.let(subscriberAdapter.terminationTargetAdapter::encode))
      bindLong(15, termination_mutationTimestamp)
      bindString(16, portInStatus?.let(subscriberAdapter.portInStateAdapter::encode))
      bindString(17, portIn_mutationState?.let(subscriberAdapter.portInMutationStateAdapter::encode))
      bindString(18, portIn_mutationId?.let(subscriberAdapter.portInTargetAdapter::encode))
      bindLong(19, portIn_mutationTimestamp)
      // customerId is the only adapted column that is not nullable here, and it is always encoded.
      bindString(20, subscriberAdapter.customerIdAdapter.encode(customerId))
      bindLong(21, generatedTimestamp)
      bindString(22, email)
    }
    // This uses the same key as the execute call. Inside a transaction the notification is
    // recorded under that key and sent when the transaction ends; outside one, listeners on
    // "subscriber" are told at once.
    notifyQueries(1734352370) { emit ->
      emit("subscriber")
    }
  }

  /**
   * The count is read directly instead of being returned as an observable Query. COUNT(*) always
   * yields one row; the fallback to 0 covers an empty cursor or a null value.
   */
  fun countById(id: SubscriberId): Long =
      driver.executeQuery(null, "SELECT COUNT(*) FROM subscriber WHERE id=?", { cursor ->
        QueryResult.Value(if (cursor.next().value) cursor.getLong(0) ?: 0L else 0L)
      }, 1) {
        bindString(0, subscriberAdapter.idAdapter.encode(id))
      }.value

  /** Marks the subscriber as the selected one; [deselectOthers] clears the flag of the rest. */
  fun selectSubscriber(id: SubscriberId) {
    // This only sets the flag on the given row. Other rows keep selected=1 until deselectOthers
    // runs. The two calls are separate statements and are not wrapped in a transaction here.
    driver.execute(195117588, "UPDATE subscriber SET selected=1 WHERE id=?", 1) {
      bindString(0, subscriberAdapter.idAdapter.encode(id))
    }
    notifyQueries(195117588) { emit -> emit("subscriber") }
  }

  fun deselectOthers(id: SubscriberId) {
    // This clears the flag on every row except the given id. Run after selectSubscriber, it leaves
    // exactly that row selected if it exists. If the id is absent, no row remains selected.
    driver.execute(612750381, "UPDATE subscriber SET selected=0 WHERE id!=?", 1) {
      bindString(0, subscriberAdapter.idAdapter.encode(id))
    }
    notifyQueries(612750381) { emit -> emit("subscriber") }
  }

  fun deleteById(id: SubscriberId) {
    // Deleting an id that is not present changes nothing, but listeners are still notified.
    driver.execute(-4433308, "DELETE FROM subscriber WHERE id=?", 1) {
      bindString(0, subscriberAdapter.idAdapter.encode(id))
    }
    notifyQueries(-4433308) { emit -> emit("subscriber") }
  }

  /**
   * Unlike insertSubscriber, id is non-null and comes last, matching its position in the WHERE
   * clause.
   */
  fun updateSubscriber(
    msisdn: Msisdn,
    permissions: Set<SubscriberPermission>,
    isSelected: Boolean,
    isDefault: Boolean,
    isLoaded: Boolean,
    name: String?,
    tariff: ActiveTariff?,
    tariffChange_mutationState: DbMutationState?,
    tariffChange_mutationId: MutationId?,
    tariffChange_mutationTimestamp: Long?,
    activationTimestamp: Long?,
    terminationTimestamp: Long?,
    termination_mutationState: DbMutationState?,
    termination_mutationId: MutationId?,
    termination_mutationTimestamp: Long?,
    portInStatus: PortInStatus?,
    portIn_mutationState: DbMutationState?,
    portIn_mutationId: MutationId?,
    portIn_mutationTimestamp: Long?,
    generatedTimestamp: Long?,
    id: SubscriberId,
  ) {
    // The SET list leaves customerId and email out, so an update keeps their stored values.
    driver.execute(232734722, """
        |UPDATE subscriber SET msisdn=?, permissions=?, selected=?, dfault=?, loaded=?, name=?, tariff=?,
        |tariffChange_mutationState=?, tariffChange_mutationId=?, tariffChange_mutationTimestamp=?, activationTimestamp=?,
        |terminationTimestamp=?, termination_mutationState=?, termination_mutationId=?, termination_mutationTimestamp=?, portInStatus=?,
        |portIn_mutationState=?, portIn_mutationId=?, portIn_mutationTimestamp=?, generatedTimestamp=? WHERE id=?
        """.trimMargin(), 21) {
      // Binding starts at msisdn because the SET list has no id or customerId. There are 21
      // parameters in total: 20 SET values plus the id.
      bindString(0, subscriberAdapter.msisdnAdapter.encode(msisdn))
      bindString(1, subscriberAdapter.allowedActionsAdapter.encode(permissions))
      bindLong(2, if (isSelected) 1L else 0L)
      bindLong(3, if (isDefault) 1L else 0L)
      bindLong(4, if (isLoaded) 1L else 0L)
      bindString(5, name)
      bindString(6, tariff?.let(subscriberAdapter.activeTariffAdapter::encode))
      bindString(7, tariffChange_mutationState?.let(subscriberAdapter.tariffChangeStateAdapter::encode))
      bindString(8, tariffChange_mutationId?.let(subscriberAdapter.tariffChangeTargetAdapter::encode))
      bindLong(9, tariffChange_mutationTimestamp)
      bindLong(10, activationTimestamp)
      bindLong(11, terminationTimestamp)
      bindString(12, termination_mutationState?.let(subscriberAdapter.terminationStateAdapter::encode))
      bindString(13, termination_mutationId?.let(subscriberAdapter.terminationTargetAdapter::encode))
      bindLong(14, termination_mutationTimestamp)
      bindString(15, portInStatus?.let(subscriberAdapter.portInStateAdapter::encode))
      bindString(16, portIn_mutationState?.let(subscriberAdapter.portInMutationStateAdapter::encode))
      bindString(17, portIn_mutationId?.let(subscriberAdapter.portInTargetAdapter::encode))
      bindLong(18, portIn_mutationTimestamp)
      bindLong(19, generatedTimestamp)
      // The id is the last parameter. If no row has this id, nothing changes and no error is
      // raised.
      bindString(20, subscriberAdapter.idAdapter.encode(id))
    }
    // Listeners are notified even when the WHERE clause matched no row.
    notifyQueries(232734722) { emit -> emit("subscriber") }
  }

  fun updateMsisdnPermissions(msisdn: Msisdn, permissions: Set<SubscriberPermission>, isDefault: Boolean, id: SubscriberId) {
    // This rewrites only msisdn, permissions and the default flag; selection, tariff and mutation
    // columns keep their stored values.
    driver.execute(1474916862, "UPDATE subscriber SET msisdn=?, permissions=?, dfault=? WHERE id=?", 4) {
      bindString(0, subscriberAdapter.msisdnAdapter.encode(msisdn))
      bindString(1, subscriberAdapter.allowedActionsAdapter.encode(permissions))
      bindLong(2, if (isDefault) 1L else 0L)
      bindString(3, subscriberAdapter.idAdapter.encode(id))
    }
    notifyQueries(1474916862) { emit -> emit("subscriber") }
  }

  /** The e-mail of the subscriber, which [updateSubscriber] keeps. */
  fun updateEmail(email: String?, id: SubscriberId) {
    driver.execute(null, "UPDATE subscriber SET email=? WHERE id=?", 2) {
      bindString(0, email)
      bindString(1, subscriberAdapter.idAdapter.encode(id))
    }
    // The statement identifier is null, but notifyQueries needs a key, so a small negative number
    // is used. It only has to differ from the keys of other writes so that notifications recorded
    // in one transaction are not merged.
    notifyQueries(-5) { emit -> emit("subscriber") }
  }

  fun updateTariffChangeState(state: DbMutationState, mutationId: MutationId?, timestamp: Long?, id: SubscriberId) {
    // The state is required, while the id and timestamp may be null; passing null clears them.
    // Only the tariff-change slot is touched.
    driver.execute(null, "UPDATE subscriber SET tariffChange_mutationState=?, tariffChange_mutationId=?, tariffChange_mutationTimestamp=? WHERE id=?", 4) {
      bindString(0, subscriberAdapter.tariffChangeStateAdapter.encode(state))
      bindString(1, mutationId?.let(subscriberAdapter.tariffChangeTargetAdapter::encode))
      bindLong(2, timestamp)
      bindString(3, subscriberAdapter.idAdapter.encode(id))
    }
    notifyQueries(-1) { emit -> emit("subscriber") }
  }

  fun updateTerminationState(state: DbMutationState, mutationId: MutationId?, timestamp: Long?, id: SubscriberId) {
    // This follows the same rule for the termination slot. A null id or timestamp clears the
    // stored value.
    driver.execute(null, "UPDATE subscriber SET termination_mutationState=?, termination_mutationId=?, termination_mutationTimestamp=? WHERE id=?", 4) {
      bindString(0, subscriberAdapter.terminationStateAdapter.encode(state))
      bindString(1, mutationId?.let(subscriberAdapter.terminationTargetAdapter::encode))
      bindLong(2, timestamp)
      bindString(3, subscriberAdapter.idAdapter.encode(id))
    }
    notifyQueries(-2) { emit -> emit("subscriber") }
  }

  fun updatePortInState(state: DbMutationState, mutationId: MutationId?, timestamp: Long?, id: SubscriberId) {
    // This follows the same rule for the port-in slot, which subscriberByPortInMutationId searches
    // by id with state SENT.
    driver.execute(null, "UPDATE subscriber SET portIn_mutationState=?, portIn_mutationId=?, portIn_mutationTimestamp=? WHERE id=?", 4) {
      bindString(0, subscriberAdapter.portInMutationStateAdapter.encode(state))
      bindString(1, mutationId?.let(subscriberAdapter.portInTargetAdapter::encode))
      bindLong(2, timestamp)
      bindString(3, subscriberAdapter.idAdapter.encode(id))
    }
    notifyQueries(-3) { emit -> emit("subscriber") }
  }

  /**
   * Sets each of the subscriber's three mutations that is still [sending] back to [state], with no
   * id or timestamp: a request that was being sent when the app stopped never got its answer.
   */
  fun resetMutations(state: DbMutationState, subscriberId: SubscriberId, sending: DbMutationState = DbMutationState.SENDING) {
    // The three updates run in one transaction, so observers never see the slots reset partly. A
    // failure in any of them rolls back all three.
    transaction {
      // The slot names are fixed, so the interpolated column names are always one of the three
      // known prefixes.
      listOf("tariffChange", "termination", "portIn").forEach { mutation ->
        driver.execute(null, """
            |UPDATE subscriber
            |    SET ${mutation}_mutationState=?, ${mutation}_mutationId=NULL, ${mutation}_mutationTimestamp=NULL
            |    WHERE id=? AND ${mutation}_mutationState=?
            """.trimMargin(), 3) {
          // Rows whose slot holds any state other than sending are untouched by the WHERE clause.
          // For example, a SENT tariff change keeps its id and timestamp while a SENDING
          // termination is reset.
          bindString(0, state.name)
          bindString(1, subscriberAdapter.idAdapter.encode(subscriberId))
          bindString(2, sending.name)
        }
      }
    }
    // This is called after the transaction block has returned, so listeners are told once the
    // three updates have been committed.
    notifyQueries(-4) { emit -> emit("subscriber") }
  }
}
