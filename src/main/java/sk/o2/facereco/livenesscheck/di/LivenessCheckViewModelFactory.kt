/*
 * Gathers the dependencies the liveness check view model needs, supplied through the constructor
 * by Metro's @Inject. Its properties match LivenessCheckViewModel's constructor except the
 * navigator, which it does not hold.
 */
package sk.o2.facereco.livenesscheck.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.facereco.FaceRecoImageDummyProvider
import sk.o2.facereco.config.FaceRecoConfigRepository
import sk.o2.facereco.livenesscheck.LivenessCheckRepository
import sk.o2.radost.base.utils.DefaultErrorDetailsMapperImpl
import sk.o2.radost.onboarding.OnboardingAnalyticsLoggerImpl
import sk.o2.radost.onboarding.facereco.FaceRecoCheckpointSetterImpl

/**
 * Asks for concrete types such as DispatcherProviderImpl where the view model's constructor names
 * DispatcherProvider, so the graph must provide these exact classes.
 */
@Inject
public class LivenessCheckViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val checkpointSetter: FaceRecoCheckpointSetterImpl,
    val livenessCheckRepository: LivenessCheckRepository,
    val configRepository: FaceRecoConfigRepository,
    val analyticsLogger: OnboardingAnalyticsLoggerImpl,
    val dummyProvider: FaceRecoImageDummyProvider,
    val errorDetailsMapper: DefaultErrorDetailsMapperImpl,
)
