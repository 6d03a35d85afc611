package sk.o2.radost.db.migration

import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState

/**
 * State, id and timestamp of a mutation as written by the migrations.
 */
internal data class MutationColumns(val state: DbMutationState, val id: MutationId?, val timestamp: Long?)
