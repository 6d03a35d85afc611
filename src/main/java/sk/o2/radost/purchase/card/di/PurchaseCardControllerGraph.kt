package sk.o2.radost.purchase.card.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

/**
 * Graph of the purchase card controller in the onboarding flow.
 */
@ContributesTo(OnboardingScope::class)
interface PurchaseCardControllerGraph {
    /**
     * Exposes the factory so the controller can read it from the onboarding graph.
     */
    val purchaseCardViewModelFactory: PurchaseCardViewModelFactory
}
