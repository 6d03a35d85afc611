/*
 * Metro-injected holder that bundles the chat launcher factory, dispatcher provider, onboarding
 * flow factory and onboarding repository into one object.
 */
package sk.o2.radost.awaitmsisdn.di

import dev.zacsweers.metro.Inject
import sk.o2.chat.UnauthorizedChatLauncherFactoryImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory
import sk.o2.radost.onboarding.data.OnboardingRepository

/**
 * Metro fills each constructor property at injection, and consumers read the public vals directly.
 */
@Inject
class AwaitMsisdnViewModelFactory(
    val unauthorizedChatLauncherFactory: UnauthorizedChatLauncherFactoryImpl,
    val dispatcherProvider: DispatcherProviderImpl,
    val onboardingFlowFactory: OnboardingFlowFactory,
    val onboardingRepository: OnboardingRepository,
)
