/*
 * Holds the face capture view model's injected dependencies until the host supplies a navigator,
 * and create passes them on in constructor order.
 */
package sk.o2.facereco.facecapture.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.facereco.FaceRecoStateDao
import sk.o2.facereco.facecapture.FaceCaptureNavigator
import sk.o2.facereco.facecapture.FaceCaptureViewModel
import sk.o2.facereco.remote.FaceRecoApiClient
import sk.o2.radost.onboarding.OnboardingFlowRepository

/**
 * What FaceCaptureController hands to the view model it builds.
 */
@Inject
class FaceCaptureViewModelFactory(
    private val dispatcherProvider: DispatcherProvider,
    private val apiClient: FaceRecoApiClient,
    private val stateDao: FaceRecoStateDao,
    private val onboardingFlowRepository: OnboardingFlowRepository,
) {
    /**
     * Each call builds a new FaceCaptureViewModel with the given navigator; the factory keeps no
     * reference to it.
     */
    fun create(navigator: FaceCaptureNavigator) =
        FaceCaptureViewModel(dispatcherProvider, apiClient, stateDao, onboardingFlowRepository, navigator)
}
