/*
 * Holds, through constructor injection, the dispatcher provider, onboarding auth repository and
 * analytics that an assisted onboarding login view model is built from.
 */
package sk.o2.radost.login.onboarding.assisted.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.auth.OnboardingAuthRepository

@Inject
class OnboardingAssistedLoginViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val authRepository: OnboardingAuthRepository,
    val analytics: Analytics
)
