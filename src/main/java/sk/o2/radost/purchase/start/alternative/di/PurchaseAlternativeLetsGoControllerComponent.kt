/*
 * Through Anvil, the OnboardingScope component gains this accessor, so code holding that component
 * can fetch a PurchaseAlternativeLetsGoViewModelFactory.
 */
package sk.o2.radost.purchase.start.alternative.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
interface PurchaseAlternativeLetsGoControllerComponent {
    val purchaseAlternativeLetsGoViewModelFactory: PurchaseAlternativeLetsGoViewModelFactory
}
