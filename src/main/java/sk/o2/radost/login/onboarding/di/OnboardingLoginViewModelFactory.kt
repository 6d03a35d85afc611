/*
 * Holds, through constructor injection, the dispatcher provider and onboarding auth repository
 * that an onboarding login view model is built from.
 */
package sk.o2.radost.login.onboarding.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.auth.OnboardingAuthRepository

@Inject
class OnboardingLoginViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val authRepository: OnboardingAuthRepository
)
