/*
 * Groups the dependencies for the zone 1 roaming screen into one object that Metro constructs
 * through its @Inject constructor. The dependencies stay public properties so whoever builds the
 * view model can read each one. Three of them are concrete implementation classes rather than
 * interfaces, so the graph must be able to supply those exact types.
 */
package sk.o2.radost.user.roaming.zone1.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.radost.user.roaming.data.RoamingRepositoryImpl
import sk.o2.radost.user.subscriber.SubscriberRepository

@Inject
class RoamingZone1ViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val subscriberRepository: SubscriberRepository,
    val tariffRepository: TariffRepositoryImpl,
    val roamingRepository: RoamingRepositoryImpl,
    val analytics: Analytics,
)
