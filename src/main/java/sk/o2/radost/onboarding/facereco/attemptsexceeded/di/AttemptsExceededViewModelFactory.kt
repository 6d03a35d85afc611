/*
 * Holds the dispatcher provider and onboarding flow repository, filled in by Metro constructor
 * injection, as public properties for callers to read.
 */
package sk.o2.radost.onboarding.facereco.attemptsexceeded.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowRepository

@Inject
class AttemptsExceededViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val onboardingFlowRepository: OnboardingFlowRepository,
)
