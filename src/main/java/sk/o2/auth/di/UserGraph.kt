/*
 * A graph extension for UserScope under the app graph, created without arguments through
 * ParentGraph's createUserGraph.
 */
package sk.o2.auth.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.GraphExtension
import dev.zacsweers.metro.Provides
import sk.o2.base.di.Graph
import sk.o2.base.di.ScopeName
import sk.o2.base.di.UserScope

/**
 * The logged-in user's graph, created from the app graph.
 */
@GraphExtension(UserScope::class)
interface UserGraph : Graph {

    override val name: ScopeName
        get() = ScopeName("UserScope")

    @ForScope(AppScope::class)
    val appGraph: Graph

    override val parent: Graph
        get() = appGraph

    /**
     * Binds this graph as the UserScope Graph, which CustomerGraph takes as its parent.
     */
    @Provides
    @ForScope(UserScope::class)
    fun provideUserGraph(): Graph = this

    @ContributesTo(AppScope::class)
    interface ParentGraph {
        fun createUserGraph(): UserGraph
    }
}
