/*
 * Contributes an accessor for the purchase-done view-model factory to the onboarding-scoped
 * dependency graph.
 */
package sk.o2.radost.purchase.done.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface PurchaseDoneControllerGraph {
    val purchaseDoneViewModelFactory: PurchaseDoneViewModelFactory
}
