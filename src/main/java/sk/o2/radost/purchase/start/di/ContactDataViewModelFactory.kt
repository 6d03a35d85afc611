/*
 * Holds four graph-supplied dependencies, including environment configuration, that are needed to
 * build the contact-data view model.
 */
package sk.o2.radost.purchase.start.di

import dev.zacsweers.metro.Inject
import sk.o2.base.EnvironmentConfig
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory
import sk.o2.radost.onboarding.data.OnboardingRepository

class ContactDataViewModelFactory
/**
 * Metro fills each property of this injectable constructor from the enclosing graph.
 */
@Inject constructor(
    val dispatcherProvider: DispatcherProviderImpl,
    val onboardingRepository: OnboardingRepository,
    val onboardingFlowFactory: OnboardingFlowFactory,
    val environmentConfig: EnvironmentConfig,
)
