/*
 * Send progress of a mutation as stored in the database.
 */
package sk.o2.mutation.db

enum class DbMutationState {
    NONE,
    SENDING,
    SENT,
}
