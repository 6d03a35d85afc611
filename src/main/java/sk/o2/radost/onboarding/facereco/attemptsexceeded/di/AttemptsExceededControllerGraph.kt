/*
 * Exposes the attempts-exceeded view-model factory to Metro graphs in the onboarding scope.
 */
package sk.o2.radost.onboarding.facereco.attemptsexceeded.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface AttemptsExceededControllerGraph {
    val attemptsExceededViewModelFactory: AttemptsExceededViewModelFactory
}
