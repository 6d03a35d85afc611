/*
 * Contributes the view-model factory to the onboarding scope so the controller can reach it.
 */
package sk.o2.radost.purchase.validations.ui.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface PurchaseValidationsControllerGraph {
    val purchaseValidationsViewModelFactory: PurchaseValidationsViewModelFactory
}
