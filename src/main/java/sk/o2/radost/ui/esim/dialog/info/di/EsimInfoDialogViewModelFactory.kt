/*
 * Injected holder carrying the dispatcher provider that the info view model needs.
 */
package sk.o2.radost.ui.esim.dialog.info.di

import dev.zacsweers.metro.Inject

import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class EsimInfoDialogViewModelFactory(
    internal val dispatcherProvider: DispatcherProviderImpl,
)
