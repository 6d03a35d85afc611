package sk.o2.base.di

import sk.o2.scoped.Scoped

/**
 * A dependency graph that the [GraphStore] holds: the app graph or one of its extensions (user,
 * customer, subscriber, onboarding). Metro implements the abstract members as accessors.
 */
interface Graph {

    /**
     * The name logged when the graph is added or cleared.
     */
    val name: ScopeName
        get() = ScopeName(javaClass.simpleName)

    /**
     * The graph this one was created from; null for the app graph. It must be in the store before
     * this one is added.
     */
    val parent: Graph?

    /**
     * Every [Scoped] this graph sees. Metro's multibinding also holds the parents' instances.
     */
    val scoped: Set<Scoped>

    /**
     * The [Scoped] instances that belong to this graph alone: initialized when the graph is added
     * to the store and cleared when it is removed.
     */
    val scopedInstances: Set<Scoped>
        get() = parent?.let { scoped - it.scoped } ?: scoped
}
