/*
 * An injectable holder that bundles the dispatcher provider and the analytics instance for the
 * retail SIM dialog view model.
 */
package sk.o2.radost.intro.ui.dialog.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl

@Inject
class RetailSimOnboardingDialogViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val analytics: Analytics,
)
