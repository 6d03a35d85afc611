package sk.o2.radost.user.subscriberselection.di

import dev.zacsweers.metro.ContributesTo

/**
 * Metro merges this accessor into the graph for SubscriberScope.
 */
@ContributesTo(SubscriberScope::class)
interface SubscriberSelectionControllerGraph {

    fun getSubscriberSelectionViewModelFactory(): SubscriberSelectionViewModelFactory

}
