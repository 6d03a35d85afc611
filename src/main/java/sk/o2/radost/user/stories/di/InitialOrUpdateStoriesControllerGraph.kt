/*
 * Adds the stories view model factory to the subscriber-scoped graph, where
 * InitialOrUpdateStoriesController looks it up.
 */
package sk.o2.radost.user.stories.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface InitialOrUpdateStoriesControllerGraph {
  val initialOrUpdateStoriesViewModelFactory: InitialOrUpdateStoriesViewModelFactory
}
