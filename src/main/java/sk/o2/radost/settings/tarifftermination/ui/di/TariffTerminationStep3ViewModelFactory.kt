/*
 * Holds only the dispatcher provider and subscriber repository for step 3, injected by Metro; it
 * has no methods.
 */
package sk.o2.radost.settings.tarifftermination.ui.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.user.subscriber.SubscriberRepository

@Inject
class TariffTerminationStep3ViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val subscriberRepository: SubscriberRepository,
)
