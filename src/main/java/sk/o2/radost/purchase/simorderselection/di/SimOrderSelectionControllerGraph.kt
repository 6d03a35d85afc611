/*
 * Contributes an accessor for SimOrderSelectionViewModelFactory to the OnboardingScope graph, so
 * controllers in that scope can obtain it.
 */
package sk.o2.radost.purchase.simorderselection.di

import dev.zacsweers.metro.ContributesTo

import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface SimOrderSelectionControllerGraph {
    val simOrderSelectionViewModelFactory: SimOrderSelectionViewModelFactory
}
