/*
 * Exposes the done screen's view-model factory from the onboarding scope, so a controller can read
 * it from the graph.
 */
package sk.o2.radost.onboarding.esim.manualinstallation.done.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface EsimManualInstallationDoneControllerGraph {
    val esimManualInstallationDoneViewModelFactory: EsimManualInstallationDoneViewModelFactory
}
