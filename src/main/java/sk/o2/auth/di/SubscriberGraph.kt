/*
 * A graph extension for SubscriberScope under the customer graph. The customer graph exposes its
 * factory through ParentGraph. create binds the SubscriberId that subscriber-scoped classes such
 * as ApprovalRepositoryImpl inject.
 */
package sk.o2.auth.di

import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.GraphExtension
import dev.zacsweers.metro.Provides
import sk.o2.base.di.CustomerScope
import sk.o2.base.di.Graph
import sk.o2.base.di.ScopeName
import sk.o2.base.di.SubscriberScope
import sk.o2.subscriber.SubscriberId

/**
 * The selected subscriber's graph, created from the customer graph.
 */
@GraphExtension(SubscriberScope::class)
interface SubscriberGraph : Graph {

    override val name: ScopeName
        get() = ScopeName("SubscriberScope")

    @ForScope(CustomerScope::class)
    val customerGraph: Graph

    /**
     * The parent is the graph that CustomerGraph binds for CustomerScope.
     */
    override val parent: Graph
        get() = customerGraph

    @GraphExtension.Factory
    interface Factory {
        fun create(@Provides subscriberId: SubscriberId): SubscriberGraph
    }

    @ContributesTo(CustomerScope::class)
    interface ParentGraph {
        val subscriberGraphFactory: Factory
    }
}
