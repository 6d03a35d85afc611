/*
 * An injectable holder that hands the dispatcher provider to the activate-service dialog's view
 * model.
 */
package sk.o2.radost.user.roaming.dialog.activate.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class ActivateServiceDialogViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
)
