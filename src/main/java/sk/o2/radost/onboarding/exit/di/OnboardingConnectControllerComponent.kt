/*
 * Merges into the OnboardingScope component via Anvil, exposing OnboardingConnectViewModelFactory
 * as a property that holders of that component can read.
 */
package sk.o2.radost.onboarding.exit.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(scope = OnboardingScope::class)
interface OnboardingConnectControllerComponent {
    val onboardingConnectViewModelFactory: OnboardingConnectViewModelFactory
}
