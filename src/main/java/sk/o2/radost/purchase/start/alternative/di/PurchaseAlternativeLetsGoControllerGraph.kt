/*
 * Adds an accessor to the onboarding-scoped dependency graph so callers can obtain the alternative
 * lets-go factory.
 */
package sk.o2.radost.purchase.start.alternative.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface PurchaseAlternativeLetsGoControllerGraph {

    val purchaseAlternativeLetsGoViewModelFactory: PurchaseAlternativeLetsGoViewModelFactory

}
