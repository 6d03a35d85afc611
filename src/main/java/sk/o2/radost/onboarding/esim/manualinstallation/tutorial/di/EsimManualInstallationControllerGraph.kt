package sk.o2.radost.onboarding.esim.manualinstallation.tutorial.di

import dev.zacsweers.metro.ContributesTo

/**
 * Merged into the OnboardingScope graph, so that graph must be able to supply this factory.
 */
@ContributesTo(OnboardingScope::class)
interface EsimManualInstallationControllerGraph {
  val esimManualInstallationViewModelFactory: EsimManualInstallationViewModelFactory
}
