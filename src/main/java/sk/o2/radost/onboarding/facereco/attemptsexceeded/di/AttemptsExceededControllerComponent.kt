/*
 * Through Anvil, merges this interface into the OnboardingScope component, so the
 * attempts-exceeded screen can obtain its AttemptsExceededViewModelFactory from that component.
 */
package sk.o2.radost.onboarding.facereco.attemptsexceeded.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
interface AttemptsExceededControllerComponent {
    val attemptsExceededViewModelFactory: AttemptsExceededViewModelFactory
}
