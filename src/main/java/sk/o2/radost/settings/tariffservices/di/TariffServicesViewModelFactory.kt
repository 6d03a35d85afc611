/*
 * Holds the injected dispatcher provider, services manager and repositories from which a tariff
 * services view model is built, exposed as public fields for callers to pass on; the class has no
 * logic of its own.
 */
package sk.o2.radost.settings.tariffservices.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.servicedetails.ServiceDetailsRepository
import sk.o2.services.ServiceRepository
import sk.o2.services.ServicesManager

@Inject
class TariffServicesViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val servicesManager: ServicesManager,
  val serviceRepository: ServiceRepository,
  val serviceDetailsRepository: ServiceDetailsRepository,
  val globalProcessingRepository: GlobalProcessingRepository,
)
