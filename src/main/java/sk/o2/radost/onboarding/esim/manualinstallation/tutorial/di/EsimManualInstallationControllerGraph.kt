/*
 * Exposes the manual-installation view model factory from the onboarding-scoped dependency graph
 * that Metro merges this interface into.
 */
package sk.o2.radost.onboarding.esim.manualinstallation.tutorial.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface EsimManualInstallationControllerGraph {
  val esimManualInstallationViewModelFactory: EsimManualInstallationViewModelFactory
}
