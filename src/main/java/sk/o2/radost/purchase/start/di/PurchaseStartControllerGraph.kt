package sk.o2.radost.purchase.start.di

import dev.zacsweers.metro.ContributesTo

/**
 * Metro adds this to OnboardingScope, exposing the factory below.
 */
@ContributesTo(OnboardingScope::class)
interface PurchaseStartControllerGraph {

    val purchaseStartViewModelFactory: PurchaseStartViewModelFactory

}
