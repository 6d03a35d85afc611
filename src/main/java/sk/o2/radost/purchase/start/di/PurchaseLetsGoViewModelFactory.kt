/*
 * Gathers the graph-provided dependencies a lets-go view model needs into one injectable holder,
 * including the face-recognition starter, analytics and error-detail mapping.
 */
package sk.o2.radost.purchase.start.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.facereco.FaceRecoStarterImpl
import sk.o2.radost.base.utils.DefaultErrorDetailsMapperImpl
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.url.UrlsRepositoryImpl

class PurchaseLetsGoViewModelFactory
/**
 * Several parameters are concrete implementation types, so the graph must be able to provide those
 * exact classes.
 */
@Inject constructor(
    val dispatcherProvider: DispatcherProviderImpl,
    val urlsRepository: UrlsRepositoryImpl,
    val onboardingFlowRepository: OnboardingFlowRepository,
    val faceRecoStarter: FaceRecoStarterImpl,
    val analytics: Analytics,
    val errorDetailsMapper: DefaultErrorDetailsMapperImpl
)
