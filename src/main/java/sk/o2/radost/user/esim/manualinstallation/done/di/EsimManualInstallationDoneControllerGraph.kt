/*
 * Exposes the done screen's view-model dependency holder through a graph contributed to the
 * subscriber scope.
 */
package sk.o2.radost.user.esim.manualinstallation.done.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface EsimManualInstallationDoneControllerGraph {
    val esimManualInstallationDoneViewModelFactory: EsimManualInstallationDoneViewModelFactory
}
