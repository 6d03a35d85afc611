/*
 * Anvil merges this into the OnboardingScope component, exposing the factory that creates
 * PurchaseOrderCreatedComponent.
 */
package sk.o2.radost.purchase.ordercreated.ui.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
interface PurchaseOrderCreatedParentComponent {
    val purchaseOrderCreatedFactory: PurchaseOrderCreatedComponent.Factory
}
