/*
 * Contributes this interface to the OnboardingScope component through Anvil, exposing the
 * OnboardingExitViewModelFactory to code holding that component.
 */
package sk.o2.radost.onboarding.exit.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(OnboardingScope::class)
interface OnboardingExitControllerComponent {
    val onboardingExitViewModelFactory: OnboardingExitViewModelFactory
}
