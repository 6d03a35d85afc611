/*
 * Anvil merges this interface into the onboarding scope's component, so callers can read
 * OnboardingRepository from it.
 */
package sk.o2.radost.onboarding.push

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope
import sk.o2.radost.onboarding.data.OnboardingRepository

@ContributesTo(OnboardingScope::class)
interface OnboardingMsisdnResolvedPushComponent {
    val onboardingRepository: OnboardingRepository
}
