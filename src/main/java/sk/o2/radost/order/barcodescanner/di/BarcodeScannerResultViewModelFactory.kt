/*
 * Injectable holder bundling the dispatcher provider, onboarding flow factory, onboarding
 * repository and analytics that the graph supplies, exposed as public properties for whatever
 * builds the result view model.
 */
package sk.o2.radost.order.barcodescanner.di

import dev.zacsweers.metro.Inject

import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory
import sk.o2.radost.onboarding.data.OnboardingRepository

@Inject
class BarcodeScannerResultViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val onboardingFlowFactory: OnboardingFlowFactory,
    val repository: OnboardingRepository,
    val analytics: Analytics,
)
