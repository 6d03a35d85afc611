/*
 * Empty interface contributed to the onboarding scope graph; it declares no accessors.
 */
package sk.o2.radost

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
interface MainOnboardingGraph
