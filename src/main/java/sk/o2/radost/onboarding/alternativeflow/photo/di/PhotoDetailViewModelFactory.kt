/*
 * Metro-injected holder that hands a photo detail view model its dispatcher provider and
 * onboarding flow factory.
 */
package sk.o2.radost.onboarding.alternativeflow.photo.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory

@Inject
class PhotoDetailViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val onboardingFlowFactory: OnboardingFlowFactory
)
