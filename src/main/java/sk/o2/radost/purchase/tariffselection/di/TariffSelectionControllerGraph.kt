/*
 * Contributes an accessor to the onboarding scope's graph, so controllers can get the tariff
 * selection view model factory.
 */
package sk.o2.radost.purchase.tariffselection.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface TariffSelectionControllerGraph {
  val tariffSelectionViewModelFactory: TariffSelectionViewModelFactory
}
