/*
 * Merged into the onboarding-scope dependency graph, so holders of that graph can read the view
 * model factory.
 */
package sk.o2.radost.purchase.tariffselection.dialog.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface TariffSelectionDialogControllerGraph {
    val tariffSelectionDialogViewModelFactory: TariffSelectionDialogViewModelFactory
}
