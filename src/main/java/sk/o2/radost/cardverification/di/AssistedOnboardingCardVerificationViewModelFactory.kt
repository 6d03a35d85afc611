/*
 * Metro builds this with the dispatcher provider, onboarding flow factory and onboarding
 * repository, which it only keeps as public properties.
 */
package sk.o2.radost.cardverification.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory
import sk.o2.radost.onboarding.data.OnboardingRepository

@Inject
public class AssistedOnboardingCardVerificationViewModelFactory(
  public val dispatcherProvider: DispatcherProviderImpl,
  public val onboardingFlowFactory: OnboardingFlowFactory,
  public val onboardingRepository: OnboardingRepository
)
