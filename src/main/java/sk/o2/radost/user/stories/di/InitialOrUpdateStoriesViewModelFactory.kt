/*
 * Holds the dispatcher provider, stories checker and stories repository, which
 * InitialOrUpdateStoriesController reads one by one when building its view model.
 */
package sk.o2.radost.user.stories.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.stories.StoriesChecker
import sk.o2.stories.StoriesRepository

@Inject
class InitialOrUpdateStoriesViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val storiesChecker: StoriesChecker,
  val storiesRepository: StoriesRepository,
)
