/*
 * Metro injects the dispatcher provider, unauthorized chat launcher factory, eSIM purchase
 * activator and onboarding flow factory here, so one graph property delivers all four to whatever
 * builds the view model.
 */
package sk.o2.radost.purchase.ordercreated.ui.esim.verification.di

import dev.zacsweers.metro.Inject
import sk.o2.chat.UnauthorizedChatLauncherFactoryImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.EsimPurchaseActivatorImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory

@Inject
class EsimEmailVerificationViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val chatLauncherFactory: UnauthorizedChatLauncherFactoryImpl,
    val purchaseActivator: EsimPurchaseActivatorImpl,
    val onboardingFlowFactory: OnboardingFlowFactory,
)
