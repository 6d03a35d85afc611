/*
 * Logs in by fetching the party through a fresh user graph, then building customer and subscriber
 * graphs from the returned customer id and default subscriber. The subscriber graph's complex
 * repository is seeded with the fetched party before all three graphs are added to a copied graph
 * store under the Graphs lock. If the party has no customer or no default subscriber, an exception
 * is thrown before anything is added, so the store keeps its previous graphs.
 */
package sk.o2.auth.loginaction

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.auth.di.CustomerGraph
import sk.o2.auth.di.SubscriberGraph
import sk.o2.auth.di.UserGraph
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.complex.ComplexRepositoryGraph
import sk.o2.complex.CustomerMissingException
import sk.o2.complex.DefaultSubscriberMissingException
import sk.o2.customer.CustomerId
import sk.o2.party.ApiParty
import sk.o2.party.PartyApiClientGraph
import sk.o2.subscriber.createSubscriberId

/** Creates User-, Customer-, and Subscriber-scoped graphs. */
@ContributesBinding(AppScope::class)
@Inject
class UserCustomerSubscriberAuthRepoLoginAction() : AuthRepoLoginAction {
    override suspend fun fetchTopLevelDataAndInitializeGraphs() {
        val userGraph = Graphs.get(UserGraph.ParentGraph::class).createUserGraph()
        val party: ApiParty = (userGraph as PartyApiClientGraph).partyApiClient.fetchParty()
        val nextCustomerId = CustomerId(party.customer?.id ?: throw CustomerMissingException())
        // Only the first subscriber flagged isDefault is used; any later ones are ignored.
        val nextSubscriberId = party.subscribers.firstOrNull { it.isDefault }?.let {
            createSubscriberId(it.id, it.msisdn)
        } ?: throw DefaultSubscriberMissingException()

        val customerGraph = (userGraph as CustomerGraph.ParentGraph).customerGraphFactory.create(nextCustomerId)
        val subscriberGraph = (customerGraph as SubscriberGraph.ParentGraph).subscriberGraphFactory.create(nextSubscriberId)

        (subscriberGraph as ComplexRepositoryGraph).complexRepository.refresh(newData = party)

        synchronized(Graphs) {
            val store = GraphStore(Graphs.graphStore)
            store.addGraph(userGraph)
            store.addGraph(customerGraph)
            store.addGraph(subscriberGraph)
            Graphs.graphStore = store
        }
    }
}
