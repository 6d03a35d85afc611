/*
 * Every graph's own Recorder writes its register and clear calls to a shared list. The tests drive
 * GraphStore through adds, a copy and a subtree removal, then check the order of those calls. Each
 * TestGraph's scoped set is its parent's set plus its own recorder. This shows whether the store
 * registers or clears inherited instances again.
 */
package sk.o2.base.di

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.scoped.Scoped

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GraphStoreTest {

    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty list.
     */
    private val events = mutableListOf<String>()

    private inner class Recorder(private val tag: String) : Scoped {
        override fun register() {
            events += "init $tag"
        }

        override fun clear() {
            events += "clear $tag"
        }
    }

    private open inner class TestGraph(tag: String, override val parent: Graph?) : Graph {
        override val name = ScopeName(tag)
        private val own = Recorder(tag)
        /**
         * Holds the parent's recorder as well, e.g. user's set is {app, user}.
         */
        override val scoped: Set<Scoped> = (parent?.scoped ?: emptySet()) + own
    }

    private inner class AppTestGraph : TestGraph("app", null)
    private inner class UserTestGraph(parent: Graph) : TestGraph("user", parent)
    private inner class CustomerTestGraph(parent: Graph) : TestGraph("customer", parent)
    private inner class SubscriberTestGraph(parent: Graph) : TestGraph("subscriber", parent)

    @Test
    fun addsOneGraphPerClassAndOnlyAfterItsParent() {
        val store = GraphStore()
        val app = AppTestGraph()
        val user = UserTestGraph(app)

        /**
         * A graph whose parent is not in the store is refused.
         */
        assertThrows(IllegalStateException::class.java) { store.addGraph(user) }

        store.addGraph(app)
        store.addGraph(user)
        /**
         * A second graph of the same class is refused even though it is a different instance.
         */
        assertThrows(IllegalStateException::class.java) { store.addGraph(UserTestGraph(app)) }

        assertSame(user, store.getOrNull(UserTestGraph::class))
        // Each graph initializes its own scoped instances only, not its parent's again.
        assertEquals(listOf("init app", "init user"), events)
    }

    @Test
    fun removesSubtreeDeepestFirstAndKeepsTheRest() {
        val store = GraphStore()
        val app = AppTestGraph()
        val user = UserTestGraph(app)
        val customer = CustomerTestGraph(user)
        store.addGraph(app)
        store.addGraph(user)
        store.addGraph(customer)
        store.addGraph(SubscriberTestGraph(customer))
        // The copy is taken before the removal, so it can be compared afterwards.
        val before = GraphStore(store)
        // Clears the init entries so only the removal's clear calls remain.
        events.clear()

        store.removeSubtree(UserTestGraph::class)

        // The app recorder is in user's scoped set but is not cleared, because only the removed
        // graphs' own instances are cleared.
        assertEquals(listOf("clear subscriber", "clear customer", "clear user"), events)
        assertSame(app, store.getOrNull(AppTestGraph::class))
        assertNull(store.getOrNull(CustomerTestGraph::class))
        // The copy made before the removal still holds the whole tree.
        assertSame(customer, before.getOrNull(CustomerTestGraph::class))
    }
}
