/*
 * Contributes to the subscriber scope the accessor through which the last-step controller gets its
 * view-model dependency factory.
 */
package sk.o2.radost.user.esim.manualinstallation.laststep.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface EsimManualInstallationLastStepControllerGraph {
    val esimManualInstallationLastStepControllerViewModelFactory: EsimManualInstallationLastStepControllerViewModelFactory
}
