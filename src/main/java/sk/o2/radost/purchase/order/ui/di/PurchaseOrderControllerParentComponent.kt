package sk.o2.radost.purchase.order.ui.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

/**
 * Anvil merges this interface into the component for OnboardingScope, which makes the view model
 * factory reachable from that graph.
 */
@ContributesTo(scope = OnboardingScope::class)
interface PurchaseOrderControllerParentComponent {
    val purchaseOrderControllerComponentFactory: PurchaseOrderViewModelFactory
}
