/*
 * Contributes to the app-scope graph an accessor through which callers obtain the view model
 * factory.
 */
package sk.o2.radost.ui.esim.dialog.installationfailed.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface EsimInstallationFailedControllerGraph {
    val esimInstallationFailedViewModelFactory: EsimInstallationFailedViewModelFactory
}
