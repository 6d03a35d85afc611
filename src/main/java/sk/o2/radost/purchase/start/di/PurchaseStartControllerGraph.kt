/*
 * Makes the purchase-start view model factory reachable from the onboarding-scoped graph.
 */
package sk.o2.radost.purchase.start.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface PurchaseStartControllerGraph {

    val purchaseStartViewModelFactory: PurchaseStartViewModelFactory

}
