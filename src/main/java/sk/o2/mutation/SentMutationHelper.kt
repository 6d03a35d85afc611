package sk.o2.mutation

/**
 * A change that was sent counts as pending until the backend confirms it or its TTL
 * ([SentMutationTtlConfigKey]) runs out; [applyTtl] drops the expired ones back to None.
 */
interface SentMutationHelper {
    fun applyTtl(state: MutationState, force: Boolean = false): MutationState
}
