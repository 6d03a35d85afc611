/*
 * Bundles the injected dispatcher provider and eSIM change repository so a controller can build
 * its view model.
 */
package sk.o2.radost.user.esim.change.transfer.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.EsimChangeRepository

@Inject
class EsimStartChangeViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val esimChangeRepository: EsimChangeRepository,
)
