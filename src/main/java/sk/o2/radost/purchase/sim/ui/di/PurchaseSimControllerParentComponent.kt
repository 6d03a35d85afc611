package sk.o2.radost.purchase.sim.ui.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

/**
 * Anvil merges this into the OnboardingScope component, which exposes the view model
 * factory there.
 */
@ContributesTo(OnboardingScope::class)
interface PurchaseSimControllerParentComponent {
    val purchaseSimControllerComponentFactory : PurchaseSimViewModelFactory
}
