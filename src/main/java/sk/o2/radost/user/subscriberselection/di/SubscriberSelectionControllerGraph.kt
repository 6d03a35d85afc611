/*
 * Exposes the subscriber-selection view-model factory from the graph contributed to
 * SubscriberScope.
 */
package sk.o2.radost.user.subscriberselection.di

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(SubscriberScope::class)
interface SubscriberSelectionControllerGraph {

    val subscriberSelectionViewModelFactory: SubscriberSelectionViewModelFactory

}
