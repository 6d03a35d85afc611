/*
 * Injected holder for the dispatcher provider and eSIM change repository that the install view
 * model is built from; it constructs nothing itself.
 */
package sk.o2.radost.user.esim.change.install.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.EsimChangeRepository

@Inject
class EsimChangeInstallViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val repository: EsimChangeRepository,
)
