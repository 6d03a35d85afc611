/*
 * Exposes the purchase SIM view model factory to any graph of the onboarding scope by contributing
 * this accessor through Metro.
 */
package sk.o2.radost.purchase.sim.ui.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface PurchaseSimControllerGraph {
    val purchaseSimViewModelFactory: PurchaseSimViewModelFactory
}
