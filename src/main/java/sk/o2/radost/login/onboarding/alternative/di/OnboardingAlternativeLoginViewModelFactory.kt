/*
 * Injected holder of the dispatcher provider and auth repository, which the controller combines
 * with itself and a fresh state to build the view model.
 */
package sk.o2.radost.login.onboarding.alternative.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.auth.OnboardingAuthRepository

@Inject
class OnboardingAlternativeLoginViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val authRepository: OnboardingAuthRepository,
)
