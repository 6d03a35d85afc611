package sk.o2.facereco.documentcapture.di

import dev.zacsweers.metro.Inject
import kotlin.time.Clock
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.dynatrace.Dynatrace
import sk.o2.facereco.documentcapture.DocumentCaptureRepository
import sk.o2.radost.onboarding.OnboardingFlowFactory
import sk.o2.radost.onboarding.OnboardingFlowRepository

/**
 * What DocumentCaptureController hands to the view model it builds.
 */
@Inject
class DocumentCaptureViewModelFactory(
    val dispatcherProvider: DispatcherProvider,
    val documentCaptureRepository: DocumentCaptureRepository,
    val onboardingFlowFactory: OnboardingFlowFactory,
    val clock: Clock,
    val dynatrace: Dynatrace,
    val analytics: Analytics,
    val onboardingFlowRepository: OnboardingFlowRepository,
)
