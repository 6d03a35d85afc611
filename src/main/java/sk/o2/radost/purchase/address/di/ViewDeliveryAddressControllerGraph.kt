/*
 * Exposes the view-delivery-address view model factory as an accessor that Metro contributes to
 * the OnboardingScope graph.
 */
package sk.o2.radost.purchase.address.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface ViewDeliveryAddressControllerGraph {
    val viewDeliveryAddressViewModelFactory: ViewDeliveryAddressViewModelFactory
}
