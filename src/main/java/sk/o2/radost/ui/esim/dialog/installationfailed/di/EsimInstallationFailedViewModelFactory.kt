/*
 * Injected holder of the dispatcher provider that the view model's constructor takes alongside its
 * state and controller.
 */
package sk.o2.radost.ui.esim.dialog.installationfailed.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class EsimInstallationFailedViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
)
