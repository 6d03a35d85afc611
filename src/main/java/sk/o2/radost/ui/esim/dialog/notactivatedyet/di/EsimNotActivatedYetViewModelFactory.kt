/*
 * Injectable holder that passes the dispatcher provider to the not-activated view model.
 */
package sk.o2.radost.ui.esim.dialog.notactivatedyet.di

import dev.zacsweers.metro.Inject

import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class EsimNotActivatedYetViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl
)
