/*
 * Metro contribution to OnboardingScope that exposes the dependency holder used to build the
 * purchase-order-created view model.
 */
package sk.o2.radost.purchase.ordercreated.ui.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface PurchaseOrderCreatedControllerGraph {
  val purchaseOrderCreatedViewModelFactory: PurchaseOrderCreatedViewModelFactory
}
