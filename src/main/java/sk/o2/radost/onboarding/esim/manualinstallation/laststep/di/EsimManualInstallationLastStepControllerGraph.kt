package sk.o2.radost.onboarding.esim.manualinstallation.laststep.di

import dev.zacsweers.metro.ContributesTo

/**
 * Contributed to OnboardingScope so the last-step controller can reach its view model factory.
 */
@ContributesTo(OnboardingScope::class)
interface EsimManualInstallationLastStepControllerGraph {
    val esimManualInstallationLastStepViewModelFactory: EsimManualInstallationLastStepViewModelFactory
}
