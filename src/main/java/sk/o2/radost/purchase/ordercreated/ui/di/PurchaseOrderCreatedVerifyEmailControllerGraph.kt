/*
 * Metro contribution to OnboardingScope exposing the dependency holder from which the verify-email
 * view model is built.
 */
package sk.o2.radost.purchase.ordercreated.ui.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface PurchaseOrderCreatedVerifyEmailControllerGraph {
  val purchaseOrderCreatedVerifyEmailViewModelFactory: PurchaseOrderCreatedVerifyEmailViewModelFactory
}
