/*
 * Gathers into one injectable holder the dependencies a purchase card view model needs, so the
 * controller graph exposes this single object instead of each dependency.
 */
package sk.o2.radost.purchase.card.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.onboarding.OnboardingFlowFactory
import sk.o2.radost.onboarding.OnboardingRegisteredCardChangeNotifier
import sk.o2.radost.purchase.card.data.OnboardingRegisteredCardRepository

/**
 * Metro builds this from the onboarding graph, where the notifier is single per session and so
 * shared with its emitters.
 */
@Inject
class PurchaseCardViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val registeredCardRepository: OnboardingRegisteredCardRepository,
    val onboardingRegisteredCardChangeNotifier: OnboardingRegisteredCardChangeNotifier,
    val onboardingFlowFactory: OnboardingFlowFactory,
    val analytics: Analytics
)
