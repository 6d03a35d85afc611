/*
 * Internal Dagger Factory that builds an AlternativeFlowRepositoryImpl from three sources: an API
 * client factory, an image saver factory and a DispatcherProvider provider. All three are fixed at
 * construction. The UUID generator is not among them, because get creates that itself.
 */
package sk.o2.radost.onboarding.alternativeflow.data

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.onboarding.alternativeflow.data.remote.AlternativeFlowApiClientImpl_Factory
import sk.o2.radost.onboarding.di.OnboardingImageSaverModule_OnboardingImageSaverFactory
import sk.o2.uuid.RealUuidGenerator

@StabilityInferred(parameters = 0)
internal class AlternativeFlowRepositoryImpl_Factory : Factory<AlternativeFlowRepositoryImpl> {
    private val apiClientFactory: AlternativeFlowApiClientImpl_Factory

    private val imageSaverFactory: OnboardingImageSaverModule_OnboardingImageSaverFactory

    /**
     * This DispatcherProvider comes from the dispatcherprovider package and is a different type
     * from the base-package one that OnboardingFlowStateDaoImpl_Factory takes.
     */
    private val dispatcherProviderSource: Provider<DispatcherProvider>

    public constructor(apiClientFactory: AlternativeFlowApiClientImpl_Factory,
            imageSaverFactory: OnboardingImageSaverModule_OnboardingImageSaverFactory,
            dispatcherProviderSource: Provider<DispatcherProvider>) {
        this.apiClientFactory = apiClientFactory
        this.imageSaverFactory = imageSaverFactory
        this.dispatcherProviderSource = dispatcherProviderSource
    }

    /**
     * Arguments go in this order: API client, image saver, dispatcher, then a new
     * RealUuidGenerator. Each call therefore hands the repository its own generator instance
     * rather than a shared one.
     */
    override fun get(): AlternativeFlowRepositoryImpl =
            AlternativeFlowRepositoryImpl(apiClientFactory.get(), imageSaverFactory.get(),
                dispatcherProviderSource.get(), RealUuidGenerator())

    public companion object
}
