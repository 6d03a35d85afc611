/*
 * Anvil merges this accessor into the OnboardingScope component, so that graph must hold a
 * PurchaseLetsGoViewModelFactory binding.
 */
package sk.o2.radost.purchase.start.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
interface PurchaseLetsGoControllerComponent {
    val purchaseLetsGoViewModelFactory: PurchaseLetsGoViewModelFactory
}
