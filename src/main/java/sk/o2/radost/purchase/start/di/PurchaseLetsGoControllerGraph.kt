package sk.o2.radost.purchase.start.di

import dev.zacsweers.metro.ContributesTo

/**
 * Metro contributes this to OnboardingScope, exposing the factory below.
 */
@ContributesTo(OnboardingScope::class)
interface PurchaseLetsGoControllerGraph {

    val purchaseLetsGoViewModelFactory: PurchaseLetsGoViewModelFactory

}
