/*
 * Contributes an accessor for the order execution view model factory to the OnboardingScope graph.
 */
package sk.o2.radost.purchase.interruption.orderexecution.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface PurchaseOrderExecutionControllerGraph {

    val purchaseOrderExecutionViewModelFactory: PurchaseOrderExecutionViewModelFactory
}
