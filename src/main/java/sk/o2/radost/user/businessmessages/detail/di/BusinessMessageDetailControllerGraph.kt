/*
 * Makes the detail screen's view-model factory available from the subscriber-scoped dependency
 * graph.
 */
package sk.o2.radost.user.businessmessages.detail.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface BusinessMessageDetailControllerGraph {
  val businessMessageDetailViewModelFactory: BusinessMessageDetailViewModelFactory
}
