/*
 * A graph extension for CustomerScope that sits under the user graph. The user graph reaches its
 * factory through ParentGraph, and create binds the CustomerId for everything in this scope.
 */
package sk.o2.auth.di

import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.GraphExtension
import dev.zacsweers.metro.Provides
import sk.o2.base.di.CustomerScope
import sk.o2.base.di.Graph
import sk.o2.base.di.ScopeName
import sk.o2.base.di.UserScope
import sk.o2.customer.CustomerId

/**
 * The graph of the customer whose subscriber is selected, created from the user graph.
 */
@GraphExtension(CustomerScope::class)
interface CustomerGraph : Graph {

    override val name: ScopeName
        get() = ScopeName("CustomerScope")

    @ForScope(UserScope::class)
    val userGraph: Graph

    override val parent: Graph
        get() = userGraph

    /**
     * Binds this graph as the CustomerScope Graph, which SubscriberGraph takes as its parent.
     */
    @Provides
    @ForScope(CustomerScope::class)
    fun provideCustomerGraph(): Graph = this

    @GraphExtension.Factory
    interface Factory {
        fun create(@Provides customerId: CustomerId): CustomerGraph
    }

    @ContributesTo(UserScope::class)
    interface ParentGraph {
        val customerGraphFactory: Factory
    }
}
