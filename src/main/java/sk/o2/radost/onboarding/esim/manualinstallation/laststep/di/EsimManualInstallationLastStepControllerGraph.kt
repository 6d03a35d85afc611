/*
 * Contributes to the onboarding scope a graph that exposes the last-step factory, which the
 * last-step controller reads in createViewModel.
 */
package sk.o2.radost.onboarding.esim.manualinstallation.laststep.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface EsimManualInstallationLastStepControllerGraph {
    val esimManualInstallationLastStepViewModelFactory: EsimManualInstallationLastStepViewModelFactory
}
