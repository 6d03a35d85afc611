package sk.o2.radost.purchase.address.di

import com.squareup.anvil.annotations.ContributesTo

import sk.o2.onboarding.di.OnboardingScope

/**
 * Anvil merges this interface into the OnboardingScope component, which exposes the view
 * model factory there.
 */
@ContributesTo(OnboardingScope::class)
internal interface ViewDeliveryAddressControllerParentComponent {
    val viewDeliveryAddressControllerComponentFactory: ViewDeliveryAddressViewModelFactory
}
