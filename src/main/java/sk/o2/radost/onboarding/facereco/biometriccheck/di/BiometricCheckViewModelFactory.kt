/*
 * Groups the dependencies a biometric check view model takes, so a caller can get one object from
 * the graph and read each property.
 */
package sk.o2.radost.onboarding.facereco.biometriccheck.di

import dev.zacsweers.metro.Inject
import kotlin.time.Clock
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.dynatrace.Dynatrace
import sk.o2.facereco.biometriccheck.BiometricCheckRepository
import sk.o2.radost.onboarding.OnboardingFlowFactory
import sk.o2.radost.onboarding.OnboardingFlowRepository

/**
 * Metro builds this from its constructor parameters; with no create method, the caller reads each
 * public property itself.
 */
@Inject
class BiometricCheckViewModelFactory(
    val dispatcherProvider: DispatcherProvider,
    val biometricCheckRepository: BiometricCheckRepository,
    val onboardingFlowFactory: OnboardingFlowFactory,
    val clock: Clock,
    val dynatrace: Dynatrace,
    val analytics: Analytics,
    val onboardingFlowRepository: OnboardingFlowRepository
)
