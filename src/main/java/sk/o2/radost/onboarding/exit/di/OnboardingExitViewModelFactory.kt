/*
 * An injected holder for three of OnboardingExitViewModel's dependencies. The initial state and
 * the dialog controller that the view model also needs are not among them.
 */
package sk.o2.radost.onboarding.exit.di

import dev.zacsweers.metro.Inject
import sk.o2.radost.auth.OnboardingLogouter

@Inject
@Suppress("RemoveRedundantQualifierName")
class OnboardingExitViewModelFactory(
    val dispatcherProvider: sk.o2.dispatcherprovider.DispatcherProviderImpl,
    val onboardingLogouter: OnboardingLogouter,
    val analytics: sk.o2.analytics.Analytics
)
