/*
 * Metro-injected holder of the four dependencies a photos view model takes: dispatcher provider,
 * onboarding flow factory, alternative flow repository and analytics, each kept as a public
 * property.
 */
package sk.o2.radost.onboarding.alternativeflow.photo.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory
import sk.o2.radost.onboarding.alternativeflow.data.AlternativeFlowRepository

@Inject
class PhotosViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val onboardingFlowFactory: OnboardingFlowFactory,
    val repository: AlternativeFlowRepository,
    val analytics: Analytics
)
