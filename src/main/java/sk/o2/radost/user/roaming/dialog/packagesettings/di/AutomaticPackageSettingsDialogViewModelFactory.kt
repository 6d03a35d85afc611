/*
 * Injected holder for a dispatcher provider and the service and service details repositories; it
 * builds nothing itself and only exposes them as properties.
 */
package sk.o2.radost.user.roaming.dialog.packagesettings.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.servicedetails.ServiceDetailsRepository
import sk.o2.services.ServiceRepository

@Inject
class AutomaticPackageSettingsDialogViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val serviceRepository: ServiceRepository,
    val serviceDetailsRepository: ServiceDetailsRepository,
)
