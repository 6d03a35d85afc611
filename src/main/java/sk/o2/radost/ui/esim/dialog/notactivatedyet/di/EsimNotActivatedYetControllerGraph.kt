/*
 * Contributed to the app scope so the not-activated view model factory can be obtained from it.
 */
package sk.o2.radost.ui.esim.dialog.notactivatedyet.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface EsimNotActivatedYetControllerGraph {
    val esimNotActivatedYetViewModelFactory: EsimNotActivatedYetViewModelFactory
}
