/*
 * Anvil adds this interface to the OnboardingScope component, which then exposes
 * PurchaseOrderCreatedViewModelFactory to its callers.
 */
package sk.o2.radost.purchase.ordercreated.ui.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface PurchaseOrderCreatedControllerComponent {
    val purchaseOrderCreatedViewModelFactory: PurchaseOrderCreatedViewModelFactory
}
