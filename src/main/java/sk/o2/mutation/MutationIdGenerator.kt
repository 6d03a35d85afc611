package sk.o2.mutation

/** Makes the id under which a change is sent to the backend, so its answer can be matched. */
interface MutationIdGenerator {
    fun generate(): MutationId
}
