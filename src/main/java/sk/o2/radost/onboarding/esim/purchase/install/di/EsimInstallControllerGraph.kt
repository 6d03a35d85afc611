/*
 * Exposes the eSIM install view-model factory on the onboarding-scoped graph that Metro assembles.
 */
package sk.o2.radost.onboarding.esim.purchase.install.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface EsimInstallControllerGraph {
    val esimInstallViewModelFactory: EsimInstallViewModelFactory
}
