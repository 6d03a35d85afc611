package sk.o2.radost.purchase.ordercreated.ui.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory
import sk.o2.radost.onboarding.data.OnboardingRepository

/**
 * Metro fills the constructor. The public properties can be read by whoever builds the view model.
 */
@Inject
class PurchaseOrderCreatedVerifyEmailViewModelFactory(
  val dispatcherProvider: DispatcherProviderImpl,
  val onboardingFlowFactory: OnboardingFlowFactory,
  val onboardingRepository: OnboardingRepository,
  val analytics: Analytics,
)
