/*
 * Exposes the info view model factory to the controller through the app-scope graph.
 */
package sk.o2.radost.ui.esim.dialog.info.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface EsimInfoDialogControllerGraph {
    val eSimInfoDialogViewModelFactory: EsimInfoDialogViewModelFactory
}
