/*
 * Anvil merges this interface into the OnboardingScope component, exposing the
 * AwaitMsisdnViewModelFactory binding as a readable property.
 */
package sk.o2.radost.awaitmsisdn.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface AwaitMsisdnControllerComponent {
  val awaitMsisdnViewModelFactory: AwaitMsisdnViewModelFactory
}
