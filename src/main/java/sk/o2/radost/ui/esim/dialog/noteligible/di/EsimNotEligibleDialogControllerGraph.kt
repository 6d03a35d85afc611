/*
 * Exposes the not-eligible dialog view model factory through the app-scoped Metro dependency
 * graph.
 */
package sk.o2.radost.ui.esim.dialog.noteligible.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface EsimNotEligibleDialogControllerGraph {
    val esimNotEligibleDialogViewModelFactory: EsimNotEligibleDialogViewModelFactory
}
