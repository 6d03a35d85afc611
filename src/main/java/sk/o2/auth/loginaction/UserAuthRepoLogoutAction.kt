/*
 * Logs out by removing the UserGraph subtree from the global graph store. The removal is applied
 * to a copy made under the Graphs lock, which is then assigned back, so the current store is never
 * mutated in place.
 */
package sk.o2.auth.loginaction

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.auth.di.UserGraph
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs

@ContributesBinding(AppScope::class)
@Inject
class UserAuthRepoLogoutAction() : AuthRepoLogoutAction {
    override fun logout() {
        val removeUserGraphs: (GraphStore) -> Unit = { it.removeSubtree(UserGraph::class) }
        // Swaps in a modified copy of the graph store.
        synchronized(Graphs) {
            val store = GraphStore(Graphs.graphStore)
            removeUserGraphs(store)
            Graphs.graphStore = store
        }
    }
}
