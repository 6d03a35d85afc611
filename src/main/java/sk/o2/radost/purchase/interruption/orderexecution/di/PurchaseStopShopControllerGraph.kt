/*
 * Contributes an accessor for the stop shop view model factory to the OnboardingScope graph.
 */
package sk.o2.radost.purchase.interruption.orderexecution.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface PurchaseStopShopControllerGraph {

    val purchaseStopShopViewModelFactory: PurchaseStopShopViewModelFactory
}
