/*
 * Contributes to the OnboardingScope graph an accessor through which code in that scope obtains
 * OnboardingConnectViewModelFactory.
 */
package sk.o2.radost.onboarding.exit.di

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(OnboardingScope::class)
public interface OnboardingConnectControllerGraph {
    public val onboardingConnectViewModelFactory: OnboardingConnectViewModelFactory
}
