/*
 * Contributed to OnboardingScope so MsisdnResolvedPushMessageProcessor can fetch
 * OnboardingRepository via Graphs.getOrNull; while it is absent, that processor returns false.
 */
package sk.o2.radost.onboarding.push

import dev.zacsweers.metro.ContributesTo
import sk.o2.onboarding.di.OnboardingScope
import sk.o2.radost.onboarding.data.OnboardingRepository

@ContributesTo(
    scope = OnboardingScope::class,
)
interface OnboardingMsisdnResolvedPushGraph {
    val onboardingRepository: OnboardingRepository
}
