/*
 * Holds, through Metro injection, the dispatcher provider, subscriber repository and global
 * processing repository for step 1; it has no methods and builds nothing itself.
 */
package sk.o2.radost.settings.tarifftermination.ui.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.radost.user.subscriber.SubscriberRepository

@Inject
class TariffTerminationStep1ViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val subscriberRepository: SubscriberRepository,
    val globalProcessingRepository: GlobalProcessingRepository,
)
