/*
 * Adds an accessor for the eSIM install-failed view model factory to the onboarding-scope
 * dependency graph.
 */
package sk.o2.radost.onboarding.esim.failed.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface EsimInstallFailedControllerGraph {

    val esimInstallFailedViewModelFactory: EsimInstallFailedViewModelFactory
}
