/*
 * An injected holder that bundles a dispatcher provider and an onboarding flow factory so a view
 * model can be built.
 */
package sk.o2.radost.purchase.interruption.orderexecution.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory

@Inject
class PurchaseOrderExecutionViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val onboardingFlowFactory: OnboardingFlowFactory,
)
