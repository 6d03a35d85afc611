/*
 * Selects or deletes a subscriber by building its graph from the customer graph and swapping it
 * into the shared Graphs store. Selection verifies the subscriber in the DAO, loads an unloaded
 * one through its complex repository or stores the selection directly, then replaces the graph.
 * Deletion swaps in a graph for the resolved id, then signals the notifier.
 */
package sk.o2.subscriber.selection

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sk.o2.auth.di.SubscriberGraph
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.base.di.CustomerScope
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.subscriber.LoadedSubscriber
import sk.o2.subscriber.SubscriberDao
import sk.o2.subscriber.SubscriberId
import sk.o2.auth.di.CustomerGraph
import sk.o2.complex.ComplexRepositoryGraph

@ContributesBinding(CustomerScope::class)
@Inject
@SingleIn(CustomerScope::class)
internal class SubscriberSelectionRepositoryImpl(
  private val dispatcherProvider: DispatcherProvider,
  private val subscriberDao: SubscriberDao,
  private val selectedSubscriberDeletedNotifier: SelectedSubscriberDeletedNotifier,
) : SubscriberSelectionRepository {
  /**
   * Serializes selectSubscriber calls so two selections never interleave their DAO writes and
   * graph swaps; deleteSubscriber does not take it.
   */
  private val mutex = Mutex()

  /**
   * Throws IllegalStateException when no customer graph exists or the id is unknown; an already
   * selected subscriber returns early with no graph swap.
   */
  private suspend fun doSelectSubscriber(subscriberId: SubscriberId) {
    val customerGraph =
      checkNotNull(Graphs.get(CustomerGraph::class)) { "Not logged in" }
    val subscriber = checkNotNull(subscriberDao.getById(subscriberId)) { "No subscriber '$subscriberId'" }
    if (subscriber.isSelected) return

    val subscriberGraph =
      (customerGraph as SubscriberGraph.ParentGraph).subscriberGraphFactory.create(subscriber.id)
    if (subscriber !is LoadedSubscriber) {
      (subscriberGraph as ComplexRepositoryGraph).complexRepository.load()
    } else {
      // A loaded subscriber is not fetched again, so its selection is stored here (a fetch stores it).
      subscriberDao.replaceAll(subscriberDao.getAll(), subscriberId)
    }
    // Checked after load or replaceAll, so a subscriber that did not end up stored fails here
    // before any graph is swapped.
    check(subscriberDao.containsSubscriber(subscriberId)) { "Failed to select subscriber '$subscriberId'" }
    // Replace any graph of the same class with the new subscriber graph
    synchronized(Graphs) {
      // Changes go to a copy, so readers of Graphs.graphStore never see a half-updated store.
      val store = GraphStore(Graphs.graphStore)
      store.removeSubtree(subscriberGraph::class)
      store.addGraph(subscriberGraph)
      // Both methods copy and assign under the same lock, so concurrent swaps cannot drop each
      // other's changes.
      Graphs.graphStore = store
    }
  }

  override suspend fun selectSubscriber(id: SubscriberId) {
    // Switches to the IO dispatcher before locking, so DAO calls, loading and the swap all run
    // there.
    withContext(dispatcherProvider.io) {
      mutex.withLock {
        doSelectSubscriber(id)
      }
    }
  }

  override suspend fun deleteSubscriber(id: SubscriberId) {
    withContext(dispatcherProvider.io) {
      // Throws when no parent graph is registered.
      val parentGraph =
        checkNotNull(Graphs.get(SubscriberGraph.ParentGraph::class)) { "Not logged in" }
      // An id the DAO cannot resolve ends the call with no swap and no notification.
      val subscriberId = subscriberDao.resolveId(id) ?: return@withContext
      val subscriberGraph = parentGraph.subscriberGraphFactory.create(subscriberId)
      // Replace any graph of the same class with the new subscriber graph
      synchronized(Graphs) {
        val store = GraphStore(Graphs.graphStore)
        store.removeSubtree(subscriberGraph::class)
        store.addGraph(subscriberGraph)
        Graphs.graphStore = store
      }
      // Called only after the new store is published.
      selectedSubscriberDeletedNotifier.notifyDeleted()
    }
  }
}
