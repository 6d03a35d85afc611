/*
 * Injected holder that supplies the dispatcher provider ExtraSimViewModel needs.
 */
package sk.o2.radost.settings.extrasim.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class ExtraSimViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
)
