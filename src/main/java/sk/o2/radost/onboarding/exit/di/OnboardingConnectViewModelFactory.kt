/*
 * A holder whose constructor Metro fills by injection. It has no methods and only exposes its five
 * injected dependencies as public properties to whoever builds the view model.
 */
package sk.o2.radost.onboarding.exit.di

import dev.zacsweers.metro.Inject

@Inject
@Suppress("RemoveRedundantQualifierName")
class OnboardingConnectViewModelFactory(
    val dispatcherProvider: sk.o2.dispatcherprovider.DispatcherProviderImpl,
    val flowFactory: sk.o2.radost.onboarding.OnboardingFlowFactory,
    val onboardingRepository: sk.o2.radost.onboarding.data.OnboardingRepository,
    val chatLauncherFactory: sk.o2.chat.UnauthorizedChatLauncherFactoryImpl,
    val analytics: sk.o2.analytics.Analytics,
)
