/*
 * Exposes the eSIM manual installation view model factory from the subscriber-scoped Metro
 * dependency graph.
 */
package sk.o2.radost.user.esim.manualinstallation.tutorial.di

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(SubscriberScope::class)
interface EsimManualInstallationControllerGraph {
    val esimManualInstallationViewModelFactory: EsimManualInstallationViewModelFactory
}
