/*
 * Bundles the dependencies needed to build the zone 2 roaming view model into one injectable
 * holder. Metro builds it through its @Inject constructor. Each dependency is a public val, so a
 * controller can take the graph's factory and pass on only the values its view model needs.
 */
package sk.o2.radost.user.roaming.zone2.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.radost.user.roaming.data.RoamingRepositoryImpl
import sk.o2.radost.user.subscriber.SubscriberRepository
import sk.o2.servicedetails.ServiceDetailsRepository
import sk.o2.services.ServiceRepository
import sk.o2.services.ServicesManager

/**
 * Holds no logic and builds nothing itself. Adding a dependency only means adding a constructor
 * parameter that the graph can provide.
 */
@Inject
class RoamingZone2ViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val roamingRepository: RoamingRepositoryImpl,
    val serviceRepository: ServiceRepository,
    val servicesManager: ServicesManager,
    val serviceDetailsRepository: ServiceDetailsRepository,
    val globalProcessingRepository: GlobalProcessingRepository,
    val subscriberRepository: SubscriberRepository,
    val tariffRepository: TariffRepositoryImpl,
    val analytics: Analytics,
)
