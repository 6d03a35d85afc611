/*
 * Holds, in one injected object, the dispatcher provider and subscriber selection repository that
 * the select-subscriber loader view model is built from.
 */
package sk.o2.radost.user.selectsubscriber.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.subscriber.selection.SubscriberSelectionRepository

@Inject
class SelectSubscriberLoaderViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val subscriberSelectionRepository: SubscriberSelectionRepository,
)
