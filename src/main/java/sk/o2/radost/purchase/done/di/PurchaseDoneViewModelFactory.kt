/*
 * Gathers the dispatcher provider, login launcher factory, both onboarding repositories, logouter
 * and analytics through constructor injection and exposes each as a public property, with no logic
 * of its own.
 */
package sk.o2.radost.purchase.done.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.auth.uiflow.login.LoginFlowLauncherFactoryImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.auth.OnboardingLogouter
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.onboarding.data.OnboardingRepository

@Inject
class PurchaseDoneViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,

    val loginFlowLauncherFactory: LoginFlowLauncherFactoryImpl,
    val onboardingFlowRepository: OnboardingFlowRepository,

    val onboardingRepository: OnboardingRepository,

    val onboardingLogouter: OnboardingLogouter,

    val analytics: Analytics,
)
