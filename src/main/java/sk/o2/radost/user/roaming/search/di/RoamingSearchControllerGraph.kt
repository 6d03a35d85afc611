/*
 * Exposes the roaming search view model factory from the subscriber-scoped Metro graph.
 */
package sk.o2.radost.user.roaming.search.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface RoamingSearchControllerGraph {
    val roamingSearchViewModelFactory: RoamingSearchViewModelFactory
}
