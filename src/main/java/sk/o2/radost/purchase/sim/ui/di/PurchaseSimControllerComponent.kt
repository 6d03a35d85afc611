/*
 * Anvil merges this interface into the component built for OnboardingScope, exposing its
 * PurchaseSimViewModelFactory binding.
 */
package sk.o2.radost.purchase.sim.ui.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
interface PurchaseSimControllerComponent {
    val purchaseSimViewModelFactory: PurchaseSimViewModelFactory
}
