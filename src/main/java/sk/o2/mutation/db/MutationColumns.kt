/*
 * Groups a mutation's database state with an optional id and timestamp.
 */
package sk.o2.mutation.db

import sk.o2.mutation.MutationId

data class MutationColumns(
        val state: DbMutationState,
        val id: MutationId?,
        val timestamp: Long?,
)
