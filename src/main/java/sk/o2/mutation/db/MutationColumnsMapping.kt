package sk.o2.mutation.db

import sk.o2.mutation.MutationState

/** The three columns a mutation is stored in. */
fun MutationState.toMutationColumns(): MutationColumns =
    when (this) {
        MutationState.None -> MutationColumns(DbMutationState.NONE, null, null)
        MutationState.Sending -> MutationColumns(DbMutationState.SENDING, null, null)
        is MutationState.Sent -> MutationColumns(DbMutationState.SENT, id, timestamp)
    }

/** The mutation stored in these columns; a SENT one without its id or time reads as None. */
fun MutationColumns.toMutationState(): MutationState =
    when (state) {
        DbMutationState.NONE -> MutationState.None
        DbMutationState.SENDING -> MutationState.Sending
        DbMutationState.SENT ->
            if (id != null && timestamp != null) MutationState.Sent(id, timestamp) else MutationState.None
    }
