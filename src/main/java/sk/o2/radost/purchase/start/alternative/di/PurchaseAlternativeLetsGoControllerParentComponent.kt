package sk.o2.radost.purchase.start.alternative.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

/**
 * Anvil merges this into the OnboardingScope component, exposing the view model factory.
 */
@ContributesTo(scope = OnboardingScope::class)
interface PurchaseAlternativeLetsGoControllerParentComponent {
    val purchaseAlternativeLetsGoControllerComponentFactory: PurchaseAlternativeLetsGoViewModelFactory
}
