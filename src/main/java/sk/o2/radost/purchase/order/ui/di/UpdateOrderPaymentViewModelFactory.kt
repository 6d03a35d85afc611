/*
 * Holds the same three dependencies as PurchaseOrderViewModelFactory: a dispatcher provider, an
 * onboarding flow factory and the onboarding repository. Metro creates it through the @Inject
 * constructor, and the properties are read when the update-order-payment view model is built.
 */
package sk.o2.radost.purchase.order.ui.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory
import sk.o2.radost.onboarding.data.OnboardingRepository

@Inject
class UpdateOrderPaymentViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val onboardingFlowFactory: OnboardingFlowFactory,
    val onboardingRepository: OnboardingRepository,
)
