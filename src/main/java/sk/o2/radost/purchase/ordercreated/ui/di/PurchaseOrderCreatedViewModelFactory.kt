/*
 * Holds the dependencies Metro injects for building the purchase-order-created view model;
 * PurchaseOrderCreatedControllerGraph exposes an instance.
 */
package sk.o2.radost.purchase.ordercreated.ui.di

import dev.zacsweers.metro.Inject
import sk.o2.chat.UnauthorizedChatLauncherFactoryImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory
import sk.o2.radost.onboarding.data.OnboardingRepository

/**
 * Each property is public so whoever constructs the view model can read it.
 */
@Inject class PurchaseOrderCreatedViewModelFactory(
  val chatLauncherFactory: UnauthorizedChatLauncherFactoryImpl,
  val dispatcherProvider: DispatcherProviderImpl,
  val onboardingFlowFactory: OnboardingFlowFactory,
  val onboardingRepository: OnboardingRepository,
)
