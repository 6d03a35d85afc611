/*
 * Adds to the onboarding-scoped graph an accessor that returns the customer address view model
 * factory.
 */
package sk.o2.radost.onboarding.alternativeflow.information.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
public interface CustomerAddressControllerGraph {
  public val customerAddressViewModelFactory: CustomerAddressViewModelFactory
}
