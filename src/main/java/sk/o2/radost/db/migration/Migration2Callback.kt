/*
 * Migration 2 moves subscriber debts into their own debt table. It also turns the boolean
 * processing flags on subscribers and services into mutation state, id and timestamp columns. The
 * kind 0 instance first runs three queries, each mapped by a new instance of this class with kind
 * 1, 2 or 3. Only after all three lists are complete does it issue the INSERTs and UPDATEs,
 * through MigrationStatementBinder with the matching kind. Each mapper builds its new columns by
 * calling createMutationColumns with a processing flag and the migration's clock.
 */
package sk.o2.radost.db.migration

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.hash.Base64Flags
import sk.o2.hash.charset
import sk.o2.hash.encodeBase64
import sk.o2.hash.sha256
import sk.o2.radost.user.payment.Debt
import sk.o2.radost.user.payment.DebtId
import sk.o2.services.ServiceId
import sk.o2.subscriber.SubscriberId

/**
 * Steps of migration 2, selected by [kind]: 0 migrates the database, 1 reads the legacy debts,
 * 2 reads the processing flags of subscribers, any other value reads the processing flags of services.
 */
@Suppress("UNCHECKED_CAST")
class Migration2Callback(val migration: Migration2, val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? =
        when (kind) {
            0 -> {
                val driver = argument as SqlDriver
                val debts = driver.executeQuery(
                    null,
                    "SELECT debt, id FROM subscriber WHERE debt IS NOT NULL;",
                    Migration2Callback(migration, 1) as (SqlCursor) -> QueryResult<List<Migration2Debt>>,
                    0,
                    null,
                ).value
                // Only subscribers with loaded=1 get their flags converted, and other subscriber
                // rows are not updated by this migration.
                val subscriberMutations = driver.executeQuery(
                    null,
                    "SELECT tariffChangeProcessing, terminationProcessing, portInProcessing, id FROM subscriber WHERE loaded=1;",
                    Migration2Callback(migration, 2) as (SqlCursor) -> QueryResult<List<SubscriberMutations>>,
                    0,
                    null,
                ).value
                val serviceMutations = driver.executeQuery(
                    null,
                    "SELECT processing, id, subscriberId FROM service;",
                    Migration2Callback(migration, 3) as (SqlCursor) -> QueryResult<List<ServiceMutation>>,
                    0,
                    null,
                ).value
                // All reads finish before the first write. Debts are inserted first, then
                // subscriber rows and then service rows are updated. Each statement is bound by
                // MigrationStatementBinder with kind 1, 2 or 3, and its placeholder count matches
                // its SQL: 12, 10 and 5.
                for (debt in debts) {
                    driver.execute(
                        null,
                        "INSERT INTO debt VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
                        12,
                        MigrationStatementBinder(1, debt) as SqlPreparedStatement.() -> Unit,
                    )
                }
                for (mutations in subscriberMutations) {
                    driver.execute(
                        null,
                        "UPDATE subscriber SET tariffChange_mutationState=?, tariffChange_mutationId=?, tariffChange_mutationTimestamp=?, termination_mutationState=?, termination_mutationId=?, termination_mutationTimestamp=?, portIn_mutationState=?, portIn_mutationId=?, portIn_mutationTimestamp=? WHERE id=?;",
                        10,
                        MigrationStatementBinder(2, mutations) as SqlPreparedStatement.() -> Unit,
                    )
                }
                for (mutation in serviceMutations) {
                    driver.execute(
                        null,
                        "UPDATE service SET mutationState=?, mutationId=?, mutationTimestamp=? WHERE id=? AND subscriberId=?;",
                        5,
                        MigrationStatementBinder(3, mutation) as SqlPreparedStatement.() -> Unit,
                    )
                }
                Unit
            }
            1 -> {
                val cursor = argument as SqlCursor
                val list = mutableListOf<Migration2Debt>()
                while (cursor.next().value) {
                    // The WHERE clause excludes NULL debts, so the !! on column 0 holds for this
                    // query. A NULL id in column 1 would throw here.
                    val rawDebt = cursor.getString(0)!!
                    val rawSubscriberId = cursor.getString(1)!!
                    val debt = migration.json.decodeFromString(LegacyDebt.serializer(), rawDebt)

                    // A debt with no processing value is treated as not processing.
                    val processing = debt.processing ?: false
                    val mutation = createMutationColumns(processing, migration.clock)
                    // valueOf throws IllegalArgumentException if the stored level name matches no
                    // Debt.OtherAmountLevel constant, which aborts the whole query.
                    val otherAmountLevel = Debt.OtherAmountLevel.valueOf(debt.otherAmountLevel)
                    // The debt id is derived from a hash of its values.
                    val key =
                        "${debt.amount};${debt.otherAmount};${debt.suspended};$otherAmountLevel;${debt.lastOverUsagePaymentDateTime};${debt.otherAmountComputedAt}"
                    // The semicolon-joined key is hashed with SHA-256, and the 32-byte digest is
                    // Base64 encoded URL-safe without padding or wraps, which gives a 43-character
                    // id. Two debts that agree in all six fields get the same id, whatever their
                    // subscriber.
                    val encoded = encodeBase64(sha256(key.toByteArray(charset)), Base64Flags.NO_WRAP_NO_PADDING_URL_SAFE)
                    list += Migration2Debt(
                        id = DebtId(String(encoded, charset)),
                        amount = debt.amount,
                        otherAmount = debt.otherAmount,
                        suspended = debt.suspended,
                        otherAmountLevel = otherAmountLevel,
                        lastOverUsagePaymentTimestamp = debt.lastOverUsagePaymentDateTime,
                        otherAmountComputedTimestamp = debt.otherAmountComputedAt,
                        paymentMutationState = mutation.state,
                        paymentMutationId = mutation.id,
                        paymentMutationTimestamp = mutation.timestamp,
                        subscriberId = SubscriberId(rawSubscriberId),
                    )
                }
                QueryResult.Value(list)
            }
            2 -> {
                val cursor = argument as SqlCursor
                val list = mutableListOf<SubscriberMutations>()
                while (cursor.next().value) {
                    val clock = migration.clock
                    // A processing flag counts as set only when the column holds exactly 1. A 0,
                    // any other number and NULL all mean not processing.
                    val tariffChangeProcessing = cursor.getLong(0) == 1L
                    val terminationProcessing = cursor.getLong(1) == 1L
                    val portInProcessing = cursor.getLong(2) == 1L
                    // Each subscriber's three flags become three independent sets of mutation
                    // columns, one for each kind of change.
                    val subscriberId = SubscriberId(cursor.getString(3)!!)
                    val tariffChange = createMutationColumns(tariffChangeProcessing, clock)
                    val termination = createMutationColumns(terminationProcessing, clock)
                    val portIn = createMutationColumns(portInProcessing, clock)
                    list += SubscriberMutations(tariffChange, termination, portIn, subscriberId)
                }
                QueryResult.Value(list)
            }
            else -> {
                val cursor = argument as SqlCursor
                val list = mutableListOf<ServiceMutation>()
                while (cursor.next().value) {
                    val clock = migration.clock
                    // Services follow the same rule: only a stored 1 means processing.
                    val processing = cursor.getLong(0) == 1L
                    // Both ids are read with !!, so a NULL id or subscriberId in the service table
                    // throws and stops the migration.
                    val serviceId = ServiceId(cursor.getString(1)!!)
                    val subscriberId = SubscriberId(cursor.getString(2)!!)
                    val mutation = createMutationColumns(processing, clock)
                    list += ServiceMutation(mutation, serviceId, subscriberId)
                }
                QueryResult.Value(list)
            }
        }
}
