/*
 * Holds the four dependencies a face capture instructions view model needs. Metro fills them
 * through the constructor, and each one stays public so a controller can pass it on.
 */
package sk.o2.radost.onboarding.facereco.facecaptureinstructions.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.onboarding.facereco.facecaptureinstructions.FaceCaptureApprover
import sk.o2.radost.url.UrlsRepositoryImpl

@Inject
class FaceCaptureInstructionsViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val urlsRepository: UrlsRepositoryImpl,
    val onboardingFlowRepository: OnboardingFlowRepository,
    val faceCaptureApprover: FaceCaptureApprover,
)
