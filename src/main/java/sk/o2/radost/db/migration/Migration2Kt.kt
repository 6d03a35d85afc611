@file:JvmName("Migration2Kt")

package sk.o2.radost.db.migration

import kotlin.time.Clock
import sk.o2.clock.toEpochMillis
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState

// Mutation columns of a row that is either already sent or has no mutation at all
internal fun createMutationColumns(
    sent: Boolean,
    clock: Clock,
): MutationColumns {
    // A sent row gets a fixed id and the current time from clock. An unsent row gets state NONE
    // with a null id and timestamp.
    val state: DbMutationState
    val id: MutationId?
    val timestamp: Long?
    if (sent) {
        state = DbMutationState.SENT
        id = MutationId("migration-mutation-id")
        timestamp = clock.toEpochMillis()
    } else {
        state = DbMutationState.NONE
        id = null
        timestamp = null
    }
    return MutationColumns(state, id, timestamp)
}
