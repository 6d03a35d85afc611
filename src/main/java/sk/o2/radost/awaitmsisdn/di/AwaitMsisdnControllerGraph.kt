/*
 * Contributed to the onboarding scope graph, it exposes one accessor for
 * AwaitMsisdnViewModelFactory.
 */
package sk.o2.radost.awaitmsisdn.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface AwaitMsisdnControllerGraph {
    val awaitMsisdnViewModelFactory: AwaitMsisdnViewModelFactory
}
