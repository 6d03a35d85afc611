/*
 * Metro-injected holder that gives the confirmation dialog its dispatcher provider and subscriber
 * repository, both exposed as public properties.
 */
package sk.o2.radost.settings.portin.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.user.subscriber.SubscriberRepository

@Inject
class PortInConfirmationDialogViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val subscriberRepository: SubscriberRepository,
)
