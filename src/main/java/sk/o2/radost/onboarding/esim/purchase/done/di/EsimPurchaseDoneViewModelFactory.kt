/*
 * Bundles the dependencies that an eSIM purchase-done view model needs into one injectable holder.
 * Metro builds it, and callers read its public properties to construct the view model.
 */
package sk.o2.radost.onboarding.esim.purchase.done.di

import dev.zacsweers.metro.Inject
import sk.o2.auth.uiflow.login.LoginFlowLauncherFactoryImpl
import sk.o2.clipboard.AndroidClipboardHelper
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.EsimPurchaseActivatorImpl
import sk.o2.radost.auth.OnboardingLogouter
import sk.o2.radost.onboarding.OnboardingFlowRepository

/**
 * The constructor asks for concrete implementation classes, so the graph must be able to provide
 * each of these exact types.
 */
@Inject
class EsimPurchaseDoneViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val loginFlowLauncherFactory: LoginFlowLauncherFactoryImpl,
    val onboardingFlowRepository: OnboardingFlowRepository,
    val esimPurchaseActivator: EsimPurchaseActivatorImpl,
    val onboardingLogouter: OnboardingLogouter,
    val clipboardHelper: AndroidClipboardHelper,
)
