package sk.o2.radost

import dev.zacsweers.metro.ContributesTo

/**
 * Empty marker contributed to OnboardingScope; add onboarding-scoped accessors here.
 */
@ContributesTo(OnboardingScope::class)
interface MainOnboardingGraph
