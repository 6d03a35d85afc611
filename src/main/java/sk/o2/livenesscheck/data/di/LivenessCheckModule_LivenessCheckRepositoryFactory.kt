/*
 * Produces the liveness check repository on demand. Every get() resolves the API client and
 * dispatcher provider from their Provider wrappers and builds a new repository with a new mapper,
 * passing the arguments by position in constructor order.
 */
package sk.o2.livenesscheck.data.di

import dagger.internal.Factory
import javax.inject.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.livenesscheck.data.LivenessCheckMapper
import sk.o2.livenesscheck.data.LivenessCheckRepository
import sk.o2.livenesscheck.data.LivenessCheckRepositoryImpl
import sk.o2.ocr.data.FaceRecoApiClient

class LivenessCheckModule_LivenessCheckRepositoryFactory(
    private val faceRecoApiClient: Provider<FaceRecoApiClient>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<LivenessCheckRepository> {
    override fun get(): LivenessCheckRepository = LivenessCheckRepositoryImpl(
        faceRecoApiClient.get(),
        LivenessCheckMapper(),
        dispatcherProvider.get(),
    )

    companion object
}
