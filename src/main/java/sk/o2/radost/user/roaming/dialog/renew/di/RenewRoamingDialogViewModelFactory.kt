/*
 * Metro-injected holder for the dispatcher provider, reached through the subscriber-scoped graph
 * accessor.
 */
package sk.o2.radost.user.roaming.dialog.renew.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class RenewRoamingDialogViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
)
