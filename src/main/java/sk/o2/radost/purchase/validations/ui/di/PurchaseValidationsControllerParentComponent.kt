/*
 * Anvil merges this parent interface into the OnboardingScope component, which then exposes a
 * PurchaseValidationsViewModelFactory to callers.
 */
package sk.o2.radost.purchase.validations.ui.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
interface PurchaseValidationsControllerParentComponent {
    val purchaseValidationsViewModelFactory: PurchaseValidationsViewModelFactory
}
