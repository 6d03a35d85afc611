/*
 * Exposes the subscriber selection repository as an accessor on the customer-scoped dependency
 * graph.
 */
package sk.o2.radost

import sk.o2.base.di.CustomerScope

import dev.zacsweers.metro.ContributesTo

import sk.o2.subscriber.selection.SubscriberSelectionRepository

@ContributesTo(scope = CustomerScope::class)
interface SubscriberSelectionRepositoryGraph {
    val subscriberSelectionRepository: SubscriberSelectionRepository
}
