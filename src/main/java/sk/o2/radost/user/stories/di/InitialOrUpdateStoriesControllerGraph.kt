package sk.o2.radost.user.stories.di

import dev.zacsweers.metro.ContributesTo

@ContributesTo
interface InitialOrUpdateStoriesControllerGraph {
  /**
   * createViewModel in InitialOrUpdateStoriesController reads its dependencies from this factory.
   */
  val initialOrUpdateStoriesViewModelFactory: InitialOrUpdateStoriesViewModelFactory
}
