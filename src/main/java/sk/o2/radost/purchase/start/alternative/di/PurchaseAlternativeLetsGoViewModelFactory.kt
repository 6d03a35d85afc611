/*
 * Bundles the URL repository, dispatcher provider and onboarding flow factory into one object for
 * building a view model.
 */
package sk.o2.radost.purchase.start.alternative.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory
import sk.o2.radost.url.UrlsRepositoryImpl

class PurchaseAlternativeLetsGoViewModelFactory
/**
 * Metro builds this by resolving all three constructor arguments from the graph.
 */
@Inject constructor(
    val dispatcherProvider: DispatcherProviderImpl,
    val urlsRepository: UrlsRepositoryImpl,
    val onboardingFlowFactory: OnboardingFlowFactory,
)
