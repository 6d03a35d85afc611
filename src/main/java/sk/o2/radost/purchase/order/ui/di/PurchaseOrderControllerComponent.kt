/*
 * Anvil adds this interface to the OnboardingScope component so it exposes
 * PurchaseOrderViewModelFactory.
 */
package sk.o2.radost.purchase.order.ui.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface PurchaseOrderControllerComponent {
    val purchaseOrderViewModelFactory: PurchaseOrderViewModelFactory
}
