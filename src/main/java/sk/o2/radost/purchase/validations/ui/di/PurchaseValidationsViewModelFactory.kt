/*
 * Holds the injected dependencies that PurchaseValidationsController.createViewModel reads one by
 * one to build the view model. The class itself builds nothing.
 */
package sk.o2.radost.purchase.validations.ui.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.auth.OnboardingLogouter
import sk.o2.radost.onboarding.OnboardingFlowFactory
import sk.o2.radost.onboarding.data.OnboardingRepository

@Inject
class PurchaseValidationsViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val onboardingRepository: OnboardingRepository,
    val onboardingLogouter: OnboardingLogouter,
    val flowFactory: OnboardingFlowFactory,
)
