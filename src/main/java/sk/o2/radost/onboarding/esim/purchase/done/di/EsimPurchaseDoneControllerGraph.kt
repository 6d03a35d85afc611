/*
 * Contributes this accessor to the onboarding-scoped Metro graph, so controllers there can fetch
 * the done-screen view-model factory from it.
 */
package sk.o2.radost.onboarding.esim.purchase.done.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface EsimPurchaseDoneControllerGraph {
    val esimPurchaseDoneViewModelFactory: EsimPurchaseDoneViewModelFactory
}
