package sk.o2.radost.user.selectsubscriber.di

import dev.zacsweers.metro.ContributesTo

/**
 * Metro generates this accessor, which supplies the factory built from its injected constructor.
 */
@ContributesTo
interface SelectSubscriberLoaderControllerGraph {
  val selectSubscriberLoaderViewModelFactory: SelectSubscriberLoaderViewModelFactory
}
