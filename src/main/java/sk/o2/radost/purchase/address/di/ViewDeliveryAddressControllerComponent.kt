/*
 * Anvil merges this interface into the OnboardingScope component, exposing the view delivery
 * address view model factory.
 */
package sk.o2.radost.purchase.address.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface ViewDeliveryAddressControllerComponent {
    val viewDeliveryAddressViewModelFactory: ViewDeliveryAddressViewModelFactory
}
