/*
 * Holds the dispatcher provider, which Metro supplies through the @Inject constructor.
 */
package sk.o2.radost.settings.consent.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class ConsentManagementSettingsViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
)
