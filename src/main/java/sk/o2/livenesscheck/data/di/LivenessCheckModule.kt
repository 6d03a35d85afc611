/*
 * Registers a provider in the onboarding scope that builds the liveness check repository from the
 * face recognition API client and the dispatcher provider. The mapper is not injected: each call
 * constructs a new one, so no mapper instance is shared.
 */
package sk.o2.livenesscheck.data.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import sk.o2.base.DispatcherProvider
import sk.o2.livenesscheck.data.LivenessCheckMapper
import sk.o2.livenesscheck.data.LivenessCheckRepository
import sk.o2.livenesscheck.data.LivenessCheckRepositoryImpl
import sk.o2.ocr.data.FaceRecoApiClient
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
@Module
object LivenessCheckModule {
    @Provides
    fun livenessCheckRepository(
        faceRecoApiClient: FaceRecoApiClient,
        dispatcherProvider: DispatcherProvider,
    ): LivenessCheckRepository = LivenessCheckRepositoryImpl(
        faceRecoApiClient = faceRecoApiClient,
        livenessCheckMapper = LivenessCheckMapper(),
        dispatcherProvider = dispatcherProvider,
    )
}
