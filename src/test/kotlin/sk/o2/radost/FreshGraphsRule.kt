package sk.o2.radost

import org.junit.rules.ExternalResource
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs

/**
 * For tests that start the app as a phone does (Robolectric creates App from the manifest before
 * the test): empties the graph store after each test, as a new process would have it, so the next
 * test's App can add its graphs again.
 */
class FreshGraphsRule : ExternalResource() {
    override fun after() {
        Graphs.graphStore = GraphStore()
    }
}
